/*
 * Reads the LookUpRegion table of an SQLite database into LookUpRegionDAO objects or single
 * values, and builds AllDataLookUpDAO bundles that walk down a chain: regions, then zones,
 * territories, associate-user-territory rows, MR names and linked partners. At each step only the
 * first entry of the list above is followed, so a bundle holds the children of one first item per
 * level and not the whole tree. The lower levels are filled by the static readers
 * ReadLookUpZoneDB, ReadLookUpTerritoryDB, ReadAsUserTerritoryDB, ReadMrNameDB and
 * ReadMrLinkPartnersProc. Each query here opens its own cursor, copies rows into new objects or
 * locals, and closes it, so calls share nothing but the static constants. Lookups that find no row
 * fall back to 0, an empty string or a LookUpRegionDAO whose setters were never called.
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

/**
 * Holds only static methods and constants, and each method takes the open database from its
 * caller, so any number of calls can be made in any order.
 */
public class ReadLookUpRegionDB {

    /**
     * Tag attached to every verbose log line written by the methods below.
     */
    private static final String LOG_TAG = "ReadLookUpRegionDB";
    /**
     * Columns read from LookUpRegion by every query here except the raw-SQL last-id query; the
     * getColumnIndex lookups in the loops rely on these exact names being listed.
     */
    public static final String[] PROJECTION_LOOK_UP_REGION = {"_id",
            "Description",
            "ProvinceCode",
            "Deactive"
    };
    /**
     * Ready-made orderBy strings for db.query; the ascending one makes index 0 of any result list
     * the row with the lowest _id.
     */
    public static final String SORT_ORDER_DESC_LOOK_UP_REGION = "_id DESC";
    public static final String SORT_ORDER_ASC_LOOK_UP_REGION = "_id ASC";

    /**
     * Returns every LookUpRegion row with all four columns, ordered by the caller's SORT_ORDER
     * string, which is passed through as the ORDER BY clause (for example
     * SORT_ORDER_DESC_LOOK_UP_REGION gives ids 7, 4, 1 for rows 1, 4, 7).
     */
    public static ArrayList<LookUpRegionDAO> getLookUpRegionFromDatabase(SQLiteDatabase db, String SORT_ORDER) {
        Log.v(LOG_TAG, "getLookUpRegionFromDatabase START ");

        ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList = new ArrayList<LookUpRegionDAO>();

        String tableName = "LookUpRegion";
        // No selection or selectionArgs, so every row of the table comes back; a null SORT_ORDER
        // leaves the row order to SQLite.
        Cursor c = db.query(
                tableName,                                // The table to query
                PROJECTION_LOOK_UP_REGION,                          // The array of columns to return (pass null to get all)
                null,                               // The columns for the WHERE clause
                null,                           // The values for the WHERE clause
                null,                                    // don't group the rows
                null,                                     // don't filter by row groups
                SORT_ORDER                                 // The sort order
        );
        // moveToNext starts before the first row and returns false once the rows run out, so an
        // empty table yields an empty list rather than null.
        while (c.moveToNext()) {
            LookUpRegionDAO lookUpRegionDAO = new LookUpRegionDAO();

            int code = c.getInt(c.getColumnIndex("_id"));
            lookUpRegionDAO.setCode(code);

            String description = c.getString(c.getColumnIndex("Description"));
            lookUpRegionDAO.setDescription(description);

            int provinceCode = c.getInt(c.getColumnIndex("ProvinceCode"));
            lookUpRegionDAO.setProvinceCode(provinceCode);

            int deactive = c.getInt(c.getColumnIndex("Deactive"));
            lookUpRegionDAO.setDeactive(deactive);

            lookUpRegionDAOArrayList.add(lookUpRegionDAO);
        }
        // The list is serialized with Gson only so it can be written to the log; the JSON is not
        // returned.
        String getJsonInString = getJsonInString(lookUpRegionDAOArrayList);
        Log.v(LOG_TAG, "getLookUpRegionFromDatabase END " +
                "getJsonInString=" + getJsonInString);

        // The cursor is closed after the loop and the logging, once every row has been copied into
        // DAO objects.
        c.close();
        return lookUpRegionDAOArrayList;
    }

    /**
     * Builds a bundle starting from all regions in ascending _id order, then follows the first
     * region down to its zones, the first zone to its territories, and so on; each step runs only
     * when the list above it is non-empty.
     */
    public static AllDataLookUpDAO getLookUpRegionToMr(SQLiteDatabase db) {
        Log.v(LOG_TAG, "getLookUpRegionToMr START ");
        AllDataLookUpDAO allDataLookUpDAO = new AllDataLookUpDAO();

        ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList = new ArrayList<LookUpRegionDAO>();


        String tableName = "LookUpRegion";
        // Same unfiltered query as getLookUpRegionFromDatabase, but with the order fixed to
        // ascending _id so that the region followed below is the one with the lowest _id.
        Cursor c = db.query(
                tableName,                                // The table to query
                PROJECTION_LOOK_UP_REGION,                         // The array of columns to return (pass null to get all)
                null,                                // The columns for the WHERE clause
                null,                           // The values for the WHERE clause
                null,                                    // don't group the rows
                null,                                     // don't filter by row groups
                SORT_ORDER_ASC_LOOK_UP_REGION                                 // The sort order
        );
        while (c.moveToNext()) {
            LookUpRegionDAO lookUpRegionDAO = new LookUpRegionDAO();

            int code = c.getInt(c.getColumnIndex("_id"));
            lookUpRegionDAO.setCode(code);

            String description = c.getString(c.getColumnIndex("Description"));
            lookUpRegionDAO.setDescription(description);

            // Only code and description are copied here; ProvinceCode and Deactive are read by the
            // projection but never set on these DAOs.
            lookUpRegionDAOArrayList.add(lookUpRegionDAO);
        }
        allDataLookUpDAO.setLookUpRegionDAOAL(lookUpRegionDAOArrayList);

        ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList = new ArrayList<>();
        // With an empty region table the zone list stays empty, and every later guard then skips
        // its query, leaving the lists below empty as well.
        if (lookUpRegionDAOArrayList.size() > 0) {
            // Zones are looked up only for the first region in the list; the other regions appear
            // in the bundle without their zones.
            lookUpZoneDAOArrayList = ReadLookUpZoneDB.getLookUpZonesForRegion(db, lookUpRegionDAOArrayList.get(0).getCode());
        }
        allDataLookUpDAO.setLookUpZoneDAOAL(lookUpZoneDAOArrayList);

        ArrayList<LookUpTerritoryDAO> lookUpTerritoryEntryArrayList = new ArrayList<>();
        // Territories come from the first zone only, and each later level likewise uses just index
        // 0 of the list above it.
        if (lookUpZoneDAOArrayList.size() > 0) {
            lookUpTerritoryEntryArrayList = ReadLookUpTerritoryDB.getLookUpTerritoryForZone(db, lookUpZoneDAOArrayList.get(0).getCode());
        }
        allDataLookUpDAO.setLookUpTerritoryDAOAL(lookUpTerritoryEntryArrayList);

        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList = new ArrayList<>();
        // The territory code passed on is that of the first territory returned for the first zone.
        if (lookUpTerritoryEntryArrayList.size() > 0) {
            associateUserTerritoryDAOArrayList = ReadAsUserTerritoryDB.getAssociateUserTerritoyForTerritoryFromDatabase(db, lookUpTerritoryEntryArrayList.get(0).getCode());

        }
        allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOArrayList);


        // Unlike the other steps, this call is made even when the associate list is empty, so
        // ReadMrNameDB must handle an empty list of user ids.
        ArrayList<MrNameDAO> mrNameDAOArrayList = ReadMrNameDB.getMrNameForUserIdsFromDatabase(db, associateUserTerritoryDAOArrayList);
        allDataLookUpDAO.setMrNameDAOAL(mrNameDAOArrayList);

        ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = new ArrayList<MrLinkedPartnersProcDAO>();
        // Linked partners are fetched for the id of the first MR name only.
        if (mrNameDAOArrayList.size() > 0) {
            mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc.getMrLinkedPartners(db, mrNameDAOArrayList.get(0).getId());
        }
        allDataLookUpDAO.setMrLinkedPartnersProcDAOArrayList(mrLinkedPartnersProcDAOArrayList);
        Log.v(LOG_TAG, "getLookUpRegionToMr END ");
        // The region cursor is closed only here, after every lookup further down the chain has
        // run.
        c.close();
        return allDataLookUpDAO;
    }

    /**
     * Same chain as getLookUpRegionToMr, but it starts from the zones of the region whose
     * Description equals regionName and guards every step, MR names included, with a size check.
     */
    public static AllDataLookUpDAO getLookUpRegionToMrForSpecificRegionName(SQLiteDatabase db, String regionName) {
        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegionName START regionName=" + regionName);
        AllDataLookUpDAO allDataLookUpDAO = new AllDataLookUpDAO();


        // If no region carries this exact name, regionCode is 0 and the zone lookup below runs for
        // region code 0.
        int regionCode = getRegionCodeOnName(db, regionName);
        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegionName START regionCode=" + regionCode);


        // Zones are taken from the resolved code directly; this method sets no region list on the
        // bundle.
        ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList = ReadLookUpZoneDB.getLookUpZonesForRegion(db, regionCode);
        allDataLookUpDAO.setLookUpZoneDAOAL(lookUpZoneDAOArrayList);

        // The emptiness checks from here down keep this method from throwing when the named region
        // has no zones, no territories or no users.
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryEntryArrayList = new ArrayList<>();
        if (lookUpZoneDAOArrayList.size() > 0) {
            Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegionName START lookUpZoneDAOArrayList.get(0).getCode()=" + lookUpZoneDAOArrayList.get(0).getCode());

            lookUpTerritoryEntryArrayList = ReadLookUpTerritoryDB.getLookUpTerritoryForZone(db, lookUpZoneDAOArrayList.get(0).getCode());
        }
        allDataLookUpDAO.setLookUpTerritoryDAOAL(lookUpTerritoryEntryArrayList);

        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList = new ArrayList<>();
        if (lookUpTerritoryEntryArrayList.size() > 0) {
            Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegionName START lookUpTerritoryEntryArrayList.get(0).getCode()=" + lookUpTerritoryEntryArrayList.get(0).getCode());
            associateUserTerritoryDAOArrayList = ReadAsUserTerritoryDB.getAssociateUserTerritoyForTerritoryFromDatabase(db, lookUpTerritoryEntryArrayList.get(0).getCode());

        }
        allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOArrayList);


        // Guarded here, so ReadMrNameDB is only called with a non-empty associate list on this
        // path.
        ArrayList<MrNameDAO> mrNameDAOArrayList = new ArrayList<MrNameDAO>();
        if (associateUserTerritoryDAOArrayList.size() > 0) {
            mrNameDAOArrayList = ReadMrNameDB.getMrNameForUserIdsFromDatabase(db, associateUserTerritoryDAOArrayList);
        }
        allDataLookUpDAO.setMrNameDAOAL(mrNameDAOArrayList);

        ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = new ArrayList<MrLinkedPartnersProcDAO>();
        if (mrNameDAOArrayList.size() > 0) {
            mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc.getMrLinkedPartners(db, mrNameDAOArrayList.get(0).getId());
        }
        allDataLookUpDAO.setMrLinkedPartnersProcDAOArrayList(mrLinkedPartnersProcDAOArrayList);

        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegionName END ");
        return allDataLookUpDAO;
    }


    /**
     * Expects the region to have at least one zone; the zone get(0) below throws
     * IndexOutOfBoundsException otherwise. A first zone without territories leaves the lists below
     * it empty.
     */
    public static AllDataLookUpDAO getLookUpRegionToMrForSpecificRegionCode(SQLiteDatabase db, int regionCode) {
        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegionCode START regionCode=" + regionCode);
        AllDataLookUpDAO allDataLookUpDAO = new AllDataLookUpDAO();

        ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList = new ArrayList<LookUpRegionDAO>();
        // If no row has this _id, the DAO comes back with none of its setters called, and the zone
        // lookup below then uses whatever code that fresh object holds.
        LookUpRegionDAO lookUpRegionDAO = getLookUpRegionDAOForRegionCode(db, regionCode);
        lookUpRegionDAOArrayList.add(lookUpRegionDAO);
        allDataLookUpDAO.setLookUpRegionDAOAL(lookUpRegionDAOArrayList);

        // The code is read back from the stored DAO, not from the regionCode argument, so it is
        // the _id of the row actually found.
        ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList = ReadLookUpZoneDB.getLookUpZonesForRegion(db, allDataLookUpDAO.getLookUpRegionDAOAL().get(0).getCode());
        allDataLookUpDAO.setLookUpZoneDAOAL(lookUpZoneDAOArrayList);

        // The get(0) in this log message runs before the territory query, so an empty zone list
        // throws here first.
        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegionCode  lookUpZoneDAOArrayList.get(0).getCode()=" + lookUpZoneDAOArrayList.get(0).getCode());
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryEntryArrayList = ReadLookUpTerritoryDB.getLookUpTerritoryForZone(db, lookUpZoneDAOArrayList.get(0).getCode());
        allDataLookUpDAO.setLookUpTerritoryDAOAL(lookUpTerritoryEntryArrayList);

        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList = new ArrayList<AssociateUserTerritoryDAO>();
        if (lookUpTerritoryEntryArrayList.size() > 0) {
            Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegionCode  lookUpTerritoryEntryArrayList.get(0).getCode()=" + lookUpTerritoryEntryArrayList.get(0).getCode());
            associateUserTerritoryDAOArrayList = ReadAsUserTerritoryDB.getAssociateUserTerritoyForTerritoryFromDatabase(db, lookUpTerritoryEntryArrayList.get(0).getCode());
        }
        allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOArrayList);


        // Called without a size check, as in getLookUpRegionToMr, so an empty associate list is
        // handed straight to ReadMrNameDB.
        ArrayList<MrNameDAO> mrNameDAOArrayList = ReadMrNameDB.getMrNameForUserIdsFromDatabase(db, associateUserTerritoryDAOArrayList);
        allDataLookUpDAO.setMrNameDAOAL(mrNameDAOArrayList);

        ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = new ArrayList<MrLinkedPartnersProcDAO>();
        if (mrNameDAOArrayList.size() > 0) {
            mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc.getMrLinkedPartners(db, mrNameDAOArrayList.get(0).getId());
        }
        allDataLookUpDAO.setMrLinkedPartnersProcDAOArrayList(mrLinkedPartnersProcDAOArrayList);

        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegionCode END ");
        return allDataLookUpDAO;
    }

    /**
     * Expects the province to have at least one region and that region at least one zone; each
     * get(0) on them throws IndexOutOfBoundsException otherwise. A first zone without territories
     * leaves the lists below it empty. The region followed is the one with the lowest _id in the
     * province.
     */
    public static AllDataLookUpDAO getRegionToMrForSpecificProvince(SQLiteDatabase db, int provinceCode) {
        Log.v(LOG_TAG, "getRegionToMrForSpecificProvince START provinceCode=" + provinceCode);

        AllDataLookUpDAO allDataLookUpDAO = new AllDataLookUpDAO();

        ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList = getRegionForSpecificProvince(db, provinceCode);
        allDataLookUpDAO.setLookUpRegionDAOAL(lookUpRegionDAOArrayList);
        // This log line evaluates get(0) on the region list, so a province with no regions fails
        // here, before any zone is read.
        Log.v(LOG_TAG, "getRegionToMrForSpecificProvince  lookUpRegionDAOArrayList.get(0).getCode()=" + lookUpRegionDAOArrayList.get(0).getCode());

        ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList = ReadLookUpZoneDB.getLookUpZonesForRegion(db, lookUpRegionDAOArrayList.get(0).getCode());
        allDataLookUpDAO.setLookUpZoneDAOAL(lookUpZoneDAOArrayList);

        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegion START lookUpZoneDAOArrayList.get(0).getCode()=" + lookUpZoneDAOArrayList.get(0).getCode());
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryEntryArrayList = ReadLookUpTerritoryDB.getLookUpTerritoryForZone(db, lookUpZoneDAOArrayList.get(0).getCode());
        allDataLookUpDAO.setLookUpTerritoryDAOAL(lookUpTerritoryEntryArrayList);

        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList = new ArrayList<AssociateUserTerritoryDAO>();
        if (lookUpTerritoryEntryArrayList.size() > 0) {
            Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegion START lookUpTerritoryEntryArrayList.get(0).getCode()=" + lookUpTerritoryEntryArrayList.get(0).getCode());
            associateUserTerritoryDAOArrayList = ReadAsUserTerritoryDB.getAssociateUserTerritoyForTerritoryFromDatabase(db, lookUpTerritoryEntryArrayList.get(0).getCode());
        }
        allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOArrayList);

        // MR names are fetched even when no territory or associate row was found, passing an empty
        // list on.
        ArrayList<MrNameDAO> mrNameDAOArrayList = ReadMrNameDB.getMrNameForUserIdsFromDatabase(db, associateUserTerritoryDAOArrayList);
        allDataLookUpDAO.setMrNameDAOAL(mrNameDAOArrayList);

        ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = new ArrayList<MrLinkedPartnersProcDAO>();
        if (mrNameDAOArrayList.size() > 0) {
            mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc.getMrLinkedPartners(db, mrNameDAOArrayList.get(0).getId());
        }
        allDataLookUpDAO.setMrLinkedPartnersProcDAOArrayList(mrLinkedPartnersProcDAOArrayList);

        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificRegion END ");
        return allDataLookUpDAO;
    }

    /**
     * Returns the regions whose ProvinceCode equals provinceCode, lowest _id first, with only code
     * and description set; a province with no regions gives an empty list.
     */
    public static ArrayList<LookUpRegionDAO> getRegionForSpecificProvince(SQLiteDatabase db, int provinceCode) {
        Log.v(LOG_TAG, "getRegionForSpecificProvince START provinceCode=" + provinceCode);

        ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList = new ArrayList<LookUpRegionDAO>();

        // The placeholder keeps the value out of the SQL text; SQLite binds the string from
        // selectionArgs in its place.
        String selection = "ProvinceCode" + "  = ?";
        // Concatenating with an empty string turns the int into its decimal text, for example 3
        // becomes "3", which is how the query binds it.
        String[] selectionArgs = {provinceCode + ""};
        String tableName = "LookUpRegion";
        Cursor c = db.query(
                tableName,                                // The table to query
                PROJECTION_LOOK_UP_REGION,                         // The array of columns to return (pass null to get all)
                selection,                                // The columns for the WHERE clause
                selectionArgs,                           // The values for the WHERE clause
                null,                                    // don't group the rows
                null,                                     // don't filter by row groups
                SORT_ORDER_ASC_LOOK_UP_REGION                                 // The sort order
        );
        while (c.moveToNext()) {
            LookUpRegionDAO lookUpRegionDAO = new LookUpRegionDAO();

            int code = c.getInt(c.getColumnIndex("_id"));
            lookUpRegionDAO.setCode(code);

            String description = c.getString(c.getColumnIndex("Description"));
            lookUpRegionDAO.setDescription(description);

            // Each matching row adds one new DAO, so the list has exactly as many entries as the
            // cursor has rows.
            lookUpRegionDAOArrayList.add(lookUpRegionDAO);
        }

        Log.v(LOG_TAG, "getLookUpRegionForProvince END provinceCode=" + provinceCode);
        c.close();
        return lookUpRegionDAOArrayList;
    }

    /**
     * Returns the _id of the region whose Description exactly equals regionName, or 0 when none
     * does.
     */
    public static int getRegionCodeOnName(SQLiteDatabase db, String regionName) {
        Log.v(LOG_TAG, "getRegionCodeOnName START regionName=" + regionName);

        int regionCode = 0;

        // An exact equality test, so a name differing only in spacing or letter case finds no row.
        String selection = "Description" + "  = ?";
        String[] selectionArgs = {regionName};
        String tableName = "LookUpRegion";
        Cursor c = db.query(
                tableName,                                // The table to query
                PROJECTION_LOOK_UP_REGION,                         // The array of columns to return (pass null to get all)
                selection,                                // The columns for the WHERE clause
                selectionArgs,                           // The values for the WHERE clause
                null,                                    // don't group the rows
                null,                                     // don't filter by row groups
                SORT_ORDER_ASC_LOOK_UP_REGION                                 // The sort order
        );
        // Every row overwrites regionCode, so when several regions share a name the ascending sort
        // leaves the highest _id; for ids 2 and 5 with the same name the result is 5.
        while (c.moveToNext()) {

            int code = c.getInt(c.getColumnIndex("_id"));
            regionCode = code;


        }

        Log.v(LOG_TAG, "getRegionCodeOnName end return value regionCode=" + regionCode);
        c.close();
        // 0 also comes back for an empty table, so callers cannot tell a region with _id 0 from a
        // missing one.
        return regionCode;
    }

    /**
     * Serializes the list to a JSON array with Gson; an empty list gives "[]". It is used here for
     * log output.
     */
    public static String getJsonInString(ArrayList<LookUpRegionDAO> lookUpRegionDAOAL) {
        Log.v(LOG_TAG, "METHOD getJsonInString start ");

        Gson gson = new Gson();
        String lookUpRegionJSON = gson.toJson(lookUpRegionDAOAL);

        Log.v(LOG_TAG, "METHOD getJsonInString End lookUpRegionJSON=" + lookUpRegionJSON);
        return lookUpRegionJSON;
    }

    /**
     * Reads the RegionCode column of the LookUpZone row whose _id is zoneCode, returning 0 when no
     * zone has that id.
     */
    public static int getRegionCodeForZoneCode(SQLiteDatabase db, int zoneCode) {
        Log.v(LOG_TAG, "getRegionCodeForZoneCode START zoneCode=" + zoneCode);

        int regionCode = 0;

        // This query runs against the zone table, not the region table, and borrows the zone
        // reader's projection.
        String tableName = "LookUpZone";
        String selection = "_id" + " = ?";
        String[] selectionArgs = {zoneCode + ""};
        // RegionCode must appear in ReadLookUpZoneDB.PROJECTION_LOOK_UP_ZONE, because the loop
        // finds the column by name in this cursor.
        Cursor c = db.query(
                tableName,                                // The table to query
                ReadLookUpZoneDB.PROJECTION_LOOK_UP_ZONE,                         // The array of columns to return (pass null to get all)
                selection,                                // The columns for the WHERE clause
                selectionArgs,                           // The values for the WHERE clause
                null,                                    // don't group the rows
                null,                                     // don't filter by row groups
                "_id DESC"                                 // The sort order
        );
        // A match on _id returns at most one row, so the loop runs once or not at all.
        while (c.moveToNext()) {
            int regionCodeLocal = c.getInt(c.getColumnIndex("RegionCode"));
            regionCode = regionCodeLocal;
        }


        Log.v(LOG_TAG, "getRegionCodeForZoneCode End ");
        c.close();
        // The region code returned here can be passed to getLookUpRegionDAOForRegionCode or
        // getLookUpRegionToMrForSpecificRegionCode to move from a zone up to its region.
        return regionCode;
    }

    /**
     * Returns a single DAO with all four columns of the region whose _id is regionCode; the object
     * is created before the query, so a missing row still yields a non-null DAO.
     */
    public static LookUpRegionDAO getLookUpRegionDAOForRegionCode(SQLiteDatabase db, int regionCode) {
        Log.v(LOG_TAG, "getLookUpRegionDAOForRegionCode START regionCode=" + regionCode);

        LookUpRegionDAO lookUpRegionDAO = new LookUpRegionDAO();

        String tableName = "LookUpRegion";
        String selection = "_id" + " =  ? ";
        String[] selectionArgs = {regionCode + ""};
        Cursor c = db.query(
                tableName,                                   // The table to query
                PROJECTION_LOOK_UP_REGION,                            // The array of columns to return (pass null to get all)
                selection,                                   // The columns for the WHERE clause
                selectionArgs,                              // The values for the WHERE clause
                null,                                    // don't group the rows
                null,                                     // don't filter by row groups
                SORT_ORDER_ASC_LOOK_UP_REGION                                 // The sort order
        );
        // The same DAO is filled for each row, so it ends up holding the last one; with a match on
        // _id there is at most one.
        while (c.moveToNext()) {

            lookUpRegionDAO.setCode(c.getInt(c.getColumnIndex("_id")));
            lookUpRegionDAO.setDescription(c.getString(c.getColumnIndex("Description")));
            lookUpRegionDAO.setProvinceCode(c.getInt(c.getColumnIndex("ProvinceCode")));
            lookUpRegionDAO.setDeactive(c.getInt(c.getColumnIndex("Deactive")));
        }


        Log.v(LOG_TAG, "getLookUpRegionDAOForRegionCode END ");
        c.close();
        return lookUpRegionDAO;
    }

    /**
     * Returns the Description of the region with this _id, or an empty string when no row matches.
     */
    public static String getLookUpRegionNameOnRegionCode(SQLiteDatabase db, int regionCode) {
        Log.v(LOG_TAG, "getLookUpRegionNameOnRegionCode START regionCode=" + regionCode);

        String regionName = "";

        String tableName = "LookUpRegion";
        String selection = "_id" + " =  ? ";
        String[] selectionArgs = {regionCode + ""};
        Cursor c = db.query(
                tableName,                                   // The table to query
                PROJECTION_LOOK_UP_REGION,                            // The array of columns to return (pass null to get all)
                selection,                                   // The columns for the WHERE clause
                selectionArgs,                              // The values for the WHERE clause
                null,                                    // don't group the rows
                null,                                     // don't filter by row groups
                SORT_ORDER_ASC_LOOK_UP_REGION                                 // The sort order
        );
        // Only the Description column is read, though the full projection is fetched.
        while (c.moveToNext()) {

            regionName = c.getString(c.getColumnIndex("Description"));

        }


        Log.v(LOG_TAG, "getLookUpRegionNameOnRegionCode END ");
        c.close();
        return regionName;
    }

    /**
     * Returns the largest _id in LookUpRegion, or 0 when the table is empty.
     */
    public static int getLastIdOfLookUpRegion(SQLiteDatabase db) {
        Log.v(LOG_TAG, "getLastIdOfLookUpRegion START ");

        int lastId = 0;

        // Sorting descending and limiting to one row leaves just the highest id; for ids 1, 4 and
        // 7 the single row has _id 7.
        String query = "SELECT * "
                + " FROM " + "LookUpRegion"
                + " order by  " + "_id" + " desc limit 1 ";

        Log.v(LOG_TAG, "getLastIdOfLookUpRegion " +
                "   query=" + query);

        Cursor c = db.rawQuery(
                query,
                null);

        // The LIMIT makes this loop run at most once, and it skips the assignment entirely on an
        // empty table.
        while (c.moveToNext()) {
            int codeId = c.getInt(c.getColumnIndex("_id"));
            lastId = codeId;
        }
        Log.v(LOG_TAG, "getLastIdOfLookUpRegion END " +
                "lastId=" + lastId);

        c.close();
        // The value is the largest stored id, not a row count, so gaps left by deleted rows do not
        // change it.
        return lastId;
    }


}
