/*
 * Persists a single pressure-band flag in a private SharedPreferences file, read back as true,
 * false or null when never set.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.content.Context;
import android.content.SharedPreferences;

public class SPManager {

	private static final String SP_TAG = "com.pelbetor.cordova.plugin.logic.managers.SPManager";

	private Context context;

	public SPManager(Context context) {
		this.context = context;
	}

	public void setPressureTypeBand(boolean isWrist) {
		context.getApplicationContext().getSharedPreferences(SP_TAG, Context.MODE_PRIVATE)
				.edit()
				.putBoolean("pressureType_wrist", isWrist)
				.apply();
		isPressureTypeBandWrist();
	}

	public Boolean isPressureTypeBandWrist() {
		SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(SP_TAG, Context.MODE_PRIVATE);
		// Returns null until the key has been written, which tells "never chosen" apart from an
		// explicit false.
		return preferences.contains("pressureType_wrist") ? preferences.getBoolean("pressureType_wrist", false) : null;
	}
}
