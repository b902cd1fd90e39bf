/*
 * Reads, for one user, the partners linked to every brick assigned to that user from the local
 * SQLite database, and returns them as MrLinkedPartnersProcDAO objects sorted by partner name. The
 * single static method runs one join query, copies each cursor row into a new DAO, logs the values
 * and closes the cursor before returning. The caller supplies the open database and keeps
 * ownership of it.
 */
package org.peltatra.fieldoperations.dailycallreport.ProcedureQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.ProcedureDAO.MrLinkedPartnersProcDAO;

public class ReadMrLinkPartnersProc {
    private static final String LOG_TAG = ReadMrLinkPartnersProc.class.getSimpleName();


    /**
     * No state is kept and the query method is static, so callers need no instance.
     */
    public ReadMrLinkPartnersProc() {

    }

    /**
     * @return Array List of MrLinkedPartnersProcDAO for the bricks linked to the given user
     */
    public static ArrayList<MrLinkedPartnersProcDAO> getMrLinkedPartners(SQLiteDatabase db,int userId)
    {
        Log.v(LOG_TAG,"getMrLinkedPartners start "+" userId="+userId);

        // Starts empty and is returned as is when no rows match, so callers get an empty list
        // rather than null.
        ArrayList<MrLinkedPartnersProcDAO>  mrLinkedPartnersProcDAOArrayList    =   new ArrayList<MrLinkedPartnersProcDAO>();

        // The comma joins act as inner joins: a BrickPartnersEntry row is returned only if its
        // brickId matches a TerritoryBrickPSEntry _id and its rpFacilityPersonMasterId matches an
        // RPFacilityPersonsMasterEntry _id. The subquery keeps only bricks that BrickMREntry
        // assigns to this user; for example, userId 7 keeps partners of bricks whose MR_UserID is
        // 7.
        String selectQuery = "SELECT " +

                " BP._id " +
                ", BP.brickId " +
                ", TB.BrickName " +
                ", BP.territoryId " +
                ", BP.rpFacilityPersonMasterId " +
                ", RP.FullName " +
                ", BP.isActive " +
                ", BP.createdBy " +
                ", BP.createdOn " +
                ", BP.modifiedBy " +
                ", BP.modifiedOn " +

                "FROM " +
                "BrickPartnersEntry BP " +
                ", " +
                "TerritoryBrickPSEntry TB " +
                " " +
                ", " +
                " RPFacilityPersonsMasterEntry RP " +
                "  " +
                " Where BP.brickId" +
                "=TB._id" +
                " AND BP.rpFacilityPersonMasterId" +
                "=RP._id" +
                " AND BP.brickId in ( SELECT BM.BrickID" +
                " FROM BrickMREntry" +
                "  BM  WHERE BM.MR_UserID="+userId+" ) "
                + " order by RP.FullName";


        // No selection arguments are passed because the user id is already written into the SQL
        // text.
        Cursor cursor = db.rawQuery(selectQuery, null);

        MrLinkedPartnersProcDAO mrLinkedPartnersProcDAO;
        // The cursor starts before the first row, so the loop visits each row once and runs zero
        // times on an empty result.
        while(cursor.moveToNext())
        {
            mrLinkedPartnersProcDAO    =   new MrLinkedPartnersProcDAO();

            // Columns are found by their unqualified names, and the select list names each one
            // once, so every lookup matches a single column.
            mrLinkedPartnersProcDAO.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            mrLinkedPartnersProcDAO.setBrickID(cursor.getInt(cursor.getColumnIndex("brickId")));
            mrLinkedPartnersProcDAO.setBrickName(cursor.getString(cursor.getColumnIndex("BrickName")));
            mrLinkedPartnersProcDAO.setTerritoryID(cursor.getInt(cursor.getColumnIndex("territoryId")));
            mrLinkedPartnersProcDAO.setrPFacilityPersonsMasterId(cursor.getInt(cursor.getColumnIndex("rpFacilityPersonMasterId")));
            // The partner name comes from RP.FullName, the same column that sets the order of the
            // list.
            mrLinkedPartnersProcDAO.setPartnerName(cursor.getString(cursor.getColumnIndex("FullName")));
            mrLinkedPartnersProcDAO.setIsActive(cursor.getInt(cursor.getColumnIndex("isActive")));
            mrLinkedPartnersProcDAO.setCreatedBy(cursor.getInt(cursor.getColumnIndex("createdBy")));
            mrLinkedPartnersProcDAO.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdOn")));
            mrLinkedPartnersProcDAO.setModifiedBy(cursor.getInt(cursor.getColumnIndex("modifiedBy")));
            mrLinkedPartnersProcDAO.setModifiedOn(cursor.getString(cursor.getColumnIndex("modifiedOn")));

            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getId()="+  mrLinkedPartnersProcDAO.getId());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getBrickID()="+  mrLinkedPartnersProcDAO.getBrickID());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getBrickName()="+  mrLinkedPartnersProcDAO.getBrickName());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getTerritoryID()="+  mrLinkedPartnersProcDAO.getTerritoryID());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getrPFacilityPersonsMasterId()="+  mrLinkedPartnersProcDAO.getrPFacilityPersonsMasterId());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getPartnerName()="+  mrLinkedPartnersProcDAO.getPartnerName());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getIsActive()="+  mrLinkedPartnersProcDAO.getIsActive());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getCreatedBy()="+  mrLinkedPartnersProcDAO.getCreatedBy());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getCreatedOn()="+  mrLinkedPartnersProcDAO.getCreatedOn());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getModifiedBy()="+  mrLinkedPartnersProcDAO.getModifiedBy());
            Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAO.getModifiedOn()="+  mrLinkedPartnersProcDAO.getModifiedOn());

            mrLinkedPartnersProcDAOArrayList.add(mrLinkedPartnersProcDAO);
        }
        Log.v(LOG_TAG,"getMrLinkedPartners mrLinkedPartnersProcDAOArrayList.size()="+  mrLinkedPartnersProcDAOArrayList.size());

        Log.v(LOG_TAG,"getMrLinkedPartners end ");
        // Closed only after every row has been copied into a DAO, because the cursor is not needed
        // after that.
        cursor.close();
        return mrLinkedPartnersProcDAOArrayList;

    }
}
