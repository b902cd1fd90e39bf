/*
 * Reads LookUpZone rows from SQLite into LookUpZoneDAO lists, single codes or names, and chains
 * zone lookups across other tables into one AllDataLookUpDAO. Each query method opens its own
 * cursor, copies only the columns it needs, closes the cursor and returns, sharing only the
 * projection and sort-order constants. The two AllDataLookUpDAO builders call static readers of
 * territory, associate-user, MR-name and linked-partner data in a fixed order. Each step feeds the
 * first element of the previous list into the next query, so only the first territory and the
 * first MR name are followed further. getJsonInString turns any zone list into a JSON string with
 * Gson.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.AllDataLookUpDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.AssociateUserTerritoryDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpRegionDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpTerritoryDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpZoneDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.MrNameDAO;
import org.peltatra.fieldoperations.dailycallreport.ProcedureDAO.MrLinkedPartnersProcDAO;
import org.peltatra.fieldoperations.dailycallreport.ProcedureQueries.ReadMrLinkPartnersProc;

public class ReadLookUpZoneDB {

    private static final String LOG_TAG = "ReadLookUpZoneDB";

    public ReadLookUpZoneDB() {
    }

    public static final String SORT_ORDER_ASC_LOOK_UP_ZONE = "_id ASC";
    public static final String SORT_ORDER_DESC_LOOK_UP_ZONE = "_id DESC";
    /**
     * Column list shared by every LookUpZone query in this class; the getColumnIndex lookups below
     * rely on these names, since a missing column gives index -1 and the cursor getter then fails.
     */
    public static final String[] PROJECTION_LOOK_UP_ZONE = {"_id", "Description", "RegionCode", "Deactive"};

//////////////////////////////// READ LOOK UP Zone DATA FROM DATABASE /////////////////////////

    private static ArrayList<LookUpZoneDAO> getLookUpZoneFromDatabase(SQLiteDatabase db, String sortOrder) {
        Log.v(LOG_TAG, "getLookUpZoneFromDatabase START ");
        ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList = new ArrayList<LookUpZoneDAO>();

        // Null selection and null arguments return every row of the table, ordered by the caller's
        // sortOrder, for example SORT_ORDER_ASC_LOOK_UP_ZONE.
        Cursor c = db.query(
                "LookUpZone",
                PROJECTION_LOOK_UP_ZONE,
                null,
                null,
                null,
                null,// don't group the rows
                sortOrder // The sort order
        );
        while (c.moveToNext()) {


            // Unlike the filtered readers below, this one copies all four projected columns,
            // including Deactive.
            LookUpZoneDAO lookUpZoneDAO = new LookUpZoneDAO();
            lookUpZoneDAO.setCode(c.getInt(c.getColumnIndex("_id")));
            lookUpZoneDAO.setDescription(c.getString(c.getColumnIndex("Description")));
            lookUpZoneDAO.setRegionCode(c.getInt(c.getColumnIndex("RegionCode")));
            lookUpZoneDAO.setDeactive(c.getInt(c.getColumnIndex("Deactive")));
            lookUpZoneDAOArrayList.add(lookUpZoneDAO);


        }
        Log.v(LOG_TAG, "getLookUpZoneFromDatabase END ");
        c.close();
        return lookUpZoneDAOArrayList;
    }

    /////// this method get Zones against the regionCode ////////////

    public static ArrayList<LookUpZoneDAO> getLookUpZonesForRegion(SQLiteDatabase db, int regionCode) {
        Log.v(LOG_TAG, "getLookUpZonesForRegion start regionCode=" + regionCode);
        ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList = new ArrayList<LookUpZoneDAO>();


        String whereClause = "RegionCode = ?";
        // The code is bound as a ? argument rather than joined into the SQL text, so regionCode 4
        // becomes the string "4".
        String[] whereArgs = {Integer.toString(regionCode)};
        String sortOrder = "_id ASC";
        Cursor c = db.query(
                "LookUpZone",
                PROJECTION_LOOK_UP_ZONE,
                whereClause,
                whereArgs,
                null,
                null,// don't group the rows
                sortOrder // The sort order
        );
        while (c.moveToNext()) {
            // Only code and description are set here; RegionCode and Deactive are read by the
            // query but not copied into the DAO.
            LookUpZoneDAO lookUpZoneDAO = new LookUpZoneDAO();
            lookUpZoneDAO.setCode(c.getInt(c.getColumnIndex("_id")));
            lookUpZoneDAO.setDescription(c.getString(c.getColumnIndex("Description")));
            lookUpZoneDAOArrayList.add(lookUpZoneDAO);
        }
        Log.v(LOG_TAG, "getLookUpZonesForRegion END lookUpZoneDAOArrayList.size=" + lookUpZoneDAOArrayList.size());
        c.close();
        return lookUpZoneDAOArrayList;
    }

    /////// this method get Zones against the Specific  ZONECODE ////////////

    public static ArrayList<LookUpZoneDAO> getLookUpZoneDAOArrayList(SQLiteDatabase db, int zoneCode) {
        Log.v(LOG_TAG, "getLookUpZoneDAOArrayList start zoneCode=" + zoneCode);
        ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList = new ArrayList<LookUpZoneDAO>();


        String whereClause = "_id = ?";
        String[] whereArgs = {Integer.toString(zoneCode)};
        String sortOrder = "_id ASC";
        Cursor c = db.query(
                "LookUpZone",
                PROJECTION_LOOK_UP_ZONE,
                whereClause,
                whereArgs,
                null,
                null,// don't group the rows
                sortOrder // The sort order
        );
        // The list is empty when no row has this _id; RegionCode is copied here, unlike in
        // getLookUpZonesForRegion.
        while (c.moveToNext()) {
            LookUpZoneDAO lookUpZoneDAO = new LookUpZoneDAO();
            lookUpZoneDAO.setCode(c.getInt(c.getColumnIndex("_id")));
            lookUpZoneDAO.setDescription(c.getString(c.getColumnIndex("Description")));
            lookUpZoneDAO.setRegionCode(c.getInt(c.getColumnIndex("RegionCode")));

            lookUpZoneDAOArrayList.add(lookUpZoneDAO);
        }
        Log.v(LOG_TAG, "getLookUpZoneDAOArrayList END lookUpZoneDAOArrayList.size=" + lookUpZoneDAOArrayList.size());
        c.close();
        return lookUpZoneDAOArrayList;
    }



    /**
     * Walks zone name to zone code, then to territories, associate users, MR names and linked
     * partners. An unknown name yields zone code 0, and the territory query then runs for zone 0.
     */
    public static AllDataLookUpDAO getLookUpZoneToMrForSpecificZoneName(SQLiteDatabase db,String zoneName){
        Log.v(LOG_TAG, "getLookUpZoneToMrForSpecificZoneName START zoneName="+zoneName);

        AllDataLookUpDAO allDataLookUpDAO = new AllDataLookUpDAO();
        int zoneCode = getZoneCodeOnName(db,zoneName);
        Log.v(LOG_TAG, "getLookUpZoneToMrForSpecificZoneName  zoneCode="+zoneCode);

        //  getting Territory for the specific Zone
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryEntryArrayList = ReadLookUpTerritoryDB.getLookUpTerritoryForZone(db,zoneCode);
        allDataLookUpDAO.setLookUpTerritoryDAOAL(lookUpTerritoryEntryArrayList);

        //  getting Associate User Territory for the Specific Territory
        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList = new ArrayList<AssociateUserTerritoryDAO>();
        Log.v(LOG_TAG, "getLookUpZoneToMrForSpecificZoneName  Calling  ReadAsUserTerritoryDB.getAssociateUserTerritoyForTerritoryFromDatabase ");
        // Guards the get(0) call; with no territory the associate list stays empty, so the MR-name
        // query below is skipped and every later list stays empty.
        if(lookUpTerritoryEntryArrayList.size() > 0){
            Log.v(LOG_TAG, "getLookUpZoneToMrForSpecificZoneName   lookUpTerritoryEntryArrayList.get(0).getCode()="+lookUpTerritoryEntryArrayList.get(0).getCode());
            associateUserTerritoryDAOArrayList = ReadAsUserTerritoryDB.getAssociateUserTerritoyForTerritoryFromDatabase(db,lookUpTerritoryEntryArrayList.get(0).getCode());
        }

        allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOArrayList);

        //  getting Mr Names for the associated users
        ArrayList<MrNameDAO> mrNameDAOArrayList = new ArrayList<MrNameDAO>();
        // The MR-name reader gets the whole associate-user list, not just its first element.
        if(associateUserTerritoryDAOArrayList.size()>0){
            mrNameDAOArrayList = ReadMrNameDB.getMrNameForUserIdsFromDatabase(db,associateUserTerritoryDAOArrayList);
        }

        allDataLookUpDAO.setMrNameDAOAL(mrNameDAOArrayList);

        ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = new ArrayList<MrLinkedPartnersProcDAO>();
        // Linked partners are fetched only for the first MR name returned, in the order the
        // MR-name reader gives.
        if(mrNameDAOArrayList.size()>0){
            mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc.getMrLinkedPartners(db,mrNameDAOArrayList.get(0).getId());
        }
        allDataLookUpDAO.setMrLinkedPartnersProcDAOArrayList(mrLinkedPartnersProcDAOArrayList);

        Log.v(LOG_TAG, "getLookUpZoneToMrForSpecificZoneName END ");
        return allDataLookUpDAO;
    }




    /**
     * Builds the chain starting one level higher than the name-based method: region, then zone,
     * territory, users, MR names and partners, all derived from the given zone code.
     */
    public static AllDataLookUpDAO getLookUpRegionToMrForSpecificZoneCode(SQLiteDatabase db ,int zoneCode){
        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificZoneCode START zoneCode="+zoneCode);
        AllDataLookUpDAO allDataLookUpDAO = new AllDataLookUpDAO();
        int regionCode = ReadLookUpRegionDB.getRegionCodeForZoneCode(db,zoneCode);
        ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList = new ArrayList<LookUpRegionDAO>();
        // Whatever the region reader returns for this code is wrapped as the single element of the
        // region list.
        lookUpRegionDAOArrayList.add(ReadLookUpRegionDB.getLookUpRegionDAOForRegionCode(db,regionCode));
        allDataLookUpDAO.setLookUpRegionDAOAL(lookUpRegionDAOArrayList);

        //  getting Zone for the specific Zone Code
        ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList = new ArrayList<LookUpZoneDAO>();
        String whereClause = "_id  = ?";
        // Concatenating with "" gives the same decimal string as Integer.toString, for example 12
        // becomes "12".
        String[] whereArgs = {""+zoneCode};
        String sortOrder = "_id ASC";
        Cursor c = db.query(
                "LookUpZone",
                PROJECTION_LOOK_UP_ZONE,
                whereClause,
                whereArgs,
                null,
                null,// don't group the rows
                sortOrder // The sort order
        );
        while (c.moveToNext()){
            LookUpZoneDAO lookUpZoneDAO = new LookUpZoneDAO();
            lookUpZoneDAO.setCode(c.getInt(c.getColumnIndex("_id")));
            lookUpZoneDAO.setDescription(c.getString(c.getColumnIndex("Description")));
            lookUpZoneDAOArrayList.add(lookUpZoneDAO);
        }
        allDataLookUpDAO.setLookUpZoneDAOAL(lookUpZoneDAOArrayList);

        //  getting Territory for the specific Zone
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryEntryArrayList = ReadLookUpTerritoryDB.getLookUpTerritoryForZone(db,allDataLookUpDAO.getLookUpZoneDAOAL().get(0).getCode());
        allDataLookUpDAO.setLookUpTerritoryDAOAL(lookUpTerritoryEntryArrayList);

        //  getting Associate User Territory for the Specific Territory
        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList = new ArrayList<AssociateUserTerritoryDAO>();
        if(lookUpTerritoryEntryArrayList.size() > 0){
            Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificZoneCode   lookUpTerritoryEntryArrayList.get(0).getCode()="+lookUpTerritoryEntryArrayList.get(0).getCode());
            associateUserTerritoryDAOArrayList = ReadAsUserTerritoryDB.getAssociateUserTerritoyForTerritoryFromDatabase(db,lookUpTerritoryEntryArrayList.get(0).getCode());
        }
        allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOArrayList);

        //  getting Mr Names for the associated users
        ArrayList<MrNameDAO> mrNameDAOArrayList = ReadMrNameDB.getMrNameForUserIdsFromDatabase(db,associateUserTerritoryDAOArrayList);
        allDataLookUpDAO.setMrNameDAOAL(mrNameDAOArrayList);

        ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = new ArrayList<MrLinkedPartnersProcDAO>();
        if(mrNameDAOArrayList.size()>0){
            mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc.getMrLinkedPartners(db,mrNameDAOArrayList.get(0).getId());
        }
        allDataLookUpDAO.setMrLinkedPartnersProcDAOArrayList(mrLinkedPartnersProcDAOArrayList);

        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificZoneCode END ");
        // The zone cursor stays open across all the reads of other tables above and is released
        // only here.
        c.close();
        return allDataLookUpDAO;
    }

    // get zonecode on zonename

    public static int getZoneCodeOnName(SQLiteDatabase db,String zoneName){
        Log.v(LOG_TAG, "getZoneCodeOnName START zoneName="+zoneName);
        int zoneCode = 0 ;
        String whereClause = "Description  = ?";
        String[] whereArgs = {zoneName};
        String sortOrder =  "_id ASC";
        Cursor c = db.query(
                "LookUpZone",
                PROJECTION_LOOK_UP_ZONE,
                whereClause,
                whereArgs,
                null,
                null,// don't group the rows
                sortOrder // The sort order
        );
        while (c.moveToNext()){
            zoneCode= c.getInt(c.getColumnIndex("_id"));
        }
        Log.v(LOG_TAG, "getZoneCodeOnName end return value zoneCode="+zoneCode);
        c.close();
        return zoneCode;
    }

    // get lookupzone name on code

    public static String getLookUpZoneNameOnZoneCode(SQLiteDatabase db,int zoneCode){
        Log.v(LOG_TAG, "getLookUpZoneNameOnZoneCode START zoneCode="+zoneCode);
        String zoneName = "" ;
        String whereClause = "_id  = ?";
        String[] whereArgs = {""+zoneCode};
        String sortOrder =  "_id ASC";
        Cursor c = db.query(
                "LookUpZone",
                PROJECTION_LOOK_UP_ZONE,
                whereClause,
                whereArgs,
                null,
                null,// don't group the rows
                sortOrder // The sort order
        );
        while (c.moveToNext()){
            zoneName= c.getString(c.getColumnIndex("Description"));
        }
        Log.v(LOG_TAG, "getZoneCodeOnName End");
        c.close();
        return zoneName;
    }

    // make json
    public static String getJsonInString(ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList) {

        Log.v(LOG_TAG, "METHOD getJsonInString start ");


        Gson gson = new Gson();
        String lookUpZoneJSON = gson.toJson(lookUpZoneDAOArrayList);
        Log.v(LOG_TAG, "METHOD getJsonInString End lookUpZoneJSON=" + lookUpZoneJSON);

        return lookUpZoneJSON;
    }

    public static int getLastIdOfLookUpZone(SQLiteDatabase db) {

        Log.v(LOG_TAG, "getLastIdOfLookUpZone START ");
        int lastId=0;
        // The descending sort with limit 1 makes the loop run at most once, returning the largest
        // _id; for ids 1, 2 and 9 it returns 9, and for an empty table it returns 0.
        String sqlQuery = "SELECT *  FROM LookUpZone order by  _id desc limit 1 ";
        Log.v(LOG_TAG, "getLastIdOfLookUpZone    query=" + sqlQuery);
        Cursor c = db.rawQuery(sqlQuery, null);

        while (c.moveToNext()) {
             lastId = c.getInt(c.getColumnIndex("_id"));

        }
        Log.v(LOG_TAG, "getLastIdOfLookUpZone END lastId=" + lastId);
        c.close();
        return lastId;
    }

}
