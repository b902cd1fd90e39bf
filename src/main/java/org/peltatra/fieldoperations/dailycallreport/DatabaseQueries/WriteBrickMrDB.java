/*
 * Writes BrickMRDAO entries into the BrickMREntry table, one insert per list entry. Each row
 * carries the entry's _id, its brick, user and territory ids, its from and to dates, and its
 * created and modified fields. An empty list inserts nothing.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.BrickMRDAO;

public class WriteBrickMrDB {


    private static final String LOG_TAG = "WriteBrickMrDB";

    /**
     * This method insert Brick MRs entries
     * @param db
     * @param brickMRDAOArrayList
     */
    public static void writeBrickMrEntries(SQLiteDatabase  db , ArrayList <BrickMRDAO> brickMRDAOArrayList){

        Log.v(LOG_TAG, "Method  writeBrickMrEntries start ");

        Log.v(LOG_TAG, "Method  writeBrickMrEntries brickMRDAOArrayList=" + brickMRDAOArrayList);

        // The same ContentValues object serves every entry. Each pass puts all ten keys again, so
        // no value from one entry leaks into the next insert.
        ContentValues values = new ContentValues();

        for(int i = 0; i <brickMRDAOArrayList.size(); i++) {

            values.put("_id", brickMRDAOArrayList.get(i).getId());

            values.put("BrickID", brickMRDAOArrayList.get(i).getBrickId());

            values.put("MR_UserID", brickMRDAOArrayList.get(i).getMrUserId());

            values.put("TerritoryID", brickMRDAOArrayList.get(i).getTerritoryId());

            values.put("FromDate", brickMRDAOArrayList.get(i).getFromDate());

            values.put("ToDate", brickMRDAOArrayList.get(i).getToDate());

            values.put("CreatedBy", brickMRDAOArrayList.get(i).getCreatedBy());

            values.put("CreatedOn", brickMRDAOArrayList.get(i).getCreatedOn());

            values.put("ModifiedBy", brickMRDAOArrayList.get(i).getModifiedBy());

            values.put("ModifiedOn", brickMRDAOArrayList.get(i).getModifiedOn());


            // insert returns the new row id, or -1 on failure. The value is only logged, so a
            // failed row does not stop the remaining entries. No transaction is opened here, so
            // rows written before a failure stay written.
            Long  rowId = db.insert("BrickMREntry",null,values);

            Log.v(LOG_TAG, "writeBrickMrEntries rowId=" + rowId
            );
        }



        Log.v(LOG_TAG, "Method  writeBrickMrEntries end ");


    }


}
