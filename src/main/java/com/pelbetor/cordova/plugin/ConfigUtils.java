/*
 * Reads each plug-in setting from the app's manifest meta-data through ManifestMetadata, turning a
 * missing or unreadable value into null, which each getter then maps to its own default.
 */
package com.pelbetor.cordova.plugin;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.pelbetor.cordova.plugin.logic.utils.metadata.ManifestMetadata;
import com.pelbetor.cordova.plugin.logic.utils.metadata.ResourceType;

/** The plug-ins' settings, from the host app's manifest meta-data (com.pelbetor.cordova.plugin.*). */
public class ConfigUtils {

    private static final String TAG = "ConfigUtils";
    /**
     * Every key below is read with this prefix, e.g. url_base as
     * com.pelbetor.cordova.plugin.url_base.
     */
    private static final String PREFIX = "com.pelbetor.cordova.plugin.";

    /** The backend's base url; it ends with "/". */
    public static String getUrlBase(Context context) {
        String urlBase = getString(context, "url_base");
        // A missing base stays null; "api" becomes "api/" and "api/" is kept as it is.
        return urlBase == null || urlBase.endsWith("/") ? urlBase : urlBase + "/";
    }

    public static String getIWeightApiKey(Context context) {
        return getString(context, "iweight_api_key");
    }

    public static String getIWeightApiSecret(Context context) {
        return getString(context, "iweight_api_secret");
    }

    public static String getOpentokApiKey(Context context) {
        return getString(context, "opentok_api_key");
    }

    public static String getClientId(Context context) {
        return getString(context, "client_id");
    }

    /** Whether auscultation uses the StethoMe stethoscope instead of the lt.sdk one. */
    public static boolean isStethome(Context context) {
        Boolean stethome = getValue(context, "stethome", false, null, Boolean.class);
        // A missing or unreadable value counts as false.
        return stethome != null && stethome;
    }

    public static int getAppMainColor(Context context) {
        // Read as a color resource; with none, black is used.
        Integer color = getValue(context, "main_color", true, ResourceType.Color, Integer.class);
        return color != null ? color : Color.BLACK;
    }

    private static String getString(Context context, String key) {
        Object value = getValue(context, key, false, null, Object.class);
        // toString lets a number or boolean value come back as text.
        return value != null ? value.toString() : null;
    }

    private static <T> T getValue(Context context, String key, boolean isResource, ResourceType type, Class<T> valueClass) {
        try {
            return ManifestMetadata.get(context).getValue(PREFIX + key, isResource, type, valueClass);
        } catch (Exception e) {
            Log.e(TAG, key + ": " + e);
            return null;
        }
    }
}
