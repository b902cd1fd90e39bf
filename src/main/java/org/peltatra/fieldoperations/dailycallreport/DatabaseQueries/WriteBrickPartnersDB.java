/*
 * Inserts BrickPartnersDAO entries into the BrickPartnersEntry table, one row per entry. Each row
 * links a brick and a territory to an rpFacilityPersonMasterId and copies the entry's _id, active
 * flag, and created and modified fields. An empty list leaves the table unchanged.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.BrickPartnersDAO;

public class WriteBrickPartnersDB {


    private static final String LOG_TAG = "WriteBrickPartnersDB";

    public static void writeBrickPartnerEntries(SQLiteDatabase  db , ArrayList <BrickPartnersDAO> brickPartnersDAOArrayList){

        Log.v(LOG_TAG, "Method  writeBrickPartnerEntries start ");

        Log.v(LOG_TAG, "Method  writeBrickPartnerEntries brickPartnersDAOArrayList=" + brickPartnersDAOArrayList);

        // This object is reused for every entry. All nine keys are set again on each pass, so
        // nothing from an earlier entry reaches a later insert.
        ContentValues values = new ContentValues();

        for(int i = 0; i <brickPartnersDAOArrayList.size(); i++) {

            values.put("_id", brickPartnersDAOArrayList.get(i).getId());

            values.put("brickId", brickPartnersDAOArrayList.get(i).getBrickId());

            values.put("territoryId", brickPartnersDAOArrayList.get(i).getTerritoryId());

            values.put("rpFacilityPersonMasterId", brickPartnersDAOArrayList.get(i).getRpFacilityPersonMasterId());

            values.put("isActive", brickPartnersDAOArrayList.get(i).getIsActive());

            values.put("createdBy", brickPartnersDAOArrayList.get(i).getCreatedBy());

            values.put("createdOn", brickPartnersDAOArrayList.get(i).getCreatedOn());

            values.put("modifiedBy", brickPartnersDAOArrayList.get(i).getModifiedBy());

            values.put("modifiedOn", brickPartnersDAOArrayList.get(i).getModifiedOn());


            // The row id returned by insert is -1 when the row is not written. It is only logged,
            // and the loop moves on to the next entry either way.
            Long  rowId = db.insert("BrickPartnersEntry",null,values);

            Log.v(LOG_TAG, "writeBrickPartnerEntries rowId=" + rowId
            );
        }



        Log.v(LOG_TAG, "Method  writeBrickPartnerEntries end ");


    }


}
