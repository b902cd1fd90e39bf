/*
 * Reads the RPFacilityPersonsMasterEntry table in three ways: it maps every row into
 * RPFacilityPersonsMasterDAO objects, it looks up one person's FullName by _id, and it finds the
 * highest _id stored. The full read and the name lookup share one column projection and read each
 * value by column name, so any column a method reads must appear in that array. Each method opens
 * a cursor, reads it to the end, closes it and then returns a plain value or list. No cursor
 * outlives a call, and the class keeps no state of its own.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.RPFacilityPersonsMasterDAO;

public class ReadRPFaciPersonsMasDB {

    private static final String LOG_TAG = "ReadRPFaciPersonsMasDB";


    /**
     * Ready-made ORDER BY clauses for the sortOrder argument of the full read; "_id ASC" lists
     * rows from the lowest _id to the highest.
     */
    public static final String SORT_ORDER_ASC_RP_FACILITY_PERSONS_MASTER = "_id ASC";
    public static final String SORT_ORDER_DESC_RP_FACILITY_PERSONS_MASTER = "_id DESC";



    /**
     * Columns requested by both query methods. Values are read back by name through
     * getColumnIndex, so the order here does not matter, but removing a name makes getColumnIndex
     * return -1 for it.
     */
    public static final String[] PROJECTION_RP_FACILITY_PERSON_MASTER = {

            "_id",

            "SurveyID",

            "Survey_FacilityCode",

            "Survey_ProviderCode",

            "PartnerOldID",

            "RP_FacilityInfo_ID",

            "LastContractExpirationDate",

            "FullName",

            "CellPhoneNumber",

            "Type",

            "OtherType",

            "SpecializationCode",

            "PMDCNumber",

            "ConsultationFee",

            "PatientType",

            "ReceivedTBTraning",

            "IsActive",

            "CreatedBy",

            "CreatedOn",

            "ModifiedBy",

            "ModifiedOn",

            "CNIC",

            "StatusID",

            "Comments",

            "ProviderTimings",

            "IsLocked",

            "IsIncentiveBasedPartner",




    };


    /**
     * This method gets all rows in Table
     *
     * @param db
     * @return ArrayList
     */
    public static ArrayList<RPFacilityPersonsMasterDAO> getRPFacilityPersonMasterFromDatabase(SQLiteDatabase db, String sortOrder) {

        Log.v(LOG_TAG, "getRPFacilityPersonMasterFromDatabase START ");

        ArrayList<RPFacilityPersonsMasterDAO> rpFacilityPersonsMasterDAOArrayList = new ArrayList<>();
        // With no selection every row is returned, and sortOrder is passed straight through as the
        // ORDER BY clause; a null sortOrder leaves the row order to SQLite.
        Cursor cursor = db.query(
                "RPFacilityPersonsMasterEntry",
                PROJECTION_RP_FACILITY_PERSON_MASTER,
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
        // one to the rpFacilityPersonsMasterDAOArrayList.
        while (cursor.moveToNext()) {
            // A new DAO is made for each row, so each list element holds one row's values and no
            // elements share an object.
            RPFacilityPersonsMasterDAO rpFacilityPersonsMasterDAO = new RPFacilityPersonsMasterDAO();


            rpFacilityPersonsMasterDAO.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            rpFacilityPersonsMasterDAO.setSurveyId(cursor.getInt(cursor.getColumnIndex("SurveyID")));
            rpFacilityPersonsMasterDAO.setSurveyFacilityCode(cursor.getInt(cursor.getColumnIndex("Survey_FacilityCode")));
            rpFacilityPersonsMasterDAO.setSurveyProviderCode(cursor.getInt(cursor.getColumnIndex("Survey_ProviderCode")));
            // PartnerOldID is read as text, unlike the other id columns, which are read as ints.
            rpFacilityPersonsMasterDAO.setPartnerOldId(cursor.getString(cursor.getColumnIndex("PartnerOldID")));
            rpFacilityPersonsMasterDAO.setRpFacilityInfoId (cursor.getInt(cursor.getColumnIndex("RP_FacilityInfo_ID")));
            // LastContractExpirationDate, CreatedOn and ModifiedOn are copied as stored text with
            // no date parsing, so the DAO holds whatever string format the table holds.
            rpFacilityPersonsMasterDAO.setLastContractExpiration (cursor.getString( cursor.getColumnIndex("LastContractExpirationDate")));
            rpFacilityPersonsMasterDAO.setFullName(cursor.getString(cursor.getColumnIndex("FullName")));
            rpFacilityPersonsMasterDAO.setCellPhoneNumber(cursor.getString(cursor.getColumnIndex("CellPhoneNumber")));
            rpFacilityPersonsMasterDAO.setType(cursor.getInt(cursor.getColumnIndex("Type")));
            rpFacilityPersonsMasterDAO.setOtherType(cursor.getString(cursor.getColumnIndex("OtherType")));
            rpFacilityPersonsMasterDAO.setSpecializationCode(cursor.getInt(cursor.getColumnIndex("SpecializationCode")));
            rpFacilityPersonsMasterDAO.setpMDCNumber(cursor.getString(cursor.getColumnIndex("PMDCNumber")));
            rpFacilityPersonsMasterDAO.setConsultationFee(cursor.getInt(cursor.getColumnIndex("ConsultationFee")));
            rpFacilityPersonsMasterDAO.setPatientType(cursor.getInt(cursor.getColumnIndex("PatientType")));
            rpFacilityPersonsMasterDAO.setReceivedTbTraining (cursor.getInt(cursor.getColumnIndex("ReceivedTBTraning")));
            // IsActive, IsLocked and IsIncentiveBasedPartner are read as ints, not booleans, so
            // callers must compare them against numbers.
            rpFacilityPersonsMasterDAO.setIsActive (cursor.getInt(cursor.getColumnIndex("IsActive")));
            rpFacilityPersonsMasterDAO.setCreatedBy (cursor.getInt(cursor.getColumnIndex("CreatedBy")));
            rpFacilityPersonsMasterDAO.setCreatedOn(cursor.getString( cursor.getColumnIndex("CreatedOn")));
            rpFacilityPersonsMasterDAO.setModifiedBy (cursor.getInt(cursor.getColumnIndex("ModifiedBy")));
            rpFacilityPersonsMasterDAO.setModifiedOn (cursor.getString( cursor.getColumnIndex("ModifiedOn")));
            rpFacilityPersonsMasterDAO.setCnic (cursor.getString( cursor.getColumnIndex("CNIC")));
            rpFacilityPersonsMasterDAO.setStatusId (cursor.getInt(cursor.getColumnIndex("StatusID")));
            rpFacilityPersonsMasterDAO.setComments (cursor.getString( cursor.getColumnIndex("Comments")));
            rpFacilityPersonsMasterDAO.setProviderTimings (cursor.getString( cursor.getColumnIndex("ProviderTimings")));
            rpFacilityPersonsMasterDAO.setIsLocked(cursor.getInt(cursor.getColumnIndex("IsLocked")));
            rpFacilityPersonsMasterDAO.setIsIncentiveBasedPartner (cursor.getInt(cursor.getColumnIndex("IsIncentiveBasedPartner")));
            rpFacilityPersonsMasterDAOArrayList.add(rpFacilityPersonsMasterDAO);
        }
        // getting values End


        Log.v(LOG_TAG, "getTerritoryBrickPSFromDatabase END ");

        // The list is fully built before the cursor is closed, so nothing returned depends on the
        // cursor afterwards.
        cursor.close();
        return rpFacilityPersonsMasterDAOArrayList;
    }

    /**
     * This method gets Partner Name from partner Id
     * @param db
     * @param id
     * @return partner name, or an empty string if not found
     */
    public static String getPartnerName( SQLiteDatabase db, int id){

        Log.v(LOG_TAG, "getPartnerName Start id=" + id);

        // With ascending _id order, if more than one row matched, the loop below would end on the
        // one with the highest _id and return its name.
        String sortOrderWithDateTime = "_id ASC";
        String partnerName = "";
        Cursor cursor;
        String selection = "_id =?";
        // The id is bound to the ? placeholder as a string argument rather than joined into the
        // SQL; for id 42 the argument is "42".
        String[] selectionArgs = {id + ""};

        int count = 0;

        cursor = db.query(
                "RPFacilityPersonsMasterEntry",
                PROJECTION_RP_FACILITY_PERSON_MASTER,
                selection,
                // Selection
                selectionArgs,
                // Selection Args
                null,
                null,
                // Columns to filter by row groups
                sortOrderWithDateTime
                // Sort order
        );

        // Each pass overwrites partnerName, so the result is the FullName of the last matching
        // row. If nothing matches, the loop never runs and the empty string set above is returned.
        while (cursor.moveToNext()) {

            // count only feeds the log lines below.
            count++;
            // getting values start
            partnerName = cursor.getString(cursor.getColumnIndex("FullName"));
            Log.v(LOG_TAG, "getPartnerName  count=" + count);
            Log.v(LOG_TAG, "getPartnerName  partnerName=" + partnerName);
            // getting values End

        }

        Log.v(LOG_TAG, "getPartnerName End ");

        cursor.close();
        return partnerName;
    }

    public static int getLastIdOfRPFaciPersonsMaster(SQLiteDatabase db){
        Log.v(LOG_TAG, "getLastIdOfRPFaciPersonsMaster START ");
        int idLast= 0;
        // Sorting by _id descending with LIMIT 1 returns only the row with the highest _id; for
        // stored ids 3, 9 and 5 the result is 9.
        String countQuery = "SELECT *  FROM RPFacilityPersonsMasterEntry order by  _id desc limit 1 ";
        Log.v(LOG_TAG, "getLastIdOfRPFaciPersonsMaster    query=" + countQuery);

        Cursor cursor = db.rawQuery(countQuery, null);

        // Because of LIMIT 1 the loop runs at most once. On an empty table it never runs and
        // idLast stays 0, so a result of 0 also means the table has no rows.
        while (cursor.moveToNext()){
            idLast = cursor.getInt(cursor.getColumnIndex("_id"));

        }

        Log.v(LOG_TAG, "getLastIdOfRPFaciPersonsMaster END lastId=" + idLast);

        cursor.close();
        return idLast;
    }


}
