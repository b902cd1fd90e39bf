/*
 * Loads every row of the DailyActivityDetail table into a list of DailyActivityDetailDAO objects,
 * one object per row. The single static method runs an unfiltered query using the projection below
 * and copies each column into the DAO through its setter. It logs most fields at verbose level and
 * closes the cursor before returning. Callers set the row order by passing one of the two sort
 * constants, or any other ORDER BY clause, as strOrderBy. No state is kept between calls, so calls
 * can come in any order.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.DailyActivityDetailDAO;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class ReadDailyActDetailDB {
	private static final String LOG_TAG = "ReadDailyActDetailDB";
	/**
	 * ORDER BY clause for strOrderBy that returns rows with the highest _id first.
	 */
	public static final String SORT_ORDER_DESC_DAILY_ACTIVITY_DETAIL = "_id DESC"; 
	/**
	 * ORDER BY clause for strOrderBy that returns rows with the lowest _id first.
	 */
	public static final String SORT_ORDER_ASC_DAILY_ACTIVITY_DETAIL = "_id ASC"; 
	// Defines a projection that specifies which columns from the
	// database you will actually use after this query.
	public static final String[] PROJECTION_DAILY_ACTIVITY_DETAIL = {
			"_id", 
			"dailyActivityMasterId",
			"mrUserCode",
			"rpFacilityPersonMasterId",
			"visitDate",
			"visitTime",
			"isMeetingDone",
			"reasonIfNotMeet",
			"isCommunicationMaterialGiven",
			"communicationMaterialQty",
			"isReferralFormGiven",
			"referralFormQty",
			"isIncentiveGiven",
			"incentiveAmount",
			"isCommitForTBreferral",
			"isCommitForLabreferral",
			"isCommitForCamp",
			"IsVisitUnproductive",
			"remarks",
			"createdBy",
			"createdOn",
			"modifiedBy",
			"modifiedOn",
			"isPlannedVisit",
			"isInsertedViaAndroid",
			//time part
			"visitStartTime",
			"visitEndTime",
			//part 2
			"poster",
			"mountingPoster",
			"prescriptionPaid",
			"brochure",
			"giveaways",
			"sputumContainers",
			"noOfPoster",
			"noOfMountingPoster",
			"noOfPrescriptionPaid",
			"noOfBrochure",
			"noOfGiveaways",
			"noOfSputumContainers",
			"isCommitForDiabeticReferral",
			"isSputumCollected",
			"noOfSputumCollected",
			
			//Lookupcode part
			"regionLookUpCode",
			"zoneLookUpCode",
			"territoryLookUpCode",
			"mrLookUpCodeCode",
			"referralPartnerCode",
			"databaseOperation",
	};
	/**
	 * Returns one DAO for each row of DailyActivityDetail, because the selection, group-by and
	 * having arguments are all null. myDatabase must already be open. strOrderBy is passed to
	 * SQLite unchanged as the ORDER BY text, so a null value leaves the row order up to SQLite. A
	 * table with no rows gives an empty list, not null.
	 */
	public static ArrayList<DailyActivityDetailDAO> getDailyActivityDetailALFromDB(SQLiteDatabase myDatabase,String strOrderBy){
		Log.v(LOG_TAG, "getDailyActivityDetailALFromDB START ");
		// A new list is created on every call and handed to the caller, so separate calls never
		// share results.
		ArrayList<DailyActivityDetailDAO> dailyActivityDetailDAOArrayList = new ArrayList<DailyActivityDetailDAO>();					
		// Declared outside the loop but given a fresh instance for each row. Each list element
		// must be a separate object. Reusing one instance would make every entry point to the last
		// row's values.
		DailyActivityDetailDAO objDailyActivityDetailDAO ;
			// 2. build query
		Cursor cursor = myDatabase.query("DailyActivityDetail", // a. table
				PROJECTION_DAILY_ACTIVITY_DETAIL, // b. column names
				null, // c. selections 
				null, // d. selections args
				null, // e. group by
				null, // f. having
				strOrderBy); // g. order by
			// loop through all rows and adding to list
		while (cursor.moveToNext()) {
			// A new object per row keeps earlier list entries from being overwritten by later
			// rows.
			objDailyActivityDetailDAO =new DailyActivityDetailDAO();
			// Columns are found by name through getColumnIndex, so their order in the projection
			// array does not matter. Each name used here must still appear in
			// PROJECTION_DAILY_ACTIVITY_DETAIL. Otherwise getColumnIndex returns -1 and the read
			// fails.
			objDailyActivityDetailDAO.setDailyActDetID(cursor.getInt(cursor.getColumnIndex("_id")));
			objDailyActivityDetailDAO.setDailyActMasterID(cursor.getInt(cursor.getColumnIndex("dailyActivityMasterId")));
			objDailyActivityDetailDAO.setMrUserCode(cursor.getInt(cursor.getColumnIndex("mrUserCode")));
			objDailyActivityDetailDAO.setRpFacilityPersonsMasterID(cursor.getInt(cursor.getColumnIndex("rpFacilityPersonMasterId")));
			// Dates and times are read as raw strings with no parsing, so the DAO gets them in
			// whatever format they were stored.
			objDailyActivityDetailDAO.setVisitDate(cursor.getString(cursor.getColumnIndex("visitDate")));
			objDailyActivityDetailDAO.setVisitTime(cursor.getString(cursor.getColumnIndex("visitTime")));
			// Yes/no flags like this one are read as plain ints and copied as stored, with no
			// conversion to boolean.
			objDailyActivityDetailDAO.setIsMeetingDone(cursor.getInt(cursor.getColumnIndex("isMeetingDone")));
			objDailyActivityDetailDAO.setReasonIfNotMeet(cursor.getString(cursor.getColumnIndex("reasonIfNotMeet")));
			objDailyActivityDetailDAO.setIsCommunicationMaterialGiven(cursor.getInt(cursor.getColumnIndex("isCommunicationMaterialGiven")));
			objDailyActivityDetailDAO.setCommunicationMaterialQty(cursor.getInt(cursor.getColumnIndex("communicationMaterialQty")));
			objDailyActivityDetailDAO.setIsReferralFormGiven(cursor.getInt(cursor.getColumnIndex("isReferralFormGiven")));
			objDailyActivityDetailDAO.setReferralFormQty(cursor.getInt(cursor.getColumnIndex("referralFormQty")));
			objDailyActivityDetailDAO.setIsIncentiveGiven(cursor.getInt(cursor.getColumnIndex("isIncentiveGiven")));
			objDailyActivityDetailDAO.setIncentiveAmount(cursor.getInt(cursor.getColumnIndex("incentiveAmount")));
			objDailyActivityDetailDAO.setIsCommitForTBreferral(cursor.getInt(cursor.getColumnIndex("isCommitForTBreferral")));
			objDailyActivityDetailDAO.setIsCommitForLabreferral(cursor.getInt(cursor.getColumnIndex("isCommitForLabreferral")));
			objDailyActivityDetailDAO.setIsCommitForCamp(cursor.getInt(cursor.getColumnIndex("isCommitForCamp")));
			objDailyActivityDetailDAO.setIsVisitUnproductive(cursor.getInt(cursor.getColumnIndex("IsVisitUnproductive")));
			objDailyActivityDetailDAO.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
			objDailyActivityDetailDAO.setCreatedBy(cursor.getInt(cursor.getColumnIndex("createdBy")));
			objDailyActivityDetailDAO.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdOn")));
			objDailyActivityDetailDAO.setModifiedBy(cursor.getInt(cursor.getColumnIndex("modifiedBy")));
			objDailyActivityDetailDAO.setModifiedOn(cursor.getString(cursor.getColumnIndex("modifiedOn")));
			objDailyActivityDetailDAO.setIsPlannedVisit(cursor.getInt(cursor.getColumnIndex("isPlannedVisit")));
			objDailyActivityDetailDAO.setIsInsertedViaAndroid(cursor.getInt(cursor.getColumnIndex("isInsertedViaAndroid")));
			//time part
			objDailyActivityDetailDAO.setVisitStartTime(cursor.getString(cursor.getColumnIndex("visitStartTime")));
			objDailyActivityDetailDAO.setVisitEndTime(cursor.getString(cursor.getColumnIndex("visitEndTime")));
			//part 2
			objDailyActivityDetailDAO.setIsPoster(cursor.getInt(cursor.getColumnIndex("poster")));
			objDailyActivityDetailDAO.setIsMountingPoster(cursor.getInt(cursor.getColumnIndex("mountingPoster")));
			objDailyActivityDetailDAO.setIsPrescriptionPaid(cursor.getInt(cursor.getColumnIndex("prescriptionPaid")));
			objDailyActivityDetailDAO.setIsBrochure(cursor.getInt(cursor.getColumnIndex("brochure")));
			objDailyActivityDetailDAO.setIsGiveaways(cursor.getInt(cursor.getColumnIndex("giveaways")));
			objDailyActivityDetailDAO.setIsSputumContainers(cursor.getInt(cursor.getColumnIndex("sputumContainers")));
			// A count is copied only when its flag equals exactly 1. With poster = 0 and
			// noOfPoster = 5, the setter is never called, so the DAO keeps whatever value it
			// starts with. A flag value of 2 is skipped in the same way. The same rule applies to
			// each of the next five material pairs.
			if(cursor.getInt(cursor.getColumnIndex("poster")) == 1){
				objDailyActivityDetailDAO.setNoOfPoster(cursor.getInt(cursor.getColumnIndex("noOfPoster")));
			}
			if(cursor.getInt(cursor.getColumnIndex("mountingPoster")) == 1){
				objDailyActivityDetailDAO.setNoOfMountingPoster(cursor.getInt(cursor.getColumnIndex("noOfMountingPoster")));
			}
			if(cursor.getInt(cursor.getColumnIndex("prescriptionPaid")) == 1){
				objDailyActivityDetailDAO.setNoOfPrescriptionPaid(cursor.getInt(cursor.getColumnIndex("noOfPrescriptionPaid")));
			}
			if(cursor.getInt(cursor.getColumnIndex("brochure")) == 1){
				objDailyActivityDetailDAO.setNoOfBrochure(cursor.getInt(cursor.getColumnIndex("noOfBrochure")));
			}
			if(cursor.getInt(cursor.getColumnIndex("giveaways")) == 1){
				objDailyActivityDetailDAO.setNoOfGiveaways(cursor.getInt(cursor.getColumnIndex("noOfGiveaways")));
			}
			if(cursor.getInt(cursor.getColumnIndex("sputumContainers")) == 1){
				objDailyActivityDetailDAO.setNoOfSputumContainers(cursor.getInt(cursor.getColumnIndex("noOfSputumContainers")));
			}
			
			// The diabetic-referral commitment has no paired count, so it is copied
			// unconditionally.
			objDailyActivityDetailDAO.setIsCommitForDiabeticReferral(cursor.getInt(cursor.getColumnIndex("isCommitForDiabeticReferral")));
			objDailyActivityDetailDAO.setIsSputumCollected(cursor.getInt(cursor.getColumnIndex("isSputumCollected")));
			// Follows the same flag-then-count rule. noOfSputumCollected is read only when
			// isSputumCollected is 1.
			if(cursor.getInt(cursor.getColumnIndex("isSputumCollected")) == 1){
				objDailyActivityDetailDAO.setNoOfSputumCollected(cursor.getInt(cursor.getColumnIndex("noOfSputumCollected")));
			}
			
			//Lookupcode part
			objDailyActivityDetailDAO.setRegionLookUpCode(cursor.getInt(cursor.getColumnIndex("regionLookUpCode")));
			objDailyActivityDetailDAO.setZoneLookUpCode(cursor.getInt(cursor.getColumnIndex("zoneLookUpCode")));
			objDailyActivityDetailDAO.setTerritoryLookUpCode(cursor.getInt(cursor.getColumnIndex("territoryLookUpCode")));
			// The MR lookup code is read from the column named "mrLookUpCodeCode", exactly as that
			// name appears in the projection. Changing either spelling alone breaks this lookup.
			objDailyActivityDetailDAO.setMrLookUpCode(cursor.getInt(cursor.getColumnIndex("mrLookUpCodeCode")));
			objDailyActivityDetailDAO.setReferralPartnerLookUpCode(cursor.getInt(cursor.getColumnIndex("referralPartnerCode")));
			// The operation marker is stored in the DAO as a string, unlike the int lookup codes
			// above it.
			objDailyActivityDetailDAO.setDatabaseOperation(cursor.getString(cursor.getColumnIndex("databaseOperation")));
			// Logging runs only after every setter, so each value reflects the DAO's final state.
			// A skipped count therefore shows the DAO's starting value, not the database value.
			// Each row writes dozens of verbose log lines.
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getDailyActDetID="+objDailyActivityDetailDAO.getDailyActDetID());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getDailyActMasterID="+objDailyActivityDetailDAO.getDailyActMasterID());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getMrUserCode="+objDailyActivityDetailDAO.getMrUserCode());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getRpFacilityPersonsMasterID="+objDailyActivityDetailDAO.getRpFacilityPersonsMasterID());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getVisitDate="+objDailyActivityDetailDAO.getVisitDate());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getVisitTime="+objDailyActivityDetailDAO.getVisitTime());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsMeetingDone="+objDailyActivityDetailDAO.getIsMeetingDone());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getReasonIfNotMeet="+objDailyActivityDetailDAO.getReasonIfNotMeet());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsCommunicationMaterialGiven="+objDailyActivityDetailDAO.getIsCommunicationMaterialGiven());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getCommunicationMaterialQty="+objDailyActivityDetailDAO.getCommunicationMaterialQty());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsReferralFormGiven="+objDailyActivityDetailDAO.getIsReferralFormGiven());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getReferralFormQty="+objDailyActivityDetailDAO.getReferralFormQty());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsIncentiveGiven="+objDailyActivityDetailDAO.getIsIncentiveGiven());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIncentiveAmount="+objDailyActivityDetailDAO.getIncentiveAmount());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsCommitForTBreferral="+objDailyActivityDetailDAO.getIsCommitForTBreferral());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsCommitForLabreferral="+objDailyActivityDetailDAO.getIsCommitForLabreferral());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsCommitForCamp="+objDailyActivityDetailDAO.getIsCommitForCamp());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsVisitUnproductive="+objDailyActivityDetailDAO.getIsVisitUnproductive());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getRemarks="+objDailyActivityDetailDAO.getRemarks());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getCreatedBy="+objDailyActivityDetailDAO.getCreatedBy());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getCreatedOn="+objDailyActivityDetailDAO.getCreatedOn());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getModifiedBy="+objDailyActivityDetailDAO.getModifiedBy());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getModifiedOn="+objDailyActivityDetailDAO.getModifiedOn());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsPlannedVisit="+objDailyActivityDetailDAO.getIsPlannedVisit());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsInsertedViaAndroid="+objDailyActivityDetailDAO.getIsInsertedViaAndroid());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getVisitStartTime="+objDailyActivityDetailDAO.getVisitStartTime());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getVisitEndTime="+objDailyActivityDetailDAO.getVisitEndTime());
			// These log the six material flags exactly as they were copied from the cursor.
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsPoster="+objDailyActivityDetailDAO.getIsPoster());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsMountingPoster="+objDailyActivityDetailDAO.getIsMountingPoster());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsPrescriptionPaid="+objDailyActivityDetailDAO.getIsPrescriptionPaid());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsBrochure="+objDailyActivityDetailDAO.getIsBrochure());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsGiveaways="+objDailyActivityDetailDAO.getIsGiveaways());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getIsSputumContainers="+objDailyActivityDetailDAO.getIsSputumContainers());
			// For a material whose flag was not 1, these counts show the DAO's starting value, not
			// the stored column.
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getNoOfPoster="+objDailyActivityDetailDAO.getNoOfPoster());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getNoOfMountingPoster="+objDailyActivityDetailDAO.getNoOfMountingPoster());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getNoOfPrescriptionPaid="+objDailyActivityDetailDAO.getNoOfPrescriptionPaid());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getNoOfBrochure="+objDailyActivityDetailDAO.getNoOfBrochure());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getNoOfGiveaways="+objDailyActivityDetailDAO.getNoOfGiveaways());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getNoOfSputumContainers="+objDailyActivityDetailDAO.getNoOfSputumContainers());

			// The five lookup codes are logged last. They were all read unconditionally above.
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getRegionLookUpCode="+objDailyActivityDetailDAO.getRegionLookUpCode());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getZoneLookUpCode="+objDailyActivityDetailDAO.getZoneLookUpCode());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getTerritoryLookUpCode="+objDailyActivityDetailDAO.getTerritoryLookUpCode());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getMrLookUpCode="+objDailyActivityDetailDAO.getMrLookUpCode());
			Log.v(LOG_TAG, "getDailyActivityDetailALFromDB getReferralPartnerLookUpCode="+objDailyActivityDetailDAO.getReferralPartnerLookUpCode());
			// The object is added only after all its fields are set and logged, so no partly
			// filled DAO enters the list.
			dailyActivityDetailDAOArrayList.add(objDailyActivityDetailDAO);
		}
		// The cursor is closed once all rows are copied. Only the list leaves this method, and
		// after this point nothing reads from the cursor.
		cursor.close();
		Log.v(LOG_TAG, "getDailyActivityDetailALFromDB End ");
		// The caller owns the returned list. Its order follows strOrderBy, because rows were
		// appended in the order the cursor returned them.
		return dailyActivityDetailDAOArrayList;
	}
}
