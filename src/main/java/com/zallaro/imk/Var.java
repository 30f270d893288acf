package com.zallaro.imk;

import android.content.SharedPreferences;

/**
 * Holds the shared settings for the whole process.
 */
public class Var {
	// Shared Preferences Instance
	public static SharedPreferences setting;
}
