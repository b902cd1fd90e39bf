/*
 * Reads the BrickPartnersEntry table: one method turns every row into a BrickPartnersDAO in a
 * caller-chosen order, the other reports the highest _id. Each takes an open SQLiteDatabase, runs
 * one query, walks the cursor and closes it before returning.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.BrickPartnersDAO;

public class ReadBrickPartnersDB {

    private static final String LOG_TAG="ReadBrickPartnersDB";

    /**
     * ORDER BY strings on _id for callers to pass as sortOrder.
     */
    public static final String SORT_ORDER_ASC_BRICK_PARTNER="_id" + " ASC";
    public static final String SORT_ORDER_DESC_BRICK_PARTNER="_id" + " DESC";
    /**
     * The loop in getBrickPartnersFromDatabase reads each of these nine columns back by the same
     * spelling, so a renamed column must change in both places.
     */
    public static final String[] PROJECTION_BRICK_PARTNER={
            "_id",
            "brickId",
            "territoryId",
            "rpFacilityPersonMasterId",
            "isActive",
            "createdBy",
            "createdOn",
            "modifiedBy",
            "modifiedOn",
            };

    /**
     * Returns one BrickPartnersDAO per row with all nine columns copied; isActive is read as an
     * int like the id columns, and the two date columns as strings. A null sortOrder adds no ORDER
     * BY, and an empty table gives an empty list.
     */
    public static ArrayList<BrickPartnersDAO> getBrickPartnersFromDatabase(SQLiteDatabase db, String sortOrder){
        Log.v(LOG_TAG,"getBrickPartnersFromDatabase START ");
        ArrayList<BrickPartnersDAO> brickPartnersDAOArrayList=new ArrayList<>();
        Cursor cursor=db.query(
                "BrickPartnersEntry",//Table to query
                PROJECTION_BRICK_PARTNER,//columns to returns
                null,//where column
                null,//where values
                null,// Don't group the rows
                null,// Don't filter by row groups
                sortOrder);
        while(cursor.moveToNext()){
            BrickPartnersDAO brickPartnersDAO=new BrickPartnersDAO();
            brickPartnersDAO.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            brickPartnersDAO.setBrickId(cursor.getInt(cursor.getColumnIndex("brickId")));
            brickPartnersDAO.setTerritoryId(cursor.getInt(cursor.getColumnIndex("territoryId")));
            brickPartnersDAO.setRpFacilityPersonMasterId(cursor.getInt(cursor.getColumnIndex("rpFacilityPersonMasterId")));
            brickPartnersDAO.setIsActive(cursor.getInt(cursor.getColumnIndex("isActive")));
            brickPartnersDAO.setCreatedBy(cursor.getInt(cursor.getColumnIndex("createdBy")));
            brickPartnersDAO.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdOn")));
            brickPartnersDAO.setModifiedBy(cursor.getInt(cursor.getColumnIndex("modifiedBy")));
            brickPartnersDAO.setModifiedOn(cursor.getString(cursor.getColumnIndex("modifiedOn")));
            brickPartnersDAOArrayList.add(brickPartnersDAO);
        }//end of while(cursor.moveToNext())
        Log.v(LOG_TAG,"getBrickMrFromDatabase END ");
        cursor.close();
        return brickPartnersDAOArrayList;
    }//end of method getBrickPartnersFromDatabase(SQLiteDatabase db, String sortOrder)


    /**
     * Returns the largest _id present, or 0 when the table has no rows because lastId keeps its
     * starting value.
     */
    public static int getLastIdOfBrickPartners(SQLiteDatabase db){
        Log.v(LOG_TAG,"getLastIdOfBrickPartners START ");
        int lastId=0;
        // Descending _id with limit 1 yields at most one row; for ids 2, 4 and 11 the loop runs
        // once and lastId ends as 11.
        String query="SELECT" + " " + "*" + " " + " FROM " + "BrickPartnersEntry" + " order by " + " " + "_id" + " " + "desc limit 1 ";
        Log.v(LOG_TAG,"getLastIdOfBrickPartners" + "    query=" + query);
        Cursor cursor=db.rawQuery(query,null);
        while(cursor.moveToNext()){
            lastId=cursor.getInt(cursor.getColumnIndex("_id"));
        }//end of while(cursor.moveToNext())
        Log.v(LOG_TAG,"getLastIdOfBrickPartners END " + "lastId=" + lastId);
        cursor.close();
        return lastId;
    }//end of method getLastIdOfBrickPartners(SQLiteDatabase db)
}
