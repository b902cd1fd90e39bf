/*
 * Reads territory rows from the local SQLite table "LookUpTerritoy" and maps them into
 * LookUpTerritoryDAO objects, and also builds composite AllDataLookUpDAO results by chaining
 * lookups in sibling readers for user-territory links, MR names, zones, regions and linked
 * partners. Every query uses the shared projection, and each cursor is walked with moveToNext and
 * closed before returning. Single-value lookups overwrite their result on each row, so the last
 * row in ascending _ID order wins and a fallback value (0, "" or a fresh DAO) is returned when
 * nothing matches. No state is kept between calls; the caller owns the open database.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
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

public class ReadLookUpTerritoryDB {
    private static final String LOG_TAG = "ReadLookUpTerritoryDB";
    /**
     * Ready-made values for the order argument of getLookUpTerritoryFromDatabase, sorting by the
     * row id.
     */
    public static final String SORT_ORDER_ASC_LOOK_UP_TERRITORY = BaseColumns._ID + " ASC";
    public static final String SORT_ORDER_DESC_LOOK_UP_TERRITORY = BaseColumns._ID + " DESC";

    /**
     * Every query below reads columns by name through getColumnIndex, so each column it reads must
     * stay listed here or the index lookup fails.
     */
    public static final String[] PROJECTION_LOOK_UP_TERRITORY = {
            BaseColumns._ID,
            "Description",
            "ZoneCode",
            "Deactive",
    };


    public static ArrayList<LookUpTerritoryDAO> getLookUpTerritoryFromDatabase(SQLiteDatabase db, String order) {
        Log.v(LOG_TAG, "getLookUpTerritoryFromDatabase START ");
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryDAOArrayList = new ArrayList<>();
        // A null order is passed straight to SQLite, which then returns rows in no guaranteed
        // order.
        String sortOrder = order;
        Cursor cursor = db.query(
                "LookUpTerritoy",   // The table to query
                PROJECTION_LOOK_UP_TERRITORY,     // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );
        // Each row becomes a new DAO with all four projected columns filled; an empty table yields
        // an empty list, never null.
        while (cursor.moveToNext()) {

            LookUpTerritoryDAO lookUpTerritoryDAO = new LookUpTerritoryDAO();
            lookUpTerritoryDAO.setCode(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
            lookUpTerritoryDAO.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
            lookUpTerritoryDAO.setZoneCode(cursor.getInt(cursor.getColumnIndex("ZoneCode")));
            lookUpTerritoryDAO.setDeactive(cursor.getInt(cursor.getColumnIndex("Deactive")));
            lookUpTerritoryDAOArrayList.add(lookUpTerritoryDAO);
        }
        Log.v(LOG_TAG, "getLookUpTerritoryFromDatabase END ");
        cursor.close();
        return lookUpTerritoryDAOArrayList;
    }

    /**
     * Returns the territories whose ZoneCode equals the given code, ascending by id; only code and
     * description are read, so zone code and deactive flag are left unset on the returned DAOs.
     */
    public static ArrayList<LookUpTerritoryDAO> getLookUpTerritoryForZone(SQLiteDatabase db, int zoneCode) {
        Log.v(LOG_TAG, "getLookUpTerritoryForZone START zoneCode="+zoneCode);
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryDAOArrayList = new ArrayList<>();

        // Define 'where' part of query.
        String selection = "ZoneCode" + " = ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {Integer.toString(zoneCode)};

        Cursor cursor = db.query(
                "LookUpTerritoy",   // The table to query
                PROJECTION_LOOK_UP_TERRITORY,     // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                BaseColumns._ID + " ASC"               // The sort order
        );
        while (cursor.moveToNext()) {

            LookUpTerritoryDAO lookUpTerritoryDAO = new LookUpTerritoryDAO();
            lookUpTerritoryDAO.setCode(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
            lookUpTerritoryDAO.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
            lookUpTerritoryDAOArrayList.add(lookUpTerritoryDAO);

        }
        Log.v(LOG_TAG, "getLookUpTerritoryForZone END lookUpTerritoryDAOArrayList.size="+lookUpTerritoryDAOArrayList.size());
        // The list is serialised to JSON here on every call, just to build this log message.
        Log.v(LOG_TAG, "getLookUpTerritoryForZone END getJsonInStringByConversion="+getJsonInString(lookUpTerritoryDAOArrayList));

        cursor.close();
        return lookUpTerritoryDAOArrayList;
    }


    /**
     * Resolves a territory by its Description, then gathers the users linked to that territory id,
     * their MR names and the linked partners of the first MR. Each later step runs only when the
     * one before returned rows, so an unknown name gives empty lists rather than null.
     */
    public static AllDataLookUpDAO getMrForSpecificTerritory(SQLiteDatabase db, String territoryName) {
        Log.v(LOG_TAG, "getMrForSpecificTerritory START territoryName="+territoryName);
        AllDataLookUpDAO allDataLookUpDAO = new AllDataLookUpDAO();


        // Despite the variable name, this is the territory _ID found by description, or 0 when no
        // row matches.
        int zoneCode = getTerritoryCodeOnName(db, territoryName);

        Log.v(LOG_TAG, "getMrForSpecificTerritory  zoneCode="+zoneCode);

        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList = ReadAsUserTerritoryDB.getAssociateUserTerritoyForTerritoryFromDatabase(db, zoneCode);
        allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOArrayList);
        ArrayList<MrNameDAO> mrNameDAOArrayList = new ArrayList<>();
        if (associateUserTerritoryDAOArrayList.size() > 0) {
            mrNameDAOArrayList = ReadMrNameDB.getMrNameForUserIdsFromDatabase(db, associateUserTerritoryDAOArrayList);
        }
        allDataLookUpDAO.setMrNameDAOAL(mrNameDAOArrayList);

        ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = new ArrayList<>();
        // Only the first MR name's id is used, so with several MRs in the territory the partners
        // of the others are not loaded.
        if (mrNameDAOArrayList.size() > 0) {
            mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc.getMrLinkedPartners(db, mrNameDAOArrayList.get(0).getId());
        }
        allDataLookUpDAO.setMrLinkedPartnersProcDAOArrayList(mrLinkedPartnersProcDAOArrayList);

        Log.v(LOG_TAG, "getMrForSpecificTerritory END ");
        return allDataLookUpDAO;
    }


    /**
     * Builds a full lookup chain for one territory and one user: territory row, the user's MR
     * names, the territory's zone, that zone's region and the first MR's linked partners. The
     * user-territory list holds only a DAO built from the userId argument, not rows read from the
     * database.
     */
    public static AllDataLookUpDAO getLookUpRegionToMrForSpecificTerritoryCode(SQLiteDatabase db, int territoryCode,int userId) {
        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificTerritoryCode START territoryCode="+territoryCode);
        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificTerritoryCode START userId="+userId);

        AllDataLookUpDAO allDataLookUpDAO = new AllDataLookUpDAO();

        // Always yields a DAO, even when no row matches the code, so the list below always has
        // exactly one element and get(0) cannot fail.
        LookUpTerritoryDAO lookUpTerritoryDAO = getLookUpTerritoryDAOForSpecificTerritoryCode(db, territoryCode);
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryDAOArrayList = new ArrayList<>();
        lookUpTerritoryDAOArrayList.add(lookUpTerritoryDAO);

        AssociateUserTerritoryDAO associateUserTerritoryDAO = new AssociateUserTerritoryDAO();
        associateUserTerritoryDAO.setUserId(userId);
        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList = new ArrayList<>();
        associateUserTerritoryDAOArrayList.add(associateUserTerritoryDAO);
        ArrayList<MrNameDAO> mrNameDAOArrayList = ReadMrNameDB.getMrNameForUserIdsFromDatabase(db, associateUserTerritoryDAOArrayList);

        // Uses the zone code of the territory just read; for an unmatched territory this is
        // whatever the fresh DAO holds.
        ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList = ReadLookUpZoneDB.getLookUpZoneDAOArrayList(db, lookUpTerritoryDAOArrayList.get(0).getZoneCode());

        LookUpRegionDAO lookUpRegionDAO = new LookUpRegionDAO();
        // Without a zone row the region list still gets one empty LookUpRegionDAO, keeping its
        // size at one.
        if (lookUpZoneDAOArrayList.size() > 0) {
            lookUpRegionDAO = ReadLookUpRegionDB.getLookUpRegionDAOForRegionCode(db, lookUpZoneDAOArrayList.get(0).getRegionCode());
        }
        ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList = new ArrayList<>();

        lookUpRegionDAOArrayList.add(lookUpRegionDAO);

        ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = new ArrayList<>();
        if (mrNameDAOArrayList.size() > 0) {
            mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc.getMrLinkedPartners(db, mrNameDAOArrayList.get(0).getId());
        }

        allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOArrayList);
        allDataLookUpDAO.setMrNameDAOAL(mrNameDAOArrayList);
        allDataLookUpDAO.setLookUpTerritoryDAOAL(lookUpTerritoryDAOArrayList);
        allDataLookUpDAO.setLookUpZoneDAOAL(lookUpZoneDAOArrayList);
        allDataLookUpDAO.setLookUpRegionDAOAL(lookUpRegionDAOArrayList);
        allDataLookUpDAO.setMrLinkedPartnersProcDAOArrayList(mrLinkedPartnersProcDAOArrayList);



        Log.v(LOG_TAG, "getLookUpRegionToMrForSpecificTerritoryCode END ");
        return allDataLookUpDAO;
    }




    /**
     * Looks up one territory by its _ID. The same DAO is overwritten on each row, so if several
     * rows matched, the highest id would win; with no match a fresh, unfilled DAO is returned.
     */
    public static LookUpTerritoryDAO getLookUpTerritoryDAOForSpecificTerritoryCode(SQLiteDatabase db, int territoryCode) {
        Log.v(LOG_TAG, "getLookUpTerritoryDAOForSpecificTerritoryCode Start   territoryCode="+territoryCode);

        // Counts rows only for the log lines in the loop.
        int i = 0;
        LookUpTerritoryDAO lookUpTerritoryDAO = new LookUpTerritoryDAO();

        // Define 'where' part of query.
        String selection = BaseColumns._ID + " =?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {territoryCode + ""};

        Cursor cursor = db.query(
                "LookUpTerritoy",   // The table to query
                PROJECTION_LOOK_UP_TERRITORY,     // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                BaseColumns._ID + " ASC"               // The sort order
        );
        while (cursor.moveToNext()) {
            i = i + 1;

            lookUpTerritoryDAO.setCode(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
            lookUpTerritoryDAO.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
            lookUpTerritoryDAO.setZoneCode(cursor.getInt(cursor.getColumnIndex("ZoneCode")));
            lookUpTerritoryDAO.setDeactive(cursor.getInt(cursor.getColumnIndex("Deactive")));

            Log.v(LOG_TAG, "getLookUpTerritoryDAOForSpecificTerritoryCode  count=" +i);
            Log.v(LOG_TAG, "getLookUpTerritoryDAOForSpecificTerritoryCode    lookUpTerritoryDAO.getCode()=" +lookUpTerritoryDAO.getCode());
            Log.v(LOG_TAG, "getLookUpTerritoryDAOForSpecificTerritoryCode    lookUpTerritoryDAO.getDescription()=" +lookUpTerritoryDAO.getDescription());
            Log.v(LOG_TAG, "getLookUpTerritoryDAOForSpecificTerritoryCode    lookUpTerritoryDAO.getZoneCode()=" +lookUpTerritoryDAO.getZoneCode());
            Log.v(LOG_TAG, "getLookUpTerritoryDAOForSpecificTerritoryCode    lookUpTerritoryDAO.getDeactive()=" +lookUpTerritoryDAO.getDeactive());
        }
        Log.v(LOG_TAG, "getLookUpTerritoryDAOForSpecificTerritoryCode End ");
        cursor.close();
        return lookUpTerritoryDAO;
    }


    /**
     * Returns the Description of the territory with the given id, or "" when no row has that id.
     */
    public static String getLookUpTerritoryNameOnTerritoryCode(SQLiteDatabase db, int territoryCode) {
        Log.v(LOG_TAG, "getLookUpTerritoryNameOnTerritoryCode Start   territoryCode="+territoryCode);

        String territoryName = "";

        // Define 'where' part of query.
        String selection = BaseColumns._ID + " =?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {territoryCode + ""};

        Cursor cursor = db.query(
                "LookUpTerritoy",   // The table to query
                PROJECTION_LOOK_UP_TERRITORY,     // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                BaseColumns._ID + " ASC"               // The sort order
        );
        while (cursor.moveToNext()) {
            territoryName = cursor.getString(cursor.getColumnIndex("Description"));
        }
        Log.v(LOG_TAG, "getLookUpTerritoryNameOnTerritoryCode End ");
        cursor.close();
        return territoryName;
    }

    /**
     * Returns the _ID of the territory whose Description equals the name, or 0 when none does.
     * With duplicate names the ascending sort and per-row overwrite make the highest id win, e.g.
     * rows 3 and 7 both named the same give 7.
     */
    public static int getTerritoryCodeOnName(SQLiteDatabase db,String territoryName) {
        Log.v(LOG_TAG, "getTerritoryCodeOnName START territoryName="+territoryName);

        int zoneCode = 0;
        String selection = "Description" + "  = ?";
        String[] selectionArgs = {territoryName};
        Cursor cursor = db.query(
                "LookUpTerritoy",   // The table to query
                PROJECTION_LOOK_UP_TERRITORY,     // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                BaseColumns._ID + " ASC"               // The sort order
        );
        while (cursor.moveToNext()) {
            zoneCode = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
        }

        Log.v(LOG_TAG, "getTerritoryCodeOnName END territoryCode="+zoneCode);
        cursor.close();
        return zoneCode;
    }

    /**
     * Converts the list with a default Gson instance, so the JSON keys follow the DAO's field
     * names.
     */
    public static String getJsonInString(ArrayList<LookUpTerritoryDAO> lookUpTerritoryDAOArrayList) {
        Log.v(LOG_TAG, "METHOD getJsonInString start ");
        Gson gson = new Gson();
        String lookUpTerritoryJSON = gson.toJson(lookUpTerritoryDAOArrayList);
        Log.v(LOG_TAG, "METHOD getJsonInString End lookUpTerritoryJSON="+lookUpTerritoryJSON);
        return lookUpTerritoryJSON;
    }

    /**
     * Sorting by _ID descending with limit 1 returns at most the row with the largest id; an empty
     * table leaves lastId at 0.
     */
    public static int getLastIdOfLookUpTerritory(SQLiteDatabase db) {
        Log.v(LOG_TAG, "getLastIdOfLookUpTerritory START ");
        int lastId = 0;

        String query = "SELECT * "
                + " FROM " + "LookUpTerritoy"
                + " order by  " + BaseColumns._ID + " desc limit 1 ";

        Log.v(LOG_TAG, "getLastIdOfLookUpTerritory" + "    query=" + query);
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            lastId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
        }

        Log.v(LOG_TAG, "getLastIdOfLookUpTerritory END lastId=" + lastId);
        cursor.close();
        return lastId;
    }

}
