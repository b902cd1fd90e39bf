/*
 * Robolectric tests of the first download of lookup data through NewLoginActivity, MainActivity
 * and AllLookUpDataSAT, using the service held by the rule. They check how many rows land in each
 * local table, and that the user level spinner is built from the database with a leading
 * --Select-- entry. They also check that brick, brick-partner and partner rows are narrowed to the
 * territory of a stored user when one exists.
 */
package org.peltatra.fieldoperations.dailycallreport;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.widget.Spinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltatra.fieldoperations.dailycallreport.Activities.MainActivity;
import org.peltatra.fieldoperations.dailycallreport.Activities.NewLoginActivity;
import org.peltatra.fieldoperations.dailycallreport.ServicesAsyncTask.AllLookUpDataSAT;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Rule
    public final TestSupport.Service service = new TestSupport.Service();

    @Test
    public void firstStartFillsTheLookUpTablesAndTheLevelSpinnerFromTheService() {
        NewLoginActivity login = TestSupport.startLoginAndDownload();

        assertEquals(2, TestSupport.count("LookUpRegion"));
        assertEquals(2, TestSupport.count("LookUpZone"));
        assertEquals(3, TestSupport.count("LookUpTerritoy"));
        assertEquals(2, TestSupport.count("MrName"));
        assertEquals(2, TestSupport.count("AssociateUserTerritory"));
        // The service supplies five user levels; the spinner below puts --Select-- in front of
        // them.
        assertEquals(5, TestSupport.count("LookUpUserLevel"));
        // no user stored yet: the brick data of every territory
        assertEquals(3, TestSupport.count("BrickMREntry"));
        assertEquals(3, TestSupport.count("BrickPartnersEntry"));
        assertEquals(3, TestSupport.count("TerritoryBrickPSEntry"));
        assertEquals(3, TestSupport.count("RPFacilityPersonsMasterEntry"));

        Spinner level = (Spinner) login.findViewById(R.id.id1009S_userlevel);
        // The spinner fills after the download finishes, so the test polls until it holds 6
        // entries: --Select-- plus the 5 levels.
        TestSupport.waitFor("the spinner from the database", () -> level.getCount() == 6);
        assertEquals("--Select--", level.getItemAtPosition(0));
        assertEquals("Head Office", level.getItemAtPosition(1));
        assertEquals("Center / Territory / Medical Representative", level.getItemAtPosition(5));
        // Head Office, the first entry after --Select--, is stored with _id 1.
        try (Cursor c = TestSupport.db().rawQuery("SELECT _id FROM LookUpUserLevel WHERE description = 'Head Office'", null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
    }

    @Test
    public void mainActivityAndItsSyncTaskWriteTheirDownloadToTheLookUpTables() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity runs the first download on its own setup, shown by the success toast.
        TestSupport.waitForToast("Initial Setup Successfully Completed");
        assertEquals(2, TestSupport.count("LookUpRegion"));
        assertEquals(5, TestSupport.count("LookUpUserLevel"));
        assertEquals(3, TestSupport.count("RPFacilityPersonsMasterEntry"));

        // Emptying BrickMREntry and running AllLookUpDataSAT again shows that the task refills it
        // to 3, while RPFacilityPersonsMasterEntry stays at 3 and does not become 6 on the second
        // run.
        TestSupport.db().execSQL("DELETE FROM BrickMREntry");
        new AllLookUpDataSAT(main).execute();
        TestSupport.waitFor("the sync task's download", () -> TestSupport.count("BrickMREntry") == 3);
        assertEquals(3, TestSupport.count("RPFacilityPersonsMasterEntry"));
    }

    @Test
    public void brickDataIsNarrowedToTheStoredUsersTerritory() {
        // A user row stored before the download, with Territory '3', makes the download keep only
        // territory 3's brick data.
        TestSupport.db().execSQL("INSERT INTO MasterUserDetail (_id, UserName, Password, UserLevel, Territory) "
                + "VALUES (3, 'sara', 'sara123', 5, '3')");
        TestSupport.startLoginAndDownload();

        // One row each remains for territory 3, and the only partner kept is Dr. Kamran Lab.
        assertEquals(1, TestSupport.count("BrickMREntry"));
        assertEquals(1, TestSupport.count("TerritoryBrickPSEntry"));
        assertEquals(1, TestSupport.count("BrickPartnersEntry"));
        try (Cursor c = TestSupport.db().rawQuery("SELECT FullName FROM RPFacilityPersonsMasterEntry", null)) {
            c.moveToFirst();
            assertEquals("Dr. Kamran Lab", c.getString(0));
            assertEquals(1, c.getCount());
        }
        // Territory lookup rows are not narrowed and stay at all 3.
        assertEquals(3, TestSupport.count("LookUpTerritoy"));
    }
}
