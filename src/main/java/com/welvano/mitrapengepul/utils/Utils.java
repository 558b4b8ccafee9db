/*
 * Static helpers for the app: random codes of capital letters and digits, the current hour, minute
 * and date as text, date strings converted between fixed patterns, whole amounts formatted as
 * currency, a picture file path, the device id and a stored push token. Every date converter works
 * the same way. One SimpleDateFormat parses the input, a second formats the result, and a
 * ParseException only prints a stack trace, so the method returns an empty string. Both currency
 * methods swap the default locale's symbols for '.' grouping and ',' decimals, then choose
 * fraction digits by the default locale's language display name.
 */
package com.welvano.mitrapengepul.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /*Regex*/
    public static final String REGEX_EMAIL = "\\S+@\\S+\\.\\S+"; // For email
    /**
     * Needs a leading 0 followed by digits only, so "0812" matches, "812" does not, and an empty
     * string fails because the 0 is required.
     */
    public static final String REGEX_PHONE_NUM = "^[0][0-9]*$"; // For phone number
    /**
     * The * also lets an empty string match.
     */
    public static final String REGEX_NUM = "^[0-9]*$"; // For Number
    /**
     * Letters, digits and plain spaces only; an empty string matches as well.
     */
    public static final String REGEX_ALPHA_NUM = "^[a-zA-Z0-9 ]*$"; // For alpha numeric
    /**
     * 36 characters, so random indexes run from 0 to 35.
     */
    private static final String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
            "0123456789";

    /**
     * Generate a random string.
     */
    public static String randomAlphaNumeric(int count) {
        StringBuilder builder = new StringBuilder();
        // The post-decrement makes the body run count times; a count of 0 returns an empty string.
        while (count-- != 0) {
            // Math.random() is in [0, 1), so multiplying by 36 and truncating always gives a valid
            // index from 0 to 35.
            int character = (int)(Math.random() * ALPHA_NUMERIC_STRING.length());
            builder.append(ALPHA_NUMERIC_STRING.charAt(character));
        }
        return builder.toString();
    }

    public static String getCurrentHour() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // "HH" is the 24-hour clock padded to two digits, so 9 in the morning gives "09" and 9 in
        // the evening gives "21".
        SimpleDateFormat df = new SimpleDateFormat("HH");
        String formattedDate = df.format(date);
        return formattedDate;
    }

    public static String getCurrentMinutes() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("mm");
        String formattedDate = df.format(date);
        return formattedDate;
    }

    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // Uses the device's default time zone, like the other "current" methods.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(date);
        return formattedDate;
    }

    /**
     * Turns a "yyyy-MM-dd" string into the spaced "dd / MM / yyyy" display form;
     * formatDateUpdateProfile performs the reverse.
     */
    public static String formatDateMappingProfile(String date) {
        String convertedDate = "";

        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd / MM / yyyy");
        try {
            Date newDate = df.parse(date);
            convertedDate = dateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * getDay, getMonth and getYear each parse "yyyy-MM-dd" and return one zero-padded field, or ""
     * when parsing fails.
     */
    public static String getDay(String date) {
        String convertedDate = "";

        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        try {
            Date newDate = df.parse(date);
            convertedDate = dateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String getMonth(String date) {
        String convertedDate = "";

        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
        try {
            Date newDate = df.parse(date);
            convertedDate = dateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String getYear(String date) {
        String convertedDate = "";

        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        try {
            Date newDate = df.parse(date);
            convertedDate = dateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String formatDateWithPattern(String date) {
        String convertedDate = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // "MMMM" prints the full month name in the default locale's language, and "HH.mm" uses a
        // dot between hour and minute.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH.mm");
        try {
            Date newDate = df.parse(date);
            convertedDate = dateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String formatDateWithSimplePattern(String date) {
        String convertedDate = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        try {
            Date newDate = df.parse(date);
            convertedDate = dateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Input must be in exactly the "dd / MM / yyyy" form, with the spaces, that
     * formatDateMappingProfile produces.
     */
    public static String formatDateUpdateProfile(String date) {
        String convertedDate = "";

        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("dd / MM / yyyy");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date newDate = df.parse(date);
            convertedDate = dateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String convertNumberWithoutCurrency(int nominal) {
        //Currency with separator
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setCurrencySymbol("");
        symbols.setMonetaryDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);

        String currencyFormat = "";
        String language = Locale.getDefault().getDisplayLanguage();
        // Matched against English and local display names of the language; for these, the default
        // currency pattern keeps its own fraction digits.
        if (language.equals("Bahasa Indonesia")) {
            currencyFormat = formatter.format(nominal);
        } else if (language.equals("Indonesia")) {
            currencyFormat = formatter.format(nominal);
        } else {
            // Other languages show no fraction digits. For example, 1500 becomes "1.500".
            formatter.setMaximumFractionDigits(0);
            currencyFormat = formatter.format(nominal);
        }
        return currencyFormat;
    }

    public static String convertNumberWithRp(int nominal) {
        //Currency with separator
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // "Rp " replaces the ¤ placeholder in the locale's pattern; with a "¤#,##0.00" pattern and
        // no fraction digits, 1500 becomes "Rp 1.500".
        symbols.setCurrencySymbol("Rp ");
        symbols.setMonetaryDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);

        String currencyFormat = "";
        String language = Locale.getDefault().getDisplayLanguage();
        if (language.equals("Bahasa Indonesia")) {
            currencyFormat = formatter.format(nominal);
        } else if (language.equals("Indonesia")) {
            currencyFormat = formatter.format(nominal);
        } else {
            formatter.setMaximumFractionDigits(0);
            currencyFormat = formatter.format(nominal);
        }
        return currencyFormat;
    }

    /**
     * Returns null only when the folder is missing and cannot be created.
     */
    public static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "CameraDemo");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;

        // Only builds the File object; nothing is written to disk here.
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

        return mediaFile;
    }

    public static String getDeviceId(Context context) {
        // Reads Settings.Secure.ANDROID_ID through the caller's content resolver.
        @SuppressLint("HardwareIds") String obj = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return obj;
    }

    public static String getFirebaseTokenId() {
        String firebaseId = Hawk.get("token");
        // Hawk returns null when the "token" key was never saved, and callers get "" instead.
        firebaseId = firebaseId == null ? "" : firebaseId;
        return firebaseId;
    }
}
