/*
 * Saves daily activity visit records into the local SQLite table DailyActivityDetail and keeps
 * each row's sync state in its databaseOperation column. Inserting copies that state from the DAO.
 * Updating works it out again as SAVE or UPDATE from a server-id lookup on the row's local id. A
 * third method marks listed rows as UPDATED. Insert and update build the same column set, and the
 * caller must pass an open, writable database because no method here opens, closes or wraps its
 * work in a transaction.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.DailyActivityDetailDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LocalServerDailyActivityDetailDAO;

public class WriteDailyActDetailDB {

    /**
     * Tag shared by every verbose log call in this class.
     */
    private static final String LOG_TAG= "WriteDailyActDetailDB";

    /**
     * Inserts one DAO as a new row and returns the row id from SQLiteDatabase.insert, boxed into a
     * Long, which is -1 when the insert fails. The _id column is never put, so SQLite assigns the
     * key. getDailyActDetID is only logged here, and the caller must use the returned id to refer
     * to the new row.
     */
    public static Long writeDailyActivityEntries(SQLiteDatabase db, DailyActivityDetailDAO dailyActivityDetailDAO){
        Log.v(LOG_TAG,"Method  writeDailyActivityEntries Start ");

        // Logs the DAO field by field at verbose level before anything is written. The visit start
        // and end times, the material flags and counts, the diabetic and sputum fields and
        // databaseOperation are written below but are not in this dump.
        Log.v(LOG_TAG,"writeDailyActivityEntries getDailyActDetID="+dailyActivityDetailDAO.getDailyActDetID());
        Log.v(LOG_TAG,"writeDailyActivityEntries getDailyActMasterID="+dailyActivityDetailDAO.getDailyActMasterID());
        Log.v(LOG_TAG,"writeDailyActivityEntries getMrUserCode="+dailyActivityDetailDAO.getMrUserCode());
        Log.v(LOG_TAG,"writeDailyActivityEntries getRpFacilityPersonsMasterID="+dailyActivityDetailDAO.getRpFacilityPersonsMasterID());
        Log.v(LOG_TAG,"writeDailyActivityEntries getVisitDate="+dailyActivityDetailDAO.getVisitDate());
        Log.v(LOG_TAG,"writeDailyActivityEntries getVisitTime="+dailyActivityDetailDAO.getVisitTime());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsMeetingDone="+dailyActivityDetailDAO.getIsMeetingDone());
        Log.v(LOG_TAG,"writeDailyActivityEntries getReasonIfNotMeet="+dailyActivityDetailDAO.getReasonIfNotMeet());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsCommunicationMaterialGiven="+dailyActivityDetailDAO.getIsCommunicationMaterialGiven());
        Log.v(LOG_TAG,"writeDailyActivityEntries getCommunicationMaterialQty="+dailyActivityDetailDAO.getCommunicationMaterialQty());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsReferralFormGiven="+dailyActivityDetailDAO.getIsReferralFormGiven());
        Log.v(LOG_TAG,"writeDailyActivityEntries getReferralFormQty="+dailyActivityDetailDAO.getReferralFormQty());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsIncentiveGiven="+dailyActivityDetailDAO.getIsIncentiveGiven());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIncentiveAmount="+dailyActivityDetailDAO.getIncentiveAmount());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsCommitForTBreferral="+dailyActivityDetailDAO.getIsCommitForTBreferral());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsCommitForLabreferral="+dailyActivityDetailDAO.getIsCommitForLabreferral());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsCommitForCamp="+dailyActivityDetailDAO.getIsCommitForCamp());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsVisitUnproductive="+dailyActivityDetailDAO.getIsVisitUnproductive());
        Log.v(LOG_TAG,"writeDailyActivityEntries getRemarks="+dailyActivityDetailDAO.getRemarks());
        Log.v(LOG_TAG,"writeDailyActivityEntries getCreatedBy="+dailyActivityDetailDAO.getCreatedBy());
        Log.v(LOG_TAG,"writeDailyActivityEntries getCreatedOn="+dailyActivityDetailDAO.getCreatedOn());
        Log.v(LOG_TAG,"writeDailyActivityEntries getModifiedBy="+dailyActivityDetailDAO.getModifiedBy());
        Log.v(LOG_TAG,"writeDailyActivityEntries getModifiedOn="+dailyActivityDetailDAO.getModifiedOn());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsPlannedVisit="+dailyActivityDetailDAO.getIsPlannedVisit());
        Log.v(LOG_TAG,"writeDailyActivityEntries getIsInsertedViaAndroid="+dailyActivityDetailDAO.getIsInsertedViaAndroid());
        Log.v(LOG_TAG,"writeDailyActivityEntries getRegionLookUpCode="+dailyActivityDetailDAO.getRegionLookUpCode());
        Log.v(LOG_TAG,"writeDailyActivityEntries getZoneLookUpCode="+dailyActivityDetailDAO.getZoneLookUpCode());
        Log.v(LOG_TAG,"writeDailyActivityEntries getTerritoryLookUpCode="+dailyActivityDetailDAO.getTerritoryLookUpCode());
        Log.v(LOG_TAG,"writeDailyActivityEntries getMrLookUpCode="+dailyActivityDetailDAO.getMrLookUpCode());
        Log.v(LOG_TAG,"writeDailyActivityEntries getReferralPartnerLookUpCode="+dailyActivityDetailDAO.getReferralPartnerLookUpCode());

        // Keys must match the DailyActivityDetail column names exactly, because insert fails and
        // returns -1 when a key names a column the table lacks.
        ContentValues values = new ContentValues();

        values.put("dailyActivityMasterId", dailyActivityDetailDAO.getDailyActMasterID());
        values.put("mrUserCode", dailyActivityDetailDAO.getMrUserCode());
        values.put("rpFacilityPersonMasterId", dailyActivityDetailDAO.getRpFacilityPersonsMasterID());

        values.put("visitDate", dailyActivityDetailDAO.getVisitDate());
        values.put("visitTime", dailyActivityDetailDAO.getVisitTime());
        values.put("isMeetingDone", dailyActivityDetailDAO.getIsMeetingDone());
        values.put("reasonIfNotMeet", dailyActivityDetailDAO.getReasonIfNotMeet());
        values.put("isCommunicationMaterialGiven", dailyActivityDetailDAO.getIsCommunicationMaterialGiven());
        values.put("communicationMaterialQty", dailyActivityDetailDAO.getCommunicationMaterialQty());
        values.put("isReferralFormGiven", dailyActivityDetailDAO.getIsReferralFormGiven());
        values.put("referralFormQty", dailyActivityDetailDAO.getReferralFormQty());
        values.put("isIncentiveGiven", dailyActivityDetailDAO.getIsIncentiveGiven());
        values.put("incentiveAmount", dailyActivityDetailDAO.getIncentiveAmount());
        values.put("isCommitForTBreferral", dailyActivityDetailDAO.getIsCommitForTBreferral());
        values.put("isCommitForLabreferral", dailyActivityDetailDAO.getIsCommitForLabreferral());
        values.put("isCommitForCamp", dailyActivityDetailDAO.getIsCommitForCamp());
        values.put("IsVisitUnproductive", dailyActivityDetailDAO.getIsVisitUnproductive());
        values.put("remarks", dailyActivityDetailDAO.getRemarks());
        values.put("createdBy", dailyActivityDetailDAO.getCreatedBy());
        values.put("createdOn", dailyActivityDetailDAO.getCreatedOn());
        values.put("modifiedBy", dailyActivityDetailDAO.getModifiedBy());
        values.put("modifiedOn", dailyActivityDetailDAO.getModifiedOn());
        values.put("isPlannedVisit", dailyActivityDetailDAO.getIsPlannedVisit());
        values.put("isInsertedViaAndroid", dailyActivityDetailDAO.getIsInsertedViaAndroid());
        values.put("visitStartTime", dailyActivityDetailDAO.getVisitStartTime());
        values.put("visitEndTime", dailyActivityDetailDAO.getVisitEndTime());

        // The six material flags are stored as they are. Only the value 1 is treated as "given" by
        // the checks that follow, so any other value counts as not given.
        values.put("poster", dailyActivityDetailDAO.getIsPoster());
        values.put("mountingPoster", dailyActivityDetailDAO.getIsMountingPoster());
        values.put("prescriptionPaid", dailyActivityDetailDAO.getIsPrescriptionPaid());
        values.put("brochure", dailyActivityDetailDAO.getIsBrochure());
        values.put("giveaways", dailyActivityDetailDAO.getIsGiveaways());
        values.put("sputumContainers", dailyActivityDetailDAO.getIsSputumContainers());

        // Each count column is added only when its flag equals 1. For example, poster 1 with
        // noOfPoster 5 stores 5. Poster 0 leaves noOfPoster out of the insert, so the column takes
        // its table default.
        if(dailyActivityDetailDAO.getIsPoster()==1){
            values.put("noOfPoster", dailyActivityDetailDAO.getNoOfPoster());
        }

        if(dailyActivityDetailDAO.getIsMountingPoster()==1){
            values.put("noOfMountingPoster", dailyActivityDetailDAO.getNoOfMountingPoster());
        }

        if(dailyActivityDetailDAO.getIsPrescriptionPaid()==1){
            values.put("noOfPrescriptionPaid", dailyActivityDetailDAO.getNoOfPrescriptionPaid());
        }

        if(dailyActivityDetailDAO.getIsBrochure()==1){
            values.put("noOfBrochure", dailyActivityDetailDAO.getNoOfBrochure());
        }

        if(dailyActivityDetailDAO.getIsGiveaways()==1){
            values.put("noOfGiveaways", dailyActivityDetailDAO.getNoOfGiveaways());
        }

        if(dailyActivityDetailDAO.getIsSputumContainers()==1){
            values.put("noOfSputumContainers", dailyActivityDetailDAO.getNoOfSputumContainers());
        }

        // The diabetic referral commitment has no matching count, so it is always written as it
        // is.
        values.put("isCommitForDiabeticReferral", dailyActivityDetailDAO.getIsCommitForDiabeticReferral());
        values.put("isSputumCollected", dailyActivityDetailDAO.getIsSputumCollected());

        // Same rule for sputum: noOfSputumCollected is written only when isSputumCollected is
        // exactly 1.
        if(dailyActivityDetailDAO.getIsSputumCollected()==1){
            values.put("noOfSputumCollected", dailyActivityDetailDAO.getNoOfSputumCollected());
        }

        values.put("regionLookUpCode", dailyActivityDetailDAO.getRegionLookUpCode());
        values.put("zoneLookUpCode", dailyActivityDetailDAO.getZoneLookUpCode());
        values.put("territoryLookUpCode", dailyActivityDetailDAO.getTerritoryLookUpCode());
        values.put("mrLookUpCodeCode", dailyActivityDetailDAO.getMrLookUpCode());
        values.put("referralPartnerCode", dailyActivityDetailDAO.getReferralPartnerLookUpCode());

        // On insert the sync state comes straight from the DAO with no server-id lookup, so the
        // caller decides the initial value.
        values.put("databaseOperation", dailyActivityDetailDAO.getDatabaseOperation());

        // Insert the new row, returning the primary key value of the new row
        Long rowId = db.insert("DailyActivityDetail", null, values);
        // A logged rowId of -1 means the insert failed.
        Log.v(LOG_TAG,"Method  writeDailyActivityEntries End rowId="+rowId);
        return rowId;
    }

    /**
     * Overwrites the row whose _id equals getDailyActDetID with the DAO's fields and returns how
     * many rows changed. The result is 0 when no row has that id, and never more than 1 when _id
     * is the table key. The DAO's own databaseOperation is ignored here, because the value is
     * derived below.
     */
    public static int updateDailyActivityDB(SQLiteDatabase db, DailyActivityDetailDAO dailyActivityDetailDAO){
        Log.v(LOG_TAG,"Method  updateDailyActivityDB start ");

        ContentValues values = new ContentValues();

        // Same column mapping as the insert path. A column added there has to be added here too,
        // or updates will leave it stale.
        values.put("dailyActivityMasterId", dailyActivityDetailDAO.getDailyActMasterID());
        values.put("mrUserCode", dailyActivityDetailDAO.getMrUserCode());

        values.put("rpFacilityPersonMasterId", dailyActivityDetailDAO.getRpFacilityPersonsMasterID());

        values.put("visitDate", dailyActivityDetailDAO.getVisitDate());
        values.put("visitTime", dailyActivityDetailDAO.getVisitTime());
        values.put("isMeetingDone", dailyActivityDetailDAO.getIsMeetingDone());
        values.put("reasonIfNotMeet", dailyActivityDetailDAO.getReasonIfNotMeet());
        values.put("isCommunicationMaterialGiven", dailyActivityDetailDAO.getIsCommunicationMaterialGiven());
        values.put("communicationMaterialQty", dailyActivityDetailDAO.getCommunicationMaterialQty());
        values.put("isReferralFormGiven", dailyActivityDetailDAO.getIsReferralFormGiven());
        values.put("referralFormQty", dailyActivityDetailDAO.getReferralFormQty());
        values.put("isIncentiveGiven", dailyActivityDetailDAO.getIsIncentiveGiven());
        values.put("incentiveAmount", dailyActivityDetailDAO.getIncentiveAmount());
        values.put("isCommitForTBreferral", dailyActivityDetailDAO.getIsCommitForTBreferral());
        values.put("isCommitForLabreferral", dailyActivityDetailDAO.getIsCommitForLabreferral());
        values.put("isCommitForCamp", dailyActivityDetailDAO.getIsCommitForCamp());
        values.put("IsVisitUnproductive", dailyActivityDetailDAO.getIsVisitUnproductive());
        values.put("remarks", dailyActivityDetailDAO.getRemarks());
        values.put("createdBy", dailyActivityDetailDAO.getCreatedBy());
        values.put("createdOn", dailyActivityDetailDAO.getCreatedOn());
        values.put("modifiedBy", dailyActivityDetailDAO.getModifiedBy());
        values.put("modifiedOn", dailyActivityDetailDAO.getModifiedOn());
        values.put("isPlannedVisit", dailyActivityDetailDAO.getIsPlannedVisit());
        values.put("isInsertedViaAndroid", dailyActivityDetailDAO.getIsInsertedViaAndroid());
        values.put("visitStartTime", dailyActivityDetailDAO.getVisitStartTime());
        values.put("visitEndTime", dailyActivityDetailDAO.getVisitEndTime());

        values.put("poster", dailyActivityDetailDAO.getIsPoster());
        values.put("mountingPoster", dailyActivityDetailDAO.getIsMountingPoster());
        values.put("prescriptionPaid", dailyActivityDetailDAO.getIsPrescriptionPaid());
        values.put("brochure", dailyActivityDetailDAO.getIsBrochure());
        values.put("giveaways", dailyActivityDetailDAO.getIsGiveaways());
        values.put("sputumContainers", dailyActivityDetailDAO.getIsSputumContainers());

        // On update an omitted count column keeps its stored value. For example, a row saved with
        // noOfPoster 5 and then updated with poster 0 still holds 5 in noOfPoster, while its
        // poster column becomes 0.
        if(dailyActivityDetailDAO.getIsPoster()==1){
            values.put("noOfPoster", dailyActivityDetailDAO.getNoOfPoster());
        }

        if(dailyActivityDetailDAO.getIsMountingPoster()==1){
            values.put("noOfMountingPoster", dailyActivityDetailDAO.getNoOfMountingPoster());
        }

        if(dailyActivityDetailDAO.getIsPrescriptionPaid()==1){
            values.put("noOfPrescriptionPaid", dailyActivityDetailDAO.getNoOfPrescriptionPaid());
        }

        if(dailyActivityDetailDAO.getIsBrochure()==1){
            values.put("noOfBrochure", dailyActivityDetailDAO.getNoOfBrochure());
        }

        if(dailyActivityDetailDAO.getIsGiveaways()==1){
            values.put("noOfGiveaways", dailyActivityDetailDAO.getNoOfGiveaways());
        }

        if(dailyActivityDetailDAO.getIsSputumContainers()==1){
            values.put("noOfSputumContainers", dailyActivityDetailDAO.getNoOfSputumContainers());
        }

        values.put("isCommitForDiabeticReferral", dailyActivityDetailDAO.getIsCommitForDiabeticReferral());
        // As on insert, the sputum count below depends on this flag being exactly 1.
        values.put("isSputumCollected", dailyActivityDetailDAO.getIsSputumCollected());

        if(dailyActivityDetailDAO.getIsSputumCollected()==1){
            values.put("noOfSputumCollected", dailyActivityDetailDAO.getNoOfSputumCollected());
        }

        values.put("regionLookUpCode", dailyActivityDetailDAO.getRegionLookUpCode());
        values.put("zoneLookUpCode", dailyActivityDetailDAO.getZoneLookUpCode());
        values.put("territoryLookUpCode", dailyActivityDetailDAO.getTerritoryLookUpCode());
        values.put("mrLookUpCodeCode", dailyActivityDetailDAO.getMrLookUpCode());
        values.put("referralPartnerCode", dailyActivityDetailDAO.getReferralPartnerLookUpCode());

        // The detail id logged here is the same value used both for the server lookup and as the
        // _id in the where clause.
        Log.v(LOG_TAG,"Method  updateDailyActivityDB dailyActivityDetailDAO.getDailyActDetID()="+dailyActivityDetailDAO.getDailyActDetID());

        // checking for local id exist in the localServer entry table or not.if not exist then set the mobile operation to save if exist then set the mobile operation to UPDATE
        int serverId=ReadLocalServer.getServerIdOfDailyActivityDetail(dailyActivityDetailDAO.getDailyActDetID(),db);

        // A server id of 0 is taken to mean that no mapping exists. For example, local id 7 with
        // no entry gives SAVE, while a mapped server id such as 42 gives UPDATE. An edited row
        // that has no mapping therefore stays SAVE and does not become UPDATE.
        if (serverId==0){
            values.put("databaseOperation", "SAVE");
        }
        else {
            values.put("databaseOperation", "UPDATE");
        }

        // Which row to update, based on the ID
        String where = "_id = ?";
        // The id is turned into a string by concatenation and bound to the ? placeholder, so id 15
        // becomes "15". It is never spliced into the SQL text.
        String whereArgs[] = {""+dailyActivityDetailDAO.getDailyActDetID()};

        // Only the row matching the where clause changes, and any column not put above keeps its
        // stored value.
        int count = db.update("DailyActivityDetail", values, where,whereArgs);
        Log.v(LOG_TAG,"Method  updateDailyActivityDB End count="+count);
        return count;
    }

    /**
     * Sets databaseOperation to UPDATED on each row whose _id equals a list element's localId,
     * leaving every other column as it is. A row that matches no element is not touched.
     */
    public static int updateDailyActivityDataForDatabaseOperationField(SQLiteDatabase db, ArrayList<LocalServerDailyActivityDetailDAO> localServerDailyActivityDetailDAOAL){
        Log.v(LOG_TAG,"Method  updateDailyActivityDataForDatabaseOperationField start  localServerDailyActivityDetailDAOAL.size()="+localServerDailyActivityDetailDAOAL.size());
        // count is reassigned on every pass, so the method returns the row count of the last
        // update only, not a total. For example, three elements that all match return 1, and an
        // empty list returns 0.
        int count=0;
        for (int j=0;j<localServerDailyActivityDetailDAOAL.size();j++) {
            // A fresh ContentValues is built for each element, but it always holds the same single
            // column and value.
            ContentValues values = new ContentValues();
            values.put("databaseOperation", "UPDATED");
            Log.v(LOG_TAG,"Method  updateDailyActivityDataForDatabaseOperationField localId="+localServerDailyActivityDetailDAOAL.get(j).getLocalId());

            // Which row to update, based on the ID
            String where = "_id = ?";
            // The localId is bound as a string placeholder argument, in the same way as in
            // updateDailyActivityDB.
            String whereArgs[] = {"" + localServerDailyActivityDetailDAOAL.get(j).getLocalId()};

            // An id with no matching row changes nothing and sets count to 0 for that pass.
            count = db.update("DailyActivityDetail", values, where, whereArgs);
        }
        Log.v(LOG_TAG,"Method  updateDailyActivityDataForDatabaseOperationField End count="+count);
        return count;
    }
}
