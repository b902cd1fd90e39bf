package org.peltatra.fieldoperations.dailycallreport.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Class having different methods for getting details of users from saved shared preferences
 */

public class UserSessionDetail {

    /** Tag for the log messages */
    public static final String LOG_TAG="UserSessionDetail";


    /**
     * Method used for getting value of key SESSION_USER_NAME from shared preference
     * REMEMBER IN THE PROCESS OF DATA DOWNLOAD WHENEVER USER NAME IS CHANGE FOR MR
     * CHANGE IT IN THIS PREFERENCE SHARED PREFRENCE
     *
     * @param context is context of this loggin activity
     * @return user name of the mr whose session is present
     */
    public static String getSessionUserName(Context context) {
        Log.v(LOG_TAG, "METHOD getSessionUserName start ");

        // Every getter and setMrUserId use the default preferences file, so all of them read and
        // write the same store.
        SharedPreferences sharedPref= PreferenceManager.getDefaultSharedPreferences(context);
        // When the key is absent this returns the placeholder text, trailing space included, never
        // null. Callers cannot tell a missing name from a stored name equal to that text.
        String sessionUserName= sharedPref.getString(IConstants.SESSION_USER_NAME,
                                "NO USERNAME NAME ");

        Log.v(LOG_TAG, "METHOD getSessionUserName sessionUserName="+
                sessionUserName);
        return sessionUserName;

    }


    /**
     * Method used for getting value of key SESSION_USER_Level from shared preference
     * REMEMBER IN THE PROCESS OF DATA DOWNLOAD WHENEVER USER LEVEL IS CHANGE FOR MR
     * CHANGE IT IN THIS PREFERENCE SHARED PREFRENCE
     *
     * @param context is context of this loggin activity
     * @return user level of the mr whose session is present
     */
    public static int getSessionUserLevel(Context context) {
        Log.v(LOG_TAG, "METHOD getSessionUserLevelId start ");

        SharedPreferences sharedPref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns -1 when no level is stored. If the key holds a non-int value, getInt throws
        // ClassCastException.
        int sessionUserLevel= sharedPref.getInt(IConstants.SESSION_USER_LEVEL,
                -1);

        Log.v(LOG_TAG, "METHOD getSessionUserLevelId sessionUserLevel="+
                sessionUserLevel);
        return sessionUserLevel;

    }



    /**
     * Method used for getting value of key SESSION_USER_TERRITORY from shared preference
     * This value of territory is in string REMEMBER IN THE PROCESS OF DATA DOWNLOAD
     * WHENEVER TERRITORY VALUE IS CHANGE FOR MR
     * CHANGE IT IN THIS PREFERENCE SHARED PREFRENCE
     *
     * @param context is context of this loggin activity
     * @return territory id of the mr whose session is present
     */
    public static int getSessionTerritoryId(Context context) {
        Log.v(LOG_TAG, "METHOD getSessionTerritoryId start ");

        SharedPreferences sharedPref= PreferenceManager.getDefaultSharedPreferences(context);
        // The territory is stored as a String and falls back to "12345678" when absent. A stored
        // value that is non-numeric or outside int range makes parseInt throw
        // NumberFormatException.
        String territoryIdStr= sharedPref.getString( IConstants.SESSION_USER_TERRITORY,
                "12345678");

        //converting string to int
        int territoryId=Integer.parseInt(territoryIdStr);
        Log.v(LOG_TAG, "METHOD getSessionTerritoryId territoryId="+
                territoryId);
        return territoryId;

    }




    /**
     * Method used for getting value of key SESSION_USER_ID,returns userId of mr who is
     * currently in the session
     *
     * REMEMBER IN THE PROCESS OF DATA DOWNLOAD WHENEVER userId value IS CHANGE FOR MR
     * CHANGE IT IN THIS PREFERENCE SHARED PREFRENCE
     *
     * @param context  it is current context, used to reach shared preferences
     * @return userId of mr whose session is present
     */
    public static int getSessionUserId(Context context){
        Log.v(LOG_TAG, "METHOD getSessionUserId start ");

        SharedPreferences sharedPref= PreferenceManager.getDefaultSharedPreferences(context);
        // -22 means no user id is stored. getMRUserId uses the same sentinel, so callers can test
        // both against -22.
        int userId= sharedPref.getInt(IConstants.SESSION_USER_ID,-22);

        Log.v(LOG_TAG, "METHOD getSessionUserId userId="+
                userId);
        return userId;
    }


    /**
     * Method used for getting value of key MR_USER_ID,returns userId of mr whose call report
     * as medical rep is filled
     *
     * REMEMBER IN THE PROCESS OF DATA DOWNLOAD WHENEVER userId value IS CHANGE FOR MR
     * CHANGE IT IN THIS PREFERENCE SHARED PREFRENCE
     *
     * @param context  it is current context, from where userid is called for
     * @return userId of mr who has submitted his call report as medical rep.
     */
    public static int getMRUserId(Context context){
        Log.v(LOG_TAG, "METHOD getMRUserId start ");

        SharedPreferences sharedPref= PreferenceManager.getDefaultSharedPreferences(context);
        // MR_USER_ID is a separate key from SESSION_USER_ID, so the rep whose report is filled can
        // differ from the logged-in user.
        int mrUserId= sharedPref.getInt(IConstants.MR_USER_ID,-22);

        Log.v(LOG_TAG, "METHOD getMRUserId mrUserId="+
                mrUserId);

        Log.v(LOG_TAG, "METHOD getMRUserId End ");
        return mrUserId;
    }


    /**
     * Method used for setting value of mrUserId, parameter passed is stored in value of key MR_USER_ID,
     * that is the userId of mr whose call report as medical rep is filled
     *
     * @param mrUserIdp userId of mr to be stored
     * @param context  it is current context, from where userid is called for
     */
    public static void setMrUserId(int mrUserIdp,Context context){
        Log.v(LOG_TAG,"METHOD setMrUserId start mrUserIdp="+
                        mrUserIdp);
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
      SharedPreferences.Editor editor= sharedPref.edit();
      editor.putInt(IConstants.MR_USER_ID,mrUserIdp);
      // commit() writes synchronously on the calling thread. Its boolean success result is not
      // checked.
      editor.commit();


        Log.v(LOG_TAG,"METHOD setMrUserId END ");
    }

}
