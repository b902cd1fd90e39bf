/*
 * Runs the login screen and keeps the local reference data current. On start it writes setup
 * preferences and reads the stored territory. It then starts two background threads: one loads
 * lookup data and one loads brick data from a web service. Each wipes its own local SQLite tables
 * and refills them, reporting progress in one shared progress dialog. The login button validates
 * the form and checks the user in the local database; a match stores session values in shared
 * preferences and opens AddDailySyncActivity, while a miss passes the password to LoginSAT for an
 * online check.
 */
package org.peltatra.fieldoperations.dailycallreport.Activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

import org.peltatra.fieldoperations.dailycallreport.DAO.AllDataLookUpDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.MasterUserDetailTableDAO;
import org.peltatra.fieldoperations.dailycallreport.Database.DailyCallReportDBHelper;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.GeneralDBQueries;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLookUpUserLevelDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadMasterUserDetailDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteAsUserTerritoryDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteBrickMrDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteBrickPartnersDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteLookUpRegionDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteLookUpTerritoryDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteLookUpUserLevelDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteLookUpZoneDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteMrNameDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteRPFaciPersonsMasDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteTerritoryBrickPSDB;
import org.peltatra.fieldoperations.dailycallreport.R;
import org.peltatra.fieldoperations.dailycallreport.ServicesAsyncTask.LoginSAT;
import org.peltatra.fieldoperations.dailycallreport.Utilities.ExtractDataFromJSON;

/**
 * The UI thread and both loader threads started in onCreate share these fields, db and
 * progressDialog in particular, so a change to one of them affects every path that uses it.
 */
public class NewLoginActivity extends AppCompatActivity {


    private static final String LOG_TAG = "NewLoginActivity";
    /**
     * Default shared preferences: the only place session values (SESSION_USER_*) and setup keys
     * (SETUP, IP_ADDRESS, FIRST_TIME_DATA_DOWNLOAD) are kept between screens.
     */
    SharedPreferences prefs;
    /**
     * Starts as "0" and is replaced in onCreate with the stored territory before either loader
     * thread starts; the live download URL ends with this value.
     */
    String _territory = "0";
    /**
     * Filled in onCreate from the last row id of the master user detail table; within this class
     * it is only logged.
     */
    int _userID = 0;


    EditText usernameET;
    EditText passwordET;
    Spinner userLevelS;
    Button loginB;

    /**
     * One writable connection, opened in onCreate, used for local login checks on the UI thread
     * and for the table rewrites on the loader threads.
     */
    SQLiteDatabase db;
    DailyCallReportDBHelper dailyCallReportDBHelper;
    /**
     * Created once and reused by both loaders: each one shows it in preExecute and dismisses it at
     * the end of its own run.
     */
    ProgressDialog progressDialog;
    public static final String UserID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the preferences and _territory must be in place before the
        // loader threads start, because downloadData and downloadBrickData read SETUP and
        // _territory when they build their URL.
        Log.v(LOG_TAG, "onCreate  START");
        super.onCreate(savedInstanceState);
        // Removing the notification bar and setting the screen full
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hide action Bar
        getSupportActionBar().hide();

        setContentView(R.layout.activity_main);

        dailyCallReportDBHelper = new DailyCallReportDBHelper(this);
        // Opening the database here also lets the helper create or upgrade the schema before any
        // query below runs.
        db = dailyCallReportDBHelper.getWritableDatabase();
        progressDialog = new ProgressDialog(this);
        initControl();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The default of true makes this branch run only on the very first start; after it, SETUP
        // stays "live" unless something else changes it.
        if (prefs.getBoolean("firstTimeDataSourceSetup", true)) {
            //this is only executed once and the very first time the app is started
            Log.v(LOG_TAG, " firstTimeDataSourceSetup  ");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("SETUP", "live");
            editor.putBoolean("firstTimeDataSourceSetup", false);
            editor.commit();
        }

        // IP_ADDRESS is overwritten on every start; the download methods read it only to log it.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("IP_ADDRESS", "192.168.10.27");
        editor.commit();

        // The territory is written to SESSION_USER_TERRITORY right away, so it holds the stored
        // territory even before anyone logs in.
        _territory = ReadMasterUserDetailDB.checkTerritoty(db);
        _userID = ReadMasterUserDetailDB.getLastIdOfMasterUserDetail(db);
        Log.v(LOG_TAG, "User Territory" + _territory);
        Log.v(LOG_TAG, "User ID" + _userID);
        editor.putString("SESSION_USER_TERRITORY", _territory);
        editor.commit();

        // Both loaders run on their own threads, so onCreate returns without waiting for either
        // download.
        loadInitialDataFromService();
        loadBrickDataBySeperateThread();

        // This static list is shown until a successful lookup download replaces it with user
        // levels read from the database.
        setDataOnScreen();

        // Only attaches the click listener; no login happens until the button is pressed.
        loginProcess();
        Log.v(LOG_TAG, "onCreate   End ");

    }


    // Initialize all UI elements
    private void initControl() {
        usernameET = (EditText) findViewById(R.id.id1003ET_username_value);
        passwordET = (EditText) findViewById(R.id.id1006ET_password_value);
        userLevelS = (Spinner) findViewById(R.id.id1009S_userlevel);
        loginB = (Button) findViewById(R.id.id1011B_login);


    }

    private void setupSpinner() {
        // Position 0 is the "--Select--" placeholder that validateCheck rejects, so the real
        // levels start at position 1.
        String[] userLevelArray = new String[]{"--Select--",
                "Head Office", "Province", "Region", "Zone", "Center / Territory / Medical Representative"};
        ArrayAdapter<String> userLevelArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                userLevelArray);
        userLevelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        userLevelS.setAdapter(userLevelArrayAdapter);
    }

    /**
     * Also used as the retry action of both failure dialogs, which starts another lookup thread
     * each time OK is pressed.
     */
    private void loadInitialDataFromService() {
        Log.v(LOG_TAG, "METHOD loadInitialDataFromService START");
        loadInitialDataBySeperateThread();

        Log.v(LOG_TAG, "METHOD loadInitialDataFromService End ");
    }

    private void setDataOnScreen() {
        setupSpinner();
    }

    // Setup click listener
    private void loginProcess(
    ) {

        loginB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is stored or checked unless every field passes validation.
                if (validateCheck()) {

                    String sessionUsername = usernameET.getText().toString();
                    String sessionPassword = passwordET.getText().toString();
                    // The spinner position itself is used as the user level, so the order of the
                    // adapter entries decides which level number is sent.
                    int sessionUserLevel = userLevelS.getSelectedItemPosition();

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("SESSION_USER_NAME", sessionUsername);
                    // The password is never kept in preferences; it is removed here and passed
                    // directly to the local check or to LoginSAT.
                    editor.remove("SESSION_USER_PASSWORD");
                    editor.putInt("SESSION_USER_LEVEL", sessionUserLevel);
                    editor.commit();

                    // The local check runs first so a user already in the database can log in
                    // without a network call.
                    Boolean isUserExistInDatabase = ReadMasterUserDetailDB.checkUserInDatabase(db, sessionUsername, sessionPassword, sessionUserLevel);

                    Log.v(LOG_TAG, " Method onCreate   isUserExistInDatabase=" + isUserExistInDatabase);

                    // On a match the full record replaces the form values in preferences, because
                    // the stored name, territory and level come from the database row.
                    if (isUserExistInDatabase) {
                        MasterUserDetailTableDAO masterUserDetailTableDAO = ReadMasterUserDetailDB.getUserFromDatabase(db, sessionUsername, sessionPassword, sessionUserLevel);
                        setValuesToSharedPreferences(masterUserDetailTableDAO);
                        Intent addDailyIntent = new Intent(NewLoginActivity.this, AddDailySyncActivity.class);
                        startActivity(addDailyIntent);

                        // Clearing the form means pressing back from the next screen does not
                        // leave the credentials filled in.
                        resetFields();
                    } else {
                        // No local match is not treated as a failure here; LoginSAT decides the
                        // outcome with the server.
                        checkUserOnline();

                    }
                }

            }

        });
    }

    /**
     * Every check runs even after one fails, so each invalid field gets its own error marker in a
     * single press.
     */
    private Boolean validateCheck() {
        Log.v(LOG_TAG, " Method validateCheck() Start");
        Boolean checkValues = true;

        // Trimmed length makes input made of spaces only count as empty; untrimmed input with
        // spaces is rejected later by checkDataToPreventSQLInjection.
        if (usernameET.getText().toString().trim().length() == 0) {
            checkValues = false;
            usernameET.setError(" Username is required..!");

        }
        if (passwordET.getText().toString().trim().length() == 0) {
            checkValues = false;
            passwordET.setError(" Password is required..!");

        }
        // getSelectedView returns the row the spinner is showing, so the error icon appears on the
        // placeholder text.
        if (userLevelS.getSelectedItemPosition() == 0) {
            checkValues = false;
            TextView errorText = (TextView) userLevelS.getSelectedView();
            errorText.setError("Selection is required!");

        }

        // Uppercasing before the keyword check makes it ignore case: "dropbox" becomes "DROPBOX",
        // contains "DROP" and is rejected.
        String tempUsername = usernameET.getText().toString().toUpperCase();
        String tempPassword = passwordET.getText().toString().toUpperCase();
        if (!checkDataToPreventSQLInjection(tempUsername, tempPassword)) {
            checkValues = false;
            Toast.makeText(this, " Username and Password may not hold spaces, ; or the words DELETE, UPDATE, DROP, INSERT, CREATE", Toast.LENGTH_LONG).show();
        }
        Log.v(LOG_TAG, " Method validateCheck() end");
        return checkValues;
    }

    /**
     * Called only after checkUserInDatabase found the user; it overwrites the name, territory and
     * level that the click handler stored from the form.
     */
    private void setValuesToSharedPreferences(MasterUserDetailTableDAO masterUserDetailTableDAO) {
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences  start ");

        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getCode()=" + masterUserDetailTableDAO.getCode());
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getUsersFullName()=" + masterUserDetailTableDAO.getUsersFullName());
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getUserName()=" + masterUserDetailTableDAO.getUserName());
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getTerritory()=" + masterUserDetailTableDAO.getTerritory());
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getUserLevel()=" + masterUserDetailTableDAO.getUserLevel());

        // Reassigns the shared prefs field to the same default preferences that onCreate loaded.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("SESSION_USER_ID", masterUserDetailTableDAO.getCode());
        editor.putString("SESSION_USER_FULL_NAME", masterUserDetailTableDAO.getUsersFullName());
        editor.putString("SESSION_USER_NAME", masterUserDetailTableDAO.getUserName());
        editor.putString("SESSION_USER_TERRITORY", masterUserDetailTableDAO.getTerritory());
        editor.remove("SESSION_USER_PASSWORD");
        // This level comes from the database row and replaces the spinner position written before
        // the lookup.
        editor.putInt("SESSION_USER_LEVEL", masterUserDetailTableDAO.getUserLevel());
        editor.commit();
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences  End ");
    }

    /**
     * LoginSAT runs asynchronously, so this method returns before the online check finishes.
     */
    private void checkUserOnline() {
        Log.v(LOG_TAG, " Method checkUserOnline  start ");
        // Only the password is passed in; the public getters below expose the form fields of this
        // activity.
        LoginSAT loginSAT = new LoginSAT(this, passwordET.getText().toString());

        loginSAT.execute();
        Log.v(LOG_TAG, " Method checkUserOnline  End ");

    }

    /**
     * Returns false if either value contains a space, a semicolon, or any of DELETE, UPDATE, DROP,
     * INSERT or CREATE anywhere in the text. Callers pass uppercased values, so lowercase input is
     * matched too; with "admin;1" as the password the semicolon makes it return false.
     */
    private Boolean checkDataToPreventSQLInjection(String pUsername, String pPassword) {
        Log.v(LOG_TAG, " Method checkDataToPreventSQLInjection Start");
        Log.v(LOG_TAG, " Method checkDataToPreventSQLInjection Start pUsername=" + pUsername);

        Boolean check = true;

        // Any space is rejected, including one between words such as "JOHN SMITH".
        if (pUsername.contains(" ")) {
            check = false;

        }
        if (pPassword.contains(" ")) {
            check = false;

        }

        // The plain keyword test matches the word anywhere, so a name like "UPDATER" fails as well
        // as "UPDATE".
        if (pUsername.contains("DELETE ") || pUsername.contains(" DELETE ") || pUsername.contains("DELETE")
                || pUsername.contains("UPDATE ") || pUsername.contains(" UPDATE ") || pUsername.contains("UPDATE")
                || pUsername.contains("DROP ") || pUsername.contains(" DROP ") || pUsername.contains("DROP")
                || pUsername.contains("INSERT ") || pUsername.contains(" INSERT ") || pUsername.contains("INSERT")
                || pUsername.contains("CREATE ") || pUsername.contains(" CREATE ") || pUsername.contains("CREATE")
                || pUsername.contains(";")) {

            check = false;
        }
        if (pPassword.contains("DELETE ") || pPassword.contains(" DELETE ") || pPassword.contains("DELETE")
                || pPassword.contains("UPDATE ") || pPassword.contains(" UPDATE ") || pPassword.contains("UPDATE")
                || pPassword.contains("DROP ") || pPassword.contains(" DROP ") || pPassword.contains("DROP")
                || pPassword.contains("INSERT ") || pPassword.contains(" INSERT ") || pPassword.contains("INSERT")
                || pPassword.contains("CREATE ") || pPassword.contains(" CREATE ") || pPassword.contains("CREATE")
                || pPassword.contains(";")) {

            check = false;
        }



        Log.v(LOG_TAG, " Method checkDataToPreventSQLInjection end check=" + check);
        Log.v(LOG_TAG, " Method checkDataToPreventSQLInjection end");

        return check;
    }


    /**
     * Back never leaves the screen directly; the user has to confirm in a dialog that cannot be
     * cancelled by touching outside it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        // The button labels are swapped from their roles: the positive button reads Cancel and
        // only closes the dialog, and the negative button reads Quit.
        builder.setMessage(" If you want to Quit the application press Quit button , " +
                "otherwise press cancel button to remain on same screen").setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface d, int id) {
                d.dismiss();


            }
        })
                .setNegativeButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int id) {
                        // finishAffinity, just below, finishes this activity and every activity
                        // under it in the same task.
                        d.cancel();
                        // if this button is clicked, close
                        // current activity
                        finishAffinity();
                    }
                });

        // Create the AlertDialog
        builder.create().show();



    }

    //Reset all fields on screen
    private void resetFields() {
        // The spinner goes back to position 0, the placeholder, so the next login needs a new
        // level selection.
        usernameET.setText("");
        passwordET.setText("");
        userLevelS.setSelection(0);

    }

    /**
     * These accessors expose the form widgets to other classes that receive this activity, such as
     * the LoginSAT instance created in checkUserOnline.
     */
    public EditText getUsernameET() {
        return usernameET;
    }

    public void setUsernameET(EditText usernameET) {
        this.usernameET = usernameET;
    }

    public EditText getPasswordET() {
        return passwordET;
    }

    public void setPasswordET(EditText passwordET) {
        this.passwordET = passwordET;
    }

    public Spinner getUserLevelS() {
        return userLevelS;
    }

    public void setUserLevelS(Spinner userLevelS) {
        this.userLevelS = userLevelS;
    }

    /**
     * The network call and database rewrite run off the UI thread, and every screen update inside
     * them goes back through runOnUiThread.
     */
    private void loadInitialDataBySeperateThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                preExecute();
                getData();

            }
        }).start();
    }

    /**
     * Posts the dialog setup to the UI thread and returns at once, so the download may start
     * before the dialog is actually visible.
     */
    private void preExecute() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage("Data In Progress");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setIndeterminate(false);
                progressDialog.setProgress(0);
                progressDialog.show();
                // The dialog cannot be dismissed by the user; it closes only through dismiss at
                // the end of getData or getBrickData.
                progressDialog.setCancelable(false);
                progressDialog.setProgress(10);
            }
        });
    }

    // synchronized: a retry from either failure dialog may start this again while it runs, and
    // two runs must not delete and rewrite the same tables at once
    private synchronized void getData() {
        // downloadData marks every failure with a reply that contains "Error", which is what the
        // next check looks for.
        String responseTemp = downloadData();

        // Any reply containing "Error" takes the failure branch, for example " Error " after a
        // network exception or " Error 204" for a non-200 status.
        if (!responseTemp.contains("Error")) {
            AllDataLookUpDAO allDataLookUpDAO = ExtractDataFromJSON.extractAllDataLookUpDAOFromJSON(responseTemp);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress goes back to 0 before the rewrite so the steps in
                    // writeLookUpDatabaseEntries count up from the start.
                    progressDialog.setProgress(0);
                }
            });
            // The tables are emptied before the new rows are written, so the lookup tables hold
            // only the latest download and never a mix of old and new rows.
            deleteAllLookUpDatabaseEntries();
            writeLookUpDatabaseEntries(allDataLookUpDAO);

            // Clearing this flag turns off the blocking first-sync dialog for later failures;
            // getBrickData clears the same flag.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("FIRST_TIME_DATA_DOWNLOAD", false);
            editor.commit();
            // The spinner update has to wait until writeLookUpDatabaseEntries has filled
            // LookUpUserLevel, because the new adapter reads that table.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupUserLevelSpinnerUpdate();
                    Toast.makeText(NewLoginActivity.this, "Initial Setup Successfully Completed", Toast.LENGTH_LONG).show();
                }
            });

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(NewLoginActivity.this);


                    // Until one download has succeeded, the user must either retry or quit,
                    // because login needs the local tables; after that, a failure only shows the
                    // toast below.
                    if (prefs.getBoolean("FIRST_TIME_DATA_DOWNLOAD", true)) {
                        //this is executed until the first data download succeeds
                        builder.setCancelable(false);
                        builder.setMessage("Kindly Sync the data for first time , Internet is required").setPositiveButton("OK", new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface d, int id) {
                                // Retrying here reloads only the lookup data, on a new thread.
                                loadInitialDataFromService();
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int id) {
                                d.cancel();
                                // if this button is clicked, close
                                // current activity
                                finishAffinity();
                            }
                        });

                        // Create the AlertDialog
                        builder.create().show();

                    }
                    // Shown on every failure, including when the first-sync dialog is also on
                    // screen.
                    Toast.makeText(NewLoginActivity.this, " Service down or internet is not available ", Toast.LENGTH_LONG).show();
                }
            });

        }
        // Reached on both branches, so the dialog closes whether the download worked or not.
        progressDialog.dismiss();
    }

    /**
     * Returns the raw reply body on HTTP 200 and a string containing "Error" for an unknown setup,
     * a network failure or a non-200 status.
     */
    protected String downloadData(URL... params) {

        Log.v(LOG_TAG, "METHOD doInBackground start params=" + params);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // SETUP is set to "live" on first start in onCreate; any value other than live, testing or
        // local leaves the URL empty.
        String setupSource = sharedPreferences.getString("SETUP", "live");
        Log.v(LOG_TAG, "METHOD doInBackground setupSource=" + setupSource);
        // The address is read and logged but is not part of any URL built here.
        String ipAddress = sharedPreferences.getString("IP_ADDRESS", "NO IP ADDRESS");
        Log.v(LOG_TAG, "METHOD doInBackground ipAddress=" + ipAddress);
        String urlLookUp = "";
        // In live mode the territory ends the path, so territory "12" gives a path ending in /12;
        // in the other two modes the mode name itself ends the path.
        if (setupSource.equals("live")) {
            urlLookUp = "http://203.0.113.20/webapi/home/GetBrick_MR/" + _territory;
        } else if (setupSource.equals("testing")) {
            urlLookUp = "http://reports.example:9090/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/"
                    + setupSource;
        } else if (setupSource.equals("local")) {
            urlLookUp = "http://192.168.10.25:8080/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/"
                    + setupSource;
        }
        // Create URL object
        URL url = createUrl(urlLookUp);

        // Perform HTTP request to the URL and receive a JSON response back
        String response = "";
        try {

            // If close throws in makeHttpRequest's finally block, the IOException lands here and
            // the empty response is returned.
            response = makeHttpRequest(url);
            Log.v(LOG_TAG, "METHOD doInBackground response=" + response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG, "METHOD doInBackground end response=" + response);
        return response;
    }

    /**
     * Returns new URL object from the given string URL.
     */
    private URL createUrl(String stringUrl) {
        // Returns null for text that cannot be parsed as a URL; for example, an empty string from
        // an unknown SETUP value has no protocol, so it returns null.
        Log.v(LOG_TAG, "METHOD createUrl start stringUrl=" + stringUrl);
        URL url = null;
        try {
            url = new URL(stringUrl);
        } catch (MalformedURLException exception) {
            Log.e(LOG_TAG, "Error with creating URL", exception);
            // The null is handled by makeHttpRequest, which turns it into an " Error " reply
            // instead of failing.
            return null;
        }
        Log.v(LOG_TAG, "METHOD createUrl end url=" + url);
        return url;
    }

    /**
     * Make an HTTP request to the given URL and return a String as the response.
     */
    private String makeHttpRequest(URL url) throws IOException {
        Log.v(LOG_TAG, "METHOD makeHttpRequest start url=" + url);
        // Starts as a single space, so a code path that sets nothing would still return text
        // without "Error".
        String response = " ";
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;

        // No valid URL (unknown setup), report it as an error
        if (url == null) {
            // Contains "Error", so getData and getBrickData treat an unknown setup like a network
            // failure.
            response = " Error ";
            Log.v(LOG_TAG, "METHOD makeHttpRequest end response=" + response);
            return response;
        }

        try {
            // No request is sent until connect below; this only prepares the connection.
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // Both timeouts are in milliseconds: 1,000,000 ms for reads is about 16.7 minutes and
            // 1,500,000 ms for connecting is 25 minutes.
            urlConnection.setReadTimeout(1000000);
            urlConnection.setConnectTimeout(1500000);
            urlConnection.connect();


            int responseCode = urlConnection.getResponseCode();
            // For status codes of 400 and above, HttpURLConnection throws an IOException here, so
            // those replies end up in the catch below as " Error " without the code.
            inputStream = urlConnection.getInputStream();
            Log.v(LOG_TAG, "METHOD makeHttpRequest inputStream=" + inputStream);
            Log.v(LOG_TAG, "METHOD makeHttpRequest customResponse.setResponseCode=" + responseCode);


            // Only 200 counts as success; a 204 reply, for example, becomes " Error 204" even
            // though its body would be read without error.
            if (responseCode == HttpURLConnection.HTTP_OK) {

                response = readFromStream(inputStream);
                Log.v(LOG_TAG, "METHOD makeHttpRequest response=" + response);

            } else {
                response = " Error " + responseCode;
                Log.v(LOG_TAG, "METHOD makeHttpRequest response=" + response);
            }
        } catch (IOException e) {
            // handle the exception
            response = " Error ";
            // The exception is logged, not rethrown, so callers see only the " Error " text.
            Log.v(LOG_TAG, "METHOD makeHttpRequest e=" + e);
        } finally {
            // Both are released on every path, whether the request succeeded, got a non-200 code
            // or threw.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }

        Log.v(LOG_TAG, "METHOD makeHttpRequest end response=" + response);
        return response;
    }

    /**
     * Convert the {@link InputStream} into a String which contains the
     * whole JSON response from the server.
     */
    private String readFromStream(InputStream inputStream)
            throws IOException {
        Log.v(LOG_TAG, "METHOD readFromStream start inputStream=" + inputStream);
        // readLine drops line breaks, so a reply sent over several lines is joined into one string
        // with no separators, which does not change the meaning of the JSON.
        StringBuilder output = new StringBuilder();
        if (inputStream != null) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream,
                    Charset.forName("UTF-8"));
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = reader.readLine();
            while (line != null) {
                output.append(line);
                line = reader.readLine();
            }
        }
        Log.v(LOG_TAG, "METHOD readFromStream end output.toString()=" + output.toString());
        return output.toString();
    }

    /**
     * Clears the six lookup tables filled by writeLookUpDatabaseEntries; the brick tables are
     * cleared separately by deleteAllBrickDatabaseEntries.
     */
    private void deleteAllLookUpDatabaseEntries() {
        Log.v(LOG_TAG, "METHOD deleteAllLookUpDatabaseEntries start ");

        GeneralDBQueries.deleteAllEntriesOfTable(db, "LookUpRegion");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "LookUpZone");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "AssociateUserTerritory");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "LookUpTerritoy");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "MrName");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "LookUpUserLevel");

        Log.v(LOG_TAG, "METHOD deleteAllLookUpDatabaseEntries start ");
    }

    /**
     * Writes each lookup list to its table and moves the shared progress bar after each one: 10,
     * 20, 40, 60, 75 and finally 100.
     */
    private void writeLookUpDatabaseEntries(AllDataLookUpDAO allDataLookUpDAO) {
        Log.v(LOG_TAG, "METHOD writeLookUpDatabaseEntries start ");

        // Progress updates are posted to the UI thread because this method runs on the loader
        // thread.
        WriteLookUpRegionDB.writeLookUpRegionEntries(db, allDataLookUpDAO.getLookUpRegionDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(10);
            }
        });
        WriteLookUpZoneDB.writeLookUpZoneEntries(db, allDataLookUpDAO.getLookUpZoneDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(20);
            }
        });

        WriteLookUpTerritoryDB.writeLookUpTerritoryEntries(db, allDataLookUpDAO.getLookUpTerritoryDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(40);
            }
        });

        WriteAsUserTerritoryDB.writeAssociateUserEntries(db, allDataLookUpDAO.getAssociateUserTerritoryDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(60);
            }
        });

        WriteMrNameDB.writeMrNameEntries(db, allDataLookUpDAO.getMrNameDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(75);
            }
        });

        WriteLookUpUserLevelDB.writeLookUpUserLevelEntriesDB(db, allDataLookUpDAO.getLookUpUserLevelDAOArrayList());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(100);
            }
        });


        Log.v(LOG_TAG, "METHOD writeLookUpDatabaseEntries end ");
    }

    /**
     * Rebuilds the spinner from LookUpUserLevel ordered by _id ascending, so the position of each
     * level follows the table's ids, and that position is what login sends as the level.
     */
    private void setupUserLevelSpinnerUpdate() {

        Log.v(LOG_TAG, "METHOD setupUserLevelSpinnerUpdate start ");

        // It must run on the UI thread, which is why getData and getBrickData call it inside
        // runOnUiThread.
        ArrayAdapter<String> userLevelArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                ReadLookUpUserLevelDB.getLookUpUserLevelNameAL(db, "_id ASC"));
        userLevelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        userLevelS.setAdapter(userLevelArrayAdapter);

        Log.v(LOG_TAG, "METHOD setupUserLevelSpinnerUpdate end ");
    }

    /**
     * Runs alongside the lookup thread; the two rewrite different tables but share db, prefs and
     * progressDialog.
     */
    private void loadBrickDataBySeperateThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                preExecute();
                getBrickData();

            }
        }).start();
    }

    /**
     * getBrickData is not synchronized, so it can run at the same time as getData; it follows the
     * same success and failure steps but parses brick data and rewrites the brick tables.
     */
    private void getBrickData() {
        String responseTemp = downloadBrickData();

        if (!responseTemp.contains("Error")) {
            // The same kind of result object is used, but this extractor fills the brick lists
            // that writeBrickDatabaseEntries reads.
            AllDataLookUpDAO allDataLookUpDAO = ExtractDataFromJSON.extractBrickDataLookUpDAOFromJSON(responseTemp);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setProgress(0);
                }
            });
            // As with the lookup tables, the old rows are removed before the new rows are written,
            // so stale bricks do not remain.
            deleteAllBrickDatabaseEntries();
            writeBrickDatabaseEntries(allDataLookUpDAO);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("FIRST_TIME_DATA_DOWNLOAD", false);
            editor.commit();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The spinner is refreshed here too, which reads LookUpUserLevel even though
                    // this path writes only brick tables.
                    setupUserLevelSpinnerUpdate();
                    Toast.makeText(NewLoginActivity.this, "Initial Setup Successfully Completed", Toast.LENGTH_LONG).show();
                }
            });

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(NewLoginActivity.this);


                    if (prefs.getBoolean("FIRST_TIME_DATA_DOWNLOAD", true)) {
                        //this is executed until the first data download succeeds
                        builder.setCancelable(false);
                        builder.setMessage("Kindly Sync the data for first time , Internet is required").setPositiveButton("OK", new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface d, int id) {
                                // Unlike the lookup retry, this retry starts both loaders again,
                                // each on a new thread.
                                loadInitialDataFromService();
                                loadBrickDataBySeperateThread();
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int id) {
                                d.cancel();
                                // if this button is clicked, close
                                // current activity
                                finishAffinity();
                            }
                        });

                        // Create the AlertDialog
                        builder.create().show();

                    }
                    Toast.makeText(NewLoginActivity.this, " Service down or internet is not available ", Toast.LENGTH_LONG).show();
                }
            });

        }
        progressDialog.dismiss();
    }

    /**
     * Uses the same SETUP modes and builds the same URLs as downloadData, and reports errors the
     * same way through makeHttpRequest.
     */
    protected String downloadBrickData(URL... params) {

        Log.v(LOG_TAG, "METHOD downloadBrickData start params=" + params);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String setupSource = sharedPreferences.getString("SETUP", "live");
        Log.v(LOG_TAG, "METHOD downloadBrickData setupSource=" + setupSource);
        String ipAddress = sharedPreferences.getString("IP_ADDRESS", "NO IP ADDRESS");
        Log.v(LOG_TAG, "METHOD downloadBrickData ipAddress=" + ipAddress);
        String urlLookUp = "";
        if (setupSource.equals("live")) {
            urlLookUp = "http://203.0.113.20/webapi/home/GetBrick_MR/" + _territory;
        } else if (setupSource.equals("testing")) {
            urlLookUp = "http://reports.example:9090/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/"
                    + setupSource;
        } else if (setupSource.equals("local")) {
            urlLookUp = "http://192.168.10.25:8080/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/"
                    + setupSource;
        }
        // Create URL object
        URL url = createUrl(urlLookUp);

        // Perform HTTP request to the URL and receive a JSON response back
        String response = "";
        try {

            response = makeHttpRequest(url);
            Log.v(LOG_TAG, "METHOD downloadBrickData response=" + response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG, "METHOD downloadBrickData end response=" + response);
        return response;
    }

    /**
     * Clears only the four brick tables, leaving the lookup tables to the other loader.
     */
    private void deleteAllBrickDatabaseEntries() {
        Log.v(LOG_TAG, "METHOD deleteAllBrickDatabaseEntries start ");

        GeneralDBQueries.deleteAllEntriesOfTable(db, "BrickMREntry");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "BrickPartnersEntry");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "TerritoryBrickPSEntry");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "RPFacilityPersonsMasterEntry");

        Log.v(LOG_TAG, "METHOD deleteAllBrickDatabaseEntries start ");
    }

    /**
     * Writes the four brick lists in order and moves the shared progress bar to 25, 50, 75 and 100
     * after each one.
     */
    private void writeBrickDatabaseEntries(AllDataLookUpDAO allDataLookUpDAO) {
        Log.v(LOG_TAG, "METHOD writeBrickDatabaseEntries start ");

        // Inserts into BrickMREntry, which deleteAllBrickDatabaseEntries emptied just before.
        WriteBrickMrDB.writeBrickMrEntries(db, allDataLookUpDAO.getBrickMRDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(25);
            }
        });

        WriteBrickPartnersDB.writeBrickPartnerEntries(db, allDataLookUpDAO.getBrickPartnersDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(50);
            }
        });

        WriteTerritoryBrickPSDB.writeTerritoryBrickPSEntries(db, allDataLookUpDAO.getTerritoryBrickPSDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(75);
            }
        });

        WriteRPFaciPersonsMasDB.writeRPFacilityPersonMaster(db, allDataLookUpDAO.getRpFacilityPersonsMasterDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reaching 100 does not close the dialog; getBrickData dismisses it after this
                // method returns.
                progressDialog.setProgress(100);
            }
        });

        Log.v(LOG_TAG, "METHOD writeBrickDatabaseEntries end ");
    }

}
