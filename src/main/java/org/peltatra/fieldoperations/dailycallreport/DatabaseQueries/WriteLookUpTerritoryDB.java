/*
 * Writes territory lookup objects into the LookUpTerritoy table, one insert per list element, with
 * the open database supplied by the caller. It follows the same build-map, insert, log-row-id
 * cycle as the other lookup writers, with ZoneCode as the linking column.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpTerritoryDAO;

public class WriteLookUpTerritoryDB {

    private static final String LOG_TAG="WriteLookUpTerritoryDB";


    //Insert  entries in LookUpTerritoy table
    public static void writeLookUpTerritoryEntries(SQLiteDatabase db, ArrayList<LookUpTerritoryDAO> lookUpTerritoryDAOArrayList)
    {
        Log.v(LOG_TAG,"Method  writeLookUpTerritoryEntries start ");
        Log.v(LOG_TAG,"Method  writeLookUpTerritoryEntries lookUpTerritoryDAOArrayList="+lookUpTerritoryDAOArrayList);
        // The map is reused across passes. This works because every iteration puts the same four
        // keys, which replaces all earlier values.
        ContentValues contentValues=new ContentValues();
        for(int territory_counter=0;territory_counter<lookUpTerritoryDAOArrayList.size();territory_counter++)
        {
            contentValues.put("_id",lookUpTerritoryDAOArrayList.get(territory_counter).getCode());
            contentValues.put("Description",lookUpTerritoryDAOArrayList.get(territory_counter).getDescription());
            contentValues.put("ZoneCode",lookUpTerritoryDAOArrayList.get(territory_counter).getZoneCode());
            contentValues.put("Deactive",lookUpTerritoryDAOArrayList.get(territory_counter).getDeactive());

            // The table name is matched literally. A rejected row returns -1, is logged, and does
            // not stop the loop.
            Long rowId=db.insert("LookUpTerritoy",null,contentValues);
            Log.v(LOG_TAG,"writeLookUpTerritoryEntries rowId="+rowId);
        }
        Log.v(LOG_TAG,"Method  writeLookUpTerritoryEntries end ");
    }
}
