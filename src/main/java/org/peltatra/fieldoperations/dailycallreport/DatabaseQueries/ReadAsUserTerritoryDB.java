/*
 * Reads the AssociateUserTerritory table into lists of AssociateUserTerritoryDAO objects and finds
 * its highest _id. Each method takes an open SQLiteDatabase from the caller, runs one query, walks
 * the cursor row by row, then closes the cursor before returning. The shared projection fixes
 * which columns the two query-based methods ask for, and the sort constants give callers ready
 * ORDER BY strings on _id.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.AssociateUserTerritoryDAO;

public class ReadAsUserTerritoryDB {

    private static final String LOG_TAG="ReadAsUserTerritoryDB";

    /**
     * Ready ORDER BY clauses on _id for callers of getAssociateUserTerritoyFromDatabase; the
     * ascending one is also used by the per-territory query.
     */
    public static final String SORT_ORDER_ASC_ASSOCIATE_USER_TERRITORY="_id" + " ASC";
    public static final String SORT_ORDER_DESC_ASSOCIATE_USER_TERRITORY="_id" + " DESC";
    /**
     * Column list for both query-based methods; each name read below through getColumnIndex is in
     * this array, so every lookup finds its column.
     */
    public static final String[] PROJECTION_ASSOCIATE_USER_TERRITORY={
            "_id",
            "UserId",
            "TerritoryId",
            "UserLevelId"
    };

    /**
     * Returns every row as a DAO with all four columns filled, ordered by sortOrder; a null
     * sortOrder adds no ORDER BY, and an empty table gives an empty list.
     */
    public static ArrayList<AssociateUserTerritoryDAO> getAssociateUserTerritoyFromDatabase(SQLiteDatabase db,String sortOrder){
        Log.v(LOG_TAG,"getAssociateUserTerritoyFromDatabase START ");
        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList=new ArrayList<>();
        Cursor cursor=db.query(
                "AssociateUserTerritory",//Table to query
                PROJECTION_ASSOCIATE_USER_TERRITORY,//columns to returns
                null,//where column
                null,//where values
                null,// Don't group the rows
                null,// Don't filter by row groups
                sortOrder);
        // moveToNext starts before the first row, so each pass handles one row and the loop stops
        // once rows run out.
        while(cursor.moveToNext()){
            AssociateUserTerritoryDAO associateUserTerritoryDAO=new AssociateUserTerritoryDAO();
            associateUserTerritoryDAO.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            associateUserTerritoryDAO.setUserId(cursor.getInt(cursor.getColumnIndex("UserId")));
            associateUserTerritoryDAO.setTerritoryId(cursor.getInt(cursor.getColumnIndex("TerritoryId")));
            associateUserTerritoryDAO.setUserLevelId(cursor.getInt(cursor.getColumnIndex("UserLevelId")));
            associateUserTerritoryDAOArrayList.add(associateUserTerritoryDAO);
        }//end of while(cursor.moveToNext())
        Log.v(LOG_TAG,"getAssociateUserTerritoyFromDatabase END ");
        cursor.close();
        return associateUserTerritoryDAOArrayList;
    }//end of method getAssociateUserTerritoyFromDatabase(SQLiteDatabase db,String sortOrder)

    /**
     * Returns one DAO per row whose TerritoryId equals territoryCode, sorted by ascending _id,
     * with only UserId copied from the row; the other fields are not set here.
     */
    public static ArrayList<AssociateUserTerritoryDAO> getAssociateUserTerritoyForTerritoryFromDatabase(SQLiteDatabase db,int territoryCode){
        Log.v(LOG_TAG,"getAssociateUserTerritoyForTerritoryFromDatabase START territoryCode="+territoryCode);
        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOArrayList=new ArrayList<>();
        String selection="TerritoryId" + " = ?";
        // The code is bound through the ? placeholder instead of being pasted into the SQL text;
        // for example 42 becomes the argument "42".
        String[] selectionArgs = {Integer.toString(territoryCode)};
        Cursor cursor=db.query(
                "AssociateUserTerritory",//Table to query
                PROJECTION_ASSOCIATE_USER_TERRITORY,//columns to returns
                selection,//where column
                selectionArgs,//where values
                null,// Don't group the rows
                null,// Don't filter by row groups
                SORT_ORDER_ASC_ASSOCIATE_USER_TERRITORY);
        while(cursor.moveToNext()){
            AssociateUserTerritoryDAO associateUserTerritoryDAO=new AssociateUserTerritoryDAO();
            associateUserTerritoryDAO.setUserId(cursor.getInt(cursor.getColumnIndex("UserId")));
            Log.v(LOG_TAG,"getAssociateUserTerritoyForTerritoryFromDatabase  associateUserTerritoryDAO.getUserId()="+ associateUserTerritoryDAO.getUserId());
            associateUserTerritoryDAOArrayList.add(associateUserTerritoryDAO);
        }//end of while(cursor.moveToNext())
        Log.v(LOG_TAG,"getAssociateUserTerritoyForTerritoryFromDatabase END ");
        cursor.close();
        return associateUserTerritoryDAOArrayList;
    }//end of method getAssociateUserTerritoyForTerritoryFromDatabase(SQLiteDatabase db,int territoryCode)

    /**
     * Returns the largest _id now in the table, or 0 when the table has no rows.
     */
    public static int getLastIdOfAssociateUserTerritory(SQLiteDatabase db){
        Log.v(LOG_TAG,"getLastIdOfAssociateUserTerritory START ");
        int lastId=0;
        // Descending order with limit 1 leaves at most one row; for ids 3, 7 and 12 that row has
        // _id 12, so the loop runs once and lastId becomes 12.
        String query="SELECT " + " * " + " FROM " + "AssociateUserTerritory" + " order by " + " " + "_id" + " " + "desc limit 1 ";
        Log.v(LOG_TAG,"getLastIdOfAssociateUserTerritory" + "    query=" + query);
        Cursor cursor=db.rawQuery(query,null);
        while(cursor.moveToNext()){
             lastId=cursor.getInt(cursor.getColumnIndex("_id"));
        }//end of while(cursor.moveToNext())
        Log.v(LOG_TAG,"getLastIdOfAssociateUserTerritory END " + "lastId=" + lastId);
        cursor.close();
        return lastId;
    }//end of method getLastIdOfAssociateUserTerritory(SQLiteDatabase db)
}
