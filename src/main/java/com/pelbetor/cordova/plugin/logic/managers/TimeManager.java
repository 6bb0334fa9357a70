/*
 * Formats dates with SimpleDateFormat patterns in the locale that LocaleManager returns, and
 * counts calendar days between dates in the device's default time zone.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Formats measure dates in the app's locale. */
public class TimeManager {

    /**
     * Each constant holds a SimpleDateFormat pattern; the constant's name is only a label.
     */
    public enum TimeFormat {
        D("d"),
        MMMM("MMMM"),
        YYYY("yyyy"),
        HHMM("HH:mm"),
        DDMMYYYY("dd/MM/yyyy"),
        /** Two lines, for a chart's x labels. */
        DDMMYYYY_HH_mm_two("dd/MM/yyyy\nHH:mm"),
        D_MMMM_7_HH_mm_ss("d MMMM, HH:mm:ss"),
        D_MMMM_YYYY_7_HH_mm_ss("d MMMM yyyy, HH:mm:ss");

        private final String pattern;

        TimeFormat(String pattern) {
            this.pattern = pattern;
        }
    }

    private final LocaleManager localeManager;

    public TimeManager(Context context, LocaleManager localeManager) {
        this.localeManager = localeManager;
    }

    public String toString(Date date, TimeFormat format) {
        // A new formatter on each call picks up the current locale and keeps a SimpleDateFormat,
        // which is not thread-safe, from being shared between threads.
        return new SimpleDateFormat(format.pattern, localeManager.getLocale()).format(date);
    }

    /** Day, month, year and time, e.g. "14 December 2026 22:50", each part as toString gives it. */
    public String toDateTimeString(Date date) {
        return toString(date, TimeFormat.D) + " " + toString(date, TimeFormat.MMMM) + " "
                + toString(date, TimeFormat.YYYY) + " " + toString(date, TimeFormat.HHMM);
    }

    /** Whole calendar days from one date to a later one: yesterday at 23:59 is 1 day before today. */
    public int daysBetween(Date from, Date to) {
        // Both dates move to 12:00 of their own day before the subtraction. For example, 23:59 one
        // day and 00:01 the next become noons 24 h apart, giving 1; a to that is earlier than from
        // gives a negative count.
        return (int) TimeUnit.MILLISECONDS.toDays(noonOf(to) - noonOf(from));
    }

    /**
     * Uses the default time zone and the default calendar system that Calendar.getInstance
     * provides.
     */
    private static long noonOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
