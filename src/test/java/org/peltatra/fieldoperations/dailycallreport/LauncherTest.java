package org.peltatra.fieldoperations.dailycallreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltatra.fieldoperations.dailycallreport.Activities.NewLoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensLoginScreenAndAsksForFirstSyncWithoutService() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage("org.peltatra.fieldoperations.dailycallreport");
        assertNotNull(launch);
        assertEquals(NewLoginActivity.class.getName(), launch.getComponent().getClassName());

        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.id1003ET_username_value) instanceof EditText);
        assertTrue(activity.findViewById(R.id.id1006ET_password_value) instanceof EditText);
        assertTrue(activity.findViewById(R.id.id1011B_login) instanceof Button);
        Spinner level = (Spinner) activity.findViewById(R.id.id1009S_userlevel);
        assertEquals(6, level.getCount());

        Dialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView message = d.findViewById(android.R.id.message);
                if (d.isShowing() && message != null
                        && message.getText().toString().startsWith("Kindly Sync the data for first time")) {
                    dialog = d;
                }
            }
        }
        assertNotNull(dialog);
    }
}
