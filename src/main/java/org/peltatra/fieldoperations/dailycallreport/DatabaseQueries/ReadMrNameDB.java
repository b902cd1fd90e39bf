package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.AssociateUserTerritoryDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.MrNameDAO;

/**
 * Static read helpers for the MrName table. Every value is read back by column name, so the order
 * of names in a projection or SELECT list can change freely.
 */
public class ReadMrNameDB {

    private static final String LOG_TAG = "ReadMrNameDB";


    public static final String SORT_ORDER_ASC_MR_NAME = "_id ASC";

    public static final String SORT_ORDER_DESC_MR_NAME = "_id DESC";



    /**
     * Each name read back by getColumnIndex in this class must be listed here. A name left out
     * gives index -1, and reading that column fails.
     */
    public static final String[] PROJECTION_MR_NAME = {

            "_id",

            "UserFullName",


    };

    /**
     * This method gets all rows in Table
     *
     * @param db
     * @return ArrayList
     */
    public static ArrayList<MrNameDAO> getMrNameFromDatabase(SQLiteDatabase db, String sortOrder) {

        Log.v(LOG_TAG, "getMrNameFromDatabase START ");

        ArrayList<MrNameDAO> mrNameDAOArrayList = new ArrayList<>();
        // sortOrder becomes the ORDER BY clause as given. With null, SQLite picks the row order.
        Cursor cursor = db.query(
                "MrName",
                PROJECTION_MR_NAME,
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
        // one to the mrNameDAOArrayList.
        while (cursor.moveToNext()) {
            MrNameDAO mrNameDAO = new MrNameDAO();


            mrNameDAO.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            mrNameDAO.setUserFullName(cursor.getString(cursor.getColumnIndex("UserFullName")));

            mrNameDAOArrayList.add(mrNameDAO);
        }
        // getting values End



        Log.v(LOG_TAG, "getMrNameFromDatabase END ");

        cursor.close();
        return mrNameDAOArrayList;
    }



    /**
     * This method gets MR names for the user ids of the given associations
     * @param db
     * @param associateUserTerritoryDAOArrayList
     * @return ArrayList
     */
    public static ArrayList <MrNameDAO>getMrNameForUserIdsFromDatabase(SQLiteDatabase  db , ArrayList <AssociateUserTerritoryDAO > associateUserTerritoryDAOArrayList  ){

        Log.v(LOG_TAG, "getMrNameForUserIdsFromDatabase START ");

        Log.v(LOG_TAG, "getMrNameForUserIdsFromDatabase associateUserTerritoryDAOArrayList.size=" + associateUserTerritoryDAOArrayList.size());

        ArrayList <MrNameDAO>mrNameDAOArrayList = new ArrayList<>();
        // Ids are joined with " , ", so user ids 3, 7 and 9 give "3 , 7 , 9". An empty list leaves
        // "IN (  )", which SQLite accepts and which matches no rows. A repeated id still returns
        // its MrName row only once.
        String idsStr = "";
        int count = 0;

        // preparing string of ids
        for(int i = 0; i<associateUserTerritoryDAOArrayList.size();i++){

            if(i >0){
                idsStr = idsStr + " , ";
            }
            idsStr = idsStr+Integer.toString(associateUserTerritoryDAOArrayList.get(i).getUserId());

        }

        // Only ints from getUserId and the separators reach this SQL text.
        String query = "SELECT UserFullName , _id FROM MrName WHERE _id  IN ( " + idsStr + "  ) ";

        Log.v(LOG_TAG, "getMrNameForUserIdsFromDatabase    query=" + query);


        Cursor cursor = db.rawQuery(query , null);
        // This will iterate on all rows, from the first to the last, adding each
        // one to the arrayList.
        while (cursor.moveToNext()) {
            count++;
            MrNameDAO mrNameDAO = new MrNameDAO();
            mrNameDAO.setUserFullName(cursor.getString(cursor.getColumnIndex("UserFullName")));
            mrNameDAO.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            Log.v(LOG_TAG, "getMrNameForUserIdsFromDatabase  count=" + count);
            Log.v(LOG_TAG, "getMrNameForUserIdsFromDatabase  mrNameDAO.getId()=" + mrNameDAO.getId());
            Log.v(LOG_TAG, "getMrNameForUserIdsFromDatabase  mrNameDAO.getUserFullName()=" + mrNameDAO.getUserFullName());

            mrNameDAOArrayList.add(mrNameDAO);
        }


        Log.v(LOG_TAG, "getMrNameForUserIdsFromDatabase END ");

        cursor.close();
        return mrNameDAOArrayList;

    }



    /**
     * Returns the highest _id in MrName, or 0 when the table is empty. LIMIT 1 means the loop body
     * runs at most once.
     */
    public static int getLastIdOfMrName(SQLiteDatabase db){
        Log.v(LOG_TAG, "getLastIdOfMrName START ");
        int idLast= 0;
        String countQuery = "SELECT *  FROM MrName order by  _id desc limit 1 ";
        Log.v(LOG_TAG, "getLastIdOfMrName    query=" + countQuery);

        Cursor cursor = db.rawQuery(countQuery, null);

        while (cursor.moveToNext()){
            idLast = cursor.getInt(cursor.getColumnIndex("_id"));

        }

        Log.v(LOG_TAG, "getLastIdOfMrName END lastId=" + idLast);

        cursor.close();
        return idLast;
    }


    /**
     * This method gets the MR name for the given MR id
     * @param db
     * @param mrNameId
     * @return MR name, or an empty string if not found
     */
    public static String getMrNameOnMrIdDB(SQLiteDatabase db , int mrNameId){
        Log.v(LOG_TAG, "getMrNameOnMrIdDB Start ");

        String mrName = "";

        String selection = "_id = ?";
        // The id is bound as an argument rather than placed into the SQL text.
        String[] selectionArgs = {mrNameId + ""};
        Cursor cursor = db.query(
                "MrName",
                PROJECTION_MR_NAME,
                selection,
                // Selection
                selectionArgs,
                // Selection Args
                null,
                null,
                // Columns to filter by row groups
                SORT_ORDER_ASC_MR_NAME
                // Sort order
        );

        // If several rows matched, the last one in ascending _id order would supply the name.
        while (cursor.moveToNext()) {

            mrName = cursor.getString(cursor.getColumnIndex("UserFullName"));


        }
        // getting values End


        Log.v(LOG_TAG, "getMrNameOnMrIdDB End ");

        cursor.close();
        return mrName;

    }

}
