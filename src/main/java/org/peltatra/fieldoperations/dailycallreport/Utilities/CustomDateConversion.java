package org.peltatra.fieldoperations.dailycallreport.Utilities;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class having methods for converting date to a String of pre defined format
 */



public class CustomDateConversion {


    /** Tag for the log messages */
    public static final String LOG_TAG = "CustomDateConversion";


    /** Name of formats of Date and Time*/
    public static final String DATE_FORMAT1 = "EEE, d MMM yyyy HH:mm:ss Z";
    public static final String DATE_FORMAT2 = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String DATE_FORMAT3 = "yyyy-MM-dd";



    /**
     * method returns current date in String
     *
     * @param format it holds format of date in String
     * @return String, it holds current date in string as per format given
     */
    public static String getCurrentDateInString(String format) {
        Log.v(LOG_TAG, " getCurrentDateInString start " +
                " format=" + format);

        // Each call builds a fresh SimpleDateFormat in the device's default locale and time zone,
        // because SimpleDateFormat is not thread-safe to share. An invalid pattern throws
        // IllegalArgumentException.
        Date date = new Date();

        //formating Date
        DateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }


    /**
     * This method returns the given date rebuilt as year-month-day, with the month written
     * as two digits. The month value itself is left unchanged.
     *
     * @param pSalaryYearMonth holds the salary month of Mr for which he is making call report
     * @param format           it is of String having format of date to be returned
     * @return String , returns a String holding the rebuilt date
     */
    public static String incrementInMonthByOne(String pSalaryYearMonth, String format) {
        Log.v(LOG_TAG, " incrementInMonthByOne start " +
                " format=" + format);

        //extracting years, month
        String[] dateInParts = pSalaryYearMonth.split("-");
        // Input must split on "-" into at least three parts, or this throws
        // ArrayIndexOutOfBoundsException.
        String year = dateInParts[0];
        String month = dateInParts[1];
        String day = dateInParts[2];


        //handling month values of less than 10 by just appending 0 to start of it
        int incrementInMonth = Integer.parseInt(month);
        String monthInString;
        if (incrementInMonth < 10) {
            monthInString = "0" + incrementInMonth;
        } else {
            monthInString = "" + incrementInMonth;
        }

        String resultDate = year + "-" + monthInString + "-" + day;
        Log.v(LOG_TAG, " incrementInMonthByOne End  ");
        return resultDate;
    }

}
