/*
 * Robolectric tests of the daily call report screens: the list AddDailySyncActivity, the
 * new-report form CallReportActivity and the edit screen EditDailyCallReport, each reached by
 * logging in with the service from the rule. Helpers drive the forms as a user would, picking
 * dates and times through their dialogs, typing into fields and pressing Save, then read the
 * stored report back from DailyActivityDetail. The tests check how list rows show sync state from
 * LocalServerEntry, and how the region, zone, territory, MR and partner spinners are filled and
 * cascade. They also cover what Save validates, and how editing marks a report SAVE or UPDATE.
 */
package org.peltatra.fieldoperations.dailycallreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltatra.fieldoperations.dailycallreport.Activities.AddDailySyncActivity;
import org.peltatra.fieldoperations.dailycallreport.Activities.CallReportActivity;
import org.peltatra.fieldoperations.dailycallreport.Activities.EditDailyCallReport;
import org.peltatra.fieldoperations.dailycallreport.Activities.NewLoginActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Rule
    public final TestSupport.Service service = new TestSupport.Service();

    private static void idle() {
        // Runs pending main-looper work, so spinner listeners and posted UI updates finish before
        // the test reads any view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // Works for EditText fields too, since EditText extends TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void setText(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps a date or time field and takes the picker's value with its OK button. */
    private static void pick(android.app.Activity activity, int id) {
        // The tap opens a picker dialog, found as the latest dialog; OK accepts whatever value it
        // shows, so the tests check only the field's format, never a fixed value.
        activity.findViewById(id).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps Add on the list and returns the new report form. */
    static CallReportActivity openNewReport(AddDailySyncActivity list) {
        // Add starts CallReportActivity; the idle lets its spinners fill before the caller reads
        // them.
        list.findViewById(R.id.id3002B_addDailtyActivity).performClick();
        CallReportActivity form = TestSupport.next(list, CallReportActivity.class);
        idle();
        return form;
    }

    /** From the list, Add, fill a complete report for the first partner, and Save. */
    static AddDailySyncActivity addReport(AddDailySyncActivity list, String remarks) {
        CallReportActivity form = openNewReport(list);
        // Visit date, start time and end time are all required; Save refuses a report without
        // them.
        pick(form, R.id.id2015ET_visitDate_value);
        pick(form, R.id.id2018ET_visitTime_value);
        pick(form, R.id.id2062ET_visitEndTime_value);
        // Ticking the poster box enables its count field, which then needs a number before Save is
        // accepted.
        form.findViewById(R.id.id2067CB_poster_value).performClick();
        setText(form.getWindow().getDecorView(), R.id.id2068ET_noOfPosters_value, "5");
        setText(form.getWindow().getDecorView(), R.id.id2058ET_comments_value, remarks);
        form.findViewById(R.id.id2059B_save).performClick();
        // Save returns to a new list activity, which is handed back so calls can chain, as
        // addReport(addReport(list, ...), ...).
        return TestSupport.next(form, AddDailySyncActivity.class);
    }

    private static Cursor report(int id) {
        // The caller owns the returned cursor and closes it, as the tests do with
        // try-with-resources.
        Cursor c = TestSupport.db().rawQuery("SELECT * FROM DailyActivityDetail WHERE _id = " + id, null);
        // With no matching row moveToFirst returns false and the later column reads throw, failing
        // the test.
        c.moveToFirst();
        return c;
    }

    private static String column(Cursor c, String name) {
        // getColumnIndexOrThrow throws on a misspelt column name instead of handing back -1.
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    private static View row(AddDailySyncActivity list, int position) {
        ListView rows = (ListView) list.findViewById(R.id.id3003LV_dataList);
        // Asks the adapter for the row view directly, so a row can be read without the ListView
        // laying it out.
        return rows.getAdapter().getView(position, null, rows);
    }

    @Test
    public void listShowsEachReportsIdSyncStatePartnerAndDateAndBackAsksToLogout() {
        AddDailySyncActivity list = TestSupport.logInToReportList("ali", "ali123", 5);
        // Two reports are saved, with local ids 1 and 2.
        addReport(addReport(list, "first"), "second");
        // Mapping local id 2 to server id 41 marks the second report as synced.
        TestSupport.db().execSQL("INSERT INTO LocalServerEntry (localId, ServerId) VALUES (2, 41)");

        // A freshly built list loads its rows from the database, so the mapping inserted above is
        // seen.
        AddDailySyncActivity reopened = org.robolectric.Robolectric.buildActivity(AddDailySyncActivity.class).setup().get();
        assertEquals(2, ((ListView) reopened.findViewById(R.id.id3003LV_dataList)).getAdapter().getCount());
        View first = row(reopened, 0);
        // An unsynced row shows its local id, 1 here; a synced row shows its server id, 41 for
        // report 2.
        assertEquals("1", text(first, R.id.id4003TV_server_local_id_value));
        assertEquals("Data Not Synced", text(first, R.id.id4002TV_dataSync_dataNotSync_text));
        assertEquals("Dr. Ahmed Clinic", text(first, R.id.id4006TV_refferal_partner_value));
        assertTrue(text(first, R.id.id4009TV_visitDate_value).matches("\\d{4}-\\d{2}-\\d{2}"));
        View second = row(reopened, 1);
        assertEquals("41", text(second, R.id.id4003TV_server_local_id_value));
        assertEquals("Data  Synced", text(second, R.id.id4002TV_dataSync_dataNotSync_text));
        assertEquals("Edit", text(second, R.id.id4010B_edit));

        // Back asks about logging out, and the negative button finishes the list activity.
        reopened.onBackPressed();
        Dialog logout = TestSupport.dialogWithMessage(" If you want to Logout from the application");
        assertNotNull(logout);
        ((AlertDialog) logout).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void newReportOfAnMrIsFilledFromTheDatabaseAndSavedWithTheFormsValues() {
        AddDailySyncActivity list = TestSupport.logInToReportList("ali", "ali123", 5);
        CallReportActivity form = openNewReport(list);
        // An MR user at level 5 in territory 1 gets every spinner preset to their own chain: North
        // Region, Lahore Zone, Lahore Central and their own name.
        assertEquals("North Region", ((Spinner) form.findViewById(R.id.id2003S_region_value)).getSelectedItem());
        assertEquals("Lahore Zone", ((Spinner) form.findViewById(R.id.id2006S_zoneName_value)).getSelectedItem());
        assertEquals("Lahore Central", ((Spinner) form.findViewById(R.id.id2009S_territoryName_value)).getSelectedItem());
        assertEquals("Ali Raza", ((Spinner) form.findViewById(R.id.id2012S_mrName_value)).getSelectedItem());
        Spinner partners = (Spinner) form.findViewById(R.id.id2021S_referralPartner_value);
        // Territory 1 has two linked partners; choosing position 1 saves partner code 2.
        assertEquals(2, partners.getCount());
        assertEquals("Dr. Bushra Hospital", partners.getItemAtPosition(1));
        partners.setSelection(1);

        View decor = form.getWindow().getDecorView();
        pick(form, R.id.id2015ET_visitDate_value);
        assertTrue(text(decor, R.id.id2015ET_visitDate_value).matches("\\d{4}-\\d{2}-\\d{2}"));
        pick(form, R.id.id2018ET_visitTime_value);
        assertTrue(text(decor, R.id.id2018ET_visitTime_value).matches("\\d{2}:\\d{2}"));
        pick(form, R.id.id2062ET_visitEndTime_value);
        form.findViewById(R.id.id2025RB_meetingDetailDone_value_yes).performClick();
        // Each count field opens only after its box or Yes answer is clicked, so every click comes
        // before its setText.
        form.findViewById(R.id.id2086CB_sputumCollected_value).performClick();
        setText(decor, R.id.id2087ET_noOfSputumCollected_value, "3");
        form.findViewById(R.id.id2044RB_incentiveGiven_value_yes).performClick();
        setText(decor, R.id.id2048ET_incentiveGiven_amount_value, "500");
        setText(decor, R.id.amount_tb_incentive, "200");
        form.findViewById(R.id.id2053CB_productivity_value_commitmentForLabReferral).performClick();
        // The remarks are typed with spaces around them and stored trimmed, as checked below.
        setText(decor, R.id.id2058ET_comments_value, "  met the doctor ");
        form.findViewById(R.id.id2059B_save).performClick();

        TestSupport.next(form, AddDailySyncActivity.class);
        assertEquals(1, TestSupport.count("DailyActivityDetail"));
        try (Cursor c = report(1)) {
            // Lookup codes come back as text; mrLookUpCodeCode and mrUserCode both hold the user's
            // code 2, and createdBy holds the session user id 2.
            assertEquals("1", column(c, "regionLookUpCode"));
            assertEquals("1", column(c, "zoneLookUpCode"));
            assertEquals("1", column(c, "territoryLookUpCode"));
            assertEquals("2", column(c, "mrLookUpCodeCode"));
            assertEquals("2", column(c, "mrUserCode"));
            assertEquals("2", column(c, "referralPartnerCode"));
            assertEquals(text(decor, R.id.id2015ET_visitDate_value), column(c, "visitDate"));
            assertEquals(text(decor, R.id.id2018ET_visitTime_value), column(c, "visitStartTime"));
            assertEquals("1", column(c, "isMeetingDone"));
            // Boxes left alone store 0 and ticked ones 1, as poster and isCommitForCamp against
            // isSputumCollected and isCommitForLabreferral show.
            assertEquals("0", column(c, "poster"));
            assertEquals("1", column(c, "isSputumCollected"));
            assertEquals("3", column(c, "noOfSputumCollected"));
            assertEquals("1", column(c, "isIncentiveGiven"));
            assertEquals("500", column(c, "incentiveAmount"));
            assertEquals("200", column(c, "isPlannedVisit"));
            assertEquals("1", column(c, "isCommitForLabreferral"));
            assertEquals("0", column(c, "isCommitForCamp"));
            assertEquals("met the doctor", column(c, "remarks"));
            assertEquals("2", column(c, "createdBy"));
            // A report that has no server id yet is stored with the operation SAVE.
            assertEquals("SAVE", column(c, "databaseOperation"));
        }
    }

    @Test
    public void headOfficeCascadeRefillsTheSpinnersBelowTheChangedOne() {
        // A Head Office user at level 1 sees every region, so each spinner can be changed and the
        // ones below it refill.
        AddDailySyncActivity list = TestSupport.logInToReportList("admin", "admin123", 1);
        CallReportActivity form = openNewReport(list);
        Spinner region = (Spinner) form.findViewById(R.id.id2003S_region_value);
        Spinner territory = (Spinner) form.findViewById(R.id.id2009S_territoryName_value);
        Spinner mr = (Spinner) form.findViewById(R.id.id2012S_mrName_value);
        Spinner partners = (Spinner) form.findViewById(R.id.id2021S_referralPartner_value);
        assertEquals(2, region.getCount());
        // The first zone has 2 territories, and its first territory's MR, Ali Raza, is preset.
        assertEquals(2, territory.getCount());
        assertEquals("Ali Raza", mr.getSelectedItem());

        // The second territory of that zone has no linked MR, so choosing it empties the MR
        // spinner.
        territory.setSelection(1);
        idle();
        assertEquals(0, mr.getCount());

        // Changing the region cascades down: zone, territory, MR and partner spinners all refill
        // for the Multan chain, whose territory has a single partner.
        region.setSelection(1);
        idle();
        assertEquals("Multan Zone", ((Spinner) form.findViewById(R.id.id2006S_zoneName_value)).getSelectedItem());
        assertEquals("Multan City", territory.getSelectedItem());
        assertEquals("Sara Khan", mr.getSelectedItem());
        assertEquals(1, partners.getCount());
        assertEquals("Dr. Kamran Lab", partners.getSelectedItem());
    }

    @Test
    public void provinceRegionAndZoneUsersWhoseZoneHasNoTerritoryOpenTheForm() {
        // Adds region 3 under province 9 and zone 3 under region 3, with no territory in that
        // zone.
        JsonObject data = service.standIn.data();
        data.getAsJsonArray("lookUpRegionDAOAL").add(JsonParser.parseString(
                "{\"code\": 3, \"description\": \"East Region\", \"provinceCode\": 9, \"deactive\": 0}"));
        data.getAsJsonArray("lookUpZoneDAOAL").add(JsonParser.parseString(
                "{\"code\": 3, \"description\": \"Empty Zone\", \"regionCode\": 3, \"deactive\": 0}"));
        // Each entry is code, name, level and territory field; the territory field holds the code
        // of the unit at that level, province 9, region 3 and zone 3, and all three lead down to
        // Empty Zone.
        String[][] users = {{"5", "pervez", "2", "9"}, {"6", "rehana", "3", "3"}, {"7", "zahid", "4", "3"}};
        for (String[] user : users) {
            data.getAsJsonArray("users").add(JsonParser.parseString("{\"code\": " + user[0] + ", \"usersFullName\": \""
                    + user[1] + "\", \"userName\": \"" + user[1] + "\", \"password\": \"pw\", \"HRCode\": 1, "
                    + "\"userLevel\": " + user[2] + ", \"deactive\": 0, \"territory\": \"" + user[3] + "\"}"));
        }
        NewLoginActivity login = TestSupport.startLoginAndDownload();
        for (String[] user : users) {
            // The users log in one after another on the same login activity, each with the
            // password pw.
            TestSupport.logIn(login, user[1], "pw", Integer.parseInt(user[2]));
            TestSupport.waitFor("the report list to open", () -> shadowOf(login).peekNextStartedActivity() != null);
            CallReportActivity form = openNewReport(TestSupport.next(login, AddDailySyncActivity.class));
            // Each form still opens, with Empty Zone chosen and an empty territory spinner.
            assertEquals("Empty Zone", ((Spinner) form.findViewById(R.id.id2006S_zoneName_value)).getSelectedItem());
            assertEquals(0, ((Spinner) form.findViewById(R.id.id2009S_territoryName_value)).getCount());
        }
    }

    @Test
    public void saveMarksWhatIsMissingAndStoresNothingAndCountFieldsFollowTheirBoxes() {
        AddDailySyncActivity list = TestSupport.logInToReportList("ali", "ali123", 5);
        CallReportActivity form = openNewReport(list);
        EditText posters = (EditText) form.findViewById(R.id.id2068ET_noOfPosters_value);
        CheckBox poster = (CheckBox) form.findViewById(R.id.id2067CB_poster_value);
        // The poster count starts disabled and is enabled only by ticking its box.
        assertFalse(posters.isEnabled());
        poster.performClick();
        assertTrue(posters.isEnabled());
        // Answering Yes on incentive makes both amount fields required.
        form.findViewById(R.id.id2044RB_incentiveGiven_value_yes).performClick();
        // Save with nothing else filled sets an error on every required field that is still empty.
        form.findViewById(R.id.id2059B_save).performClick();

        assertNotNull(((EditText) form.findViewById(R.id.id2015ET_visitDate_value)).getError());
        assertNotNull(((EditText) form.findViewById(R.id.id2018ET_visitTime_value)).getError());
        assertNotNull(((EditText) form.findViewById(R.id.id2062ET_visitEndTime_value)).getError());
        assertNotNull(posters.getError());
        assertNotNull(((EditText) form.findViewById(R.id.id2048ET_incentiveGiven_amount_value)).getError());
        assertNotNull(((EditText) form.findViewById(R.id.amount_tb_incentive)).getError());
        // The mounting-posters count carries no error because its own box was not ticked.
        assertNull(((EditText) form.findViewById(R.id.id2071ET_noOfMountingPosters_value)).getError());
        assertEquals(0, TestSupport.count("DailyActivityDetail"));
        // Nothing is stored and no activity is started, so Save was refused.
        assertNull(shadowOf(form).getNextStartedActivity());

        // Unticking the box disables the count field, clears its error and empties its text.
        poster.performClick();
        assertFalse(posters.isEnabled());
        assertNull(posters.getError());
        assertEquals("", posters.getText().toString());
    }

    @Test
    public void editShowsTheReportsValuesAndUpdateRewritesIt() {
        // Saves one report, then sets its visitDate to a fixed value so the edit screen and the
        // later update can be compared with it.
        addReport(TestSupport.logInToReportList("ali", "ali123", 5), "first");
        TestSupport.db().execSQL("UPDATE DailyActivityDetail SET visitDate = '2020-02-03'");
        AddDailySyncActivity list = org.robolectric.Robolectric.buildActivity(AddDailySyncActivity.class).setup().get();
        // Edit on row 0 opens EditDailyCallReport for the report with local id 1.
        row(list, 0).findViewById(R.id.id4010B_edit).performClick();
        EditDailyCallReport edit = TestSupport.next(list, EditDailyCallReport.class);
        idle();
        View decor = edit.getWindow().getDecorView();
        edit.findViewById(R.id.id5015ET_visitDate_value).performClick();
        // The date tap opens a picker; dismissing it without OK leaves the field holding the value
        // loaded from the row.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("first", text(decor, R.id.id5058ET_comments_value));
        assertEquals("5", text(decor, R.id.id5068ET_noOfPosters_value));
        assertTrue(((CheckBox) edit.findViewById(R.id.id5067CB_poster_value)).isChecked());
        // The edit screen fills its texts, checkbox and spinners from the stored row.
        assertEquals("Ali Raza", ((Spinner) edit.findViewById(R.id.id5012S_mrName_value)).getSelectedItem());
        assertEquals("Dr. Ahmed Clinic", ((Spinner) edit.findViewById(R.id.id5021S_referralPartner_value)).getSelectedItem());
        String visitDate;
        try (Cursor c = report(1)) {
            visitDate = column(c, "visitDate");
        }
        // The field shows the stored 2020-02-03 exactly as the database holds it.
        assertEquals(visitDate, text(decor, R.id.id5015ET_visitDate_value));

        setText(decor, R.id.id5068ET_noOfPosters_value, "7");
        ((Spinner) edit.findViewById(R.id.id5021S_referralPartner_value)).setSelection(1);
        setText(decor, R.id.id5058ET_comments_value, "changed");
        // Save rewrites the same row in place: still one report, with the new posters, remarks and
        // partner, an unchanged date, and SAVE kept because the report has no server id.
        edit.findViewById(R.id.id5059B_save).performClick();
        list = TestSupport.next(edit, AddDailySyncActivity.class);

        assertEquals(1, TestSupport.count("DailyActivityDetail"));
        try (Cursor c = report(1)) {
            assertEquals("2020-02-03", column(c, "visitDate"));
            assertEquals("7", column(c, "noOfPoster"));
            assertEquals("changed", column(c, "remarks"));
            assertEquals("2", column(c, "referralPartnerCode"));
            assertEquals("SAVE", column(c, "databaseOperation"));
        }
        // The reopened list shows the new partner's name.
        assertEquals("Dr. Bushra Hospital", text(row(list, 0), R.id.id4006TV_refferal_partner_value));
    }

    @Test
    public void editOfAReportOnTheServerMarksItUpdate() {
        AddDailySyncActivity list = addReport(TestSupport.logInToReportList("ali", "ali123", 5), "first");
        // The LocalServerEntry mapping makes the report count as being on the server, so saving it
        // from edit changes its operation to UPDATE even though no field was changed.
        TestSupport.db().execSQL("INSERT INTO LocalServerEntry (localId, ServerId) VALUES (1, 41)");
        row(list, 0).findViewById(R.id.id4010B_edit).performClick();
        EditDailyCallReport edit = TestSupport.next(list, EditDailyCallReport.class);
        idle();
        edit.findViewById(R.id.id5059B_save).performClick();
        TestSupport.next(edit, AddDailySyncActivity.class);
        try (Cursor c = report(1)) {
            assertEquals("UPDATE", column(c, "databaseOperation"));
        }
    }
}
