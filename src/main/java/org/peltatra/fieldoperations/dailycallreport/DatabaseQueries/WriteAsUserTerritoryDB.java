/*
 * Inserts a list of AssociateUserTerritoryDAO entries into the AssociateUserTerritory table, one
 * row per entry. Each row copies the entry's own _id along with its user, territory and user level
 * ids. An empty list inserts nothing.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.AssociateUserTerritoryDAO;

public class WriteAsUserTerritoryDB {


    private static final String LOG_TAG = "WriteAsUserTerritoryDB";

    public static void writeAssociateUserEntries(SQLiteDatabase  db , ArrayList <AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList){

        Log.v(LOG_TAG, "Method  writeAssociateUserEntries start ");

        Log.v(LOG_TAG, "Method  writeAssociateUserEntries associateUserTerritoryDAOArrayList=" + associateUserTerritoryDAOArrayList);

        // One ContentValues object is reused for every entry. All four keys are overwritten on
        // each pass, so an insert never carries values from the previous entry.
        ContentValues values = new ContentValues();

        for(int i = 0; i <associateUserTerritoryDAOArrayList.size(); i++) {

            values.put("_id", associateUserTerritoryDAOArrayList.get(i).getId());

            values.put("UserId", associateUserTerritoryDAOArrayList.get(i).getUserId());

            values.put("TerritoryId", associateUserTerritoryDAOArrayList.get(i).getTerritoryId());

            values.put("UserLevelId", associateUserTerritoryDAOArrayList.get(i).getUserLevelId());


            // insert returns the new row id, or -1 if the row could not be written. The result is
            // only logged, so the loop goes on to the next entry either way.
            Long  rowId = db.insert("AssociateUserTerritory",null,values);

            Log.v(LOG_TAG, "writeAssociateUserEntries rowId=" + rowId
            );
        }



        Log.v(LOG_TAG, "Method  writeAssociateUserEntries end ");


    }

}
