package org.peltatra.fieldoperations.dailycallreport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import dailycallreportservices.WebServiceStandIn;

import org.junit.rules.ExternalResource;
import org.peltatra.fieldoperations.dailycallreport.Activities.AddDailySyncActivity;
import org.peltatra.fieldoperations.dailycallreport.Activities.NewLoginActivity;
import org.peltatra.fieldoperations.dailycallreport.Database.DailyCallReportDBHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Waits for the app's background work, and reads what the screen shows. */
final class TestSupport {

    private TestSupport() {
    }

    /** Runs the web-service stand-in around each test. */
    static final class Service extends ExternalResource {
        WebServiceStandIn standIn;

        @Override
        protected void before() throws Throwable {
            standIn = new WebServiceStandIn();
            standIn.start();
        }

        @Override
        protected void after() {
            standIn.stop();
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's clock, because the background work
        // runs on real threads.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Runs everything already posted to the main looper; without it, UI changes posted
            // from background threads would never show up in the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the background threads real time to progress between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    static void waitForToast(String text) {
        // Compares only the latest toast, and the text must match exactly, spacing included. A
        // matching toast followed by another one does not count.
        waitFor("toast '" + text + "'", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The showing dialog whose message starts with the text, or null. */
    static Dialog dialogWithMessage(String start) {
        // The isShowing check skips listed dialogs that are no longer showing, and a null message
        // skips dialogs without a standard message view. The first match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            if (d.isShowing() && message != null && message.getText().toString().startsWith(start)) {
                return d;
            }
        }
        return null;
    }

    /** Starts the launcher activity as the manifest does and waits for its first download. */
    static NewLoginActivity startLoginAndDownload() {
        // Takes the launch intent from the package manager, so it is started as the manifest's
        // launcher entry would start it. setup() then runs create, start and resume.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, launch).setup().get();
        waitForToast("Initial Setup Successfully Completed");
        // The toast comes first, but the wait continues until both tables hold at least one row.
        waitFor("both downloads", () -> count("RPFacilityPersonsMasterEntry") > 0 && count("LookUpUserLevel") > 0);
        return login;
    }

    /** Fills the login form and taps Login. */
    static void logIn(Activity login, String user, String password, int level) {
        ((EditText) login.findViewById(R.id.id1003ET_username_value)).setText(user);
        ((EditText) login.findViewById(R.id.id1006ET_password_value)).setText(password);
        Spinner levels = (Spinner) login.findViewById(R.id.id1009S_userlevel);
        levels.setSelection(level);
        // Runs the looper until the spinner has a selected view, so the selection is in place
        // before Login is tapped.
        TestSupport.waitFor("the level's view", () -> levels.getSelectedView() != null);
        login.findViewById(R.id.id1011B_login).performClick();
    }

    /** First start, then an online login; returns the report list that opens. */
    static AddDailySyncActivity logInToReportList(String user, String password, int level) {
        NewLoginActivity login = startLoginAndDownload();
        logIn(login, user, password, level);
        // peek leaves the intent in place; next then consumes it.
        waitFor("the report list to open", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, AddDailySyncActivity.class);
    }

    /** The activity that the given one started last, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the intent, so each call needs a fresh start from the given activity. The check
        // throws if nothing was started or a different class was.
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + started);
        }
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static SQLiteDatabase db() {
        // Opens a new helper on each call.
        return new DailyCallReportDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
    }

    static int count(String table) {
        // The table name is pasted into the SQL as it stands, so it must be a plain table name.
        // COUNT(*) always returns exactly one row, so moveToFirst always lands on it.
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
