package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.DailyActivityDetailDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LocalServerDailyActivityDetailDAO;

/**
 * Read helpers for the LocalServerEntry table, which pairs a local DailyActivityDetail _id
 * (localId) with the id the server gave it (ServerId), plus queries that pick DailyActivityDetail
 * rows still to be sent.
 */
public class ReadLocalServer {
    private static final String LOG_TAG = "ReadLocalServer";
    /**
     * Column names must match LocalServerEntry exactly, including the capital S in "ServerId",
     * because rows are read back with getColumnIndex by these same strings.
     */
    public static final String[] PROJECTION_LOCAL_SERVER_ID ={"_id",
            "localId",
            "ServerId"
    };
    public static final String SORT_ORDER_ASC_LOCAL_SERVER_ID = "_id ASC";
    public static final String SORT_ORDER_DESC_LOCAL_SERVER_ID = "_id DESC";

    /*Method To get all Local Server Id=============================================================*/
    public  ArrayList<LocalServerDailyActivityDetailDAO> getEntriesLocalServerId(SQLiteDatabase database) {
        Log.v("ReadLocalServer","getEntriesLocalServerId Start ");
        ArrayList<LocalServerDailyActivityDetailDAO> localServerDailyActivityDetailDAOArrayList=new ArrayList<>();
        // Perform a query on the local/server id table
        Cursor cursor = database.query(
                "LocalServerEntry",   // The table to query
                PROJECTION_LOCAL_SERVER_ID,           // The array of columns to return (pass null to get all)
                null,                         // The columns for the WHERE clause
                null,                         // The values for the WHERE clause
                null,                         // Don't group the rows
                null,                         // Don't filter by row groups
                SORT_ORDER_ASC_LOCAL_SERVER_ID);

        // Rows come back ordered by _id ascending, so the list keeps insertion order of the
        // mapping rows. An empty table gives an empty list, not null.
        while (cursor.moveToNext()){
            LocalServerDailyActivityDetailDAO localServerDailyActivityDetailDAO=new LocalServerDailyActivityDetailDAO();
            localServerDailyActivityDetailDAO.setLocalId(cursor.getInt(cursor.getColumnIndex("localId")));
            localServerDailyActivityDetailDAO.setServerId(cursor.getInt(cursor.getColumnIndex("ServerId")));
            localServerDailyActivityDetailDAOArrayList.add(localServerDailyActivityDetailDAO);
        }
        Log.v("ReadLocalServer","getEntriesLocalServerId End ");
        cursor.close();
        return localServerDailyActivityDetailDAOArrayList;
    }

    /*Method TO get all id from Daily Activity Detail table which is not present in Local Server Id table and which entry is to be updated*/
   public static ArrayList<Integer> getDailyActivityDetailIdNotSync(SQLiteDatabase database){
       Log.v("ReadLocalServer","getDailyActivityDetailIdNotSync   start ");
        /*ArrayList to hold all id of daily activity detail which is not synced to server*/
       ArrayList<Integer> dailyActivityDetailLocalIdList = new ArrayList<>();
       //the query to select all  ID  from DailyActivityDetail whose value is not in Local_Server_Id table and union it with ID from daily activity detail whose Database Operation is Update
       String sql = "SELECT _id FROM DailyActivityDetail WHERE _id NOT IN ( SELECT  localId FROM LocalServerEntry  )  ";
       // Rows marked 'UPDATE' are included even when they already have a mapping, so edited
       // entries are sent again. UNION drops duplicates, so an id that is both unmapped and marked
       // 'UPDATE' appears only once.
       String sql2="UNION  SELECT _id FROM DailyActivityDetail WHERE databaseOperation='UPDATE'";
       // The first part ends in spaces, so the join reads "...LocalServerEntry  )  UNION  SELECT
       // ..." and needs no extra separator.
       String query=sql+sql2;
       Log.v("ReadLocalServer","getDailyActivityDetailIdNotSync    query="+query);
       // No user values go into this text, so no selection arguments are passed.
       Cursor cursor = database.rawQuery(query,null);
       Log.v("ReadLocalServer","getDailyActivityDetailIdNotSync   cursor.getCount()="+cursor.getCount());
       while (cursor.moveToNext()){
           dailyActivityDetailLocalIdList.add(cursor.getInt(cursor.getColumnIndex("_id")));
           Log.v("ReadLocalServer","getDailyActivityDetailIdNotSync   cursor.getInt(cursor.getColumnIndex(DailyActivityDetailEntry._ID))="+cursor.getInt(cursor.getColumnIndex("_id")));
       }
       Log.v("ReadLocalServer","getDailyActivityDetailIdNotSync   end dailyActivityDetailLocalIdList.size()="+dailyActivityDetailLocalIdList.size());
       cursor.close();
       return dailyActivityDetailLocalIdList;
    }

   /*Method To return list of all entry from Daily Activity Detail Table by passing id whose entries are not sync to server*/
    public static ArrayList<DailyActivityDetailDAO> getdailyActivityDetailEntriesNotSync(SQLiteDatabase database, ArrayList<Integer> dailyActivityDetailLocalIds){
        // The id list must not be null, since size() is called on it before anything else.
        Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync start dailyActivityDetailLocalIds.size()="+dailyActivityDetailLocalIds.size());
        ArrayList<DailyActivityDetailDAO> dailyActivityDetailDAOArrayList = new ArrayList<>();

        // Prepare query for selection
        String selection1 = "_id IN ( ";
        String selection2 = "";

        /*loop to add id along with comma data in selection2 string*/
        for (int i=0;i<dailyActivityDetailLocalIds.size();i++) {
            // The first id has no separator in front of it, and every later id is prefixed with "
            // , ", so the list never starts or ends with a comma.
            if (i==0){
                selection2 =dailyActivityDetailLocalIds.get(i).toString();
            }else if (i>0){
                selection2 =selection2+" , "+dailyActivityDetailLocalIds.get(i).toString();
            }

        }
        // With an empty id list this gives "_id IN (  ) ". SQLite accepts an empty IN list and
        // matches no row, so the method returns an empty list.
        String selection3 = " ) ";
        /*now new the id are combined to make a query*/
        String selection = selection1 +selection2+selection3;
        Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync selection1="+selection1);
        Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync selection2="+selection2);
        Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync selection3="+selection3);
        Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync selection="+selection);

        // Perform a query on the Daily Activity Detail table
        /*The cursor could contain multiple rows of the DailyActivityDetail table in the database.*/
        Cursor cursor = database.query(
        "DailyActivityDetail",   // The table to query
        ReadDailyActDetailDB.PROJECTION_DAILY_ACTIVITY_DETAIL,  // The array of columns to return pass null to get all
        selection,                         // The columns for the WHERE clause
        null,                         // The values for the WHERE clause
        null,                         // Don't group the rows
        null,                         // Don't filter by row groups
        "_id ASC");

        Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync cursorSurvey.getCount()="+cursor.getCount());
         /*
        Cursor.moveToNext() method returns false if cursor is beyond last row
         */
        while (cursor.moveToNext()) {
            DailyActivityDetailDAO dailyActivityDetail=new DailyActivityDetailDAO();
            // Every column read below must be present in
            // ReadDailyActDetailDB.PROJECTION_DAILY_ACTIVITY_DETAIL, because getColumnIndex only
            // finds columns the query returned.
            dailyActivityDetail.setDailyActDetID(cursor.getInt(cursor.getColumnIndex("_id")));
            dailyActivityDetail.setDailyActMasterID(cursor.getInt(cursor.getColumnIndex("dailyActivityMasterId")));
            dailyActivityDetail.setMrUserCode(cursor.getInt(cursor.getColumnIndex("mrUserCode")));
            dailyActivityDetail.setRpFacilityPersonsMasterID(cursor.getInt(cursor.getColumnIndex("rpFacilityPersonMasterId")));
            dailyActivityDetail.setVisitDate(cursor.getString(cursor.getColumnIndex("visitDate")));
            dailyActivityDetail.setVisitTime(cursor.getString(cursor.getColumnIndex("visitTime")));
            dailyActivityDetail.setIsMeetingDone(cursor.getInt(cursor.getColumnIndex("isMeetingDone")));
            dailyActivityDetail.setReasonIfNotMeet(cursor.getString(cursor.getColumnIndex("reasonIfNotMeet")));
            /*Communication material*/
            dailyActivityDetail.setIsCommunicationMaterialGiven(cursor.getInt(cursor.getColumnIndex("isCommunicationMaterialGiven")));
            dailyActivityDetail.setCommunicationMaterialQty(cursor.getInt(cursor.getColumnIndex("communicationMaterialQty")));
            /*referral Form*/
            dailyActivityDetail.setIsReferralFormGiven(cursor.getInt(cursor.getColumnIndex("isReferralFormGiven")));
            dailyActivityDetail.setReferralFormQty(cursor.getInt(cursor.getColumnIndex("referralFormQty")));
            /*Is incentive given and incentive amount*/
            dailyActivityDetail.setIsIncentiveGiven(cursor.getInt(cursor.getColumnIndex("isIncentiveGiven")));
            dailyActivityDetail.setIncentiveAmount(cursor.getInt(cursor.getColumnIndex("incentiveAmount")));
            /*Is Commit for TB referral, laboratory and camp*/
            dailyActivityDetail.setIsCommitForTBreferral(cursor.getInt(cursor.getColumnIndex("isCommitForTBreferral")));
            dailyActivityDetail.setIsCommitForLabreferral(cursor.getInt(cursor.getColumnIndex("isCommitForLabreferral")));
            dailyActivityDetail.setIsCommitForCamp(cursor.getInt(cursor.getColumnIndex("isCommitForCamp")));
            /*Is visit unproductive and remarks*/
            dailyActivityDetail.setIsVisitUnproductive(cursor.getInt(cursor.getColumnIndex("IsVisitUnproductive")));
            dailyActivityDetail.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
            /*created by and on*/
            dailyActivityDetail.setCreatedBy(cursor.getInt(cursor.getColumnIndex("createdBy")));
            dailyActivityDetail.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdOn")));
            /*modified by and on*/
            dailyActivityDetail.setModifiedBy(cursor.getInt(cursor.getColumnIndex("modifiedBy")));
            dailyActivityDetail.setModifiedOn(cursor.getString(cursor.getColumnIndex("modifiedOn")));
            /* is planned visit and is inserted via android*/
            dailyActivityDetail.setIsPlannedVisit(cursor.getInt(cursor.getColumnIndex("isPlannedVisit")));
            dailyActivityDetail.setIsInsertedViaAndroid(cursor.getInt(cursor.getColumnIndex("isInsertedViaAndroid")));
            dailyActivityDetail.setVisitStartTime(cursor.getString(cursor.getColumnIndex("visitStartTime")));
            dailyActivityDetail.setVisitEndTime(cursor.getString(cursor.getColumnIndex("visitEndTime")));
            // The poster, brochure and similar flags are read from columns named without the "is"
            // prefix that the setters use.
            dailyActivityDetail.setIsPoster(cursor.getInt(cursor.getColumnIndex("poster")));
            dailyActivityDetail.setIsMountingPoster(cursor.getInt(cursor.getColumnIndex("mountingPoster")));
            dailyActivityDetail.setIsPrescriptionPaid(cursor.getInt(cursor.getColumnIndex("prescriptionPaid")));
            dailyActivityDetail.setIsBrochure(cursor.getInt(cursor.getColumnIndex("brochure")));
            dailyActivityDetail.setIsGiveaways(cursor.getInt(cursor.getColumnIndex("giveaways")));
            dailyActivityDetail.setIsSputumContainers(cursor.getInt(cursor.getColumnIndex("sputumContainers")));

            // A count is copied only when its flag is exactly 1. For any other flag value the
            // count setter is not called, so the DAO keeps whatever its own default is, even if
            // the table holds a stale count.
            if (cursor.getInt(cursor.getColumnIndex("poster")) == 1) {
                dailyActivityDetail.setNoOfPoster(cursor.getInt(cursor.getColumnIndex("noOfPoster")));
            }

            if (cursor.getInt(cursor.getColumnIndex("mountingPoster")) == 1) {
                dailyActivityDetail.setNoOfMountingPoster(cursor.getInt(cursor.getColumnIndex("noOfMountingPoster")));
            }

            if (cursor.getInt(cursor.getColumnIndex("prescriptionPaid")) == 1) {
                dailyActivityDetail.setNoOfPrescriptionPaid(cursor.getInt(cursor.getColumnIndex("noOfPrescriptionPaid")));
            }

            if (cursor.getInt(cursor.getColumnIndex("brochure")) == 1) {
                dailyActivityDetail.setNoOfBrochure(cursor.getInt(cursor.getColumnIndex("noOfBrochure")));
            }

            if (cursor.getInt(cursor.getColumnIndex("giveaways")) == 1) {
                dailyActivityDetail.setNoOfGiveaways(cursor.getInt(cursor.getColumnIndex("noOfGiveaways")));
            }

            if (cursor.getInt(cursor.getColumnIndex("sputumContainers")) == 1) {
                dailyActivityDetail.setNoOfSputumContainers(cursor.getInt(cursor.getColumnIndex("noOfSputumContainers")));
            }

            /*Is commit for diabetic referral*/
            dailyActivityDetail.setIsCommitForDiabeticReferral(cursor.getInt(cursor.getColumnIndex("isCommitForDiabeticReferral")));
            dailyActivityDetail.setIsSputumCollected(cursor.getInt(cursor.getColumnIndex("isSputumCollected")));

            // The collected count follows the same rule: it is copied only when isSputumCollected
            // is 1.
            if (cursor.getInt(cursor.getColumnIndex("isSputumCollected")) == 1) {
                dailyActivityDetail.setNoOfSputumCollected(cursor.getInt(cursor.getColumnIndex("noOfSputumCollected")));
            }

            // The stored operation text is carried over unchanged, so a row selected for being
            // 'UPDATE' can be told apart from a new one.
            dailyActivityDetail.setDatabaseOperation(cursor.getString(cursor.getColumnIndex("databaseOperation")));

            /*get serverId of DailyActivity detail from Local/Server table*/
            int serverId=getServerIdOfDailyActivityDetail(dailyActivityDetail.getDailyActDetID(),database);
            dailyActivityDetail.setServerId(serverId);

            //--------------**************End 1 entry********************-------------------
            //-------Adding entry in the list
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getDailyActDetID="+dailyActivityDetail.getDailyActDetID());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getDailyActMasterID="+dailyActivityDetail.getDailyActMasterID());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getMrUserCode="+dailyActivityDetail.getMrUserCode());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getRpFacilityPersonsMasterID="+dailyActivityDetail.getRpFacilityPersonsMasterID());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getVisitDate="+dailyActivityDetail.getVisitDate());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getVisitTime="+dailyActivityDetail.getVisitTime());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsMeetingDone="+dailyActivityDetail.getIsMeetingDone());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getReasonIfNotMeet="+dailyActivityDetail.getReasonIfNotMeet());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsCommunicationMaterialGiven="+dailyActivityDetail.getIsCommunicationMaterialGiven());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getCommunicationMaterialQty="+dailyActivityDetail.getCommunicationMaterialQty());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsReferralFormGiven="+dailyActivityDetail.getIsReferralFormGiven());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getReferralFormQty="+dailyActivityDetail.getReferralFormQty());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsIncentiveGiven="+dailyActivityDetail.getIsIncentiveGiven());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIncentiveAmount="+dailyActivityDetail.getIncentiveAmount());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsCommitForTBreferral="+dailyActivityDetail.getIsCommitForTBreferral());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsCommitForLabreferral="+dailyActivityDetail.getIsCommitForLabreferral());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsCommitForCamp="+dailyActivityDetail.getIsCommitForCamp());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsVisitUnproductive="+dailyActivityDetail.getIsVisitUnproductive());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getRemarks="+dailyActivityDetail.getRemarks());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getCreatedBy="+dailyActivityDetail.getCreatedBy());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getCreatedOn="+dailyActivityDetail.getCreatedOn());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getModifiedBy="+dailyActivityDetail.getModifiedBy());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getModifiedOn="+dailyActivityDetail.getModifiedOn());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsPlannedVisit="+dailyActivityDetail.getIsPlannedVisit());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsInsertedViaAndroid="+dailyActivityDetail.getIsInsertedViaAndroid());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getVisitStartTime="+dailyActivityDetail.getVisitStartTime());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getVisitEndTime="+dailyActivityDetail.getVisitEndTime());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsPoster="+dailyActivityDetail.getIsPoster());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsMountingPoster="+dailyActivityDetail.getIsMountingPoster());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsPrescriptionPaid="+dailyActivityDetail.getIsPrescriptionPaid());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsBrochure="+dailyActivityDetail.getIsBrochure());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsGiveaways="+dailyActivityDetail.getIsGiveaways());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getIsSputumContainers="+dailyActivityDetail.getIsSputumContainers());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getNoOfPoster="+dailyActivityDetail.getNoOfPoster());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getNoOfMountingPoster="+dailyActivityDetail.getNoOfMountingPoster());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getNoOfPrescriptionPaid="+dailyActivityDetail.getNoOfPrescriptionPaid());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getNoOfBrochure="+dailyActivityDetail.getNoOfBrochure());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getNoOfGiveaways="+dailyActivityDetail.getNoOfGiveaways());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync getNoOfSputumContainers="+dailyActivityDetail.getNoOfSputumContainers());
            Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync dailyActivityDetailDAO.setServerId="+dailyActivityDetail.getServerId());
            dailyActivityDetailDAOArrayList.add(dailyActivityDetail);


        }

        Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync   end dailyActivityDetailDAOArrayList.size()="+dailyActivityDetailDAOArrayList.size());
        Log.v("ReadLocalServer","getdailyActivityDetailEntriesNotSync   end ");
        cursor.close();
        return dailyActivityDetailDAOArrayList;
    }

    /*Method to get server id of DailyActivityDetail from Local Server table  by passing Local Id*/
    public static int getServerIdOfDailyActivityDetail(int localId,SQLiteDatabase database){
        Log.v("ReadLocalServer","getServerIdOfDailyActivityDetail start localId="+localId);
        // This stays 0 when no mapping row exists for localId, so 0 stands for "not yet on the
        // server".
        int serverId=0;
        String selection = "localId = ?";
        String[] selectionArgs = {String.valueOf(localId)};
        // The id is bound as a selection argument rather than joined into the SQL text.
        Cursor cursor =database.query("LocalServerEntry", // The table to query
                PROJECTION_LOCAL_SERVER_ID, // The array of columns to return (pass null to get all)
                selection, // The columns for the WHERE clause
                selectionArgs, // The values for the WHERE clause
                null, // don't group the rows
                null, // don't filter by row groups
                SORT_ORDER_ASC_LOCAL_SERVER_ID);
        cursor.getCount();
        // If several mapping rows share this localId, each one overwrites the last. Because of the
        // ascending _id order, the one with the highest _id wins.
        while (cursor.moveToNext()){
            serverId= cursor.getInt(cursor.getColumnIndex("ServerId"));
        }

        Log.v("ReadLocalServer","getServerIdOfDailyActivityDetail end serverId="+serverId);
        cursor.close();
        return serverId;
    }

    /*Method to get Local Id of DailyActivityDetail table from Local Server table  by passing Server Id*/
    public static int getLocalIdOfDailyActivityDetail(int serverId,SQLiteDatabase database){
        Log.v("ReadLocalServer","getLocalIdOfDailyActivityDetail start serverId="+serverId);
        // This stays 0 when no mapping row has this ServerId, so callers get 0 for an unknown
        // server id.
        int localId=0;
        String selection = "ServerId = ?";
        String[] selectionArgs = {String.valueOf(serverId)};
        Cursor cursor =database.query("LocalServerEntry", // The table to query
                PROJECTION_LOCAL_SERVER_ID, // The array of columns to return (pass null to get all)
                selection, // The columns for the WHERE clause
                selectionArgs, // The values for the WHERE clause
                null, // don't group the rows
                null, // don't filter by row groups
                SORT_ORDER_ASC_LOCAL_SERVER_ID);
        cursor.getCount();
        // As above, with duplicate ServerId rows the mapping with the highest _id decides the
        // result.
        while (cursor.moveToNext()){
            localId= cursor.getInt(cursor.getColumnIndex("localId"));
        }
        Log.v("ReadLocalServer","getLocalIdOfDailyActivityDetail end localId="+localId);
        cursor.close();
        return localId;
    }
}
