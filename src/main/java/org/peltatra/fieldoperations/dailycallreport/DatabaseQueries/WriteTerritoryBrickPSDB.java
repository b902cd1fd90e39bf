/*
 * Inserts territory brick objects into the TerritoryBrickPSEntry table, one row per list element,
 * using the database the caller opened. Each row keys on the brick id and links to its territory
 * through territoryId, with active flag and audit fields copied as given. Results show up only in
 * the log, since the method returns nothing.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.TerritoryBrickPSDAO;

public class WriteTerritoryBrickPSDB {

    private static final String LOG_TAG="WriteTerritoryBrickPSDB";

//Insert entries in TerritoryBrickPSEntry table

    public static void writeTerritoryBrickPSEntries(SQLiteDatabase db, ArrayList<TerritoryBrickPSDAO> territoryBrickPSDAOArrayList)
    {
        Log.v(LOG_TAG,"Method  writeTerritoryBrickPSEntries start ");
        Log.v(LOG_TAG,"Method  writeTerritoryBrickPSEntries territoryBrickPSDAOArrayList="+territoryBrickPSDAOArrayList);

        // The map is shared by all iterations, and the same eight keys are overwritten on each
        // pass, so nothing from an earlier brick reaches a later row.
        ContentValues contentValues=new ContentValues();
        for(int territoryBrickPS_counter=0;territoryBrickPS_counter<territoryBrickPSDAOArrayList.size();territoryBrickPS_counter++)
        {
            // The brick id, not the territory id, becomes _id. Several bricks can therefore share
            // one territory, while each brick id maps to a single row.
            contentValues.put("_id",territoryBrickPSDAOArrayList.get(territoryBrickPS_counter).getBrickId());
            contentValues.put("territoryId",territoryBrickPSDAOArrayList.get(territoryBrickPS_counter).getTerritoryId());
            contentValues.put("BrickName",territoryBrickPSDAOArrayList.get(territoryBrickPS_counter).getBrickName());
            contentValues.put("isActive",territoryBrickPSDAOArrayList.get(territoryBrickPS_counter).getIsActive());
            contentValues.put("createdBy",territoryBrickPSDAOArrayList.get(territoryBrickPS_counter).getCreatedBy());
            contentValues.put("createdOn",territoryBrickPSDAOArrayList.get(territoryBrickPS_counter).getCreatedOn());
            contentValues.put("modifiedBy",territoryBrickPSDAOArrayList.get(territoryBrickPS_counter).getModifiedBy());
            contentValues.put("modifiedOn",territoryBrickPSDAOArrayList.get(territoryBrickPS_counter).getModifiedOn());

            // A rejected row returns -1, is logged, and does not halt the loop. Rows already
            // written remain unless the caller wrapped the call in a transaction.
            Long rowId=db.insert("TerritoryBrickPSEntry",null,contentValues);
            Log.v(LOG_TAG,"writeTerritoryBrickPSEntries rowId="+rowId);
        }

        Log.v(LOG_TAG,"Method  writeTerritoryBrickPSEntries end ");
    }
}
