/*
 * Robolectric tests for CheckUpdateSAT, the task that fetches lookup rows from the service and
 * writes new ones into the local tables. Each test starts from TestSupport.startLoginAndDownload,
 * so the tables already hold the first download: three territories, three partners and five user
 * levels. A test then changes the service's JSON data, runs the task, and checks the toast it
 * shows and the row counts afterwards. Counts that stay at 3 show that a failed or refused update
 * leaves the tables as they were.
 */
package org.peltatra.fieldoperations.dailycallreport;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltatra.fieldoperations.dailycallreport.Activities.NewLoginActivity;
import org.peltatra.fieldoperations.dailycallreport.ServicesAsyncTask.CheckUpdateSAT;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {

    @Rule
    public final TestSupport.Service service = new TestSupport.Service();
    private NewLoginActivity login;

    @Before
    public void firstStart() {
        // JUnit runs the rule around each test, including this method, so the service is already
        // up when the first download starts here.
        login = TestSupport.startLoginAndDownload();
    }

    @Test
    public void newRowsOnTheServiceAreWrittenToTheirTables() {
        JsonObject territory = new JsonObject();
        territory.addProperty("code", 4);
        territory.addProperty("description", "Lahore North");
        territory.addProperty("zoneCode", 1);
        // The rows go into the JSON arrays the service returns under these keys; the key names
        // must match the ones CheckUpdateSAT reads.
        service.standIn.data().getAsJsonArray("lookUpTerritoryDAOAL").add(territory);
        JsonObject partner = new JsonObject();
        partner.addProperty("id", 4);
        partner.addProperty("fullName", "Dr. Nadia Clinic");
        service.standIn.data().getAsJsonArray("rpFacilityPersonsMasterDAOAL").add(partner);

        new CheckUpdateSAT(login).execute();
        TestSupport.waitForToast(" Data Updated from Server ");
        // The first download left 3 territories and 3 partners, and one new row each makes 4;
        // LookUpUserLevel stays at 5 because no level was added.
        assertEquals(4, TestSupport.count("LookUpTerritoy"));
        assertEquals(4, TestSupport.count("RPFacilityPersonsMasterEntry"));
        assertEquals(5, TestSupport.count("LookUpUserLevel"));
    }

    @Test
    public void nothingNewAndServiceDownAreSaid() {
        new CheckUpdateSAT(login).execute();
        TestSupport.waitForToast("No Data Updated from Server  ");

        // With the service stopped, the same task shows the connection-failure toast and the
        // territory table keeps its 3 rows.
        service.standIn.stop();
        new CheckUpdateSAT(login).execute();
        TestSupport.waitForToast(" No Data downloaded due to unavailability of Internet or Server ");
        assertEquals(3, TestSupport.count("LookUpTerritoy"));
    }

    @Test
    public void anUnknownSetupOrAnUnreadableRowIsAnErrorAndWritesNothing() {
        // Without a SETUP preference the task fails with the same toast as a stopped service.
        PreferenceManager.getDefaultSharedPreferences(login).edit().remove("SETUP").commit();
        new CheckUpdateSAT(login).execute();
        TestSupport.waitForToast(" No Data downloaded due to unavailability of Internet or Server ");

        PreferenceManager.getDefaultSharedPreferences(login).edit().putString("SETUP", "live").commit();
        JsonObject partner = new JsonObject();
        partner.addProperty("id", 4);
        partner.addProperty("fullName", "Dr. Nadia Clinic");
        service.standIn.data().getAsJsonArray("rpFacilityPersonsMasterDAOAL").add(partner);
        JsonObject territory = new JsonObject();
        territory.addProperty("code", 4);
        // zoneCode given as the text North cannot be read as a number, which makes this territory
        // row unreadable.
        territory.addProperty("zoneCode", "North");
        service.standIn.data().getAsJsonArray("lookUpTerritoryDAOAL").add(territory);
        // Clears the toasts of the first run so the toast waited for below has to come from the
        // second run.
        ShadowToast.reset();
        new CheckUpdateSAT(login).execute();
        TestSupport.waitForToast(" No Data downloaded due to unavailability of Internet or Server ");
        // The valid partner row was added before the bad territory, yet both tables stay at 3: one
        // unreadable row stops the whole update.
        assertEquals(3, TestSupport.count("RPFacilityPersonsMasterEntry"));
        assertEquals(3, TestSupport.count("LookUpTerritoy"));
    }
}
