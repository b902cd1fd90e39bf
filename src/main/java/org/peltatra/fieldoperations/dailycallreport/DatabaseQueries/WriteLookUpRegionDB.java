/*
 * Inserts each region lookup object from the list as one row of the LookUpRegion table, using a
 * database handle that the caller opens and keeps. It returns nothing, so the logged row ids are
 * the only record of how each insert went.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpRegionDAO;

public class WriteLookUpRegionDB {
    private static final String LOG_TAG="WriteLookUpRegionDB";
//Insert Entries in LookUpRegion table
public static void writeLookUpRegionEntries(SQLiteDatabase db,ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList)
{
    Log.v(LOG_TAG,"Method  writeLookUpRegionEntries start ");
    Log.v(LOG_TAG,"Method  writeLookUpRegionEntries lookUpRegionDAOArrayList="+lookUpRegionDAOArrayList);
    // One map serves every row. All four keys are overwritten on each pass, so no value from an
    // earlier element is carried into a later row.
    ContentValues contentValues=new ContentValues();
    for(int  lookUpRegionDAO_counter=0;lookUpRegionDAO_counter<lookUpRegionDAOArrayList.size();lookUpRegionDAO_counter++)
    {
        contentValues.put("_id",lookUpRegionDAOArrayList.get(lookUpRegionDAO_counter).getCode());
        contentValues.put("Description",lookUpRegionDAOArrayList.get(lookUpRegionDAO_counter).getDescription());
        contentValues.put("ProvinceCode",lookUpRegionDAOArrayList.get(lookUpRegionDAO_counter).getProvinceCode());
        contentValues.put("Deactive",lookUpRegionDAOArrayList.get(lookUpRegionDAO_counter).getDeactive());

        // insert returns -1 rather than throwing when a row is rejected, so a failed element shows
        // only as rowId=-1 in the log and the loop moves on to the next one.
        Long rowId=db.insert("LookUpRegion",null,contentValues);
        Log.v(LOG_TAG,"writeLookUpRegionEntries rowId="+rowId);

    }

    Log.v(LOG_TAG,"Method  writeLookUpRegionEntries end ");
}
}
