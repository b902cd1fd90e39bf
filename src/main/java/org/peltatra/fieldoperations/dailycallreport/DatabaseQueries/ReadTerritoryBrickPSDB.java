/*
 * Reads the TerritoryBrickPSEntry table in two ways. One method maps every row, in the caller's
 * chosen sort order, into TerritoryBrickPSDAO objects; the other returns the highest _id in the
 * table. Both open a cursor, read it to the end and close it before returning, and the class keeps
 * no state between calls.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.TerritoryBrickPSDAO;

public class ReadTerritoryBrickPSDB {

    private static final String LOG_TAG = "ReadTerritoryBrickPSDB";


    public static final String SORT_ORDER_ASC_TERRITORY_BRICK_PS = "_id ASC";
    public static final String SORT_ORDER_DESC_TERRITORY_BRICK_PS = "_id DESC";



    /**
     * Columns fetched by the full read. Each one is looked up by name below, so removing a name
     * here makes getColumnIndex return -1 for it.
     */
    public static final String[] PROJECTION_TERRITORY_BRICK = {

            "_id",

            "territoryId",

            "BrickName",

            "isActive",

            "createdBy",

            "createdOn",

            "modifiedBy",

            "modifiedOn",

    };


    /**
     * This method gets all rows in Table
     *
     * @param db
     * @return ArrayList
     */
    public static ArrayList<TerritoryBrickPSDAO> getTerritoryBrickPSFromDatabase(SQLiteDatabase db, String sortOrder) {

        Log.v(LOG_TAG, "getTerritoryBrickPSFromDatabase START ");

        ArrayList<TerritoryBrickPSDAO> territoryBrickPSDAOArrayList = new ArrayList<>();
        // No selection is given, so all rows are returned, and sortOrder becomes the ORDER BY
        // clause; for example, SORT_ORDER_DESC_TERRITORY_BRICK_PS lists the highest _id first.
        Cursor cursor = db.query(
                "TerritoryBrickPSEntry",
                PROJECTION_TERRITORY_BRICK,
                null,
                // Selection
                null,
                // Selection Args
                null,
                null,
                // Columns to filter by row groups
                sortOrder
                // Sort order
        );

        // This will iterate on all rows, from the first to the last, adding each
        // one to the territoryBrickPSDAOArrayList.
        while (cursor.moveToNext()) {
            TerritoryBrickPSDAO territoryBrickPSDAO = new TerritoryBrickPSDAO();

            // The row's _id is stored as the DAO's brick id, so callers identify a brick by this
            // table's _id.
            territoryBrickPSDAO.setBrickId(cursor.getInt(cursor.getColumnIndex("_id")));
            territoryBrickPSDAO.setTerritoryId(cursor.getInt(cursor.getColumnIndex("territoryId")));
            territoryBrickPSDAO.setBrickName(cursor.getString(cursor.getColumnIndex("BrickName")));
            territoryBrickPSDAO.setIsActive(cursor.getInt(cursor.getColumnIndex("isActive")));
            territoryBrickPSDAO.setCreatedBy(cursor.getInt(cursor.getColumnIndex("createdBy")));
            territoryBrickPSDAO.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdOn")));
            territoryBrickPSDAO.setModifiedBy(cursor.getInt(cursor.getColumnIndex("modifiedBy")));
            territoryBrickPSDAO.setModifiedOn(cursor.getString(cursor.getColumnIndex("modifiedOn")));


            territoryBrickPSDAOArrayList.add(territoryBrickPSDAO);
        }
        // getting values End


        Log.v(LOG_TAG, "getTerritoryBrickPSFromDatabase END ");

        cursor.close();
        return territoryBrickPSDAOArrayList;
    }

    /**
     * This method gets lastId from territory brick table
     * @param db
     * @return last id, or 0 if the table is empty
     */
    public static int getLastIdOfTerritoryBrickPS(SQLiteDatabase db){
        Log.v(LOG_TAG, "getLastIdOfTerritoryBrickPS START ");
        int idLast= 0;
        // ORDER BY _id DESC with LIMIT 1 yields only the row with the largest _id; for ids 1, 4
        // and 2 that row is the one with id 4.
        String countQuery = "SELECT *  FROM TerritoryBrickPSEntry order by  _id desc limit 1 ";
        Log.v(LOG_TAG, "getLastIdOfTerritoryBrickPS    query=" + countQuery);

        Cursor cursor = db.rawQuery(countQuery, null);

        // Because of LIMIT 1 there is at most one pass. An empty table skips the loop, and 0 is
        // returned.
        while (cursor.moveToNext()){
            idLast = cursor.getInt(cursor.getColumnIndex("_id"));

        }

        Log.v(LOG_TAG, "getLastIdOfTerritoryBrickPS END lastId=" + idLast);

        cursor.close();
        return idLast;
    }


}
