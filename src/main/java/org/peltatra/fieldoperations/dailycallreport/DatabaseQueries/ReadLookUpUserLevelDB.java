package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpUserLevelDAO;

/**
 * Read-only queries on the LookUpUserLevel table.
 */
public class ReadLookUpUserLevelDB {
    private static final String LOG_TAG = "ReadLookUpUserLevelDB" ;
    public static final String  SORT_ORDER_ASC_LOOK_UP_USER_LEVEL = BaseColumns._ID + " ASC";
    public static final String  SORT_ORDER_DESC_LOOK_UP_USER_LEVEL = BaseColumns._ID + " DESC";


    public static final String[] PROJECTION_LOOK_UP_USER_LEVEL = {
            BaseColumns._ID,
            "description"
    };

    /**
     * Returns every user level with id and description. sortOrd is used as ORDER BY, and null
     * leaves the order to SQLite. An empty table gives an empty list.
     */
    public static ArrayList<LookUpUserLevelDAO> getLookUpUserLevelEntriesFromDatabase(SQLiteDatabase db , String sortOrd) {
        Log.v(LOG_TAG,"getLookUpUserLevelEntriesFromDatabase START ");
        ArrayList<LookUpUserLevelDAO> lookUpUserLevelDAOArrayList = new ArrayList<>();
        Cursor cursor = db.query(
                "LookUpUserLevel",   // The table to query
                PROJECTION_LOOK_UP_USER_LEVEL,     // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrd               // The sort order
        );
        while(cursor.moveToNext()) {

            LookUpUserLevelDAO lookUpUserLevelDAO = new LookUpUserLevelDAO();
            lookUpUserLevelDAO.setId(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
            lookUpUserLevelDAO.setDescription(cursor.getString(cursor.getColumnIndex("description")));

            lookUpUserLevelDAOArrayList.add(lookUpUserLevelDAO);

        }
        Log.v(LOG_TAG, "getLookUpEntriesFromDatabase END ");
        cursor.close();
        return lookUpUserLevelDAOArrayList;
    }


    /**
     * The list always starts with the "--Select--" placeholder, so it is never empty and holds one
     * more entry than there are rows. With 3 levels it has 4 entries, and the row at position k
     * sits at index k + 1.
     */
    public static ArrayList<String> getLookUpUserLevelNameAL(SQLiteDatabase db , String sortOrder){
        Log.v(LOG_TAG,"getLookUpUserLevelNameAL start ");
        ArrayList<String> userLevelNamesArrayList = new ArrayList<>();
        userLevelNamesArrayList.add("--Select--");
        Cursor cursor = db.query(
                "LookUpUserLevel",   // The table to query
                PROJECTION_LOOK_UP_USER_LEVEL,     // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );
        Log.v(LOG_TAG,"getLookUpUserLevelNameAL cursor.getCount()="+cursor.getCount());
        while(cursor.moveToNext()) {
            userLevelNamesArrayList.add(cursor.getString(cursor.getColumnIndex("description")));
        }
        Log.v(LOG_TAG,"getLookUpUserLevelNameAL END ");
        cursor.close();
        return userLevelNamesArrayList;

    }

    /**
     * Returns the highest _ID in LookUpUserLevel, or 0 when the table is empty. LIMIT 1 means the
     * loop body runs at most once.
     */
    public static int getLastIdOfLookUpUserLevel(SQLiteDatabase db) {
        Log.v(LOG_TAG, "getLastIdOfLookUpUserLevel START ");
        int lastId=0;

        String query = "SELECT * "
                +" FROM " + "LookUpUserLevel"
                +" order by  "+ BaseColumns._ID +" desc limit 1 ";

        Log.v(LOG_TAG, "getLastIdOfLookUpUserLevel" + "    query=" + query);
        Cursor cursor = db.rawQuery(query,null);
        while(cursor.moveToNext()) {
            lastId= cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
        }

        Log.v(LOG_TAG,"getLastIdOfLookUpUserLevel END lastId="+lastId);
        cursor.close();
        return lastId;
    }
}
