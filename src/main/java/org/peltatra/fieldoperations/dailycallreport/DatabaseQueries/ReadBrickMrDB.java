/*
 * Reads the BrickMREntry table: one method maps every row into a BrickMRDAO list in a
 * caller-chosen order, the other finds the highest _id. Both take an open SQLiteDatabase, run a
 * single query, step through the cursor and close it before returning.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.BrickMRDAO;

public class ReadBrickMrDB {

    private static final String LOG_TAG="ReadBrickMrDB";

    /**
     * ORDER BY strings on _id that callers can pass as sortOrder.
     */
    public static final String SORT_ORDER_ASC_BRICK_MR="_id" + " ASC";
    public static final String SORT_ORDER_DESC_BRICK_MR="_id" + " DESC";
    /**
     * Columns requested by getBrickMrFromDatabase; each one is read back by the same name in its
     * loop.
     */
    public static final String[] PROJECTION_BRICK_MR={
            "_id",
            "BrickID",
            "MR_UserID",
            "TerritoryID",
            "FromDate",
            "ToDate",
            "CreatedBy",
            "CreatedOn",
            "ModifiedBy",
            "ModifiedOn"
            };

    /**
     * Builds one BrickMRDAO per row with all ten columns copied; ids and user columns are read as
     * int, the date columns as strings exactly as stored. A null sortOrder adds no ORDER BY, and
     * an empty table gives an empty list.
     */
    public static ArrayList<BrickMRDAO> getBrickMrFromDatabase(SQLiteDatabase db, String sortOrder){
        Log.v(LOG_TAG,"getBrickMrFromDatabase START ");
        ArrayList<BrickMRDAO> brickMRDAOArrayList=new ArrayList<>();
        Cursor cursor=db.query(
                "BrickMREntry",//Table to query
                PROJECTION_BRICK_MR,//columns to returns
                null,//where column
                null,//where values
                null,// Don't group the rows
                null,// Don't filter by row groups
                sortOrder);
        while(cursor.moveToNext()){
            BrickMRDAO brickMRDAO=new BrickMRDAO();
            brickMRDAO.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            brickMRDAO.setBrickId(cursor.getInt(cursor.getColumnIndex("BrickID")));
            brickMRDAO.setMrUserId(cursor.getInt(cursor.getColumnIndex("MR_UserID")));
            brickMRDAO.setTerritoryId(cursor.getInt(cursor.getColumnIndex("TerritoryID")));
            brickMRDAO.setFromDate(cursor.getString(cursor.getColumnIndex("FromDate")));
            brickMRDAO.setToDate(cursor.getString(cursor.getColumnIndex("ToDate")));
            brickMRDAO.setCreatedBy(cursor.getInt(cursor.getColumnIndex("CreatedBy")));
            brickMRDAO.setCreatedOn(cursor.getString(cursor.getColumnIndex("CreatedOn")));
            brickMRDAO.setModifiedBy(cursor.getInt(cursor.getColumnIndex("ModifiedBy")));
            brickMRDAO.setModifiedOn(cursor.getString(cursor.getColumnIndex("ModifiedOn")));
            brickMRDAOArrayList.add(brickMRDAO);
        }//end of while(cursor.moveToNext())
        Log.v(LOG_TAG,"getBrickMrFromDatabase END ");
        cursor.close();
        return brickMRDAOArrayList;
    }//end of method getBrickMrFromDatabase(SQLiteDatabase db, String sortOrder)



    /**
     * Returns the largest _id present, or 0 for an empty table, since lastId then keeps its
     * starting value.
     */
    public static int getLastIdOfBrickMr(SQLiteDatabase db){
        Log.v(LOG_TAG,"getLastIdOfBrickMr START ");
        int lastId=0;
        // Sorting by _id descending with limit 1 returns at most one row; with ids 5, 9 and 20 the
        // loop runs once and lastId becomes 20.
        String query="SELECT" + " " + "*" + " " + " FROM " + "BrickMREntry" + " order by " + " " + "_id" + " " + "desc limit 1 ";
        Log.v(LOG_TAG,"getLastIdOfBrickMr" + "    query=" + query);
        Cursor cursor=db.rawQuery(query,null);
        while(cursor.moveToNext()){
            lastId=cursor.getInt(cursor.getColumnIndex("_id"));
        }//end of while(cursor.moveToNext())
        Log.v(LOG_TAG,"getLastIdOfBrickMr END " + "lastId=" + lastId);
        cursor.close();
        return lastId;
    }//end of method getLastIdOfBrickMr(SQLiteDatabase db)
}
