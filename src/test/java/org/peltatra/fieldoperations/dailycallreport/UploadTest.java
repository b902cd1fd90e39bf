package org.peltatra.fieldoperations.dailycallreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltatra.fieldoperations.dailycallreport.Activities.AddDailySyncActivity;
import org.peltatra.fieldoperations.dailycallreport.Activities.EditDailyCallReport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Rule
    public final TestSupport.Service service = new TestSupport.Service();
    /**
     * Replaced whenever a flow returns a new AddDailySyncActivity, so the helpers always read the
     * current list screen.
     */
    private AddDailySyncActivity list;

    @Before
    public void oneReportOnTheServer() {
        // The last argument is the spinner position, not a level id.
        list = ReportsTest.addReport(TestSupport.logInToReportList("ali", "ali123", 5), "first");
        sync("1 Records Saved to Server  and 0   Records Updated to Server ");
    }

    private void sync(String toast) {
        View button = list.findViewById(R.id.id3001B_syncToServer);
        // Cleared so that an identical toast from an earlier sync cannot satisfy the wait.
        ShadowToast.reset();
        button.performClick();
        // The button must be disabled while the sync runs.
        assertFalse(button.isEnabled());
        TestSupport.waitForToast(toast);
        // Advances the looper's clock by 60 s to run delayed tasks, after which the button must be
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(button.isEnabled());
    }

    private String shown(int position, int id) {
        ListView rows = (ListView) list.findViewById(R.id.id3003LV_dataList);
        // Asks the adapter for a fresh row view instead of reading on-screen children, so no
        // layout pass is needed.
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(id)).getText().toString();
    }

    private static String operation(int id) {
        // COUNT-free lookup: if no row has this id, moveToFirst fails and getString throws.
        try (Cursor c = TestSupport.db().rawQuery("SELECT databaseOperation FROM DailyActivityDetail WHERE _id = " + id, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Edits report 1 on the server (so it becomes UPDATE) and adds reports 2 and 3. */
    private void editFirstAndAddTwo() {
        ListView rows = (ListView) list.findViewById(R.id.id3003LV_dataList);
        // Tapping edit on row 0's freshly built view starts EditDailyCallReport, which next picks
        // up.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.id4010B_edit).performClick();
        EditDailyCallReport edit = TestSupport.next(list, EditDailyCallReport.class);
        ((TextView) edit.findViewById(R.id.id5058ET_comments_value)).setText("edited");
        edit.findViewById(R.id.id5059B_save).performClick();
        // Saving the edit starts a new list activity, to which the two reports are added in turn.
        list = ReportsTest.addReport(ReportsTest.addReport(TestSupport.next(edit, AddDailySyncActivity.class), "second"), "third");
        assertEquals("UPDATE", operation(1));
    }

    @Test
    public void syncPostsNewAndEditedReportsAndShowsTheirServerIds() {
        editFirstAndAddTwo();
        // Expected counts: the two new reports are saved and the edited report 1 is updated.
        sync("2 Records Saved to Server  and 1   Records Updated to Server ");

        // Still three reports, not four, because the UPDATE of ServerId 1 replaced the stored
        // report in place.
        assertEquals(3, service.standIn.reports().size());
        assertEquals("edited", service.standIn.reports().get(0).getAsJsonObject().get("remarks").getAsString());
        assertEquals(3, TestSupport.count("LocalServerEntry"));
        assertEquals("UPDATED", operation(1));
        // New reports are numbered one past the last stored ServerId, so row 0 shows 1 and row 2
        // shows 3.
        assertEquals("1", shown(0, R.id.id4003TV_server_local_id_value));
        assertEquals("3", shown(2, R.id.id4003TV_server_local_id_value));
        assertEquals("Data  Synced", shown(2, R.id.id4002TV_dataSync_dataNotSync_text));

        // Nothing is left to send, so the server still holds three reports.
        sync("Records already synced to Server Or There is no record for sync ");
        assertEquals(3, service.standIn.reports().size());
    }

    @Test
    public void syncWithTheServiceDownChangesNothing() {
        editFirstAndAddTwo();
        // Stopping here is harmless for the rule: its later stop finds no server and does nothing.
        service.standIn.stop();
        sync(" No records synced due to unavailability of Internet or Server ");

        // Only the entry from the sync in the @Before step remains.
        assertEquals(1, TestSupport.count("LocalServerEntry"));
        assertEquals("UPDATE", operation(1));
        assertEquals("Data Not Synced", shown(1, R.id.id4002TV_dataSync_dataNotSync_text));
    }
}
