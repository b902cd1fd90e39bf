/*
 * Copies MR name entries into the MrName table, one insert per list element, storing only an id
 * and the full name through the caller's open database.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.MrNameDAO;

public class WriteMrNameDB {
    private static final String LOG_TAG="WriteMrNameDB";

public static void writeMrNameEntries(SQLiteDatabase db, ArrayList<MrNameDAO> mrNameDAOArrayList)
{
    Log.v(LOG_TAG,"Method  writeMrNameEntries start ");
    Log.v(LOG_TAG,"Method  writeMrNameEntries mrNameDAOArrayList="+mrNameDAOArrayList);
    // Both keys are overwritten on every pass, so reusing one map cannot mix values between rows.
    ContentValues contentValues=new ContentValues();
    for(int mrNameDAOCounter=0;mrNameDAOCounter<mrNameDAOArrayList.size();mrNameDAOCounter++)
    {
        contentValues.put("_id",mrNameDAOArrayList.get(mrNameDAOCounter).getId());
        contentValues.put("UserFullName",mrNameDAOArrayList.get(mrNameDAOCounter).getUserFullName());

        // A rejected row yields -1, is logged, and the remaining elements are still inserted.
        Long rowId = db.insert("MrName", null, contentValues);
        Log.v(LOG_TAG,"writeMrNameEntries rowId="+rowId);



    }
    Log.v(LOG_TAG,"Method  writeMrNameEntries end ");



}
}
