/*
 * Stores user-level lookup entries as rows of LookUpUserLevel, each holding only an id and a
 * lowercase description column. Unlike the other writers it does not log the incoming list, only
 * the start, end and per-row ids.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpUserLevelDAO;

public class WriteLookUpUserLevelDB {

    private static final String LOG_TAG = "WriteLookUpUserLevelDB";

    //Insert Entries in LookUpUserLevel Table
    public static void writeLookUpUserLevelEntriesDB(SQLiteDatabase db,
            ArrayList<LookUpUserLevelDAO> lookUpUserLevelDAOArrayList) {
        Log.v(LOG_TAG,"Method  writeLookUpUserLevelEntriesDB start ");

        ContentValues contentValues = new ContentValues();
        // An empty list runs no inserts and logs only start and end. A null list throws a
        // NullPointerException here before anything is written.
        for(int lookUpUserLevelDAO_counter=0;lookUpUserLevelDAO_counter<lookUpUserLevelDAOArrayList.size();lookUpUserLevelDAO_counter++)
        {
            contentValues.put("_id",lookUpUserLevelDAOArrayList.get(lookUpUserLevelDAO_counter).getId());
            contentValues.put("description",lookUpUserLevelDAOArrayList.get(lookUpUserLevelDAO_counter).getDescription());
            // A failed insert returns -1 and is logged. Rows written before it stay in place
            // unless the caller wrapped the call in a transaction.
            Long rowId = db.insert("LookUpUserLevel", null, contentValues);
            Log.v(LOG_TAG,"writeLookUpUserLevelEntriesDB rowId="+rowId);

        }
        Log.v(LOG_TAG,"Method  writeLookUpUserLevelEntriesDB end ");
    }
}
