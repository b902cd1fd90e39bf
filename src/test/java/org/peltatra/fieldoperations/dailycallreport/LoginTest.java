/*
 * Robolectric tests of logging in through NewLoginActivity and MainActivity after a first
 * download. A user known to the service is stored in MasterUserDetail, and the session values go
 * to the default shared preferences without the password. The form is then cleared and
 * AddDailySyncActivity opens, and a stored user can later log in with the service stopped. The
 * tests also cover refusals: an unknown user, an unstored user with the service stopped, empty
 * fields, and input holding spaces, semicolons or SQL words, plus the back button's quit dialog.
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
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltatra.fieldoperations.dailycallreport.Activities.AddDailySyncActivity;
import org.peltatra.fieldoperations.dailycallreport.Activities.MainActivity;
import org.peltatra.fieldoperations.dailycallreport.Activities.NewLoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final TestSupport.Service service = new TestSupport.Service();
    private NewLoginActivity login;

    @Before
    public void firstStart() {
        login = TestSupport.startLoginAndDownload();
    }

    /**
     * The default preferences of the application, where login writes its SESSION_ keys.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private void waitForStart() {
        // Login finishes in the background, so the test polls until an activity start is queued;
        // peek leaves that start in place.
        TestSupport.waitFor("the report list to open", () -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void userKnownToTheServiceLogsInIsStoredAndOpensTheReportList() {
        // The name is typed as Ali, yet SESSION_USER_NAME ends up as ali, so the stored value is
        // not simply the typed text.
        TestSupport.logIn(login, "Ali", "ali123", 5);
        waitForStart();

        TestSupport.next(login, AddDailySyncActivity.class);
        assertEquals(1, TestSupport.count("MasterUserDetail"));
        // Worked session values for ali: id 2 and level 5 as ints, territory "1" as a String, and
        // no password key at all.
        assertEquals(2, prefs().getInt("SESSION_USER_ID", -1));
        assertEquals("ali", prefs().getString("SESSION_USER_NAME", null));
        assertEquals("Ali Raza", prefs().getString("SESSION_USER_FULL_NAME", null));
        assertEquals("1", prefs().getString("SESSION_USER_TERRITORY", null));
        assertEquals(5, prefs().getInt("SESSION_USER_LEVEL", -1));
        assertFalse(prefs().contains("SESSION_USER_PASSWORD"));
        // After a successful login the form is reset: both fields are empty and the spinner is
        // back on --Select-- at position 0.
        assertEquals("", ((EditText) login.findViewById(R.id.id1003ET_username_value)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.id1006ET_password_value)).getText().toString());
        assertEquals(0, ((Spinner) login.findViewById(R.id.id1009S_userlevel)).getSelectedItemPosition());
    }

    @Test
    public void storedUserLogsInWithoutTheService() {
        TestSupport.logIn(login, "ali", "ali123", 5);
        waitForStart();
        // Takes the queued start and clears every preference, so the next login has to rebuild the
        // session from the stored row alone.
        shadowOf(login).getNextStartedActivity();
        prefs().edit().clear().commit();
        service.standIn.stop();

        // ALI123 does not match the stored ali123, so with the service stopped this login ends on
        // the service-down toast and starts nothing.
        TestSupport.logIn(login, "ali", "ALI123", 5);
        TestSupport.waitForToast(" Service down or internet is not available ");
        assertNull(shadowOf(login).peekNextStartedActivity());

        // ALI with the right password matches the stored ali row: in these cases the username
        // compare ignores case while the password compare does not.
        TestSupport.logIn(login, "ALI", "ali123", 5);
        TestSupport.next(login, AddDailySyncActivity.class);
        // The session is rebuilt from the stored row, with the same values the online login wrote.
        assertEquals(2, prefs().getInt("SESSION_USER_ID", -1));
        assertEquals("Ali Raza", prefs().getString("SESSION_USER_FULL_NAME", null));
        assertEquals("1", prefs().getString("SESSION_USER_TERRITORY", null));
        assertEquals(5, prefs().getInt("SESSION_USER_LEVEL", -1));
        assertFalse(prefs().contains("SESSION_USER_PASSWORD"));
    }

    @Test
    public void passwordWithSlashQuestionMarkHashAndPercentReachesTheService() {
        JsonObject user = service.standIn.data().getAsJsonArray("users").get(1).getAsJsonObject();
        // The password holds /, ?, # and %25, which all have a meaning in a URL; login succeeds
        // only if they reach the service unchanged.
        user.addProperty("password", "a/b?c#d%25");
        TestSupport.logIn(login, "ali", "a/b?c#d%25", 5);
        waitForStart();
        TestSupport.next(login, AddDailySyncActivity.class);
        assertEquals(1, TestSupport.count("MasterUserDetail"));
    }

    @Test
    public void unknownUserIsRefusedAndAnUnreachableServiceIsSaid() {
        // Level 1 differs from ali's level 5, so the service finds no match, reports that the user
        // does not exist, and nothing is stored.
        TestSupport.logIn(login, "ali", "ali123", 1);
        TestSupport.waitForToast(" User does not Exist");
        assertEquals(0, TestSupport.count("MasterUserDetail"));

        service.standIn.stop();
        // ali was never stored, so with the service stopped there is nothing to fall back on and
        // no activity starts.
        TestSupport.logIn(login, "ali", "ali123", 5);
        TestSupport.waitForToast(" Service down or internet is not available ");
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void validationMarksEmptyFieldsAndRefusesSpacesAndSqlWords() {
        // Blank fields and level 0, the --Select-- entry, set an error on each of the three
        // inputs.
        TestSupport.logIn(login, "", "", 0);
        Spinner levels = (Spinner) login.findViewById(R.id.id1009S_userlevel);
        assertNotNull(((EditText) login.findViewById(R.id.id1003ET_username_value)).getError());
        assertNotNull(((EditText) login.findViewById(R.id.id1006ET_password_value)).getError());
        assertNotNull(((TextView) levels.getSelectedView()).getError());

        int toasts = ShadowToast.shownToastCount();
        // Each pair breaks one rule: a space, a semicolon, or one of the words delete, update,
        // drop, insert or create, refused in lower case and inside longer text such as deleteme or
        // update1.
        for (String[] bad : new String[][]{{"ali raza", "ali123"}, {"ali", "x;drop"}, {"deleteme", "ali123"},
                {"ali", "update1"}, {"insert", "ali123"}, {"ali", "create"}}) {
            TestSupport.logIn(login, bad[0], bad[1], 5);
            // The refusal toast shows at once, before any background work, so the latest toast can
            // be read straight after each attempt.
            assertEquals(" Username and Password may not hold spaces, ; or the words DELETE, UPDATE, DROP, INSERT, CREATE",
                    ShadowToast.getTextOfLatestToast());
        }
        // Waits half a second so any background login would have time to act; no activity may
        // start, no user may be stored, and exactly 6 toasts, one per refused pair, are added.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor("a while", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals(toasts + 6, ShadowToast.shownToastCount());
        assertEquals(0, TestSupport.count("MasterUserDetail"));
    }

    @Test
    public void mainActivitySaysWhyItRefusesALogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity applies the same input check and shows the same message.
        TestSupport.logIn(main, "ali", "x;drop", 5);
        assertEquals(" Username and Password may not hold spaces, ; or the words DELETE, UPDATE, DROP, INSERT, CREATE",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void backOpensTheQuitDialogAndCancelKeepsTheScreen() {
        login.onBackPressed();
        Dialog quit = TestSupport.dialogWithMessage(" If you want to Quit the application");
        assertNotNull(quit);
        ((AlertDialog) quit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button is clicked and the looper idles, the dialog is gone while the
        // activity is not finishing and its login button is still shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quit.isShowing());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.id1011B_login).isShown());
    }
}
