package com.pelbetor.cordova.plugin.logic.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private DateUtils() {
    }

    /**
     * Whether the date falls in the current calendar year, in the device's time zone.
     */
    public static boolean isThisYear(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }
}
