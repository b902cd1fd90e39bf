/*
 * Lets a user record one daily call report: it fills cascading region, zone, territory, MR and
 * referral-partner spinners from the local SQLite lookup tables, collects visit date and times,
 * material counts, yes/no flags and incentive numbers, and saves them as one
 * DailyActivityDetailDAO row. onCreate opens the database, binds the views, loads the lookups for
 * the session user level stored in shared preferences, and then wires the spinner cascade and the
 * form listeners. Two name-to-id maps are rebuilt whenever the MR or partner lists change, and the
 * save path uses them to turn the chosen display names back into ids. Save runs validateValues,
 * builds the DAO from the widgets and writes it, then opens AddDailySyncActivity and finishes; the
 * back button also leads there.
 */
package org.peltatra.fieldoperations.dailycallreport.Activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.peltatra.fieldoperations.dailycallreport.DAO.AllDataLookUpDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.DailyActivityDetailDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpRegionDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpTerritoryDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpZoneDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.MrNameDAO;
import org.peltatra.fieldoperations.dailycallreport.Database.DailyCallReportDBHelper;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLookUpRegionDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLookUpTerritoryDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLookUpZoneDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteDailyActDetailDB;
import org.peltatra.fieldoperations.dailycallreport.ProcedureDAO.MrLinkedPartnersProcDAO;
import org.peltatra.fieldoperations.dailycallreport.ProcedureQueries.ReadMrLinkPartnersProc;
import org.peltatra.fieldoperations.dailycallreport.R;
import org.peltatra.fieldoperations.dailycallreport.Utilities.CustomDateConversion;
import org.peltatra.fieldoperations.dailycallreport.Utilities.UserSessionDetail;

/**
 * Every form widget, the open database and the two name-to-id maps are fields, because the
 * anonymous listeners and the save path read them after onCreate has returned.
 */
public class CallReportActivity extends AppCompatActivity {
    private static final String LOG_TAG = "CallReportActivity";
    /**
     * The visit date and time fields are filled only by the picker listeners. The date is stored
     * as yyyy-MM-dd text and the times as zero-padded 24-hour HH:mm text; validateValues only
     * checks that each is non-empty.
     */
    EditText visitDateET;
    EditText visitTimeET;
    EditText visitEndTimeET;

    /**
     * Created once with the activity and never refreshed, so the date pre-fill and the starting
     * hour and minute of both time pickers come from when this screen was built, not from the
     * moment of the tap.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Scratch copies of the calendar's date, overwritten on each tap of the date field just before
     * the picker opens; the picker's own callback uses its parameters, not these fields.
     */
    int day;
    int month;
    int year;

    /**
     * Cascading lookup spinners whose adapters hold display text only. The id saved for each is
     * recovered later from the chosen text, either through a database lookup or through one of the
     * maps below.
     */
    Spinner regionLookUpS;
    Spinner zoneLookUpS;
    Spinner territoryLookUpS;
    Spinner mrDetailLookUpS;
    /**
     * Referral-partner picker from the searchable spinner library, filled with the partner names
     * for the MR that is currently chosen.
     */
    SearchableSpinner mrLinkedPartnerS;

    /**
     * When saving, only the Yes button is read; any other state of the group is stored as meeting
     * not done.
     */
    RadioButton yesMeetingDetailDoneRB;
    RadioButton noMeetingDetailDoneRB;
    RadioGroup meetingDetailDoneRG;
    EditText giveawaysET;
    EditText incentiveAmountET;
    /**
     * Second incentive number. It is enabled and required together with the amount while incentive
     * Yes is chosen, and its parsed value is passed to setIsPlannedVisit.
     */
    EditText TbIncentive;
    EditText commentsET;

    /**
     * Incentive choice. initControl checks No by default, which keeps both incentive number fields
     * disabled and empty until Yes is clicked.
     */
    RadioButton incentiveGivenYes;
    RadioButton incentiveGivenNo;
    RadioGroup incentiveGivenRG;

    Button saveB;
    //posters
    CheckBox posterCB;
    CheckBox mountingPosterCB;
    CheckBox prescriptionPaidCB;
    CheckBox brochureCB;
    CheckBox giveawaysCB;
    CheckBox sputumContainersCB;

    /**
     * Count fields paired one-to-one with the material checkboxes above; giveawaysET, declared
     * earlier, pairs with giveawaysCB. Each field starts disabled and is enabled, required and
     * parsed only while its checkbox is ticked.
     */
    EditText posterET;
    EditText mountingPosterET;
    EditText prescriptionPaidET;
    EditText brochureET;
    EditText sputumContainersET;
    //Productivity for
    CheckBox commitmentTBreferralCB;
    /**
     * Commitment flags are saved as 1 or 0 with no extra input. Like diabeticReferralCB, they take
     * part in no validation.
     */
    CheckBox commitmentLabReferralCB;
    CheckBox commitmentCampCB;
    CheckBox diabeticReferralCB;
    //Sputum Collected:
    CheckBox sputumCollectedCB;
    /**
     * The sputum count is enabled and required only while sputumCollectedCB is ticked, following
     * the same rule as the material counts.
     */
    EditText noOfSputumCollectedET;

    /**
     * Each lookup spinner has a text view beside it that carries its Required error. The matching
     * item-selected listener clears that error once something is selected.
     */
    TextView regionNameErrorTV;
    TextView zoneNameErrorTV;
    TextView territoryNameErrorTV;
    TextView mrNameErrorTV;
    TextView referralPartnerErrorTV;

    /**
     * The helper is opened in onCreate and closed in onDestroy. db is the single readable handle
     * shared by every lookup read and by the save write.
     */
    DailyCallReportDBHelper dailyCallReportDBHelper;
    SQLiteDatabase db;

    /**
     * Maps an MR's full display name to its id. setValuesToMapFromMrLookUp rebuilds it from
     * scratch, so it only knows the names from the latest MR list loaded through that method.
     */
    HashMap<String, Integer> userNameAndIdMap;
    /**
     * Maps a partner display name to its facility-person master id.
     * setValuesToMapFromMrLinkedPartner rebuilds it whenever a partner list is loaded.
     */
    HashMap<String, Integer> partnerNameAndIdHashMap;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(LOG_TAG, "METHOD onCreate start ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_report);
        

        // The database is opened before any view work because setUserContext, a few steps below,
        // reads the lookup tables through it.
        dailyCallReportDBHelper = new DailyCallReportDBHelper(this);
        db = dailyCallReportDBHelper.getReadableDatabase();

        day=0;
        month=0;
        year=0;

        // initControl must run first, because every later step and listener dereferences the view
        // fields it assigns.
        initControl();

        // With focus disabled, a tap goes straight to the click listeners below instead of
        // focusing the field and raising the keyboard, so the text can only come from the pickers.
        visitDateET.setFocusable(false);
        visitTimeET.setFocusable(false);
        visitEndTimeET.setFocusable(false);

        // The spinners are filled for the user's level before any selection listener exists. After
        // that, the listeners refill the lower spinners whenever a higher one changes.
        setUserContext(db);
        setupLookUpListener();

        visitDateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                // The dialog opens on the calendar's stored date. month stays 0-based here because
                // DatePickerDialog expects it that way.
                new DatePickerDialog(CallReportActivity.this, dateSetListener, year, month, day).show();
                Log.v(LOG_TAG, "onCreate " + " visitDateET.setOnClickListener " + " ");

                // Pre-fill the calendar's date until the user picks one
                visitDateET.setError(null);
                // show() does not block, so this runs at once: the field already holds the stored
                // date while the dialog is open, and cancelling the dialog keeps this value.
                // Example: day 5 and month index 2 call getDateInFormat(5, 3, year), which gives
                // year + "-03-05".
                visitDateET.setText(getDateInFormat(day, month + 1, year));
                Log.v(LOG_TAG, "onCreate " + " visitDateET.setOnClickListener  visitDateET=" + visitDateET.getText().toString().trim());



            }
        });

        visitTimeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false asks for a 12-hour picker, but the callback still receives hourOfDay from
                // 0 to 23, which timeSetListener stores as 24-hour text. The error is cleared on
                // the tap itself, before any time is chosen.
                new TimePickerDialog(CallReportActivity.this, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
                visitTimeET.setError(null);
            }
        });

        visitEndTimeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker set-up as the start time, with the result routed to
                // EndtimeSetListener and so to visitEndTimeET.
                new TimePickerDialog(CallReportActivity.this, EndtimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
                visitEndTimeET.setError(null);
            }
        });

        saveB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is written unless every required field passes. On failure the error
                // marks stay on screen and the user remains on this screen.
                if (validateValues()) {
                    // writeDAOToDB reads the widgets again through getValuesAndSetToDAO, so the
                    // widget state must not change between validation and this call.
                    writeDAOToDB();

                    //open Add daily Sync Activity
                    Intent addDailySyncActivityIntent = new Intent(CallReportActivity.this, AddDailySyncActivity.class);
                    // Navigation happens whatever row id the write returned; the only sign of
                    // success is the toast shown inside writeDAOToDB.
                    startActivity(addDailySyncActivityIntent);
                    finish();

                }


            }
        });

        // Unticking a material checkbox disables its count field and wipes its text and error, so
        // a stale number can neither be saved nor block validation. The same pattern repeats for
        // each material checkbox below.
        posterCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (posterCB.isChecked()) {
                    posterET.setEnabled(true);
                } else {
                    posterET.setEnabled(false);
                    posterET.setError(null);
                    posterET.setText("");
                }
            }
        });
        mountingPosterCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mountingPosterCB.isChecked()) {
                    mountingPosterET.setEnabled(true);
                } else {
                    mountingPosterET.setEnabled(false);
                    mountingPosterET.setError(null);
                    mountingPosterET.setText("");
                }
            }
        });
        prescriptionPaidCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prescriptionPaidCB.isChecked()) {
                    prescriptionPaidET.setEnabled(true);
                } else {
                    prescriptionPaidET.setEnabled(false);
                    prescriptionPaidET.setError(null);
                    prescriptionPaidET.setText("");
                }
            }
        });
        brochureCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brochureCB.isChecked()) {
                    brochureET.setEnabled(true);
                } else {
                    brochureET.setEnabled(false);
                    brochureET.setError(null);
                    brochureET.setText("");
                }
            }
        });
        giveawaysCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giveawaysCB.isChecked()) {
                    giveawaysET.setEnabled(true);
                } else {
                    giveawaysET.setEnabled(false);
                    giveawaysET.setError(null);
                    giveawaysET.setText("");
                }
            }
        });
        sputumContainersCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sputumContainersCB.isChecked()) {
                    sputumContainersET.setEnabled(true);
                } else {
                    sputumContainersET.setEnabled(false);
                    sputumContainersET.setError(null);
                    sputumContainersET.setText("");
                }
            }
        });
        // The sputum-collected checkbox drives noOfSputumCollectedET in the same way as the
        // material checkboxes.
        sputumCollectedCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sputumCollectedCB.isChecked()) {
                    noOfSputumCollectedET.setEnabled(true);
                } else {
                    noOfSputumCollectedET.setEnabled(false);
                    noOfSputumCollectedET.setError(null);
                    noOfSputumCollectedET.setText("");
                }
            }
        });


        // Adds the listeners that clear radio-button errors and switch the incentive fields on and
        // off. It runs after initControl has set incentive No as the default.
        removeErrorListener();

        Log.v(LOG_TAG, "METHOD onCreate End ");
    }
    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen in the stack. It opens AddDailySyncActivity
        // and finishes this one, the same as a successful save.
        Intent addDailySyncActivityIntent =new Intent(this,AddDailySyncActivity.class);
        startActivity(addDailySyncActivityIntent);
        finish();
    }

    /**
     * Binds every view field to the activity_call_report layout and sets the starting state: all
     * count fields and both incentive fields disabled, and incentive No checked. Any view field
     * used before this runs is null.
     */
    private void initControl() {
        Log.v(LOG_TAG, "METHOD initControl() start ");



        regionLookUpS = (Spinner) findViewById(R.id.id2003S_region_value);
        zoneLookUpS = (Spinner) findViewById(R.id.id2006S_zoneName_value);
        territoryLookUpS = (Spinner) findViewById(R.id.id2009S_territoryName_value);
        mrDetailLookUpS = (Spinner) findViewById(R.id.id2012S_mrName_value);
        mrLinkedPartnerS = (SearchableSpinner) findViewById(R.id.id2021S_referralPartner_value);

        visitDateET = (EditText) findViewById(R.id.id2015ET_visitDate_value);
        visitTimeET = (EditText) findViewById(R.id.id2018ET_visitTime_value);
        visitEndTimeET = (EditText) findViewById(R.id.id2062ET_visitEndTime_value);

        regionNameErrorTV = (TextView) findViewById(R.id.id2001TV_3_region_error);
        zoneNameErrorTV = (TextView) findViewById(R.id.id2004TV_3_zoneName_error);
        territoryNameErrorTV = (TextView) findViewById(R.id.id2007TV_3_territory_error);
        mrNameErrorTV = (TextView) findViewById(R.id.id2007TV_3_mrName_error);
        referralPartnerErrorTV = (TextView) findViewById(R.id.id2019TV_3_referralPartner_error);

        // The level is only read and logged here; the branching on it happens in setUserContext.
        // -1 is the value returned when no level has been stored.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int userLevel = sharedPreferences.getInt("SESSION_USER_LEVEL", -1);

        Log.v(LOG_TAG, "METHOD initControl() userLevel=" + userLevel);
        yesMeetingDetailDoneRB = (RadioButton) findViewById(R.id.id2025RB_meetingDetailDone_value_yes);
        noMeetingDetailDoneRB = (RadioButton) findViewById(R.id.id2026RB_meetingDetailDone_value_no);
        meetingDetailDoneRG = (RadioGroup) findViewById(R.id.id2024RG_meetingDetailDone);


        incentiveGivenYes = (RadioButton) findViewById(R.id.id2044RB_incentiveGiven_value_yes);
        incentiveGivenNo = (RadioButton) findViewById(R.id.id2045RB_incentiveGiven_value_no);
        incentiveGivenRG = (RadioGroup) findViewById(R.id.id2043RG_incentiveGiven);
        incentiveAmountET = (EditText) findViewById(R.id.id2048ET_incentiveGiven_amount_value);
        TbIncentive= (EditText) findViewById(R.id.amount_tb_incentive);

        commitmentTBreferralCB = (CheckBox) findViewById(R.id.id2052CB_productivity_value_commitmentForTBReferral);
        commitmentLabReferralCB = (CheckBox) findViewById(R.id.id2053CB_productivity_value_commitmentForLabReferral);
        commitmentCampCB = (CheckBox) findViewById(R.id.id2054CB_productivity_value_commitmentForCamp);
        commentsET = (EditText) findViewById(R.id.id2058ET_comments_value);

        saveB = (Button) findViewById(R.id.id2059B_save);


        //posters
        posterCB = (CheckBox) findViewById(R.id.id2067CB_poster_value);
        mountingPosterCB = (CheckBox) findViewById(R.id.id2070CB_mountingPoster_value);
        prescriptionPaidCB = (CheckBox) findViewById(R.id.id2073CB_prescriptionPaid_value);
        brochureCB = (CheckBox) findViewById(R.id.id2076CB_brochures_value);
        giveawaysCB = (CheckBox) findViewById(R.id.id2079CB_giveaways_value);
        sputumContainersCB = (CheckBox) findViewById(R.id.id2082CB_sputumContainers_value);

        posterET = (EditText) findViewById(R.id.id2068ET_noOfPosters_value);
        mountingPosterET = (EditText) findViewById(R.id.id2071ET_noOfMountingPosters_value);
        prescriptionPaidET = (EditText) findViewById(R.id.id2074ET_noOfPrescriptionPaid_value);
        brochureET = (EditText) findViewById(R.id.id2077ET_noOfBrochures_value);
        giveawaysET = (EditText) findViewById(R.id.id2080ET_noOfGiveaways_value);
        sputumContainersET = (EditText) findViewById(R.id.id2083ET_noOfSputumContainers_value);

        // Count fields start disabled to match their unticked checkboxes; the checkbox listeners
        // in onCreate toggle them afterwards.
        posterET.setEnabled(false);
        mountingPosterET.setEnabled(false);
        prescriptionPaidET.setEnabled(false);
        brochureET.setEnabled(false);
        giveawaysET.setEnabled(false);
        sputumContainersET.setEnabled(false);

        diabeticReferralCB = (CheckBox) findViewById(R.id.id2084CB_diabetic_referral_value);
        sputumCollectedCB = (CheckBox) findViewById(R.id.id2086CB_sputumCollected_value);

        noOfSputumCollectedET = (EditText) findViewById(R.id.id2087ET_noOfSputumCollected_value);
        noOfSputumCollectedET.setEnabled(false);

        // setChecked does not fire the click listener for No, which is not attached yet in any
        // case, so the incentive fields are disabled explicitly on the next lines.
        incentiveGivenNo.setChecked(true);
        incentiveAmountET.setEnabled(false);
        TbIncentive.setEnabled(false);


        Log.v(LOG_TAG, "METHOD initControl() end ");


    }
    /**
     * Turns the current widget state into a new DailyActivityDetailDAO, assuming validateValues
     * has just passed: every spinner has a selection and every enabled count field is non-empty.
     * Region, zone and territory codes come from database lookups by description. MR and partner
     * ids come from the two in-memory maps. Flags and counts come straight from the widgets.
     */
    private DailyActivityDetailDAO getValuesAndSetToDAO() {
        Log.v(LOG_TAG, "getValuesAndSetToDAO Start ");

        DailyActivityDetailDAO dailyActivityDetailDAO = new DailyActivityDetailDAO();


        // The spinner shows only descriptions, so the region code is found again by name in the
        // database. Zone and territory are handled the same way below.
        String regionSelected = regionLookUpS.getSelectedItem().toString();
        int regionCode = ReadLookUpRegionDB.getRegionCodeOnName(db, regionSelected);

        String zoneSelected = zoneLookUpS.getSelectedItem().toString();
        int zoneCode = ReadLookUpZoneDB.getZoneCodeOnName(db, zoneSelected);

        String territorySelected = territoryLookUpS.getSelectedItem().toString();
        int territoryCode = ReadLookUpTerritoryDB.getTerritoryCodeOnName(db, territorySelected);

        String mrName = mrDetailLookUpS.getSelectedItem().toString();
        // get returns an Integer that is unboxed into int, so the selected MR name must be a key
        // of userNameAndIdMap or a NullPointerException follows. The map is rebuilt whenever
        // setUserContext or the territory listener reloads the MR list.
        int mrId=userNameAndIdMap.get(mrName);

        String referralName = mrLinkedPartnerS.getSelectedItem().toString();
        // The same unboxing rule holds for the partner. The chosen name must be in
        // partnerNameAndIdHashMap, which is rebuilt together with the partner spinner when an MR
        // is chosen.
        int refferralCode= partnerNameAndIdHashMap.get(referralName);
        Log.v(LOG_TAG, "Referral Partnet Code="+ refferralCode);


        // Marks the DAO as a save operation before it reaches WriteDailyActDetailDB in
        // writeDAOToDB.
        dailyActivityDetailDAO.setDatabaseOperation("SAVE");
        dailyActivityDetailDAO.setRegionLookUpCode(regionCode);
        dailyActivityDetailDAO.setZoneLookUpCode(zoneCode);
        dailyActivityDetailDAO.setTerritoryLookUpCode(territoryCode);
        dailyActivityDetailDAO.setMrLookUpCode(mrId);
        dailyActivityDetailDAO.setReferralPartnerLookUpCode(refferralCode);


        if (visitDateET.getText().toString().trim() != null) {
            dailyActivityDetailDAO.setVisitDate(visitDateET.getText().toString().trim());
        }
        if (visitTimeET.getText().toString().trim() != null) {
            dailyActivityDetailDAO.setVisitStartTime(visitTimeET.getText().toString().trim());
        }
        if (visitEndTimeET.getText().toString().trim() != null) {
            dailyActivityDetailDAO.setVisitEndTime(visitEndTimeET.getText().toString().trim());
        }
        // The MR id is also stored as MrUserCode, this time looked up with the name trimmed and
        // only when it is a map key. For a name that is found, both codes hold the same id.
        String mrNameTemp = mrDetailLookUpS.getSelectedItem().toString().trim();
        Log.v(LOG_TAG, "MgetValuesAndSetToDAO mrNameTemp=" + mrNameTemp);
        if (userNameAndIdMap.containsKey(mrNameTemp)) {
            int userId = userNameAndIdMap.get(mrNameTemp);
            Log.v(LOG_TAG, "getValuesAndSetToDAO userId=" + userId);
            dailyActivityDetailDAO.setMrUserCode(userId);
        }
        // The partner id likewise goes into RpFacilityPersonsMasterID as well as
        // ReferralPartnerLookUpCode above, guarded here by containsKey.
        String partnerName = mrLinkedPartnerS.getSelectedItem().toString().trim();
        Log.v(LOG_TAG, "getValuesAndSetToDAO partnerName=" + partnerName);
        if (partnerNameAndIdHashMap.containsKey(partnerName)) {
            int rpFacilityPersonsMasterID = partnerNameAndIdHashMap.get(partnerName);
            Log.v(LOG_TAG, "getValuesAndSetToDAO rpFacilityPersonsMasterID=" + rpFacilityPersonsMasterID);
            dailyActivityDetailDAO.setRpFacilityPersonsMasterID(rpFacilityPersonsMasterID);
        }

        // Flags are stored as 1 or 0. Anything other than Yes, including neither button chosen,
        // counts as 0.
        if (yesMeetingDetailDoneRB.isChecked()) {
            dailyActivityDetailDAO.setIsMeetingDone(1);
        } else {
            dailyActivityDetailDAO.setIsMeetingDone(0);
        }

        // A count is stored only when its checkbox is ticked; when unticked, only the 0 flag is
        // set and the count keeps the DAO's default. Validation guarantees non-empty text, and
        // parseInt needs that text to be a whole number within int range.
        if (posterCB.isChecked()) {
            dailyActivityDetailDAO.setIsPoster(1);
            dailyActivityDetailDAO.setNoOfPoster(Integer.parseInt(posterET.getText().toString()));

        } else {
            dailyActivityDetailDAO.setIsPoster(0);
        }
        if (mountingPosterCB.isChecked()) {
            dailyActivityDetailDAO.setIsMountingPoster(1);
            dailyActivityDetailDAO.setNoOfMountingPoster(Integer.parseInt(mountingPosterET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsMountingPoster(0);
        }
        if (prescriptionPaidCB.isChecked()) {
            dailyActivityDetailDAO.setIsPrescriptionPaid(1);
            dailyActivityDetailDAO.setNoOfPrescriptionPaid(Integer.parseInt(prescriptionPaidET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsPrescriptionPaid(0);
        }
        if (brochureCB.isChecked()) {
            dailyActivityDetailDAO.setIsBrochure(1);
            dailyActivityDetailDAO.setNoOfBrochure(Integer.parseInt(brochureET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsBrochure(0);
        }
        if (giveawaysCB.isChecked()) {
            dailyActivityDetailDAO.setIsGiveaways(1);
            dailyActivityDetailDAO.setNoOfGiveaways(Integer.parseInt(giveawaysET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsGiveaways(0);
        }
        if (sputumContainersCB.isChecked()) {
            dailyActivityDetailDAO.setIsSputumContainers(1);
            dailyActivityDetailDAO.setNoOfSputumContainers(Integer.parseInt(sputumContainersET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsSputumContainers(0);
        }

        if (diabeticReferralCB.isChecked()) {
            dailyActivityDetailDAO.setIsCommitForDiabeticReferral(1);
        } else {
            dailyActivityDetailDAO.setIsCommitForDiabeticReferral(0);
        }

        // Sputum collected follows the same flag-then-count rule as the materials.
        if (sputumCollectedCB.isChecked()) {
            dailyActivityDetailDAO.setIsSputumCollected(1);
            dailyActivityDetailDAO.setNoOfSputumCollected(Integer.parseInt(noOfSputumCollectedET.getText().toString()));
        }
        else {
            dailyActivityDetailDAO.setIsSputumCollected(0);
        }



        // With incentive Yes, both numbers are parsed from trimmed text. With No, the amount and
        // the TbIncentive-backed value are set to 0 explicitly instead of being left at the DAO
        // default.
        if (incentiveGivenYes.isChecked()) {
            dailyActivityDetailDAO.setIsIncentiveGiven(1);
            dailyActivityDetailDAO.setIncentiveAmount(Integer.parseInt(incentiveAmountET.getText().toString().trim()));
            dailyActivityDetailDAO.setIsPlannedVisit(Integer.parseInt(TbIncentive.getText().toString().trim()));
        } else {
            dailyActivityDetailDAO.setIsIncentiveGiven(0);
            dailyActivityDetailDAO.setIncentiveAmount(0);
            dailyActivityDetailDAO.setIsPlannedVisit(0);

        }
        // Commitment checkboxes map straight to 1 or 0 and carry no count.
        if (commitmentTBreferralCB.isChecked()) {
            dailyActivityDetailDAO.setIsCommitForTBreferral(1);
        } else {
            dailyActivityDetailDAO.setIsCommitForTBreferral(0);
        }
        if (commitmentLabReferralCB.isChecked()) {
            dailyActivityDetailDAO.setIsCommitForLabreferral(1);
        } else {

            dailyActivityDetailDAO.setIsCommitForLabreferral(0);
        }
        if (commitmentCampCB.isChecked()) {
            dailyActivityDetailDAO.setIsCommitForCamp(1);
        } else {
            dailyActivityDetailDAO.setIsCommitForCamp(0);
        }

        // Remarks are stored trimmed, so an empty comment box gives an empty string.
        if (commentsET.getText().toString().trim() != null) {
            dailyActivityDetailDAO.setRemarks(commentsET.getText().toString().trim());
        }


        // The creation time is the current moment formatted to the millisecond as yyyy-MM-dd
        // HH:mm:ss.SSS. The creator is the session user, not the MR chosen in the form.
        dailyActivityDetailDAO.setCreatedOn(CustomDateConversion.getCurrentDateInString("yyyy-MM-dd HH:mm:ss.SSS"));
        dailyActivityDetailDAO.setCreatedBy(UserSessionDetail.getSessionUserId(this));

        // Marks the row as entered on the device.
        dailyActivityDetailDAO.setIsInsertedViaAndroid(1);


        // These logs print every getter, including fields this method never sets, such as the
        // master and detail ids, reason, material and form quantities, unproductive flag and
        // modified data; those show the DAO's own defaults.
        Log.v(LOG_TAG,"getValuesAndSetToDAO getDailyActDetID="+dailyActivityDetailDAO.getDailyActDetID());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getDailyActMasterID="+dailyActivityDetailDAO.getDailyActMasterID());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getMrUserCode="+dailyActivityDetailDAO.getMrUserCode());

        Log.v(LOG_TAG,"getValuesAndSetToDAO getRpFacilityPersonsMasterID="+dailyActivityDetailDAO.getRpFacilityPersonsMasterID());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getVisitDate="+dailyActivityDetailDAO.getVisitDate());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getVisitTime="+dailyActivityDetailDAO.getVisitTime());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIsMeetingDone="+dailyActivityDetailDAO.getIsMeetingDone());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getReasonIfNotMeet="+dailyActivityDetailDAO.getReasonIfNotMeet());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIsCommunicationMaterialGiven="+dailyActivityDetailDAO.getIsCommunicationMaterialGiven());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getCommunicationMaterialQty="+dailyActivityDetailDAO.getCommunicationMaterialQty());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIsReferralFormGiven="+dailyActivityDetailDAO.getIsReferralFormGiven());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getReferralFormQty="+dailyActivityDetailDAO.getReferralFormQty());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIsIncentiveGiven="+dailyActivityDetailDAO.getIsIncentiveGiven());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIncentiveAmount="+dailyActivityDetailDAO.getIncentiveAmount());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIsCommitForTBreferral="+dailyActivityDetailDAO.getIsCommitForTBreferral());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIsCommitForLabreferral="+dailyActivityDetailDAO.getIsCommitForLabreferral());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIsCommitForCamp="+dailyActivityDetailDAO.getIsCommitForCamp());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIsVisitUnproductive="+dailyActivityDetailDAO.getIsVisitUnproductive());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getRemarks="+dailyActivityDetailDAO.getRemarks());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getCreatedBy="+dailyActivityDetailDAO.getCreatedBy());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getCreatedOn="+dailyActivityDetailDAO.getCreatedOn());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getModifiedBy="+dailyActivityDetailDAO.getModifiedBy());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getModifiedOn="+dailyActivityDetailDAO.getModifiedOn());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsPlannedVisit="+dailyActivityDetailDAO.getIsPlannedVisit());
        Log.v(LOG_TAG,"getValuesAndSetToDAO getIsInsertedViaAndroid="+dailyActivityDetailDAO.getIsInsertedViaAndroid());





        Log.v(LOG_TAG, "METHOD getValuesAndSetToDAO End ");

        return dailyActivityDetailDAO;
    }
    /**
     * Checks every required input without stopping at the first failure, so one tap on Save marks
     * all problems at once, and returns false if any check failed. It tests presence only: spinner
     * selections, non-empty date and times, non-empty counts for ticked checkboxes, and both
     * incentive numbers when Yes is chosen.
     */
    private Boolean validateValues() {
        Boolean check = true;

        // getSelectedItem is null when a spinner's adapter is empty or was never set, for example
        // when setUserContext loaded no rows or the session level matched no branch. The error
        // goes on the text view beside the spinner.
        if(regionLookUpS.getSelectedItem()==null){
            Log.v(LOG_TAG,"validateValues "+" regionLookUpS "+ " null  ");
            regionNameErrorTV.setError("Required...!");
            check=false;
        }
        if(zoneLookUpS.getSelectedItem()==null){
            Log.v(LOG_TAG,"validateValues "+" zoneLookUpS "+ " null  ");
            zoneNameErrorTV.setError("Required...!");
            check=false;
        }
        if(territoryLookUpS.getSelectedItem()==null){
            Log.v(LOG_TAG,"validateValues "+" territoryLookUpS "+ " null  ");
            territoryNameErrorTV.setError("Required...!");
            check=false;
        }
        if(mrDetailLookUpS.getSelectedItem()==null){
            Log.v(LOG_TAG,"validateValues "+" mrDetailLookUpS "+ " null  ");
            mrNameErrorTV.setError("Required...!");
            check=false;
        }
        if(mrLinkedPartnerS.getSelectedItem()==null){
            Log.v(LOG_TAG,"validateValues "+" mrLinkedPartnerS "+ " null  ");
            referralPartnerErrorTV.setError("Required...!");
            check=false;
        }

        // Date and times are text filled by the pickers, so an empty string means the user never
        // picked a value.
        if (visitDateET.getText().toString().trim().length() == 0) {
            visitDateET.setError("Required...!");
            check = false;
        }
        if (visitTimeET.getText().toString().trim().length() == 0) {
            visitTimeET.setError("Required...!");
            check = false;
        }
        if (visitEndTimeET.getText().toString().trim().length() == 0) {
            visitEndTimeET.setError("Required...!");
            check = false;
        }
        // A count field is checked only while its checkbox is ticked, which is why the checkbox
        // listeners clear the text when it is unticked.
        if (posterCB.isChecked() ) {
            if(posterET.getText().toString().trim().length() == 0) {
                check = false;
                posterET.setError("Required ..!");
                }
            }
        if (mountingPosterCB.isChecked()) {
            if(mountingPosterET.getText().toString().trim().length() == 0) {
                check = false;
                mountingPosterET.setError("Required ..!");
            }
        }
        if (prescriptionPaidCB.isChecked()) {
            if(prescriptionPaidET.getText().toString().trim().length() == 0) {
                check = false;
                prescriptionPaidET.setError("Required ..!");
            }
        }
        if (brochureCB.isChecked()) {
            if(brochureET.getText().toString().trim().length() == 0) {
                check = false;
                brochureET.setError("Required ..!");
            }
        }
        if(giveawaysCB.isChecked()){
            if(giveawaysET.getText().toString().trim().length() == 0) {
                check = false;
                giveawaysET.setError("Required ..!");
            }
        }
        if(sputumContainersCB.isChecked()){
            if(sputumContainersET.getText().toString().trim().length() == 0) {
                check = false;
                sputumContainersET.setError("Required ..!");
            }
        }
        if(sputumCollectedCB.isChecked()){
            if( noOfSputumCollectedET.getText().toString().trim().length() == 0) {
                check = false;
                noOfSputumCollectedET.setError("Required ..!");
            }
        }

        // Both incentive numbers are required together, and only when Yes is chosen.
        if(incentiveGivenYes.isChecked()){

                if(incentiveAmountET.getText().toString().trim().length() == 0) {

                    check = false;
                    incentiveAmountET.setError("Required..!");
                 }
            if(TbIncentive.getText().toString().trim().length()==0){
                check=false;
                TbIncentive.setError("Required..!");
            }
            }

        return check;
    }

    /**
     * Besides clearing errors, these listeners drive the incentive fields: Yes enables both
     * numbers, and No disables and empties them. The two meeting buttons only clear an error on
     * the No button.
     */
    private void removeErrorListener() {
        Log.v(LOG_TAG, "METHOD removeErrorListener() Start ");

        yesMeetingDetailDoneRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMeetingDetailDoneRB.setError(null);
            }
        });
        noMeetingDetailDoneRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMeetingDetailDoneRB.setError(null);
            }
        });

        // Yes enables both incentive fields so they can be typed into and then validated; the
        // amount field is also made focusable.
        incentiveGivenYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incentiveGivenNo.setError(null);
                incentiveAmountET.setEnabled(true);
                TbIncentive.setEnabled(true);
                incentiveAmountET.setFocusable(true);


            }
        });
        // No returns the incentive fields to their starting state, disabled with no text and no
        // error, so nothing stale is validated or saved.
        incentiveGivenNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incentiveGivenNo.setError(null);
                incentiveAmountET.setEnabled(false);
                incentiveAmountET.setText("");
                incentiveAmountET.setError(null);
                TbIncentive.setEnabled(false);
                TbIncentive.setText("");
                TbIncentive.setError(null);

            }
        });
        // Clicking an incentive field drops its Required error.
        incentiveAmountET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incentiveAmountET.setError(null);

            }
        });
        TbIncentive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TbIncentive.setError(null);

            }
        });
        Log.v(LOG_TAG, "METHOD removeErrorListener() End ");

    }

    /**
     * Receives the date the user confirmed and overwrites the text pre-filled by the click
     * listener.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Log.v(LOG_TAG, "  DatePickerDialog.OnDateSetListener dateSetListener  ");
            // DatePicker months are 0-based, hence month + 1: picking December delivers 11 and
            // stores the month text 12.
            visitDateET.setText(getDateInFormat(dayOfMonth, month + 1, year));
            Log.v(LOG_TAG, "  DatePickerDialog.OnDateSetListener dateSetListener  visitDateET=" + visitDateET.getText());
        }
    };
    /**
     * Formats the chosen start time as HH:mm with both parts zero-padded. For example, hourOfDay 9
     * and minute 5 give 09:05, and hourOfDay 21 and minute 30 give 21:30.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String hourStartTime;
            if (hourOfDay < 10) {
                hourStartTime = "0" + hourOfDay;
            } else {
                hourStartTime = "" + hourOfDay;
            }
            String minuteStartTime;
            if (minute < 10) {
                minuteStartTime = "0" + minute;
            } else {
                minuteStartTime = "" + minute;
            }
            visitTimeET.setText(hourStartTime + ":" + minuteStartTime);
            Log.v(LOG_TAG, "  TimePickerDialog.OnTimeSetListener timeSetListener  visitTimeET=" + visitTimeET.getText());
        }
    };
    /**
     * Applies the same formatting to the end time and writes it to visitEndTimeET instead.
     */
    TimePickerDialog.OnTimeSetListener EndtimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String hourEndTime;
            if (hourOfDay < 10) {
                hourEndTime = "0" + hourOfDay;
            } else {
                hourEndTime = "" + hourOfDay;
            }
            String minuteEndTime;
            if (minute < 10) {
                minuteEndTime = "0" + minute;
            } else {
                minuteEndTime = "" + minute;
            }
            visitEndTimeET.setText(hourEndTime + ":" + minuteEndTime);
            Log.v(LOG_TAG, "  TimePickerDialog.OnTimeSetListener EndtimeSetListener  visitEndTimeET=" + visitEndTimeET.getText());
        }
    };

    /**
     * Builds the DAO from the form and hands it, with the shared db, to WriteDailyActDetailDB. A
     * toast appears only for a positive row id; any other result is silent, and the caller
     * navigates away regardless.
     */
    private void writeDAOToDB() {
        Log.v(LOG_TAG, "METHOD saveDAOToDB() Start ");

        DailyActivityDetailDAO dailyActivityDetailDAO = getValuesAndSetToDAO();

        Long rowID = 0L;
        // The returned id replaces the initial 0; rowID > 0 is the success test below.
        rowID = WriteDailyActDetailDB.writeDailyActivityEntries(db, dailyActivityDetailDAO);

        Log.v(LOG_TAG, "Show Daily Activity Adapter =" + dailyActivityDetailDAO);


        if (rowID > 0) {
            Toast.makeText(this, " Record Successfully saved ", Toast.LENGTH_LONG).show();
        }
        Log.v(LOG_TAG, "METHOD saveDAOToDB() End ");


    }

    /**
     * Loads the first set of lookups by SESSION_USER_LEVEL. Level 1 gets everything, while levels
     * 2 to 5 each pass the stored SESSION_USER_TERRITORY id to a different query. Each branch
     * fills all five spinners and both maps from the single AllDataLookUpDAO it receives. A level
     * outside 1 to 5, including the -1 default, runs no branch, which leaves the spinners without
     * adapters and both maps null.
     */
    private void setUserContext(SQLiteDatabase db) {
        Log.v(LOG_TAG, "METHOD setUserContext start ");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int userLevel = sharedPreferences.getInt("SESSION_USER_LEVEL", -1);
        Log.v(LOG_TAG, "METHOD setUserContext userLevel=" + userLevel);
        AllDataLookUpDAO allDataLookUpFromDB;

        // Level 1 uses no scoping id and loads every region down to MR.
        if (userLevel == 1) {

            allDataLookUpFromDB = ReadLookUpRegionDB.getLookUpRegionToMr(db);
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.getMrLinkedPartnersProcDAOArrayList());

        } else if (userLevel == 2) {
            // The scoping id is stored as text and parsed here; stored text that is not an integer
            // makes parseInt throw NumberFormatException. Level 2 passes the id to
            // getRegionToMrForSpecificProvince.
            String territoryIdStr = sharedPreferences.getString("SESSION_USER_TERRITORY", "12345678");
            int territoryId = Integer.parseInt(territoryIdStr);
            Log.v(LOG_TAG, "METHOD setUserContext territoryId=" + territoryId);
            allDataLookUpFromDB = ReadLookUpRegionDB.getRegionToMrForSpecificProvince(db, territoryId);
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.getMrLinkedPartnersProcDAOArrayList());


        } else if (userLevel == 3) {

            // Level 3 reads the same preference key but passes the id to
            // getLookUpRegionToMrForSpecificRegionCode.
            String territoryIdStr = sharedPreferences.getString("SESSION_USER_TERRITORY", "12345678");
            int territoryId = Integer.parseInt(territoryIdStr);
            Log.v(LOG_TAG, "METHOD setUserContext territoryId=" + territoryId);
            allDataLookUpFromDB = ReadLookUpRegionDB.getLookUpRegionToMrForSpecificRegionCode(db, territoryId);
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.getMrLinkedPartnersProcDAOArrayList());

        } else if (userLevel == 4) {

            // Level 4 passes the same stored id to getLookUpRegionToMrForSpecificZoneCode in
            // ReadLookUpZoneDB.
            String territoryIdStr = sharedPreferences.getString("SESSION_USER_TERRITORY", "12345678");
            int territoryId = Integer.parseInt(territoryIdStr);
            Log.v(LOG_TAG, "METHOD setUserContext territoryId=" + territoryId);
            allDataLookUpFromDB = ReadLookUpZoneDB.getLookUpRegionToMrForSpecificZoneCode(db, territoryId);
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.getMrLinkedPartnersProcDAOArrayList());

        } else if (userLevel == 5) {

            String territoryIdStr = sharedPreferences.getString("SESSION_USER_TERRITORY", "12345678");
            int territoryId = Integer.parseInt(territoryIdStr);
            Log.v(LOG_TAG, "METHOD setUserContext territoryId=" + territoryId);
            // Level 5 is the only level whose query also receives the session user id alongside
            // the stored id.
            allDataLookUpFromDB = ReadLookUpTerritoryDB.getLookUpRegionToMrForSpecificTerritoryCode(db, territoryId, UserSessionDetail.getSessionUserId(CallReportActivity.this));
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.getMrLinkedPartnersProcDAOArrayList());

        }
        Log.v(LOG_TAG, "METHOD setUserContext end ");
    }

    /**
     * Wires the cascade. A region change reloads zone, territory and MR; a zone change reloads
     * territory and MR; a territory change reloads MR and the MR map; an MR change reloads the
     * partner map and spinner. The three upper listeners act only for session levels up to 2, 3
     * and 4 respectively, so higher levels keep the lists that setUserContext loaded for them.
     */
    private void setupLookUpListener() {
        Log.v(LOG_TAG, "METHOD setupLookUpListener start ");
        regionLookUpS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Levels 1 and 2 re-query by region name, and the zones, territories and MRs under
                // that region replace the lower three spinners. The MR map is left as it was.
                if (UserSessionDetail.getSessionUserLevel(CallReportActivity.this) <= 2) {
                    Log.v(LOG_TAG, "METHOD setupLookUpListener regionLookUpS ");
                    AllDataLookUpDAO allDataLookUpFromDB = ReadLookUpRegionDB.getLookUpRegionToMrForSpecificRegionName(db, regionLookUpS.getItemAtPosition(position).toString().trim());
                    setupSpinnerForZoneToMrForSpecificRegion(allDataLookUpFromDB);
                    if(regionLookUpS.getSelectedItem()!=null){
                        regionNameErrorTV.setError(null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        zoneLookUpS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Levels up to 3 cascade from the zone: the territories and MRs of the named zone
                // replace those two spinners.
                if (UserSessionDetail.getSessionUserLevel(CallReportActivity.this) <= 3) {
                    Log.v(LOG_TAG, "METHOD setupLookUpListener zoneLookUpS ");
                    AllDataLookUpDAO allDataLookUpFromDB = ReadLookUpZoneDB.getLookUpZoneToMrForSpecificZoneName(db, zoneLookUpS.getItemAtPosition(position).toString().trim());
                    setupSpinnerForTerritoryToMrForSpecificZone(allDataLookUpFromDB);
                    if(zoneLookUpS.getSelectedItem()!=null){
                        zoneNameErrorTV.setError(null);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        territoryLookUpS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (UserSessionDetail.getSessionUserLevel(CallReportActivity.this) <= 4) {
                    Log.v(LOG_TAG, "METHOD setupLookUpListener territoryLookUpS ");
                    AllDataLookUpDAO allDataLookUpFromDB = ReadLookUpTerritoryDB.getMrForSpecificTerritory(db, territoryLookUpS.getItemAtPosition(position).toString().trim());
                    setupSpinnerMrForSpecificTerritory(allDataLookUpFromDB);
                    // Unlike the region and zone listeners, this one also rebuilds
                    // userNameAndIdMap from the new MR list, so names chosen afterwards resolve to
                    // ids.
                    setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
                    if(territoryLookUpS.getSelectedItem()!=null){
                        territoryNameErrorTV.setError(null);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mrDetailLookUpS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's String, so it works directly as a map
                // key. A name missing from the map skips the partner reload and leaves the error
                // mark in place.
                if (userNameAndIdMap.containsKey(mrDetailLookUpS.getItemAtPosition(position))) {
                    Log.v(LOG_TAG, "METHOD setupLookUpListener mrDetailLookUpS ");
                    int userIdTemp = userNameAndIdMap.get(mrDetailLookUpS.getItemAtPosition(position));
                    Log.v(LOG_TAG, "METHOD setupLookUpListener userNameAndIdMap.get(mrDetailLookUpS.getItemAtPosition(position))=" + userNameAndIdMap.get(mrDetailLookUpS.getItemAtPosition(position)));

                    // Partners are read for the chosen MR's id. The map is rebuilt before the
                    // spinner, both from the same list, so every name in the new partner spinner
                    // is a key in the map.
                    ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc.getMrLinkedPartners(db, userIdTemp);

                    setValuesToMapFromMrLinkedPartner(mrLinkedPartnersProcDAOArrayList);
                    setupMRLinkedPartnerSpinner(mrLinkedPartnersProcDAOArrayList);
                    if(mrDetailLookUpS.getSelectedItem()!=null){
                        mrNameErrorTV.setError(null);
                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mrLinkedPartnerS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The partner id is looked up here but only logged; saving resolves the partner
                // again from the current selection.
                if (partnerNameAndIdHashMap.containsKey(mrLinkedPartnerS.getItemAtPosition(position))) {
                    Log.v(LOG_TAG, "METHOD setupLookUpListener partnerLookUpS ");
                    int partnerId = partnerNameAndIdHashMap.get(mrLinkedPartnerS.getItemAtPosition(position));
                    Log.v(LOG_TAG, "METHOD setupLookUpListener partnerNameAndIdHashMap.get(partner.getItemAtPosition(position))=" + partnerNameAndIdHashMap.get(mrLinkedPartnerS.getItemAtPosition(position)));

                }
                // The error clears on any selection, even one that is not found in the map.
                if(mrLinkedPartnerS.getSelectedItem()!=null){
                    referralPartnerErrorTV.setError(null);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Log.v(LOG_TAG, "METHOD setupLookUpListener end ");

    }

    /**
     * Region cascade: replaces the zone, territory and MR spinners from one lookup result and
     * leaves the region and partner spinners untouched.
     */
    private void setupSpinnerForZoneToMrForSpecificRegion(AllDataLookUpDAO allDataLookUpFromDB) {
        Log.v(LOG_TAG, "METHOD setupSpinnerForZoneToMrForSpecificRegion start ");
        setupZoneSpinner(allDataLookUpFromDB.getLookUpZoneDAOAL());
        setupTerritorySpinner(allDataLookUpFromDB.getLookUpTerritoryDAOAL());
        setupMRDetailSpinner(allDataLookUpFromDB.getMrNameDAOAL());

        Log.v(LOG_TAG, "METHOD setupSpinnerForZoneToMrForSpecificRegion end ");
    }

    /**
     * Zone cascade: replaces only the territory and MR spinners.
     */
    private void setupSpinnerForTerritoryToMrForSpecificZone(AllDataLookUpDAO allDataLookUpFromDB) {
        Log.v(LOG_TAG, "METHOD setupSpinnerForTerritoryToMrForSpecificZone START ");
        setupTerritorySpinner(allDataLookUpFromDB.getLookUpTerritoryDAOAL());
        setupMRDetailSpinner(allDataLookUpFromDB.getMrNameDAOAL());

        Log.v(LOG_TAG, "METHOD setupSpinnerForTerritoryToMrForSpecificZone END ");

    }

    /**
     * Territory cascade: replaces only the MR spinner; the caller rebuilds the MR map itself.
     */
    private void setupSpinnerMrForSpecificTerritory(AllDataLookUpDAO allDataLookUpFromDB) {
        Log.v(LOG_TAG, "METHOD setupSpinnerMrForSpecificTerritory START ");
        setupMRDetailSpinner(allDataLookUpFromDB.getMrNameDAOAL());
        Log.v(LOG_TAG, "METHOD setupSpinnerMrForSpecificTerritory END ");

    }

    /**
     * Initial fill from setUserContext: all five spinners from one result, top-down. The caller
     * fills the two maps separately.
     */
    private void setupSpinnerInitial(AllDataLookUpDAO allDataLookUpFromDB) {
        Log.v(LOG_TAG, "METHOD setupSpinnerInitial start ");
        setupRegionSpinner(allDataLookUpFromDB.getLookUpRegionDAOAL());
        setupZoneSpinner(allDataLookUpFromDB.getLookUpZoneDAOAL());
        setupTerritorySpinner(allDataLookUpFromDB.getLookUpTerritoryDAOAL());
        setupMRDetailSpinner(allDataLookUpFromDB.getMrNameDAOAL());
        setupMRLinkedPartnerSpinner(allDataLookUpFromDB.getMrLinkedPartnersProcDAOArrayList());
        Log.v(LOG_TAG, "METHOD setupSpinnerInitial end ");

    }

    /**
     * Copies each region's description, in list order, into a new adapter that replaces the old
     * one. An empty list leaves the spinner with no selection, which validateValues reports as
     * Required.
     */
    private void setupRegionSpinner(ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupRegionSpinner start lookUpRegionDAOArrayList.size()=" + lookUpRegionDAOArrayList.size());
        ArrayList<String> lookUpRegionArrayList = new ArrayList<String>();
        for (int i = 0; i < lookUpRegionDAOArrayList.size(); i++) {
            lookUpRegionArrayList.add(lookUpRegionDAOArrayList.get(i).getDescription());
        }

        ArrayAdapter<String> regionLookUpArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lookUpRegionArrayList);
        regionLookUpArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionLookUpS.setAdapter(regionLookUpArrayAdapter);
        Log.v(LOG_TAG, "METHOD setupRegionSpinner end ");

    }

    /**
     * Same pattern for zones: descriptions in list order, with a new adapter on each call.
     */
    private void setupZoneSpinner(ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupZoneSpinner start lookUpZoneDAOArrayList.size=" + lookUpZoneDAOArrayList.size());
        ArrayList<String> lookUpZoneArrayList = new ArrayList<String>();
        for (int i = 0; i < lookUpZoneDAOArrayList.size(); i++) {
            lookUpZoneArrayList.add(lookUpZoneDAOArrayList.get(i).getDescription());
        }
        ArrayAdapter<String> zoneLookUpArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lookUpZoneArrayList);
        zoneLookUpArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        zoneLookUpS.setAdapter(zoneLookUpArrayAdapter);
        Log.v(LOG_TAG, "METHOD setupZoneSpinner end ");

    }

    /**
     * Same pattern for territories, and also called by both the region and zone cascades.
     */
    private void setupTerritorySpinner(ArrayList<LookUpTerritoryDAO> lookUpTerritoryDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupTerritorySpinner lookUpTerritoryDAOArrayList.size=" + lookUpTerritoryDAOArrayList.size());
        ArrayList<String> lookUpTerritoryArrayList = new ArrayList<String>();
        for (int i = 0; i < lookUpTerritoryDAOArrayList.size(); i++) {
            lookUpTerritoryArrayList.add(lookUpTerritoryDAOArrayList.get(i).getDescription());
        }
        ArrayAdapter<String> lookUpTerritoryArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lookUpTerritoryArrayList);
        lookUpTerritoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        territoryLookUpS.setAdapter(lookUpTerritoryArrayAdapter);
        Log.v(LOG_TAG, "METHOD setupTerritorySpinner End");

    }

    /**
     * The MR spinner shows getUserFullName, the same string used as the key in userNameAndIdMap,
     * which lets the save path turn the selection back into an id.
     */
    private void setupMRDetailSpinner(ArrayList<MrNameDAO> mrNameDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupMRDetailSpinner Start  mrNameDAOArrayList.size=" + mrNameDAOArrayList.size());

        ArrayList<String> lookUpMRDetailArrayList = new ArrayList<String>();
        for (int i = 0; i < mrNameDAOArrayList.size(); i++) {
            lookUpMRDetailArrayList.add(mrNameDAOArrayList.get(i).getUserFullName());
        }

        ArrayAdapter<String> lookUpMRDetailArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lookUpMRDetailArrayList);
        lookUpMRDetailArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mrDetailLookUpS.setAdapter(lookUpMRDetailArrayAdapter);
        Log.v(LOG_TAG, "METHOD setupMRDetailSpinner End");

    }

    /**
     * Fills the searchable partner spinner with getPartnerName, matching the keys of
     * partnerNameAndIdHashMap.
     */
    private void setupMRLinkedPartnerSpinner(ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupMRLinkedPartnerSpinner Start  mrLinkedPartnersProcDAOArrayList.size=" + mrLinkedPartnersProcDAOArrayList.size());

        ArrayList<String> mrLinkedPartnerStringArrayList = new ArrayList<String>();
        for (int i = 0; i < mrLinkedPartnersProcDAOArrayList.size(); i++) {
            mrLinkedPartnerStringArrayList.add(mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName());
            Log.v(LOG_TAG, "METHOD setupMRLinkedPartnerSpinner Start  mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName()=" + mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName());

        }
        ArrayAdapter<String> lookUpMRLinkedPartnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mrLinkedPartnerStringArrayList);
        lookUpMRLinkedPartnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Sets the heading of the spinner's search dialog before the adapter is attached.
        mrLinkedPartnerS.setTitle("Select Partner");
        mrLinkedPartnerS.setAdapter(lookUpMRLinkedPartnerArrayAdapter);
        Log.v(LOG_TAG, "METHOD setupMRLinkedPartnerSpinner End");

    }


    /**
     * Plain accessors for the four lookup spinner fields. A spinner passed to a setter receives
     * none of the adapters or listeners attached in onCreate.
     */
    public Spinner getRegionLookUpS() {
        return regionLookUpS;
    }

    public void setRegionLookUpS(Spinner regionLookUpS) {
        this.regionLookUpS = regionLookUpS;
    }

    public Spinner getZoneLookUpS() {
        return zoneLookUpS;
    }

    public void setZoneLookUpS(Spinner zoneLookUpS) {
        this.zoneLookUpS = zoneLookUpS;
    }

    public Spinner getTerritoryLookUpS() {
        return territoryLookUpS;
    }

    public void setTerritoryLookUpS(Spinner territoryLookUpS) {
        this.territoryLookUpS = territoryLookUpS;
    }

    public Spinner getMrDetailLookUpS() {
        return mrDetailLookUpS;
    }

    public void setMrDetailLookUpS(Spinner mrDetailLookUpS) {
        this.mrDetailLookUpS = mrDetailLookUpS;
    }


    /**
     * Replaces userNameAndIdMap with a new map built from the given MR list and keyed by full
     * name. When two MRs share a full name, the later entry's id wins; an empty list gives an
     * empty map, in which no MR name resolves.
     */
    public void setValuesToMapFromMrLookUp(ArrayList<MrNameDAO> mrNameDAOArrayList) {
        userNameAndIdMap = null;
        userNameAndIdMap = new HashMap<String, Integer>();
        Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp Start mrNameDAOArrayList.size=" + mrNameDAOArrayList.size());

        for (int i = 0; i < mrNameDAOArrayList.size(); i++) {
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp ");
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp " + mrNameDAOArrayList.get(i).getUserFullName());
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp " + mrNameDAOArrayList.get(i).getId());
            userNameAndIdMap.put(mrNameDAOArrayList.get(i).getUserFullName(), mrNameDAOArrayList.get(i).getId());
        }
        Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp End");
    }


    /**
     * Replaces partnerNameAndIdHashMap the same way, keyed by partner name with the
     * facility-person master id as value. A repeated name keeps the later id.
     */
    public void setValuesToMapFromMrLinkedPartner(ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList) {
        partnerNameAndIdHashMap = null;
        partnerNameAndIdHashMap = new HashMap<String, Integer>();
        Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner Start mrLinkedPartnersProcDAOArrayList.size=" + mrLinkedPartnersProcDAOArrayList.size());

        for (int i = 0; i < mrLinkedPartnersProcDAOArrayList.size(); i++) {
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner ");
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner getPartnerName" + mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName());

            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner getrPFacilityPersonsMasterId=" + mrLinkedPartnersProcDAOArrayList.get(i).getrPFacilityPersonsMasterId());
            partnerNameAndIdHashMap.put(mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName(), mrLinkedPartnersProcDAOArrayList.get(i).getrPFacilityPersonsMasterId());
        }
        Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner End");


    }


    /**
     * Builds yyyy-MM-dd text from a 1-based month, zero-padding a day or month below 10; the year
     * is not padded. Example: (7, 11, year) gives year + "-11-07".
     */
    private String getDateInFormat(int day, int month, int year) {
        Log.v(LOG_TAG, "METHOD setDateInFormat Start");
        Log.v(LOG_TAG, "METHOD setDateInFormat day=" + day);
        Log.v(LOG_TAG, "METHOD setDateInFormat month=" + month);
        Log.v(LOG_TAG, "METHOD setDateInFormat year=" + year);
        String dayInStringTemp;
        String monthInStringTemp;
        if (day > 9) {
            dayInStringTemp = "" + day;
        } else {
            dayInStringTemp = "0" + day;
        }
        if (month > 9) {
            monthInStringTemp = "" + month;
        } else {
            monthInStringTemp = "0" + month;
        }
        String dateInString = year + "-" + monthInStringTemp + "-" + dayInStringTemp;
        Log.v(LOG_TAG, "METHOD setDateInFormat End " + "  dateInString=" + dateInString);
        return dateInString;
    }

    // The helper opened in onCreate is released with the screen
    @Override
    protected void onDestroy() {
        // Closing the helper also closes the db handle opened from it, so no listener may use db
        // after this point.
        dailyCallReportDBHelper.close();
        super.onDestroy();
    }
}
