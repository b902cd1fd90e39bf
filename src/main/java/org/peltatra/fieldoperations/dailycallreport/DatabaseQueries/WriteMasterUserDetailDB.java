/*
 * Writes one user record into the MasterUserDetail table and hands back the new row id. Unlike the
 * list-based writers, the caller receives the insert result directly and can act on it.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.peltatra.fieldoperations.dailycallreport.DAO.MasterUserDetailTableDAO;

public class WriteMasterUserDetailDB {

    private static final String LOG_TAG="WriteMasterUserDetailDB";

    //Insert user Entry in MasterUserDetail Table
    public static Long writeMasterUserDetail(SQLiteDatabase db, MasterUserDetailTableDAO masterUserDetailTableDAO)
    {
        Long rowId;
        Log.v(LOG_TAG,"METHOD writeMasterUserDetail  start  ");
        ContentValues contentValues=new ContentValues();
        // The object's code becomes _id, and UserLevel and Territory are stored as given, with no
        // check that they match rows in the lookup tables.
        contentValues.put("_id",masterUserDetailTableDAO.getCode());
        contentValues.put("UsersFullName",masterUserDetailTableDAO.getUsersFullName());
        contentValues.put("UserName",masterUserDetailTableDAO.getUserName());
        contentValues.put("Password",masterUserDetailTableDAO.getPassword());
        contentValues.put("HRCode",masterUserDetailTableDAO.getHrCode());
        contentValues.put("UserLevel",masterUserDetailTableDAO.getUserLevel());
        contentValues.put("Deactive",masterUserDetailTableDAO.getDeactive());
        contentValues.put("Territory",masterUserDetailTableDAO.getTerritory());


        // Android's insert catches the database error and returns -1 instead of throwing, so
        // callers must compare the returned value with -1 to detect a rejected user row.
        rowId = db.insert("MasterUserDetail", null, contentValues);

        Log.v(LOG_TAG,"METHOD writeMasterUserDetail  start rowId="+rowId);
        return  rowId;

    }
}
