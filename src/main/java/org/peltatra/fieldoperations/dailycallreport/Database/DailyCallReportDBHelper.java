/*
 * Creates and upgrades the app's SQLite database file through Android's SQLiteOpenHelper. Each
 * CREATE TABLE statement is built as an instance string from the contract constants. When no
 * database file exists, onCreate runs all thirteen statements. When the stored version is lower
 * than DATABASE_VERSION, onUpgrade alters an existing file. The framework calls these methods
 * lazily, on the first getReadableDatabase or getWritableDatabase call, not from the constructor.
 * So the strings are already set by the time they are used.
 */
package org.peltatra.fieldoperations.dailycallreport.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DailyCallReportDBHelper extends SQLiteOpenHelper {


    /**
     * The framework compares this with the version stored in the file: a device holding a
     * version-1 file gets onUpgrade(db, 1, 2), while a fresh install skips onUpgrade and goes
     * straight to onCreate, so onCreate must itself produce the full current schema.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String LOG_TAG = "DailyCallReportDBHelper";
    /**
     * The file lives in the app's private databases directory; a different name would open a
     * separate, empty database instead of migrating this one.
     */
    private static final String DATABASE_NAME = "dailyCallReport.db";

    /**
     * Only records name and version; passing null as the cursor factory makes queries return the
     * framework's default cursors, and no file is opened or created here.
     */
    public DailyCallReportDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.v(LOG_TAG, "Method DailyCallReportDBHelper ");
    }

    /**
     * Instance fields like this one are assigned after the super constructor returns; that is
     * early enough because onCreate only runs later, when the database is first opened. Every
     * statement uses IF NOT EXISTS, so running it against a table that already exists leaves the
     * table unchanged instead of throwing. The _id INTEGER PRIMARY KEY column aliases SQLite's
     * rowid: an insert that omits _id gets one more than the current largest id, e.g. 8 when the
     * largest is 7.
     */
    String SQL_CREATE_LOOK_UP_USER_LEVEL_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.LookUpUserLevelEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.LookUpUserLevelEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.LookUpUserLevelEntry.COLUMN_DESCRIPTION + "  TEXT " +
            "  ) ";

    /**
     * The last column ends without " , ", so adding a column after Territory also means adding a
     * separator after the previous line, or the statement fails to parse.
     */
    String SQL_CREATE_MASTER_USER_DETAIL_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.MasterUserDetailEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.MasterUserDetailEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.MasterUserDetailEntry.COLUMN_USER_FULLNAME + "  TEXT " + " , " +
            " " + DailyCallReportContract.MasterUserDetailEntry.COLUMN_USER_NAME + "  TEXT " + " , " +
            " " + DailyCallReportContract.MasterUserDetailEntry.COLUMN_PASSWORD + "  TEXT " + " , " +
            " " + DailyCallReportContract.MasterUserDetailEntry.COLUMN_HR_CODE + " INTEGER " + " , " +
            " " + DailyCallReportContract.MasterUserDetailEntry.COLUMN_USER_LEVEL + " INTEGER " + " , " +
            " " + DailyCallReportContract.MasterUserDetailEntry.COLUMN_DEACTIVE + " INTEGER " + " , " +
            " " + DailyCallReportContract.MasterUserDetailEntry.COLUMN_TERRITORY + " TEXT " +
            "  ) ";

    /**
     * Region, zone and territory tables share one shape: key, TEXT description, INTEGER parent
     * code and INTEGER Deactive flag.
     */
    String SQL_CREATE_LOOK_UP_REGION_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.LookUpRegionEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.LookUpRegionEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.LookUpRegionEntry.COLUMN_DESCRIPTION + "  TEXT " + " , " +
            " " + DailyCallReportContract.LookUpRegionEntry.COLUMN_PROVINCE_CODE + "  INTEGER " + " , " +
            " " + DailyCallReportContract.LookUpRegionEntry.COLUMN_DEACTIVE + "  INTEGER " + "  " +
            "  ) ";

    String SQL_CREATE_LOOK_UP_ZONE_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.LookUpZoneEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.LookUpZoneEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.LookUpZoneEntry.COLUMN_DESCRIPTION + "  TEXT " + " , " +
            " " + DailyCallReportContract.LookUpZoneEntry.COLUMN_REGION_CODE + "  INTEGER " + " , " +
            " " + DailyCallReportContract.LookUpZoneEntry.COLUMN_DEACTIVE + "  INTEGER " + "  " +
            "  ) ";


    String SQL_CREATE_LOOK_UP_TERRITORY_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.LookUpTerritoryEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.LookUpTerritoryEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.LookUpTerritoryEntry.COLUMN_DESCRIPTION + "  TEXT " + " , " +
            " " + DailyCallReportContract.LookUpTerritoryEntry.COLUMN_ZONE_CODE + "  INTEGER " + " , " +
            " " + DailyCallReportContract.LookUpTerritoryEntry.COLUMN_DEACTIVE + "  INTEGER " + "  " +
            "  ) ";

    /**
     * No foreign-key clauses are declared, so SQLite does not check that UserId or TerritoryId
     * match rows in other tables.
     */
    String SQL_CREATE_ASSOCIATE_USER_TERRITORY_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.AssociateUserTerritoryEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.AssociateUserTerritoryEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.AssociateUserTerritoryEntry.COLUMN_USER_ID + "  INTEGER " + " , " +
            " " + DailyCallReportContract.AssociateUserTerritoryEntry.COLUMN_TERRITORY_ID + "  INTEGER " + " , " +
            " " + DailyCallReportContract.AssociateUserTerritoryEntry.COLUMN_USER_LEVEL_ID + "  INTEGER " + "  " +
            "  ) ";

    /**
     * Two columns only; the trailing "  " before the closing parenthesis stands where other
     * builders put a separator.
     */
    String SQL_CREATE_MR_NAME_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.MrNameEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.MrNameEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.MrNameEntry.COLUMN_USER_FULL_NAME + "  TEXT " + "  " +
            "  ) ";

    /**
     * The last six columns appear at the end here and are also added, in the same order, by
     * onUpgrade. Fresh and upgraded databases therefore end up with the same column list and
     * order, provided names and types in both places stay equal.
     */
    String SQL_CREATE_DAILY_ACTIVITY_DETAIL_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.DailyActivityDetailEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.DailyActivityDetailEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_DAILY_ACTIVITY_MASTER_ID + " INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_MR_USER_CODE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_RP_FACILITY_PERSON_MASTER_ID + " INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_VISIT_DATE + "  TEXT " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_VISIT_TIME + " TEXT  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_MEETING_DONE + "  INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_REASON_IF_NOT_MEET + "   TEXT " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_COMMUNICATION_MATERIAL_GIVEN + " INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_COMMUNICATION_MATERIAL_QTY + " INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_REFERRAL_FORM_GIVEN + " INTEGER  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_REFERRAL_FORM_QTY + "  INTEGER  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_INCENTIVE_GIVEN + "  INTEGER  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_INCENTIVE_AMOUNT + " INTEGER  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_COMMIT_FOR_TB_REFERRAL + " INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_COMMIT_FOR_LAB_REFERRAL + " INTEGER  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_COMMIT_FOR_CAMP + " INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_VISIT_UNPRODUCTIVE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_REMARKS + "  TEXT  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_CREATED_BY + "  INTEGER  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_CREATED_ON + " TEXT " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_MODIFIED_BY + "  INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_MODIFIED_ON + "  TEXT  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_PLANNED_VISIT + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_INSERTED_VIA_ANDROID + "   INTEGER  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_VISIT_START_TIME + "   TEXT  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_VISIT_END_TIME + "   TEXT  " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_POSTER + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_MOUNTING_POSTER + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_PRESCRIPTION_PAID + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_BROCHURE + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_GIVE_AWAYS + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_SPUTUM_CONTAINERS + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_NO_OF_POSTER + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_NO_OF_MOUNTING_POSTER + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_NO_OF_PRESCRIPTION_PAID + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_NO_OF_BROCHURE + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_NO_OF_GIVE_AWAYS + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_NO_OF_SPUTUM_CONTAINERS + "   INTEGER " + "    " + " , " +

            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_SPUTUM_COLLECTED + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_NO_OF_SPUTUM_COLLECTED + "   INTEGER  " + " , " +

            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_IS_COMMIT_FOR_DIABETIC_REFERRAL + "   INTEGER " + " , " +

            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_REGION_LOOLUP_CODE + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_ZONE_LOOKUP_CODE + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_TERRITORY_LOOKUP_CODE + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_MR_LOOKUP_CODE + "   INTEGER " + " , " +
            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_REFERRAL_PARTNER_LOOKUP_CODE + "   INTEGER " + " , " +

            " " + DailyCallReportContract.DailyActivityDetailEntry.COLUMN_DATABASE_OPERATION + "   TEXT " +

            "  ) ";

    /**
     * Columns follow the contract's camelCase names; brickId, territoryId and
     * rpFacilityPersonMasterId are plain INTEGER values with no declared link to the tables they
     * refer to.
     */
    String SQL_CREATE_BRICK_PARTNERS_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.BrickPartnersEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.BrickPartnersEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.BrickPartnersEntry.COLUMN_BRICK_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickPartnersEntry.COLUMN_TERRITORY_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickPartnersEntry.COLUMN_RP_FACILITY_PERSON_MASTER_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickPartnersEntry.COLUMN_IS_ACTIVE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickPartnersEntry.COLUMN_CREATED_BY + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickPartnersEntry.COLUMN_CREATED_ON + " TEXT  " + " , " +
            " " + DailyCallReportContract.BrickPartnersEntry.COLUMN_MODIFIED_BY + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickPartnersEntry.COLUMN_MODIFIED_ON + " TEXT  " + "  " +
            "  ) ";

    /**
     * The primary key here is built from _BRICK_ID, whose value is "_id", so inserting a row with
     * a given brick id fails if that id already exists in this table.
     */
    String SQL_CREATE_TERRITORY_BRICK_PS_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.TerritoryBrickPSEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.TerritoryBrickPSEntry._BRICK_ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.TerritoryBrickPSEntry.COLUMN_TERRITORY_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.TerritoryBrickPSEntry.COLUMN_BRICK_NAME + " TEXT  " + " , " +
            " " + DailyCallReportContract.TerritoryBrickPSEntry.COLUMN_IS_ACTIVE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.TerritoryBrickPSEntry.COLUMN_CREATED_BY + " INTEGER  " + " , " +
            " " + DailyCallReportContract.TerritoryBrickPSEntry.COLUMN_CREATED_ON + " TEXT  " + " , " +
            " " + DailyCallReportContract.TerritoryBrickPSEntry.COLUMN_MODIFIED_BY + " INTEGER  " + " , " +
            " " + DailyCallReportContract.TerritoryBrickPSEntry.COLUMN_MODIFIED_ON + " TEXT  " + "  " +
            "  ) ";

    /**
     * Built from twenty-seven columns after the key; as in the other builders, only the last one
     * omits the " , " separator.
     */
    String SQL_CREATE_RP_FACILITY_PERSON_MASTER_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.RPFacilityPersonsMasterEntry.TABLE_NAME + " (" +

            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_SURVEY_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_SURVEY_FACILITY_CODE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_SURVEY_PROVIDER_CODE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_PARTNER_OLD_ID + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_RP_FACILITY_INFO_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_LAST_CONTRACT_EXPIRATION_DATE + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_FULL_NAME + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_CELL_PHONE_NUMBER + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_TYPE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_OTHER_TYPE + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_SPECIALIZATION_CODE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_PMDC_NUMBER + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_CONSULTATION_FEE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_PATIENT_TYPE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_RECEIVED_TB_TRAINING + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_IS_ACTIVE + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_CREATED_BY + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_CREATED_ON + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_MODIFIED_BY + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_MODIFIED_ON + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_CNIC + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_STATUS_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_COMMENTS + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_PROVIDER_TIMINGS + " TEXT  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_IS_LOCKED + " INTEGER  " + " , " +
            " " + DailyCallReportContract.RPFacilityPersonsMasterEntry.COLUMN_IS_INCENTIVE_BASED_PARTNER + " INTEGER  " + "  " +


            "  ) ";

    /**
     * FromDate and ToDate are TEXT, so any range comparison on them in SQL compares strings and
     * depends on the stored date format sorting in time order.
     */
    String SQL_CREATE_BRICK_MR_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.BrickMREntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.BrickMREntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.BrickMREntry.COLUMN_BRICK_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickMREntry.COLUMN_MR_USER_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickMREntry.COLUMN_TERRITORY_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickMREntry.COLUMN_FROM_DATE + " TEXT  " + " , " +
            " " + DailyCallReportContract.BrickMREntry.COLUMN_TO_DATE + " TEXT  " + " , " +
            " " + DailyCallReportContract.BrickMREntry.COLUMN_CREATED_BY + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickMREntry.COLUMN_CREATED_ON + " TEXT  " + " , " +
            " " + DailyCallReportContract.BrickMREntry.COLUMN_MODIFIED_BY + " INTEGER  " + " , " +
            " " + DailyCallReportContract.BrickMREntry.COLUMN_MODIFIED_ON + " TEXT  " + "  " +
            "  ) ";

    /**
     * Three INTEGER columns: the row key plus the localId and ServerId pair.
     */
    String SQL_CREATE_LOCAL_SERVER_ENTRY = " CREATE TABLE IF NOT EXISTS " + DailyCallReportContract.LocalServerEntry.TABLE_NAME + " (" +
            " " + DailyCallReportContract.LocalServerEntry._ID + " INTEGER PRIMARY KEY " + " , " +
            " " + DailyCallReportContract.LocalServerEntry.COLUMN_LOCAL_ID + " INTEGER  " + " , " +
            " " + DailyCallReportContract.LocalServerEntry.COLUMN_SERVER_ID + " INTEGER  " + "  " +
            "  ) ";

    /**
     * Runs once, when the database file does not exist yet, inside a transaction the framework
     * opens; if any statement throws, none of the tables are kept and the version is not recorded,
     * so the next open tries onCreate again. None of the statements refers to another table, so
     * their order carries no dependency.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.v(LOG_TAG, "Method onCreate start");

        db.execSQL(SQL_CREATE_LOOK_UP_USER_LEVEL_ENTRY);
        db.execSQL(SQL_CREATE_MASTER_USER_DETAIL_ENTRY);
        db.execSQL(SQL_CREATE_LOOK_UP_REGION_ENTRY);
        db.execSQL(SQL_CREATE_LOOK_UP_ZONE_ENTRY);
        db.execSQL(SQL_CREATE_LOOK_UP_TERRITORY_ENTRY);
        db.execSQL(SQL_CREATE_ASSOCIATE_USER_TERRITORY_ENTRY);
        db.execSQL(SQL_CREATE_MR_NAME_ENTRY);
        db.execSQL(SQL_CREATE_DAILY_ACTIVITY_DETAIL_ENTRY);
        db.execSQL(SQL_CREATE_BRICK_PARTNERS_ENTRY);
        db.execSQL(SQL_CREATE_TERRITORY_BRICK_PS_ENTRY);
        db.execSQL(SQL_CREATE_RP_FACILITY_PERSON_MASTER_ENTRY);
        db.execSQL(SQL_CREATE_BRICK_MR_ENTRY);
        db.execSQL(SQL_CREATE_LOCAL_SERVER_ENTRY);

        Log.v(LOG_TAG, "Method onCreate END ");

    }

    /**
     * Runs when the file's stored version is below DATABASE_VERSION. Only the exact pair 1 to 2
     * changes the schema. For any other pair, such as 2 to 3, the method returns without altering
     * anything, yet the framework still records newVersion afterwards.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (oldVersion == 1 && newVersion == 2) {  // v1 to v2
            // SQLite's ALTER TABLE ADD takes one column per statement, so each new column needs
            // its own call. Existing rows get NULL in each added column. Table and column names
            // are written as literals rather than contract constants; they match the
            // DailyActivityDetailEntry values only as long as both are kept identical by hand.
            db.execSQL(" ALTER TABLE DailyActivityDetail ADD regionLookUpCode INTEGER ");
            db.execSQL(" ALTER TABLE DailyActivityDetail ADD zoneLookUpCode INTEGER ");
            db.execSQL(" ALTER TABLE DailyActivityDetail ADD territoryLookUpCode INTEGER ");
            db.execSQL(" ALTER TABLE DailyActivityDetail ADD mrLookUpCodeCode INTEGER ");
            db.execSQL(" ALTER TABLE DailyActivityDetail ADD referralPartnerCode INTEGER ");
            db.execSQL(" ALTER TABLE DailyActivityDetail ADD databaseOperation TEXT ");
        }
    }
}
