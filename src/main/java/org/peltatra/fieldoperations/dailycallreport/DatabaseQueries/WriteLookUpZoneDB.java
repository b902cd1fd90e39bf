/*
 * Inserts zone lookup objects into the LookUpZone table, one row per list element, through the
 * caller's open database. Each row carries a code as _id plus description, RegionCode and
 * Deactive, so zones are tied to regions by that code column.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpZoneDAO;

public  class WriteLookUpZoneDB {
    private static final String LOG_TAG="WriteLookUpZoneDB";


//Insert  Entries in LookUpZone table
public static void writeLookUpZoneEntries(SQLiteDatabase db, ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList)
{
    Log.v(LOG_TAG,"Method  writeLookUpZoneEntries start ");
    Log.v(LOG_TAG,"Method  writeLookUpZoneEntries lookUpZoneDAOArrayList="+lookUpZoneDAOArrayList);
        // A single map is reused. Its four keys are replaced on every pass, so each row holds only
        // the current element's values.
        ContentValues contentValues=new ContentValues();
    for(int lookUpZoneDAO_counter=0;lookUpZoneDAO_counter<lookUpZoneDAOArrayList.size();lookUpZoneDAO_counter++)
    {
        contentValues.put("_id", lookUpZoneDAOArrayList.get(lookUpZoneDAO_counter).getCode());
        contentValues.put("Description",lookUpZoneDAOArrayList.get(lookUpZoneDAO_counter).getDescription());
        contentValues.put("RegionCode",lookUpZoneDAOArrayList.get(lookUpZoneDAO_counter).getRegionCode());
        contentValues.put("Deactive",lookUpZoneDAOArrayList.get(lookUpZoneDAO_counter).getDeactive());
        // insert returns -1 instead of throwing on a rejected row, so the loop continues and the
        // failure appears only as rowId=-1 in the log.
        Long rowId=db.insert("LookUpZone",null,contentValues);
        Log.v(LOG_TAG,"writeLookUpZoneEntries rowId="+rowId);

    }

    Log.v(LOG_TAG,"Method  writeLookUpZoneEntries end ");
}
}
