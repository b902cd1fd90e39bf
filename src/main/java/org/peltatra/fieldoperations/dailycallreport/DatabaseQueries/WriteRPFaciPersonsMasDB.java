/*
 * Copies facility-person master objects into the RPFacilityPersonsMasterEntry table, one insert
 * per list element, through a database handle owned by the caller. Each row maps 27 getter values
 * onto columns covering survey codes, identity, contact, specialization, fee, status and audit
 * fields. The method returns nothing, so success or failure of each row is visible only through
 * the logged row ids.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.RPFacilityPersonsMasterDAO;

public class WriteRPFaciPersonsMasDB {
    private static final String LOG_TAG="WriteRPFaciPersonsMasDB";

    public static void writeRPFacilityPersonMaster(SQLiteDatabase db, ArrayList<RPFacilityPersonsMasterDAO> rpFacilityPersonsMasterDAOArrayListp)
    {
        Log.v(LOG_TAG,"Method  writeRPFacilityPersonMaster start ");
        // Concatenating the list calls its toString, which prints every element. A null list logs
        // as "null" and then fails with a NullPointerException at size() below.
        Log.v(LOG_TAG,"Method  writeRPFacilityPersonMaster rpFacilityPersonsMasterDAOArrayListp="+rpFacilityPersonsMasterDAOArrayListp);
        // One map is reused for every row. Because all 27 keys are put on every pass, each insert
        // sees only the current element's values. A getter returning null puts a null, which is
        // written as SQL NULL.
        ContentValues contentValues=new ContentValues();
        // An empty list skips the loop entirely, so only the start and end messages are logged and
        // the table is left untouched.
        for(int rpFacilityPersonsMasterCounter=0;rpFacilityPersonsMasterCounter<rpFacilityPersonsMasterDAOArrayListp.size();rpFacilityPersonsMasterCounter++)
        {
            // The _id column takes the element's getId value, and the key strings from here on,
            // including ReceivedTBTraning, must match the column names exactly for insert to
            // accept the row.
            contentValues.put("_id",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getId());
            contentValues.put("SurveyID",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getId());
            contentValues.put("Survey_FacilityCode",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getSurveyFacilityCode());
            contentValues.put("Survey_ProviderCode",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getSurveyProviderCode());
            contentValues.put("PartnerOldID",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getPartnerOldId());
            contentValues.put("RP_FacilityInfo_ID",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getRpFacilityInfoId());
            // ContentValues chooses its put overload from each getter's declared type at compile
            // time, so dates, fees and flags are stored in whatever form the DAO gives them, with
            // no conversion here.
            contentValues.put("LastContractExpirationDate",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getLastContractExpiration());
            contentValues.put("FullName",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getFullName());
            contentValues.put("CellPhoneNumber",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getCellPhoneNumber());
            contentValues.put("Type",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getType());
            contentValues.put("OtherType",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getOtherType());
            contentValues.put("SpecializationCode",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getSpecializationCode());
            contentValues.put("PMDCNumber",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getpMDCNumber());
            contentValues.put("ConsultationFee",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getConsultationFee());
            contentValues.put("PatientType",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getPatientType());
            contentValues.put("ReceivedTBTraning",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getReceivedTbTraining());
            contentValues.put("IsActive",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getIsActive());
            contentValues.put("CreatedBy",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getCreatedBy());
            contentValues.put("CreatedOn",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getCreatedOn());
            contentValues.put("ModifiedBy",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getModifiedBy());
            contentValues.put("ModifiedOn",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getModifiedOn());
            contentValues.put("CNIC",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getCnic());
            contentValues.put("StatusID",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getStatusId());
            contentValues.put("Comments",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getComments());
            contentValues.put("ProviderTimings",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getProviderTimings());
            contentValues.put("IsLocked",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getIsLocked());
            contentValues.put("IsIncentiveBasedPartner",rpFacilityPersonsMasterDAOArrayListp.get(rpFacilityPersonsMasterCounter).getIsIncentiveBasedPartner());
            // insert returns -1 instead of throwing when a row is rejected, and the loop continues
            // with the next element. Each insert commits on its own unless the caller has begun a
            // transaction, so a failure partway through leaves the earlier rows in the table.
            Long rowId=db.insert("RPFacilityPersonsMasterEntry",null,contentValues);
            Log.v(LOG_TAG,"writeRPFacilityPersonMaster rowId="+rowId);

        }
        Log.v(LOG_TAG,"Method  writeRPFacilityPersonMaster end ");


    }
}
