/*
 * Edits one saved daily call record that arrives in the starting intent, writes the changes back
 * to the local SQLite database and returns to AddDailySyncActivity. onCreate binds the views and
 * fills the region, zone, territory, MR and partner spinners with lists scoped by the session user
 * level. It then copies the record into the form and attaches the listeners that reload lower
 * lists when a higher one changes. Every spinner setup preselects the entry matching a code stored
 * in the record, while two name-to-id maps turn selected names back into ids. On update,
 * validateValues gates getValuesAndSetToDAO, which mutates that same record before it is stored.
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
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadMrNameDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadRPFaciPersonsMasDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteDailyActDetailDB;
import org.peltatra.fieldoperations.dailycallreport.ProcedureDAO.MrLinkedPartnersProcDAO;
import org.peltatra.fieldoperations.dailycallreport.ProcedureQueries.ReadMrLinkPartnersProc;
import org.peltatra.fieldoperations.dailycallreport.R;
import org.peltatra.fieldoperations.dailycallreport.Utilities.CustomDateConversion;
import org.peltatra.fieldoperations.dailycallreport.Utilities.UserSessionDetail;

public class EditDailyCallReport extends AppCompatActivity {
    private static final String LOG_TAG = "EditDailyCallReport";
    /**
     * Obtained in onCreate through the helper and passed to every lookup query and to the update;
     * closing the helper in onDestroy ends its use.
     */
    SQLiteDatabase db;
    DailyCallReportDBHelper dailyCallReportDBHelper;

    /**
     * Taken when the activity is built and only read afterwards, so the date and time pickers open
     * at that moment rather than at the record's stored date or times.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * The record being edited. It is set from the intent in onCreate before anything reads it.
     * setInitialValuesInEditMode copies it into the form, every setup*Spinner method reads its
     * codes to pick the preselected row, and getValuesAndSetToDAO writes the edited values back
     * into this same object.
     */
    DailyActivityDetailDAO dailyActivityDetailDAO;

    /**
     * Maps each partner name shown in mrLinkedPartnerS to its rPFacilityPersonsMasterId.
     * setValuesToMapFromMrLinkedPartner replaces it with a fresh map whenever the partner list is
     * loaded. It stays null until setUserContext builds it for one of the handled user levels.
     */
    HashMap<String, Integer> partnerNameAndIdHashMap;
    /**
     * Maps each MR full name shown in mrDetailLookUpS to a user id. setValuesToMapFromMrLookUp
     * replaces it at start and whenever the territory listener reloads the MR list. When two MRs
     * share a full name, the id put last wins.
     */
    HashMap<String, Integer> userNameAndIdMap;

    /*
    StartDate and StartTime
     */
    DatePickerDialog.OnDateSetListener dateSetListener
            = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            Log.v(LOG_TAG, "  DatePickerDialog.OnDateSetListener dateSetListener  ");
            // Runs only when the user confirms the dialog, after the click handler has already
            // placed a default in an empty field. The confirmed date overwrites that default as
            // year-month-day text from getDateInFormat.
            visitDateET.setText(getDateInFormat(dayOfMonth, month, year));
            Log.v(LOG_TAG, "  DatePickerDialog.OnDateSetListener dateSetListener  visitDateET=" + visitDateET.getText());
        }
    };

    /**
     * Zero-pads both parts to two digits. The hour arrives as 0 to 23 even though the dialogs use
     * the 12-hour view, so the field holds 24-hour HH:mm text. Hour 9 and minute 5 give "09:05";
     * hour 14 and minute 30 give "14:30".
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int min) {
            String hourTemp;
            if (hour < 10) {
                hourTemp = "0" + hour;
            } else {
                hourTemp = hour + "";
            }
            String minTemp;
            if (min < 10) {
                minTemp = "0" + min;
            } else {
                minTemp = min + "";
            }
            visitTimeET.setText(hourTemp + ":" + minTemp);
            Log.v(LOG_TAG, "  TimePickerDialog.OnTimeSetListener timeSetListener  visitTimeET=" + visitTimeET.getText());
        }
    };

    /*
    end time
    */
    TimePickerDialog.OnTimeSetListener EndtimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int min) {
            String hourTemp;
            if (hour < 10) {
                hourTemp = "0" + hour;
            } else {
                hourTemp = hour + "";
            }
            String minTemp;
            if (min < 10) {
                minTemp = "0" + min;
            } else {
                minTemp = min + "";
            }
            // Same padding as timeSetListener, but the result goes to the end-time field, which
            // getValuesAndSetToDAO stores through setVisitEndTime.
            visitEndTimeET.setText(hourTemp + ":" + minTemp);
            Log.v(LOG_TAG, "  TimePickerDialog.OnTimeSetListener EndtimeSetListener  visitEndTimeET=" + visitEndTimeET.getText());
        }
    };

    /**
     * The five lookups form a cascade: region, zone, territory, MR and partner. The listeners in
     * setupLookUpListener fill each lower list for the selection above it. The partner spinner is
     * the searchable kind from the imported library.
     */
    Spinner regionLookUpS;
    Spinner zoneLookUpS;
    Spinner territoryLookUpS;
    Spinner mrDetailLookUpS;
    SearchableSpinner mrLinkedPartnerS;
    EditText visitDateET;
    EditText visitTimeET;
    EditText visitEndTimeET;
    RadioButton yesMeetingDetailDoneRB;
    RadioButton noMeetingDetailDoneRB;

    /**
     * Enabled and required only while incentiveGivenYes is checked; clicking incentiveGivenNo
     * disables and empties it. Its text is parsed as an int when the record is saved.
     */
    EditText TbIncentive;
    CheckBox commitmentTBreferralCB;
    CheckBox commitmentLabReferralCB;
    CheckBox commitmentCampCB;
    EditText commentsET;
    RadioButton incentiveGivenYes;
    RadioButton incentiveGivenNo;
    EditText incentiveAmountET;
    RadioGroup meetingDetailDoneRG;
    RadioGroup incentiveGivenRG;
    Button updateB;

    /**
     * A spinner here shows no inline error, so each lookup spinner has a TextView that takes the
     * "Required...!" mark from validateValues. The matching lookup listener clears that mark once
     * its spinner has a selection.
     */
    TextView regionNameErrorTV;
    TextView zoneNameErrorTV;
    TextView territoryNameErrorTV;
    TextView mrNameErrorTV;
    TextView referralPartnerErrorTV;

    /**
     * Each of these checkboxes pairs with the count field after it. A count field is enabled only
     * while its box is checked, and unchecking clears its text and error. validateValues requires
     * text only for checked boxes, and getValuesAndSetToDAO parses a count only for checked boxes.
     */
    CheckBox posterCB;
    EditText posterET;
    CheckBox mountingPosterCB;
    EditText mountingPosterET;
    CheckBox prescriptionPaidCB;
    EditText prescriptionPaidET;
    CheckBox brochureCB;
    EditText brochureET;
    CheckBox giveawaysCB;
    EditText giveawaysET;
    CheckBox sputumContainersCB;
    EditText sputumContainersET;
    /**
     * Stands alone with no count field; only its 0 or 1 flag is loaded and saved.
     */
    CheckBox diabeticReferralCB;
    CheckBox sputumCollectedCB;
    EditText noOfSputumCollectedET;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onCreate  start ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_daily_call_report);

        dailyCallReportDBHelper = new DailyCallReportDBHelper(EditDailyCallReport.this);
        db = dailyCallReportDBHelper.getReadableDatabase();

        // The record comes in as a Serializable extra under the key "DailyActivityDetailDAO".
        // Every later step dereferences it, so the starting intent must carry it.
        dailyActivityDetailDAO = (DailyActivityDetailDAO) getIntent().getSerializableExtra("DailyActivityDetailDAO");
        initControl();
        setUserContext(db);
        setInitialValuesInEditMode();
        // The selections made during the first fill are reported to these listeners when the
        // spinners are first laid out. Within the level limits set there, the lower lists
        // therefore reload once on opening, each again preselecting the record's stored entry.
        setupLookUpListener();

        visitDateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens at the date in calendar, not at the date already in the field.
                // show() returns at once, so the lines below run before the user picks anything.
                new DatePickerDialog(EditDailyCallReport.this, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                Log.v(LOG_TAG, "onCreate  visitDateET.setOnClickListener  ");
                visitDateET.setError(null);
                // The field is filled with the date held in calendar only while it is empty, so a
                // dialog dismissed without a choice keeps the stored visit date.
                if (visitDateET.getText().toString().trim().length() == 0) {
                    visitDateET.setText(getDateInFormat(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.YEAR)));
                }
                Log.v(LOG_TAG, "onCreate  visitDateET.setOnClickListener  visitDateET=" +
                        visitDateET.getText().toString().trim());

            }
        });

        // Opens at calendar's hour and minute. Any old error mark on the field is dropped as soon
        // as it is tapped, and timeSetListener fills the text only if the user confirms.
        visitTimeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(EditDailyCallReport.this, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), false).show();
                visitTimeET.setError(null);
            }
        });

        // Same as the start-time field, with EndtimeSetListener writing the result into
        // visitEndTimeET.
        visitEndTimeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(EditDailyCallReport.this, EndtimeSetListener, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), false).show();
                visitEndTimeET.setError(null);
            }
        });

        updateB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateValues marks every missing field in one pass, and only when all pass is
                // the record rebuilt and updated. The screen then moves to AddDailySyncActivity
                // and finishes, whatever the update returned. updateDAOToDB only decides whether a
                // success toast appears.
                if (validateValues() == true) {
                    updateDAOToDB(dailyActivityDetailDAO);
                    Intent addDailySyncActivityIntent = new Intent(EditDailyCallReport.this, AddDailySyncActivity.class);
                    startActivity(addDailySyncActivityIntent);
                    finish();
                }
            }
        });

        // Checking enables the poster count. Unchecking disables it and wipes both text and error,
        // so a stale number or mark is neither validated nor parsed. The six listeners below
        // follow the same pattern for their own pairs.
        posterCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (posterCB.isChecked() == true) {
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
            public void onClick(View view) {
                if (mountingPosterCB.isChecked() == true) {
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
            public void onClick(View view) {
                if (prescriptionPaidCB.isChecked() == true) {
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
            public void onClick(View view) {
                if (brochureCB.isChecked() == true) {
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
            public void onClick(View view) {
                if (giveawaysCB.isChecked() == true) {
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
            public void onClick(View view) {
                if (sputumContainersCB.isChecked() == true) {
                    sputumContainersET.setEnabled(true);
                } else {
                    sputumContainersET.setEnabled(false);
                    sputumContainersET.setError(null);
                    sputumContainersET.setText("");
                }
            }
        });

        // This pair uses different field names from the others but the same enable-and-clear rule.
        sputumCollectedCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sputumCollectedCB.isChecked() == true) {
                    noOfSputumCollectedET.setEnabled(true);
                } else {
                    noOfSputumCollectedET.setEnabled(false);
                    noOfSputumCollectedET.setError(null);
                    noOfSputumCollectedET.setText("");
                }
            }
        });

        // Adds the radio-button and incentive-field click handlers that clear error marks and
        // switch the incentive amount fields on or off.
        removeErrorListener();


        Log.v(LOG_TAG, "onCreate  End ");
    } // onCreate ends here


    // for back pressed listener
    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen in the stack. It starts AddDailySyncActivity
        // and finishes this one, dropping any edits not yet saved.
        Intent addDailySyncActivityIntent = new Intent(EditDailyCallReport.this,
                AddDailySyncActivity.class);
        startActivity(addDailySyncActivityIntent);
        finish();
    }


    /**
     * Binds every view by id; all other setup steps use these fields, so this runs first. The
     * count fields and incentiveAmountET start disabled. setInitialValuesInEditMode re-enables
     * those whose stored flag is 1.
     */
    private void initControl() {
        Log.v(LOG_TAG, "METHOD initControl() start ");

        regionLookUpS = (Spinner) findViewById(R.id.id5003S_region_value);
        zoneLookUpS = (Spinner) findViewById(R.id.id5006S_zoneName_value);
        territoryLookUpS = (Spinner) findViewById(R.id.id5009S_territoryName_value);
        mrDetailLookUpS = (Spinner) findViewById(R.id.id5012S_mrName_value);
        mrLinkedPartnerS = (SearchableSpinner) findViewById(R.id
                .id5021S_referralPartner_value);

        visitDateET = (EditText) findViewById(R.id.id5015ET_visitDate_value);
        visitTimeET = (EditText) findViewById(R.id.id5018ET_visitTime_value);
        visitEndTimeET = (EditText) findViewById(R.id.id5062ET_visitEndTime_value);

        regionNameErrorTV = (TextView) findViewById(R.id.id5001TV_3_region_error);
        zoneNameErrorTV = (TextView) findViewById(R.id.id5004TV_3_zoneName_error);
        territoryNameErrorTV = (TextView) findViewById(R.id.id5007TV_3_territory_error);
        mrNameErrorTV = (TextView) findViewById(R.id.id5007TV_3_mrName_error);
        referralPartnerErrorTV = (TextView) findViewById(R.id.id5019TV_3_referralPartner_error);

        SharedPreferences sharedPreferences = PreferenceManager.
                getDefaultSharedPreferences(EditDailyCallReport.this);
        int userLevel = sharedPreferences.getInt("SESSION_USER_LEVEL", -1);
        Log.v(LOG_TAG, "METHOD initControl() userLevel=" + userLevel);

        yesMeetingDetailDoneRB = (RadioButton) findViewById(R.id.id5025RB_meetingDetailDone_value_yes);
        noMeetingDetailDoneRB = (RadioButton) findViewById(R.id.id5026RB_meetingDetailDone_value_no);
        meetingDetailDoneRG = (RadioGroup) findViewById(R.id.id5024RG_meetingDetailDone);
        incentiveGivenYes = (RadioButton) findViewById(R.id.id5044RB_incentiveGiven_value_yes);
        incentiveGivenNo = (RadioButton) findViewById(R.id.id5045RB_incentiveGiven_value_no);
        incentiveGivenRG = (RadioGroup) findViewById(R.id.id5043RG_incentiveGiven);
        incentiveAmountET = (EditText) findViewById(R.id.id5048ET_incentiveGiven_amount_value);
        TbIncentive = (EditText) findViewById(R.id.amount_tb_incentive_edit);
        commitmentTBreferralCB = (CheckBox) findViewById(R.id.id5052CB_productivity_value_commitmentForTBReferral);
        commitmentLabReferralCB = (CheckBox) findViewById(R.id.id5053CB_productivity_value_commitmentForLabReferral);
        commitmentCampCB = (CheckBox) findViewById(R.id.id5054CB_productivity_value_commitmentForCamp);
        commentsET = (EditText) findViewById(R.id.id5058ET_comments_value);
        updateB = (Button) findViewById(R.id.id5059B_save);

        posterCB = (CheckBox) findViewById(R.id.id5067CB_poster_value);
        mountingPosterCB = (CheckBox) findViewById(R.id.id5070CB_mountingPoster_value);
        prescriptionPaidCB = (CheckBox) findViewById(R.id.id5073CB_prescriptionPaid_value);
        brochureCB = (CheckBox) findViewById(R.id.id5076CB_brochures_value);
        giveawaysCB = (CheckBox) findViewById(R.id.id5079CB_giveaways_value);
        sputumContainersCB = (CheckBox) findViewById(R.id.id5082CB_sputumContainers_value);

        posterET = (EditText) findViewById(R.id.id5068ET_noOfPosters_value);
        mountingPosterET = (EditText) findViewById(R.id.id5071ET_noOfMountingPosters_value);
        prescriptionPaidET = (EditText) findViewById(R.id.id5074ET_noOfPrescriptionPaid_value);
        brochureET = (EditText) findViewById(R.id.id5077ET_noOfBrochures_value);
        giveawaysET = (EditText) findViewById(R.id.id5080ET_noOfGiveaways_value);
        sputumContainersET = (EditText) findViewById(R.id.id5083ET_noOfSputumContainers_value);

        posterET.setEnabled(false);
        mountingPosterET.setEnabled(false);
        prescriptionPaidET.setEnabled(false);
        brochureET.setEnabled(false);
        giveawaysET.setEnabled(false);
        sputumContainersET.setEnabled(false);

        diabeticReferralCB = (CheckBox) findViewById(R.id.id5084CB_diabetic_referral_value);
        sputumCollectedCB = (CheckBox) findViewById(R.id.id5086CB_sputumCollected_value);
        noOfSputumCollectedET = (EditText) findViewById(R.id.id5087ET_noOfSputumCollected_value);
        noOfSputumCollectedET.setEnabled(false);
        incentiveAmountET.setEnabled(false);

        Log.v(LOG_TAG, "METHOD initControl() end ");
    }

    /**
     * Copies the record into the form. Each flag is compared with 1 only, so any other stored
     * value shows as unchecked or No. A count is written into its field only when its flag is 1;
     * otherwise the field stays disabled with its layout text. For example, IsPoster 1 with
     * NoOfPoster 3 checks posterCB, enables posterET and shows "3".
     */
    private void setInitialValuesInEditMode() {
        Log.v(LOG_TAG, "setInitialValuesInEditMode Start ");


        Log.v(LOG_TAG, "setInitialValuesInEditMode dailyActivityDetailDAO.getDailyActDetID()=" +
                dailyActivityDetailDAO.getDailyActDetID());

        visitDateET.setText(dailyActivityDetailDAO.getVisitDate());
        visitTimeET.setText(dailyActivityDetailDAO.getVisitStartTime());
        visitEndTimeET.setText(dailyActivityDetailDAO.getVisitEndTime());

        // Any value other than 1 checks No, so after loading one of the two meeting buttons is
        // checked.
        if (dailyActivityDetailDAO.getIsMeetingDone() == 1) {
            yesMeetingDetailDoneRB.setChecked(true);
        } else {
            noMeetingDetailDoneRB.setChecked(true);
        }

        if (dailyActivityDetailDAO.getIsPoster() == 1) {
            posterCB.setChecked(true);
            posterET.setEnabled(true);
            posterET.setText("" + dailyActivityDetailDAO.getNoOfPoster());
        } else {
            posterCB.setChecked(false);
            posterET.setEnabled(false);
        }

        if (dailyActivityDetailDAO.getIsMountingPoster() == 1) {
            mountingPosterCB.setChecked(true);
            mountingPosterET.setEnabled(true);
            mountingPosterET.setText("" + dailyActivityDetailDAO.getNoOfMountingPoster());
        } else {
            mountingPosterCB.setChecked(false);
            mountingPosterET.setEnabled(false);
        }

        if (dailyActivityDetailDAO.getIsPrescriptionPaid() == 1) {
            prescriptionPaidCB.setChecked(true);
            prescriptionPaidET.setEnabled(true);
            prescriptionPaidET.setText("" + dailyActivityDetailDAO.getNoOfPrescriptionPaid());
        } else {
            prescriptionPaidCB.setChecked(false);
            prescriptionPaidET.setEnabled(false);
        }

        if (dailyActivityDetailDAO.getIsBrochure() == 1) {
            brochureCB.setChecked(true);
            brochureET.setEnabled(true);
            brochureET.setText("" + dailyActivityDetailDAO.getNoOfBrochure());
        } else {
            brochureCB.setChecked(false);
            brochureET.setEnabled(false);
        }

        if (dailyActivityDetailDAO.getIsGiveaways() == 1) {
            giveawaysCB.setChecked(true);
            giveawaysET.setEnabled(true);
            giveawaysET.setText("" + dailyActivityDetailDAO.getNoOfGiveaways());
        } else {
            giveawaysCB.setEnabled(true);
            giveawaysCB.setChecked(false);
            giveawaysET.setEnabled(false);
        }

        if (dailyActivityDetailDAO.getIsSputumContainers() == 1) {
            sputumContainersCB.setChecked(true);
            sputumContainersET.setEnabled(true);
            sputumContainersET.setText("" + dailyActivityDetailDAO.getNoOfSputumContainers());
        } else {
            sputumContainersCB.setChecked(false);
            sputumContainersET.setEnabled(false);
        }

        // TB incentive amount is kept in the planned visit field
        if (dailyActivityDetailDAO.getIsIncentiveGiven() == 1) {
            incentiveGivenYes.setChecked(true);
            incentiveAmountET.setEnabled(true);
            TbIncentive.setEnabled(true);
            incentiveAmountET.setText("" + dailyActivityDetailDAO.getIncentiveAmount());
            TbIncentive.setText("" + dailyActivityDetailDAO.getIsPlannedVisit());


        } else {
            incentiveGivenNo.setChecked(true);
            incentiveAmountET.setEnabled(false);
            incentiveAmountET.setText("");
            TbIncentive.setEnabled(false);
            TbIncentive.setText("");

        }

        if (dailyActivityDetailDAO.getIsCommitForTBreferral() == 1) {
            commitmentTBreferralCB.setChecked(true);
        } else {
            commitmentTBreferralCB.setChecked(false);
        }

        if (dailyActivityDetailDAO.getIsCommitForLabreferral() == 1) {
            commitmentLabReferralCB.setChecked(true);
        } else {
            commitmentLabReferralCB.setChecked(false);
        }

        if (dailyActivityDetailDAO.getIsCommitForCamp() == 1) {
            commitmentCampCB.setChecked(true);
        } else {
            commitmentCampCB.setChecked(false);
        }

        if (dailyActivityDetailDAO.getIsCommitForDiabeticReferral() == 1) {
            diabeticReferralCB.setChecked(true);
        } else {
            diabeticReferralCB.setChecked(false);
        }

        if (dailyActivityDetailDAO.getIsSputumCollected() == 1) {
            sputumCollectedCB.setChecked(true);
            noOfSputumCollectedET.setEnabled(true);
            noOfSputumCollectedET.setText("" + dailyActivityDetailDAO.getNoOfSputumCollected());
        } else {
            sputumCollectedCB.setChecked(false);
            noOfSputumCollectedET.setEnabled(false);
        }

        // The remarks go back into the comments field unchanged; getValuesAndSetToDAO stores them
        // trimmed.
        commentsET.setText(dailyActivityDetailDAO.getRemarks());

        Log.v(LOG_TAG, "setInitialValuesInEditMode End ");
    }



    /*
    for edit mode
     */
    private DailyActivityDetailDAO getValuesAndSetToDAO(DailyActivityDetailDAO dailyActivityDetailDAO) {
        // Reads the form into the given record and returns that same object. Spinner rows hold
        // names, so region, zone and territory codes are looked up in the database by name. MR and
        // partner ids come from the in-memory maps built for the current lists. This step relies
        // on validateValues having passed, so every spinner has a selection and every checked
        // count field holds text.
        Log.v(LOG_TAG, "getValuesAndSetToDAO Start ");

        // set region, zone , territory, mr code and linked partner code
        String regionSelected = regionLookUpS.getSelectedItem().toString();
        int regionCode = ReadLookUpRegionDB.getRegionCodeOnName(db, regionSelected);
        String zoneSelected = zoneLookUpS.getSelectedItem().toString();
        int zoneCode = ReadLookUpZoneDB.getZoneCodeOnName(db, zoneSelected);
        String territorySelected = territoryLookUpS.getSelectedItem().toString();
        int territoryCode = ReadLookUpTerritoryDB.getTerritoryCodeOnName(db, territorySelected);
        String mrName = mrDetailLookUpS.getSelectedItem().toString();
        // The selected MR name is looked up in userNameAndIdMap, and the id becomes the MR lookup
        // code; the partner name below resolves the same way through partnerNameAndIdHashMap.
        int mrId = userNameAndIdMap.get(mrName);
        String referralName = mrLinkedPartnerS.getSelectedItem().toString();
        int refferralCode = partnerNameAndIdHashMap.get(referralName);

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

        // this is for get userId for user whose name is selected for call entry
        String mrNameTemp = mrDetailLookUpS.getSelectedItem().toString().trim();
        Log.v(LOG_TAG, "MgetValuesAndSetToDAO mrNameTemp=" + mrNameTemp);
        if (userNameAndIdMap.containsKey(mrNameTemp) == true) {
            int userId = userNameAndIdMap.get(mrNameTemp);
            Log.v(LOG_TAG, "getValuesAndSetToDAO userId=" + userId);
            dailyActivityDetailDAO.setMrUserCode(userId);
        }


        // this is to set partner id
        String partnerName = mrLinkedPartnerS.getSelectedItem().toString().trim();
        Log.v(LOG_TAG, "getValuesAndSetToDAO partnerName=" + partnerName);
        // Likewise the partner id is stored a second time as rpFacilityPersonsMasterID. It is left
        // unchanged when the trimmed name is not a key.
        if (partnerNameAndIdHashMap.containsKey(partnerName) == true) {
            int rpFacilityPersonsMasterID = partnerNameAndIdHashMap.get(partnerName);
            Log.v(LOG_TAG, "getValuesAndSetToDAO rpFacilityPersonsMasterID=" + rpFacilityPersonsMasterID);
            dailyActivityDetailDAO.setRpFacilityPersonsMasterID(rpFacilityPersonsMasterID);
        }


        if (yesMeetingDetailDoneRB.isChecked() == true) {
            dailyActivityDetailDAO.setIsMeetingDone(1);
        } else {
            dailyActivityDetailDAO.setIsMeetingDone(0);
        }


        // An unchecked box resets only the flag; the stored count stays as it was loaded. A record
        // can therefore keep a nonzero NoOfPoster with IsPoster 0, and the same holds for the
        // other count pairs below.
        if (posterCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsPoster(1);
            // The text is parsed as an int without trimming. validateValues has made sure it is
            // not blank while the box is checked.
            dailyActivityDetailDAO.setNoOfPoster(Integer.parseInt(posterET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsPoster(0);
        }

        if (mountingPosterCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsMountingPoster(1);
            dailyActivityDetailDAO.setNoOfMountingPoster(Integer.parseInt(mountingPosterET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsMountingPoster(0);
        }

        if (prescriptionPaidCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsPrescriptionPaid(1);
            dailyActivityDetailDAO.setNoOfPrescriptionPaid(Integer.parseInt(prescriptionPaidET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsPrescriptionPaid(0);
        }

        if (brochureCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsBrochure(1);
            dailyActivityDetailDAO.setNoOfBrochure(Integer.parseInt(brochureET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsBrochure(0);
        }

        if (giveawaysCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsGiveaways(1);
            dailyActivityDetailDAO.setNoOfGiveaways(Integer.parseInt(giveawaysET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsGiveaways(0);
        }

        if (sputumContainersCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsSputumContainers(1);
            dailyActivityDetailDAO.setNoOfSputumContainers(Integer.parseInt(sputumContainersET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsSputumContainers(0);
        }

        if (diabeticReferralCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsCommitForDiabeticReferral(1);
        } else {
            dailyActivityDetailDAO.setIsCommitForDiabeticReferral(0);
        }

        if (sputumCollectedCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsSputumCollected(1);
            dailyActivityDetailDAO.setNoOfSputumCollected(Integer.parseInt(noOfSputumCollectedET.getText().toString()));
        } else {
            dailyActivityDetailDAO.setIsSputumCollected(0);
        }


        // When No is selected both incentive values are forced to 0, unlike the count pairs above,
        // so an old amount never survives the edit.
        if (incentiveGivenYes.isChecked() == true) {
            dailyActivityDetailDAO.setIsIncentiveGiven(1);
            dailyActivityDetailDAO.setIncentiveAmount(Integer.parseInt(incentiveAmountET.getText().toString().trim()));
            // The TB incentive number returns to the same planned-visit field it was read from
            // when the form was filled.
            dailyActivityDetailDAO.setIsPlannedVisit(Integer.parseInt(TbIncentive.getText().toString().trim()));
        } else {
            dailyActivityDetailDAO.setIsIncentiveGiven(0);
            dailyActivityDetailDAO.setIncentiveAmount(0);
            dailyActivityDetailDAO.setIsPlannedVisit(0);
        }


        if (commitmentTBreferralCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsCommitForTBreferral(1);
        } else {
            dailyActivityDetailDAO.setIsCommitForTBreferral(0);
        }

        if (commitmentLabReferralCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsCommitForLabreferral(1);
        } else {
            dailyActivityDetailDAO.setIsCommitForLabreferral(0);
        }

        if (commitmentCampCB.isChecked() == true) {
            dailyActivityDetailDAO.setIsCommitForCamp(1);
        } else {
            dailyActivityDetailDAO.setIsCommitForCamp(0);
        }

        if (commentsET.getText().toString().trim() != null) {
            dailyActivityDetailDAO.setRemarks(commentsET.getText().toString().trim());
        }

        // The time and user of this edit go to the modified fields; the creation values are kept.
        // The timestamp has millisecond precision in the pattern yyyy-MM-dd HH:mm:ss.SSS.
        dailyActivityDetailDAO.setModifiedOn(CustomDateConversion.
                getCurrentDateInString("yyyy-MM-dd HH:mm:ss.SSS"));
        dailyActivityDetailDAO.setModifiedBy(UserSessionDetail.getSessionUserId(EditDailyCallReport.this));

        // Set to 1 on every edit, whatever the record held before.
        dailyActivityDetailDAO.setIsInsertedViaAndroid(1);

        // The log block below only traces the final record and changes nothing. Several logged
        // fields, such as visit time and communication material, are not set anywhere on this
        // screen.
        Log.v(LOG_TAG, "getValuesAndSetToDAO getDailyActDetID=" + dailyActivityDetailDAO.getDailyActDetID());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getDailyActMasterID=" +
                dailyActivityDetailDAO.getDailyActMasterID());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getMrUserCode=" + dailyActivityDetailDAO.getMrUserCode());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getRpFacilityPersonsMasterID=" +
                dailyActivityDetailDAO.getRpFacilityPersonsMasterID());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getVisitDate=" + dailyActivityDetailDAO.getVisitDate());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getVisitTime=" + dailyActivityDetailDAO.getVisitTime());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsMeetingDone=" + dailyActivityDetailDAO.getIsMeetingDone());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getReasonIfNotMeet=" + dailyActivityDetailDAO.getReasonIfNotMeet());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsCommunicationMaterialGiven=" +
                dailyActivityDetailDAO.getIsCommunicationMaterialGiven());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getCommunicationMaterialQty=" +
                dailyActivityDetailDAO.getCommunicationMaterialQty());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsReferralFormGiven=" +
                dailyActivityDetailDAO.getIsReferralFormGiven());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getReferralFormQty=" + dailyActivityDetailDAO.getReferralFormQty());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsIncentiveGiven=" + dailyActivityDetailDAO.getIsIncentiveGiven());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIncentiveAmount=" + dailyActivityDetailDAO.getIncentiveAmount());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsCommitForTBreferral=" +
                dailyActivityDetailDAO.getIsCommitForTBreferral());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsCommitForLabreferral=" +
                dailyActivityDetailDAO.getIsCommitForLabreferral());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsCommitForCamp=" + dailyActivityDetailDAO.getIsCommitForCamp());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsVisitUnproductive=" +
                dailyActivityDetailDAO.getIsVisitUnproductive());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getRemarks=" + dailyActivityDetailDAO.getRemarks());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getCreatedBy=" + dailyActivityDetailDAO.getCreatedBy());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getCreatedOn=" + dailyActivityDetailDAO.getCreatedOn());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getModifiedBy=" + dailyActivityDetailDAO.getModifiedBy());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getModifiedOn=" + dailyActivityDetailDAO.getModifiedOn());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsPlannedVisit=" + dailyActivityDetailDAO.getIsPlannedVisit());
        Log.v(LOG_TAG, "getValuesAndSetToDAO getIsInsertedViaAndroid=" +
                dailyActivityDetailDAO.getIsInsertedViaAndroid());

        Log.v(LOG_TAG, "METHOD getValuesAndSetToDAO End ");
        // Returns the argument itself, already modified, so any holder of the same reference sees
        // the changes.
        return dailyActivityDetailDAO;
    }

    /**
     * Checks every rule without stopping at the first failure, so one tap marks all missing fields
     * at once. Returns true only when none failed. It tests presence only: spinners must have a
     * selection, text must be non-blank after trimming, and count or incentive fields are required
     * only while their box or Yes is checked.
     */
    private Boolean validateValues() {
        Boolean check = true;

        // getSelectedItem is null when the spinner's list is empty or it has no adapter. That
        // happens when setUserContext found no rows or the user level matched none of its
        // branches.
        if (regionLookUpS.getSelectedItem() == null) {
            Log.v(LOG_TAG, "validateValues  regionLookUpS  null  ");
            regionNameErrorTV.setError("Required...!");
            check = false;
        }

        if (zoneLookUpS.getSelectedItem() == null) {
            Log.v(LOG_TAG, "validateValues  zoneLookUpS  null  ");
            zoneNameErrorTV.setError("Required...!");
            check = false;
        }

        if (territoryLookUpS.getSelectedItem() == null) {
            Log.v(LOG_TAG, "validateValues  territoryLookUpS  null  ");
            territoryNameErrorTV.setError("Required...!");
            check = false;
        }

        if (mrDetailLookUpS.getSelectedItem() == null) {
            Log.v(LOG_TAG, "validateValues  mrDetailLookUpS  null  ");
            mrNameErrorTV.setError("Required...!");
            check = false;
        }

        if (mrLinkedPartnerS.getSelectedItem() == null) {
            Log.v(LOG_TAG, "validateValues  mrLinkedPartnerS  null  ");
            referralPartnerErrorTV.setError("Required...!");
            check = false;
        }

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

        // -1 is RadioGroup's value for no checked button. The mark goes on the No button because
        // the group shows no error of its own, and clicking either button clears it.
        if (meetingDetailDoneRG.getCheckedRadioButtonId() == -1) {
            noMeetingDetailDoneRB.setError("Required...!");

            check = false;
        }

        // The && skips unchecked boxes entirely, so only a checked box with a blank count fails.
        // Each failing field gets its own mark.
        if (posterCB.isChecked() == true && posterET.getText().toString().trim()
                .length() == 0) {
            check = false;
            posterET.setError("Required ..!");
        }

        if (mountingPosterCB.isChecked() == true && mountingPosterET.getText().toString().trim().
                length() == 0) {
            check = false;
            mountingPosterET.setError("Required ..!");
        }

        if (prescriptionPaidCB.isChecked() == true && prescriptionPaidET.getText().toString().trim().
                length() == 0) {
            check = false;
            prescriptionPaidET.setError("Required ..!");
        }

        if (brochureCB.isChecked() == true && brochureET.getText().toString().trim().length() == 0) {
            check = false;
            brochureET.setError("Required ..!");
        }

        if (giveawaysCB.isChecked() == true && giveawaysET.getText().toString().trim().length() == 0) {
            check = false;
            giveawaysET.setError("Required ..!");
        }

        if (sputumContainersCB.isChecked() == true && sputumContainersET.getText().toString().trim().
                length() == 0) {
            check = false;
            sputumContainersET.setError("Required ..!");
        }

        if (sputumCollectedCB.isChecked() == true && noOfSputumCollectedET.getText().toString().trim().
                length() == 0) {
            check = false;
            noOfSputumCollectedET.setError("Required ..!");
        }

        // Same -1 test for the incentive group, with the mark placed on incentiveGivenNo.
        if (incentiveGivenRG.getCheckedRadioButtonId() == -1) {
            incentiveGivenNo.setError("Required..!");
            check = false;
        }

        // Once Yes is checked, both amount fields are required, and each one that is blank gets
        // its own mark.
        if (incentiveGivenYes.isChecked() == true && incentiveAmountET.getText().toString().trim().
                length() == 0) {
            check = false;
            incentiveAmountET.setError("Required..!");
        }

        if (incentiveGivenYes.isChecked() == true && TbIncentive.getText().toString().trim().
                length() == 0) {
            check = false;
            TbIncentive.setError("Required..!");
        }
        return check;
    }

    /**
     * Click handlers that undo marks set by validateValues. For the meeting group, both buttons
     * clear the mark on the No button, where it is placed. For the incentive group, Yes enables
     * the two amount fields, and No disables them and clears their text and marks. After No,
     * getValuesAndSetToDAO writes zeros for both amounts.
     */
    private void removeErrorListener() {
        Log.v(LOG_TAG, "METHOD removeErrorListener() Start ");

        yesMeetingDetailDoneRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noMeetingDetailDoneRB.setError(null);
            }
        });

        noMeetingDetailDoneRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noMeetingDetailDoneRB.setError(null);
            }
        });

        incentiveGivenYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                incentiveGivenNo.setError(null);
                incentiveAmountET.setEnabled(true);
                TbIncentive.setEnabled(true);
            }
        });

        incentiveGivenNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                incentiveGivenNo.setError(null);
                incentiveAmountET.setEnabled(false);
                incentiveAmountET.setText("");
                incentiveAmountET.setError(null);

                TbIncentive.setEnabled(false);
                TbIncentive.setText("");
                TbIncentive.setError(null);
            }
        });

        // Clicking either amount field clears the mark that validateValues put on it.
        incentiveAmountET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                incentiveAmountET.setError(null);
            }
        });
        TbIncentive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TbIncentive.setError(null);
            }
        });
        Log.v(LOG_TAG, "METHOD removeErrorListener() End ");
    }

    /**
     * Rebuilds the record from the form and passes it to
     * WriteDailyActDetailDB.updateDailyActivityDB. A result above 0 shows a success toast and any
     * other result shows nothing. The caller leaves the screen either way.
     */
    private void updateDAOToDB(DailyActivityDetailDAO dailyActivityDetailDAO) {
        Log.v(LOG_TAG, "METHOD saveDAOToDB() Start ");

        long updateResultCode;
        dailyActivityDetailDAO = getValuesAndSetToDAO(dailyActivityDetailDAO);
        updateResultCode = WriteDailyActDetailDB.updateDailyActivityDB(db, dailyActivityDetailDAO);
        if (updateResultCode > 0) {
            Toast.makeText(EditDailyCallReport.this, " Record Successfully saved ", Toast.LENGTH_LONG).show();
        }

        Log.v(LOG_TAG, "METHOD saveDAOToDB() End ");
    }


    /**
     * Fills the five spinners and both maps once, scoped by the session user level from shared
     * preferences. Level 1 loads everything. Levels 2 to 5 parse the id stored under
     * SESSION_USER_TERRITORY and pass it to a narrower query. Every branch then runs the same
     * three steps on the returned bundle. Any other level, including the -1 default, leaves the
     * spinners without adapters and both maps null.
     */
    private void setUserContext(SQLiteDatabase db) {
        Log.v(LOG_TAG, "METHOD setUserContext start ");
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(EditDailyCallReport.this);
        int userLevel = sharedPreferences.getInt("SESSION_USER_LEVEL", -1);
        Log.v(LOG_TAG, "METHOD setUserContext userLevel=" + userLevel);

        AllDataLookUpDAO allDataLookUpFromDB;
        String territoryIdStr;
        int territoryId;

        if (userLevel == 1) {
            allDataLookUpFromDB = ReadLookUpRegionDB.getLookUpRegionToMr(db);
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.
                    getMrLinkedPartnersProcDAOArrayList());
        }

        else if (userLevel == 2) {
            // The stored id is kept as a string and parsed to int here; the fallback string is
            // used only when the key is absent.
            territoryIdStr = sharedPreferences.getString("SESSION_USER_TERRITORY", "12345678");
            territoryId = Integer.parseInt(territoryIdStr);
            Log.v(LOG_TAG, "METHOD setUserContext territoryId=" + territoryId);

            // region, zone, territory and mr for the user's province
            allDataLookUpFromDB = ReadLookUpRegionDB.
                    getRegionToMrForSpecificProvince(db, territoryId);
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.
                    getMrLinkedPartnersProcDAOArrayList());

        }
        else if (userLevel == 3) {
            territoryIdStr = sharedPreferences.getString("SESSION_USER_TERRITORY", "12345678");
            territoryId = Integer.parseInt(territoryIdStr);
            Log.v(LOG_TAG, "METHOD setUserContext territoryId=" + territoryId);

            allDataLookUpFromDB = ReadLookUpRegionDB.getLookUpRegionToMrForSpecificRegionCode(db,
                    territoryId);
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.
                    getMrLinkedPartnersProcDAOArrayList());

        }

        else if (userLevel == 4) {
            territoryIdStr = sharedPreferences.getString("SESSION_USER_TERRITORY", "12345678");
            territoryId = Integer.parseInt(territoryIdStr);
            Log.v(LOG_TAG, "METHOD setUserContext territoryId=" + territoryId);

            allDataLookUpFromDB = ReadLookUpZoneDB.getLookUpRegionToMrForSpecificZoneCode(db,
                    territoryId);
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.
                    getMrLinkedPartnersProcDAOArrayList());

        }

        else if (userLevel == 5) {
            territoryIdStr = sharedPreferences.getString("SESSION_USER_TERRITORY", "12345678");
            territoryId = Integer.parseInt(territoryIdStr);
            Log.v(LOG_TAG, "METHOD setUserContext territoryId=" + territoryId);

            // Level 5 is the only branch that also scopes the query by the signed-in user's id.
            allDataLookUpFromDB = ReadLookUpTerritoryDB.
                    getLookUpRegionToMrForSpecificTerritoryCode(db, territoryId,
                            UserSessionDetail.getSessionUserId(EditDailyCallReport.this));
            setupSpinnerInitial(allDataLookUpFromDB);
            setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
            setValuesToMapFromMrLinkedPartner(allDataLookUpFromDB.
                    getMrLinkedPartnersProcDAOArrayList());

        }

        Log.v(LOG_TAG, "METHOD setUserContext end ");
    }

    // for set item listener of all the look ups
    private void setupLookUpListener() {
        // Wires the cascade. The region handler acts for levels up to 2, zone up to 3 and
        // territory up to 4, while the MR and partner handlers act for every level. Every
        // setup*Spinner method matches against dailyActivityDetailDAO. After any reload, the lower
        // spinner therefore shows the record's stored entry when the new list contains it, or row
        // 0 otherwise.
        Log.v(LOG_TAG, "METHOD setupLookUpListener start ");
        regionLookUpS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The level comes from UserSessionDetail here, not from shared preferences as in
                // setUserContext. Users above level 2 keep the lists loaded for their scope, so
                // picking a region reloads nothing.
                if (UserSessionDetail.getSessionUserLevel(EditDailyCallReport.this) <= 2) {
                    Log.v(LOG_TAG, "METHOD setupLookUpListener regionLookUpS ");
                    AllDataLookUpDAO allDataLookUpFromDB = ReadLookUpRegionDB.
                            getLookUpRegionToMrForSpecificRegionName(db,
                                    regionLookUpS.getItemAtPosition(position).toString().trim());
                    // Zone, territory and MR lists are replaced for the chosen region, but neither
                    // map is rebuilt here. userNameAndIdMap is refreshed only by the territory
                    // handler.
                    setupSpinnerForZoneToMrForSpecificRegion(allDataLookUpFromDB);
                    if (regionLookUpS.getSelectedItem() != null) {
                        regionNameErrorTV.setError(null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        zoneLookUpS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A zone change reloads the territory and MR lists for users up to level 3.
                if (UserSessionDetail.getSessionUserLevel(EditDailyCallReport.this) <= 3) {
                    Log.v(LOG_TAG, "METHOD setupLookUpListener zoneLookUpS ");
                    AllDataLookUpDAO allDataLookUpFromDB = ReadLookUpZoneDB
                            .getLookUpZoneToMrForSpecificZoneName(db, zoneLookUpS
                                    .getItemAtPosition(position).toString().trim());
                    setupSpinnerForTerritoryToMrForSpecificZone(allDataLookUpFromDB);
                    if (zoneLookUpS.getSelectedItem() != null) {
                        zoneNameErrorTV.setError(null);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        territoryLookUpS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Level 5 never reloads the MR list from here; it keeps the list scoped to its own
                // territory and user from setUserContext.
                if (UserSessionDetail.getSessionUserLevel(EditDailyCallReport.this) <= 4) {
                    Log.v(LOG_TAG, "METHOD setupLookUpListener territoryLookUpS ");
                    AllDataLookUpDAO allDataLookUpFromDB = ReadLookUpTerritoryDB
                            .getMrForSpecificTerritory(db, territoryLookUpS
                                    .getItemAtPosition(position).toString().trim());
                    setupSpinnerMrForSpecificTerritory(allDataLookUpFromDB);
                    // Unlike the region and zone handlers, this one also rebuilds
                    // userNameAndIdMap. The MR handler and getValuesAndSetToDAO can then resolve
                    // names from the new list.
                    setValuesToMapFromMrLookUp(allDataLookUpFromDB.getMrNameDAOAL());
                    if (territoryLookUpS.getSelectedItem() != null) {
                        territoryNameErrorTV.setError(null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mrDetailLookUpS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner row is used as the map key directly. A row not in userNameAndIdMap
                // is ignored, leaving the partner list and its map as they were.
                if (userNameAndIdMap.containsKey(mrDetailLookUpS.getItemAtPosition(position)) == true) {
                    Log.v(LOG_TAG, "METHOD setupLookUpListener mrDetailLookUpS ");
                    int userIdTemp = userNameAndIdMap.get(mrDetailLookUpS.getItemAtPosition(position));
                    Log.v(LOG_TAG, "METHOD setupLookUpListener userNameAndIdMap.get(mrDetailLookUpS" +
                            ".getItemAtPosition(position))=" +
                            userNameAndIdMap.get(mrDetailLookUpS.getItemAtPosition(position)));
                    ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList = ReadMrLinkPartnersProc
                            .getMrLinkedPartners(db, userIdTemp);
                    // The map is rebuilt before the spinner gets its new adapter, so the partner
                    // names shown and the names that resolve to ids come from the same list. With
                    // an empty result both become empty, and validateValues then flags the
                    // partner.
                    setValuesToMapFromMrLinkedPartner(mrLinkedPartnersProcDAOArrayList);
                    setupMRLinkedPartnerSpinner(mrLinkedPartnersProcDAOArrayList);
                    if (mrDetailLookUpS.getSelectedItem() != null) {
                        mrNameErrorTV.setError(null);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mrLinkedPartnerS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only clears the error mark; choosing a partner reloads nothing, since the
                // partner is the last step of the cascade.
                if (mrLinkedPartnerS.getSelectedItem() != null) {
                    referralPartnerErrorTV.setError(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Log.v(LOG_TAG, "METHOD setupLookUpListener end ");
    }


    /**
     * Used by the region handler. It refreshes the three lists below region from one lookup
     * bundle, each preselecting the record's stored entry.
     */
    private void setupSpinnerForZoneToMrForSpecificRegion(AllDataLookUpDAO allDataLookUpFromDB) {
        Log.v(LOG_TAG, "METHOD setupSpinnerForZoneToMrForSpecificRegion start ");
        setupZoneSpinner(allDataLookUpFromDB.getLookUpZoneDAOAL());
        setupTerritorySpinner(allDataLookUpFromDB.getLookUpTerritoryDAOAL());
        setupMRDetailSpinner(allDataLookUpFromDB.getMrNameDAOAL());
        Log.v(LOG_TAG, "METHOD setupSpinnerForZoneToMrForSpecificRegion end ");
    }

    private void setupSpinnerForTerritoryToMrForSpecificZone(AllDataLookUpDAO allDataLookUpFromDB) {
        Log.v(LOG_TAG, "METHOD setupSpinnerForTerritoryToMrForSpecificZone START ");
        setupTerritorySpinner(allDataLookUpFromDB.getLookUpTerritoryDAOAL());
        setupMRDetailSpinner(allDataLookUpFromDB.getMrNameDAOAL());
        Log.v(LOG_TAG, "METHOD setupSpinnerForTerritoryToMrForSpecificZone END ");
    }

    /**
     * Used by the territory handler; only the MR list is replaced, and the caller rebuilds its
     * map.
     */
    private void setupSpinnerMrForSpecificTerritory(AllDataLookUpDAO allDataLookUpFromDB) {
        Log.v(LOG_TAG, "METHOD setupSpinnerMrForSpecificTerritory START ");

        setupMRDetailSpinner(allDataLookUpFromDB.getMrNameDAOAL());
        Log.v(LOG_TAG, "METHOD setupSpinnerMrForSpecificTerritory END ");
    }

    /**
     * Initial fill of all five spinners from one bundle. It does not touch the maps;
     * setUserContext builds them right after this call.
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
     * Shows region descriptions and selects the one equal to the name the database gives for the
     * record's region code. If none matches, row 0 stays selected. If a description appears twice,
     * the later row wins because the loop keeps overwriting the index. For a list [North, South]
     * with the record's region South, index 1 is selected.
     */
    private void setupRegionSpinner(ArrayList<LookUpRegionDAO> lookUpRegionDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupRegionSpinner start lookUpRegionDAOArrayList.size()=" +
                lookUpRegionDAOArrayList.size());

        ArrayList<String> lookUpRegionArrayList = new ArrayList<>();
        int selectedIndex = 0;

        String regionName = ReadLookUpRegionDB.getLookUpRegionNameOnRegionCode(db,
                dailyActivityDetailDAO.getRegionLookUpCode());

        for (int i = 0; i < lookUpRegionDAOArrayList.size(); i++) {
            lookUpRegionArrayList.add(lookUpRegionDAOArrayList.get(i).getDescription());
            if (regionName.equals(lookUpRegionDAOArrayList.get(i).getDescription())) {
                selectedIndex = i;
            }
        }
        ArrayAdapter<String> regionLookUpArrayAdapter = new ArrayAdapter<String>(EditDailyCallReport.this,
                android.R.layout.simple_spinner_item, lookUpRegionArrayList);
        regionLookUpArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionLookUpS.setAdapter(regionLookUpArrayAdapter);
        // Selecting after setAdapter ensures the index refers to the new list.
        regionLookUpS.setSelection(selectedIndex);
        Log.v(LOG_TAG, "METHOD setupRegionSpinner end ");
    }


    /**
     * Same matching rule as the region spinner, applied to zone descriptions and the record's zone
     * code. Here each description calls equals on zoneName, so a null zoneName gives no match and
     * row 0.
     */
    private void setupZoneSpinner(ArrayList<LookUpZoneDAO> lookUpZoneDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupZoneSpinner start lookUpZoneDAOArrayList.size=" +
                lookUpZoneDAOArrayList.size());

        ArrayList<String> lookUpZoneArrayList = new ArrayList<>();
        int selectedIndex = 0;
        String zoneName = ReadLookUpZoneDB.
                getLookUpZoneNameOnZoneCode(db, dailyActivityDetailDAO.getZoneLookUpCode());
        for (int i = 0; i < lookUpZoneDAOArrayList.size(); i++) {
            lookUpZoneArrayList.add(lookUpZoneDAOArrayList.get(i).getDescription());
            if (lookUpZoneDAOArrayList.get(i).getDescription().equals(zoneName)) {
                selectedIndex = i;
            }
        }
        ArrayAdapter<String> zoneLookUpArrayAdapter = new ArrayAdapter<>(EditDailyCallReport.this,
                android.R.layout.simple_spinner_item, lookUpZoneArrayList);
        zoneLookUpArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        zoneLookUpS.setAdapter(zoneLookUpArrayAdapter);
        zoneLookUpS.setSelection(selectedIndex);
        Log.v(LOG_TAG, "METHOD setupZoneSpinner end ");
    }

    /**
     * Territory version of the same rule. It matches each description against the name of the
     * record's territory code, keeps row 0 by default, and the last duplicate wins.
     */
    private void setupTerritorySpinner(ArrayList<LookUpTerritoryDAO> lookUpTerritoryDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupTerritorySpinner lookUpTerritoryDAOArrayList.size=" +
                lookUpTerritoryDAOArrayList.size());
        ArrayList<String> lookUpTerritoryArrayList = new ArrayList<>();
        String territoryName = ReadLookUpTerritoryDB.getLookUpTerritoryNameOnTerritoryCode
                (db, dailyActivityDetailDAO.getTerritoryLookUpCode());
        int selectedIndex = 0;

        for (int i = 0; i < lookUpTerritoryDAOArrayList.size(); i++) {
            lookUpTerritoryArrayList.add(lookUpTerritoryDAOArrayList.get(i).getDescription());
            if (territoryName.equals(lookUpTerritoryDAOArrayList.get(i).getDescription())) {
                selectedIndex = i;
            }
        }
        ArrayAdapter<String> lookUpTerritoryArrayAdapter = new ArrayAdapter<>(EditDailyCallReport.this,
                android.R.layout.simple_spinner_item, lookUpTerritoryArrayList);
        lookUpTerritoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        territoryLookUpS.setAdapter(lookUpTerritoryArrayAdapter);
        territoryLookUpS.setSelection(selectedIndex);
        Log.v(LOG_TAG, "METHOD setupTerritorySpinner End");
    }

    /**
     * Lists MR full names and preselects the one the database gives for the record's MR lookup
     * code. Names, not ids, are compared, so two MRs with the same full name select the later row.
     */
    private void setupMRDetailSpinner(ArrayList<MrNameDAO> mrNameDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupMRDetailSpinner Start  mrNameDAOArrayList.size=" +
                mrNameDAOArrayList.size());
        ArrayList<String> lookUpMRDetailArrayList = new ArrayList<>();
        int selectedIndex = 0;
        String mrName = ReadMrNameDB.getMrNameOnMrIdDB(db, dailyActivityDetailDAO.getMrLookUpCode());

        for (int i = 0; i < mrNameDAOArrayList.size(); i++) {
            lookUpMRDetailArrayList.add(mrNameDAOArrayList.get(i).getUserFullName());
            if (mrName.equals(mrNameDAOArrayList.get(i).getUserFullName())) {
                selectedIndex = i;
            }
        }
        ArrayAdapter<String> lookUpMRDetailArrayAdapter = new ArrayAdapter<>(EditDailyCallReport.this,
                android.R.layout.simple_spinner_item, lookUpMRDetailArrayList);
        lookUpMRDetailArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mrDetailLookUpS.setAdapter(lookUpMRDetailArrayAdapter);
        mrDetailLookUpS.setSelection(selectedIndex);
        Log.v(LOG_TAG, "METHOD setupMRDetailSpinner End");
    }

    /**
     * Lists partner names and preselects the one named for the record's referral partner code,
     * using the same default and duplicate rules as the other spinners.
     */
    private void setupMRLinkedPartnerSpinner(ArrayList<MrLinkedPartnersProcDAO>
                                                     mrLinkedPartnersProcDAOArrayList) {
        Log.v(LOG_TAG, "METHOD setupMRLinkedPartnerSpinner Start  mrLinkedPartnersProcDAOArrayList.size=" +
                mrLinkedPartnersProcDAOArrayList.size());
        ArrayList<String> mrLinkedPartnerStringArrayList = new ArrayList<>();

        String partnerName = ReadRPFaciPersonsMasDB.getPartnerName(db,
                dailyActivityDetailDAO.getReferralPartnerLookUpCode());
        Log.v(LOG_TAG, "Partner Code " + dailyActivityDetailDAO.getReferralPartnerLookUpCode());
        int selectedIndex = 0;


        for (int i = 0; i < mrLinkedPartnersProcDAOArrayList.size(); i++) {
            mrLinkedPartnerStringArrayList.add(mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName());
            if (partnerName.equals(mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName())) {
                selectedIndex = i;
            }

            Log.v(LOG_TAG, "METHOD setupMRLinkedPartnerSpinner Start  mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName()=" +
                    mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName());
        }
        ArrayAdapter<String> lookUpMRLinkedPartnerArrayAdapter = new ArrayAdapter<>(EditDailyCallReport.this,
                android.R.layout.simple_spinner_item, mrLinkedPartnerStringArrayList);
        lookUpMRLinkedPartnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Sets the title that the searchable spinner shows on its search picker.
        mrLinkedPartnerS.setTitle("Select Partner");
        mrLinkedPartnerS.setAdapter(lookUpMRLinkedPartnerArrayAdapter);
        mrLinkedPartnerS.setSelection(selectedIndex);

        Log.v(LOG_TAG, "METHOD setupMRLinkedPartnerSpinner End");
    }


    /**
     * Public accessors for the four plain lookup spinners. The setters only replace the field, so
     * adapters and listeners stay on the views bound in initControl.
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
     * Replaces userNameAndIdMap with a new map from full name to id, so entries from an earlier
     * list do not linger. A later duplicate name overwrites an earlier one.
     */
    public void setValuesToMapFromMrLookUp(ArrayList<MrNameDAO> mrNameDAOArrayList) {
        userNameAndIdMap = null;
        userNameAndIdMap = new HashMap<>();
        Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp Start mrNameDAOArrayList.size=" +
                mrNameDAOArrayList.size());
        for (int i = 0; i < mrNameDAOArrayList.size(); i++) {
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp ");
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp " + mrNameDAOArrayList.get(i).getUserFullName());
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp " + mrNameDAOArrayList.get(i).getId());
            userNameAndIdMap.put(mrNameDAOArrayList.get(i).getUserFullName(), mrNameDAOArrayList.get(i).getId());
        }
        Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLookUp End");
    }

    /**
     * Replaces partnerNameAndIdHashMap with a new map from partner name to
     * rPFacilityPersonsMasterId. A later duplicate name overwrites an earlier one.
     */
    public void setValuesToMapFromMrLinkedPartner(ArrayList<MrLinkedPartnersProcDAO>
                                                          mrLinkedPartnersProcDAOArrayList) {
        partnerNameAndIdHashMap = null;
        partnerNameAndIdHashMap = new HashMap<>();
        Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner Start mrLinkedPartnersProcDAOArrayList.size=" +
                mrLinkedPartnersProcDAOArrayList.size());
        for (int i = 0; i < mrLinkedPartnersProcDAOArrayList.size(); i++) {
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner ");
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner getPartnerName" +
                    mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName());
            Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner getrPFacilityPersonsMasterId=" +
                    mrLinkedPartnersProcDAOArrayList.get(i).getrPFacilityPersonsMasterId());
            partnerNameAndIdHashMap.put(mrLinkedPartnersProcDAOArrayList.get(i).getPartnerName(),
                    mrLinkedPartnersProcDAOArrayList.get(i).getrPFacilityPersonsMasterId());
        }
        Log.v(LOG_TAG, "METHOD setValuesToMapFromMrLinkedPartner End");
    }

    /**
     * Builds year-month-day text with a two-digit day and month. Day 5, month index 0 and year Y
     * give Y-01-05; day 12 with month index 10 gives Y-11-12.
     */
    private String getDateInFormat(int day, int month, int year) {
        Log.v(LOG_TAG, "METHOD setDateInFormat Start");
        Log.v(LOG_TAG, "METHOD setDateInFormat day=" + day);
        Log.v(LOG_TAG, "METHOD setDateInFormat month=" + month);
        Log.v(LOG_TAG, "METHOD setDateInFormat year=" + year);
        String dayInStringTemp;
        if (day > 9) {
            dayInStringTemp = day + "";
        } else {
            dayInStringTemp = "0" + day;
        }

        // picker and Calendar months start at 0
        int monthNumber = month + 1;
        String monthInStringTemp;
        if (monthNumber > 9) {
            monthInStringTemp = monthNumber + "";
        } else {
            monthInStringTemp = "0" + monthNumber;
        }

        String dateInString = year + "-" + monthInStringTemp + "-" + dayInStringTemp;
        Log.v(LOG_TAG, "METHOD setDateInFormat End   dateInString=" + dateInString);
        return dateInString;
    }

    // The helper opened in onCreate is released with the screen
    @Override
    protected void onDestroy() {
        dailyCallReportDBHelper.close();
        super.onDestroy();
    }
}
