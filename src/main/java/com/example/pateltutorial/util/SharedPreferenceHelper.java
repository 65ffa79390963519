/*
 * Wraps one private SharedPreferences file for string, int and boolean values. Each setter opens
 * the file, stores the value under the given key and applies it. Each getter reads the value back
 * with a caller-supplied default, and clearSharedPref empties the file. Keys lists the key names
 * callers pass in.
 */
package com.example.pateltutorial.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {
    private static final String PREF_FILE = "pateltutorial";
    public static final String THEME_PREFERENCES = "themepref";

    /**
     * Each constant's text equals its own name, so getKey returns the same string as name(); for
     * example, MOBILE.getKey() gives MOBILE.
     */
    public enum Keys {
        IS_FIRST_RUN("IS_FIRST_RUN"),
        USER_NAME("USER_NAME"),
        INPUT("INPUT"),
        CITY_ID("CITY_ID"),
        SESSION("SESSION"),
        MOBILE("MOBILE"),
        EMAIL("EMAIL"),
        DOC_NAME("DOC_NAME"),
        CLINIC_NAME("CLINIC_NAME"),
        PROFILE_PIC("PROFILE_PIC"),
        DR_REG_ID("DR_REG_ID"),
        ROLE("ROLE"),
        SECRET_KEY("SECRET_KEY"),
        COM_ID("COM_ID"),
        PATIENT_ID("PATIENT_ID"),
        RPT_CATEGORY("RPT_CATEGORY"),
        AILMENT("AILMENT"),
        PVISIT("PVISIT"),
        PATIENT_TYPE("PATIENT_TYPE"),
        PATIENT_MOBILE("PATIENT_MOBILE"),
        PATIENT_NAME("PATIENT_NAME"),
        PATIENT_FATHER("PATIENT_FATHER"),
        DATE_TIME("DATE_TIME"),
        REM_DATE("REM_DATE"),
        PURCHASED("PURCHASED"),
        USER_PROFILE_PIC("USER_PROFILE_PIC"),
        PARA_PAT_FAT("PARA_PAT_FAT"),
        IMCOMM_NO("IMCOMM_NO");

        private final String text;

        Keys(final String text) {
            this.text = text;
        }

        public String getKey() {
            return this.text;
        }

    }

    //String Value(Set String)
    public static void setSharedPreferenceString(Context context, String key, String value) {
        // Every method reopens the file by the same name, and the framework returns one cached
        // instance per name, so all the methods share one store.
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background. A
        // getter called right after sees the new value, but a failed disk write is not reported.
        editor.apply();
    }

    //Integer Value(Set int)
    public static void setSharedPreferenceInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    //Boolean Value(Set boolean)
    public static void setSharedPreferenceBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    //Clear shared preference
    public static void clearSharedPref(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Removes every key in the file, whichever setter stored it, so every getter returns its
        // default afterwards.
        editor.clear();
        editor.apply();
    }

    //for string value
    public static String getSharedPreferenceString(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        // Returns the default only when the key is absent. A key stored with another type, for
        // example by setSharedPreferenceInt, makes this read throw ClassCastException.
        return settings.getString(key, defaultValue);
    }

    //for Integer value
    public static int getSharedPreferenceInt(Context context, String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }

    //for boolean value
    public static boolean getSharedPreferenceBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }
}
