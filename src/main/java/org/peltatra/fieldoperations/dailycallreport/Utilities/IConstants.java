package org.peltatra.fieldoperations.dailycallreport.Utilities;

/**
 * Constants defined for application
 * Define Constants only used within a single class inside that class only i.e request id or result code
 * for onactivity result
 */


public interface IConstants {

    /** Name of keys for saving and retrieving user data*/
    public static final String SESSION_USER_NAME="SESSION_USER_NAME";
    /**
     * These strings are the SharedPreferences keys read by UserSessionDetail. Changing a value
     * orphans whatever was stored under the old key.
     */
    public static final String SESSION_USER_LEVEL="SESSION_USER_LEVEL";
    public static final String SESSION_USER_FULL_NAME="SESSION_USER_FULL_NAME";
    public static final String SESSION_USER_TERRITORY="SESSION_USER_TERRITORY";
    public static final String SESSION_USER_PASSWORD="SESSION_USER_PASSWORD";
    public static final String SESSION_USER_ID="SESSION_USER_ID";
    public static final String MR_USER_ID="MR_USER_ID";


    /** Name of key and default value for Accessing Server IP address*/
    public static final String IP_ADDRESS="IP_ADDRESS";
    public static final String IP_ADDRESS_VALUE="192.168.10.27";

    /**  IP Address for testing across local server*/
    public static final String LOCAL_IP_ADDRESS = "192.168.10.25";
    /**
     * The port is kept as a String, like the addresses, not an int.
     */
    public static final String LOCAL_PORT_NUMBER ="8080";


    /** Key For preference for finding out if data has been downloaded for first time*/
    public static final String FIRST_TIME_DATA_DOWNLOAD="FIRST_TIME_DATA_DOWNLOAD";


    /** url of server for making entries*/
    public static final String SERVER_IP_ADDRESS="server.example";
    /**
     * Interface fields are implicitly public static final, so the two serial-number strings below
     * without modifiers are constants like the rest.
     */
    public static final  String SERVER_PORT_NUMBER="9090";


    /** Alphabet, used for generating serial numbers*/
    String APLPHABET_AZ = "abcdefghijklmnopqrstvuwxyz";

    /** Number, used for generating serial numbers*/
    String NUMBER_09 = "0123456789";



    /** String used as key in preferences to store and retrieve the current mode of the app, that is either in test mode or live mode*/
    public static final String DATABASE_TESTING="testing";
    /**
     * Changing this text makes any mode value already saved in preferences stop matching.
     */
    public static final String DATABASE_LIVE="live";
    public static final String DATABASE_LOCAL="local";


    /** String used in asynctask operation and db modification operation*/
    public static final String DATABASE_OPERATION_READ="READ";
    /**
     * Requests READ, UPDATE, SAVE and DELETE have past-tense partners only for UPDATE and SAVE.
     */
    public static final String DATABASE_OPERATION_UPDATE="UPDATE";
    public static final String DATABASE_OPERATION_UPDATED="UPDATED";

    public static final String DATABASE_OPERATION_SAVE="SAVE";
    public static final String DATABASE_OPERATION_SAVED="SAVED";

    public static final String DATABASE_OPERATION_DELETE="DELETE";

}
