/*
 * Declares the table and column names of the app's local SQLite database as string constants, with
 * one nested holder class per table. The database helper builds its CREATE TABLE statements from
 * these constants, and code that reads or writes those tables can refer to the same constants.
 * Each string is the identifier SQLite stores on disk, so changing a value changes the name used
 * in new SQL without renaming anything inside an already installed database. SQLite matches
 * identifiers without regard to case, so "description" and "Description" name the same kind of
 * column, and two names in one table that differ only in case would clash.
 */
package org.peltatra.fieldoperations.dailycallreport.Database;

import android.provider.BaseColumns;

/**
 * Has no fields or methods of its own and acts only as a namespace: callers write qualified names
 * such as DailyCallReportContract.LookUpZoneEntry.TABLE_NAME.
 */
public class DailyCallReportContract {


    /**
     * Two-column lookup of user levels: an integer key and a text description.
     */
    public static final class LookUpUserLevelEntry implements BaseColumns {

        public static final String TABLE_NAME = "LookUpUserLevel";
        /**
         * Re-declares _ID with the same "_id" value as BaseColumns._ID, so either constant names
         * the same primary-key column.
         */
        public static final String _ID = "_id";
        public static final String COLUMN_DESCRIPTION = "description";

    }

    /**
     * One row per user account; the helper types HRCode, UserLevel and Deactive as INTEGER and the
     * three name and password columns plus Territory as TEXT.
     */
    public static final class MasterUserDetailEntry implements BaseColumns {

        public static final String TABLE_NAME = "MasterUserDetail";

        public static final String _ID = "_id";


        public static final String COLUMN_USER_FULLNAME = "UsersFullName";
        public static final String COLUMN_USER_NAME = "UserName";
        public static final String COLUMN_PASSWORD = "Password";
        public static final String COLUMN_HR_CODE = "HRCode";
        public static final String COLUMN_USER_LEVEL = "UserLevel";
        public static final String COLUMN_DEACTIVE = "Deactive";
        /**
         * Territory is created as a TEXT column here, while the other tables that hold territory
         * references type them as INTEGER.
         */
        public static final String COLUMN_TERRITORY = "Territory";

    }

    /**
     * Regions, zones and territories form a chain: each row carries the integer code of its parent
     * level (ProvinceCode here, RegionCode in zones, ZoneCode in territories) plus an integer
     * Deactive flag.
     */
    public static final class LookUpRegionEntry implements BaseColumns {

        public static final String TABLE_NAME = "LookUpRegion";
        public static final String _ID = "_id";
        public static final String COLUMN_DESCRIPTION = "Description";
        public static final String COLUMN_PROVINCE_CODE = "ProvinceCode";
        public static final String COLUMN_DEACTIVE = "Deactive";
    }

    /**
     * Zone rows point up to a region through RegionCode; the helper types that column and Deactive
     * as INTEGER.
     */
    public static final class LookUpZoneEntry implements BaseColumns {

        public static final String TABLE_NAME = "LookUpZone";
        public static final String _ID = "_id";
        public static final String COLUMN_DESCRIPTION = "Description";
        public static final String COLUMN_REGION_CODE = "RegionCode";
        public static final String COLUMN_DEACTIVE = "Deactive";
    }

    /**
     * Territory rows point up to a zone through ZoneCode.
     */
    public static final class LookUpTerritoryEntry implements BaseColumns {

        /**
         * The table is created on disk under exactly this string, so SQL written elsewhere should
         * use the constant rather than retype the name.
         */
        public static final String TABLE_NAME = "LookUpTerritoy";
        public static final String _ID = "_id";
        public static final String COLUMN_DESCRIPTION = "Description";
        public static final String COLUMN_ZONE_CODE = "ZoneCode";
        public static final String COLUMN_DEACTIVE = "Deactive";
    }

    /**
     * Link table with one row per pairing of a user id, a territory id and a user-level id, all
     * stored as INTEGER.
     */
    public static final class AssociateUserTerritoryEntry implements BaseColumns {

        public static final String TABLE_NAME = "AssociateUserTerritory";
        public static final String _ID = "_id";
        public static final String COLUMN_USER_ID = "UserId";
        public static final String COLUMN_TERRITORY_ID = "TerritoryId";
        public static final String COLUMN_USER_LEVEL_ID = "UserLevelId";
    }

    /**
     * Holds only an id and a full name, with no link columns to other tables.
     */
    public static final class MrNameEntry implements BaseColumns {

        public static final String TABLE_NAME = "MrName";
        public static final String _ID = "_id";
        public static final String COLUMN_USER_FULL_NAME = "UserFullName";
    }

    /**
     * Assigns a brick to an MR user inside a territory for the span FromDate to ToDate, both
     * stored as TEXT, followed by the shared created/modified audit columns.
     */
    public static final class BrickMREntry implements BaseColumns {

        public static final String TABLE_NAME = "BrickMREntry";
        public static final String _ID = "_id";
        public static final String COLUMN_BRICK_ID = "BrickID";
        public static final String COLUMN_MR_USER_ID = "MR_UserID";
        public static final String COLUMN_TERRITORY_ID = "TerritoryID";
        public static final String COLUMN_FROM_DATE = "FromDate";
        public static final String COLUMN_TO_DATE = "ToDate";
        public static final String COLUMN_CREATED_BY = "CreatedBy";
        public static final String COLUMN_CREATED_ON = "CreatedOn";
        public static final String COLUMN_MODIFIED_BY = "ModifiedBy";
        public static final String COLUMN_MODIFIED_ON = "ModifiedOn";

    }

    /**
     * Pairs a localId with a ServerId, both INTEGER, so a row can record which server id matches a
     * locally assigned id.
     */
    public static final class LocalServerEntry implements BaseColumns {

        public static final String TABLE_NAME = "LocalServerEntry";
        public static final String _ID = "_id";
        public static final String COLUMN_LOCAL_ID = "localId";
        public static final String COLUMN_SERVER_ID = "ServerId";

    }

    /**
     * Widest master table; the helper types codes, ids, flags and the consultation fee as INTEGER
     * and names, phone, PMDC number, CNIC, dates, comments and timings as TEXT.
     */
    public static final class RPFacilityPersonsMasterEntry implements BaseColumns {

        public static final String TABLE_NAME = "RPFacilityPersonsMasterEntry";
        public static final String _ID = "_id";
        public static final String COLUMN_SURVEY_ID = "SurveyID";
        public static final String COLUMN_SURVEY_FACILITY_CODE = "Survey_FacilityCode";
        public static final String COLUMN_SURVEY_PROVIDER_CODE = "Survey_ProviderCode";
        public static final String COLUMN_PARTNER_OLD_ID = "PartnerOldID";
        public static final String COLUMN_RP_FACILITY_INFO_ID = "RP_FacilityInfo_ID";
        public static final String COLUMN_LAST_CONTRACT_EXPIRATION_DATE = "LastContractExpirationDate";
        public static final String COLUMN_FULL_NAME = "FullName";
        public static final String COLUMN_CELL_PHONE_NUMBER = "CellPhoneNumber";
        public static final String COLUMN_TYPE = "Type";
        public static final String COLUMN_OTHER_TYPE = "OtherType";
        public static final String COLUMN_SPECIALIZATION_CODE = "SpecializationCode";
        public static final String COLUMN_PMDC_NUMBER = "PMDCNumber";
        public static final String COLUMN_CONSULTATION_FEE = "ConsultationFee";
        public static final String COLUMN_PATIENT_TYPE = "PatientType";
        public static final String COLUMN_RECEIVED_TB_TRAINING = "ReceivedTBTraning";
        public static final String COLUMN_IS_ACTIVE = "IsActive";
        public static final String COLUMN_CREATED_BY = "CreatedBy";
        public static final String COLUMN_CREATED_ON = "CreatedOn";
        public static final String COLUMN_MODIFIED_BY = "ModifiedBy";
        public static final String COLUMN_MODIFIED_ON = "ModifiedOn";
        public static final String COLUMN_CNIC = "CNIC";
        public static final String COLUMN_STATUS_ID = "StatusID";
        public static final String COLUMN_COMMENTS = "Comments";
        public static final String COLUMN_PROVIDER_TIMINGS = "ProviderTimings";
        public static final String COLUMN_IS_LOCKED = "IsLocked";
        public static final String COLUMN_IS_INCENTIVE_BASED_PARTNER = "IsIncentiveBasedPartner";

    }

    /**
     * Links a brick and territory to a person row from RPFacilityPersonsMasterEntry through
     * rpFacilityPersonMasterId, with an isActive flag and audit columns.
     */
    public static final class BrickPartnersEntry implements BaseColumns {

        public static final String TABLE_NAME = "BrickPartnersEntry";
        public static final String _ID = "_id";
        public static final String COLUMN_BRICK_ID = "brickId";
        public static final String COLUMN_TERRITORY_ID = "territoryId";
        public static final String COLUMN_RP_FACILITY_PERSON_MASTER_ID = "rpFacilityPersonMasterId";
        public static final String COLUMN_IS_ACTIVE = "isActive";
        public static final String COLUMN_CREATED_BY = "createdBy";
        public static final String COLUMN_CREATED_ON = "createdOn";
        public static final String COLUMN_MODIFIED_BY = "modifiedBy";
        public static final String COLUMN_MODIFIED_ON = "modifiedOn";

    }

    /**
     * Declares no _ID constant; its key column is reached only through _BRICK_ID.
     */
    public static final class TerritoryBrickPSEntry implements BaseColumns {

        public static final String TABLE_NAME = "TerritoryBrickPSEntry";
        /**
         * The value is "_id", so the brick id itself is stored as the table's INTEGER PRIMARY KEY.
         */
        public static final String _BRICK_ID = "_id";
        public static final String COLUMN_TERRITORY_ID = "territoryId";
        public static final String COLUMN_BRICK_NAME = "BrickName";
        public static final String COLUMN_IS_ACTIVE = "isActive";
        public static final String COLUMN_CREATED_BY = "createdBy";
        public static final String COLUMN_CREATED_ON = "createdOn";
        public static final String COLUMN_MODIFIED_BY = "modifiedBy";
        public static final String COLUMN_MODIFIED_ON = "modifiedOn";
    }

    /**
     * One row per visit to a person on a given date, recording what happened and which quantities
     * were handed out.
     */
    public static final class DailyActivityDetailEntry implements BaseColumns {

        public static final String TABLE_NAME = "DailyActivityDetail";
        public static final String _ID = "_id";
        public static final String COLUMN_DAILY_ACTIVITY_MASTER_ID = "dailyActivityMasterId";
        public static final String COLUMN_MR_USER_CODE = "mrUserCode";
        public static final String COLUMN_RP_FACILITY_PERSON_MASTER_ID = "rpFacilityPersonMasterId";
        public static final String COLUMN_VISIT_DATE = "visitDate";
        public static final String COLUMN_VISIT_TIME = "visitTime";
        public static final String COLUMN_IS_MEETING_DONE = "isMeetingDone";
        public static final String COLUMN_REASON_IF_NOT_MEET = "reasonIfNotMeet";
        public static final String COLUMN_IS_COMMUNICATION_MATERIAL_GIVEN = "isCommunicationMaterialGiven";
        public static final String COLUMN_COMMUNICATION_MATERIAL_QTY = "communicationMaterialQty";
        public static final String COLUMN_IS_REFERRAL_FORM_GIVEN = "isReferralFormGiven";
        public static final String COLUMN_REFERRAL_FORM_QTY = "referralFormQty";
        public static final String COLUMN_IS_INCENTIVE_GIVEN = "isIncentiveGiven";
        public static final String COLUMN_INCENTIVE_AMOUNT = "incentiveAmount";
        public static final String COLUMN_IS_COMMIT_FOR_TB_REFERRAL = "isCommitForTBreferral";
        public static final String COLUMN_IS_COMMIT_FOR_LAB_REFERRAL = "isCommitForLabreferral";
        public static final String COLUMN_IS_COMMIT_FOR_CAMP = "isCommitForCamp";
        public static final String COLUMN_IS_VISIT_UNPRODUCTIVE = "IsVisitUnproductive";
        public static final String COLUMN_REMARKS = "remarks";
        public static final String COLUMN_CREATED_BY = "createdBy";
        public static final String COLUMN_CREATED_ON = "createdOn";
        public static final String COLUMN_MODIFIED_BY = "modifiedBy";
        public static final String COLUMN_MODIFIED_ON = "modifiedOn";
        public static final String COLUMN_IS_PLANNED_VISIT = "isPlannedVisit";
        public static final String COLUMN_IS_INSERTED_VIA_ANDROID = "isInsertedViaAndroid";
        public static final String COLUMN_VISIT_START_TIME = "visitStartTime";
        public static final String COLUMN_VISIT_END_TIME = "visitEndTime";
        /**
         * Each of these flag columns is paired with the matching count column below it, such as
         * poster with noOfPoster.
         */
        public static final String COLUMN_IS_POSTER = "poster";
        public static final String COLUMN_IS_MOUNTING_POSTER = "mountingPoster";
        public static final String COLUMN_IS_PRESCRIPTION_PAID = "prescriptionPaid";
        public static final String COLUMN_IS_BROCHURE = "brochure";
        public static final String COLUMN_IS_GIVE_AWAYS = "giveaways";
        public static final String COLUMN_IS_SPUTUM_CONTAINERS = "sputumContainers";
        public static final String COLUMN_NO_OF_POSTER = "noOfPoster";
        public static final String COLUMN_NO_OF_MOUNTING_POSTER = "noOfMountingPoster";
        public static final String COLUMN_NO_OF_PRESCRIPTION_PAID = "noOfPrescriptionPaid";
        public static final String COLUMN_NO_OF_BROCHURE = "noOfBrochure";
        public static final String COLUMN_NO_OF_GIVE_AWAYS = "noOfGiveaways";
        public static final String COLUMN_NO_OF_SPUTUM_CONTAINERS = "noOfSputumContainers";
        public static final String COLUMN_IS_SPUTUM_COLLECTED = "isSputumCollected";
        public static final String COLUMN_NO_OF_SPUTUM_COLLECTED = "noOfSputumCollected";
        public static final String COLUMN_IS_COMMIT_FOR_DIABETIC_REFERRAL = "isCommitForDiabeticReferral";
        /**
         * These six columns, from regionLookUpCode through databaseOperation, are the ones the
         * helper's version-2 upgrade adds to existing databases, so their names must stay equal to
         * the literal strings in that upgrade.
         */
        public static final String COLUMN_REGION_LOOLUP_CODE = "regionLookUpCode";
        public static final String COLUMN_ZONE_LOOKUP_CODE = "zoneLookUpCode";
        public static final String COLUMN_TERRITORY_LOOKUP_CODE = "territoryLookUpCode";
        /**
         * The stored name is "mrLookUpCodeCode", and the upgrade's ALTER TABLE statement spells it
         * the same way; changing only one of the two would give fresh and upgraded installs
         * different columns.
         */
        public static final String COLUMN_MR_LOOKUP_CODE = "mrLookUpCodeCode";
        public static final String COLUMN_REFERRAL_PARTNER_LOOKUP_CODE = "referralPartnerCode";
        /**
         * Created as a TEXT column, unlike the five INTEGER lookup codes above it.
         */
        public static final String COLUMN_DATABASE_OPERATION = "databaseOperation";

    }

}
