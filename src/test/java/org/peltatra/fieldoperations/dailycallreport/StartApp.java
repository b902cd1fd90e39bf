package org.peltatra.fieldoperations.dailycallreport;

import android.widget.Spinner;

import dailycallreportservices.WebServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltatra.fieldoperations.dailycallreport.Activities.NewLoginActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start example (README): starts the web-service stand-in, launches the app's launcher
 * activity in Robolectric, lets the first-time download finish and prints what the screen shows.
 * Run it with `mvn test -Dtest=StartApp`; plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        WebServiceStandIn service = new WebServiceStandIn();
        service.start();
        try {
            NewLoginActivity login = TestSupport.startLoginAndDownload();
            Spinner level = (Spinner) login.findViewById(R.id.id1009S_userlevel);
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("User levels on the login screen:");
            for (int i = 0; i < level.getCount(); i++) {
                System.out.println("  " + level.getItemAtPosition(i));
            }
        } finally {
            service.stop();
        }
    }
}
