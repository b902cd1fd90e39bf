/*
 * Checks the app's launcher entry on a cold start with no service running. The launch intent must
 * open NewLoginActivity, whose form holds the username and password fields, the level spinner and
 * the login button. Because the first download cannot reach a service, the activity shows the
 * Kindly Sync dialog and writes no user levels. The test then starts a WebServiceStandIn itself
 * and presses OK, expecting the retried download to succeed and fill LookUpUserLevel with 5 rows.
 */
package org.peltatra.fieldoperations.dailycallreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import dailycallreportservices.WebServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltatra.fieldoperations.dailycallreport.Activities.NewLoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensLoginScreenAsksForFirstSyncWithoutServiceAndOkRetries() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.peltatra.fieldoperations.dailycallreport");
        assertNotNull(launch);
        assertEquals(NewLoginActivity.class.getName(), launch.getComponent().getClassName());

        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.id1003ET_username_value) instanceof EditText);
        assertTrue(activity.findViewById(R.id.id1006ET_password_value) instanceof EditText);
        assertTrue(activity.findViewById(R.id.id1011B_login) instanceof Button);
        Spinner level = (Spinner) activity.findViewById(R.id.id1009S_userlevel);
        // The spinner holds 6 entries while LookUpUserLevel is still empty, as checked below, so
        // these entries do not depend on that table.
        assertEquals(6, level.getCount());

        // The dialog appears only after the failed download, so the test polls for it instead of
        // checking at once.
        TestSupport.waitFor("the first-sync dialog",
                () -> TestSupport.dialogWithMessage("Kindly Sync the data for first time") != null);
        assertEquals(0, TestSupport.count("LookUpUserLevel"));

        // This class has no Service rule, so the test starts the service itself; the finally block
        // stops it even when an assertion fails, so no later test finds it running.
        WebServiceStandIn service = new WebServiceStandIn();
        service.start();
        try {
            Dialog dialog = TestSupport.dialogWithMessage("Kindly Sync the data for first time");
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitForToast("Initial Setup Successfully Completed");
            // The download runs in the background, so the test polls until the 5 user levels are
            // written.
            TestSupport.waitFor("the retried download", () -> TestSupport.count("LookUpUserLevel") == 5);
        } finally {
            service.stop();
        }
    }
}
