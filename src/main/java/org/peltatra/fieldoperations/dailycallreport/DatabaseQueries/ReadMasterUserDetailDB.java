/*
 * Queries the MasterUserDetail table for login checks, the matching user's details, the highest
 * stored id and the territory of a stored row. checkUserInDatabase and getUserFromDatabase share
 * one filter: the user name is upper-cased on both sides, the password is bound as given, and the
 * level is written into the SQL as an integer. getLastIdOfMasterUserDetail and checkTerritoty read
 * a single row with no filter. Each method closes its cursor before returning and keeps no state.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.peltatra.fieldoperations.dailycallreport.DAO.MasterUserDetailTableDAO;

public class ReadMasterUserDetailDB {
    private static final String LOG_TAG = "ReadMasterUserDB";

    public ReadMasterUserDetailDB() {
    }

    public static final String SORT_ORDER_ASC_MASTER_USER_DETAIL = "_id ASC";
    public static final String SORT_ORDER_DESC_MASTER_USER_DETAIL = "_id DESC";
    public static final String[] PROJECTION_MASTER_USER_DETAIL = {"_id", "UsersFullName", "UserName", "Password", "HRCode", "UserLevel", "Deactive","Territory"};
    //////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////// CHECK IF USER EXIST IN STATION USER MASTER DATA //////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    public static Boolean checkUserInDatabase(SQLiteDatabase db, String username, String password, int level) {
        Log.v(LOG_TAG, "METHOD checkUserInDatabase START ");
        Log.v(LOG_TAG, "METHOD checkUserInDatabase parameters values " +
                "username=" + username + " level=" + level);
        Boolean checkUserExist = false;


        // level is an int, so joining it into the text can only produce a number, for example
        // level 2 gives UserLevel=2; name and password go through ? arguments.
        String whereClause =
                "upper(UserName)=? AND Password=? AND UserLevel=" + level;
        // The name is upper-cased in Java so that it compares with upper(UserName) regardless of
        // the case typed or stored.
        String[] whereArgs = {username.toUpperCase(), password};

        String sortOrder = "_id ASC";
        Cursor cursor = db.query(
                "MasterUserDetail",
                PROJECTION_MASTER_USER_DETAIL,
                whereClause,
                whereArgs,
                null,
                null,// don't group the rows
                sortOrder // The sort order
        );
        Log.v(LOG_TAG, "METHOD checkUserInDatabase  cursor.getCount()=" + cursor.getCount());

        // Any count above zero returns true, so duplicate matching rows still count as one
        // existing user.
        if (cursor.getCount() > 0) {
            checkUserExist = true;

        }
        Log.v(LOG_TAG, "METHOD checkUserInDatabase END ");

        cursor.close();
        return checkUserExist;
    }

    /**
     * Uses the same filter as checkUserInDatabase. When nothing matches it returns a fresh DAO on
     * which no setter was called.
     */
    public static MasterUserDetailTableDAO getUserFromDatabase(SQLiteDatabase db, String username, String password, int level) {
        Log.v(LOG_TAG, "METHOD getUserFromDatabase START ");
        Log.v(LOG_TAG, "METHOD getUserFromDatabase parameters values " +
                "username=" + username + " level=" + level);
        MasterUserDetailTableDAO masterUserDetailTableDAO = new MasterUserDetailTableDAO();

        String whereClause =
                "upper(UserName)=? AND Password=? AND UserLevel=" + level;
        String[] whereArgs = {username.toUpperCase(), password};

        String sortOrder = "_id ASC";
        Cursor cursor = db.query(
                "MasterUserDetail",
                PROJECTION_MASTER_USER_DETAIL,
                whereClause,
                whereArgs,
                null,
                null,// don't group the rows
                sortOrder // The sort order
        );
        Log.v(LOG_TAG, "METHOD getUserFromDatabase  cursor.getCount()=" + cursor.getCount());

        // Only the first matching row in ascending _id order is copied; HRCode and Deactive are
        // projected but not copied.
        if (cursor.moveToNext()) {
            masterUserDetailTableDAO.setCode(cursor.getInt(cursor.getColumnIndex("_id")));
            masterUserDetailTableDAO.setUsersFullName(cursor.getString(cursor.getColumnIndex("UsersFullName")));
            masterUserDetailTableDAO.setUserName(cursor.getString(cursor.getColumnIndex("UserName")));
            masterUserDetailTableDAO.setTerritory(cursor.getString(cursor.getColumnIndex("Territory")));
            masterUserDetailTableDAO.setUserLevel(cursor.getInt(cursor.getColumnIndex("UserName")));
            masterUserDetailTableDAO.setPassword(cursor.getString(cursor.getColumnIndex("Password")));
            // This setter runs after the one above, so the UserLevel column value is the one the
            // DAO keeps.
            masterUserDetailTableDAO.setUserLevel(cursor.getInt(cursor.getColumnIndex("UserLevel")));
            Log.v(LOG_TAG, "METHOD getUserFromDatabase masterUserDetailTableDAO.getCode() " + masterUserDetailTableDAO.getCode());
            Log.v(LOG_TAG, "METHOD getUserFromDatabase masterUserDetailTableDAO.getUsersFullName() " + masterUserDetailTableDAO.getUsersFullName());
            Log.v(LOG_TAG, "METHOD getUserFromDatabase masterUserDetailTableDAO.getUserName() " + masterUserDetailTableDAO.getUserName());
            Log.v(LOG_TAG, "METHOD getUserFromDatabase masterUserDetailTableDAO.getTerritory() " + masterUserDetailTableDAO.getTerritory());
            Log.v(LOG_TAG, "METHOD getUserFromDatabase masterUserDetailTableDAO.getUserName() " + masterUserDetailTableDAO.getUserName());
            Log.v(LOG_TAG, "METHOD getUserFromDatabase masterUserDetailTableDAO.getUserLevel() " + masterUserDetailTableDAO.getUserLevel());
        }
        Log.v(LOG_TAG, "METHOD getUserFromDatabase END ");

        cursor.close();
        return masterUserDetailTableDAO;
    }



    public static int getLastIdOfMasterUserDetail(SQLiteDatabase db) {

        Log.v(LOG_TAG, "getLastIdOfMasterUserDetail START ");
        int lastId=0;
        // Same pattern as the zone table: the descending sort with limit 1 gives the largest _id,
        // or 0 when the table is empty.
        String sqlQuery = "SELECT *  FROM MasterUserDetail order by  _id desc limit 1 ";
        Log.v(LOG_TAG, "getLastIdOfMasterUserDetail    query=" + sqlQuery);
        Cursor c = db.rawQuery(sqlQuery, null);

        while (c.moveToNext()) {
            lastId = c.getInt(c.getColumnIndex("_id"));

        }
        Log.v(LOG_TAG, "getLastIdOfMasterUserDetail END lastId=" + lastId);
        c.close();
        return lastId;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////// CHECK IF TERRITORY EXIST IN STATION USER MASTER DATA //////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    public static String checkTerritoty(SQLiteDatabase db ) {
        Log.v(LOG_TAG, "METHOD checkTerritotyInDatabase START ");
        String checkTerritotyExist = "0";

        String  query = "SELECT * FROM 'MasterUserDetail' LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        Log.v(LOG_TAG, "METHOD checkTerritotyInDatabase  cursor.getCount()=" + cursor.getCount());

        while (cursor.moveToNext()) {
            String objectName = cursor.getString(cursor.getColumnIndex("Territory"));
            checkTerritotyExist = objectName;
        }
        Log.v(LOG_TAG, "METHOD checkTerritotyInDatabase END ");

        cursor.close();
        return checkTerritotyExist;
    }

}
