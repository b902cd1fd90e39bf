/*
 * Runs the login screen: on creation it opens the writable local database, sets default
 * preferences, starts a background download of all look-up data and wires the login button. The
 * worker thread fetches one JSON document over HTTP. On success it clears ten local tables,
 * refills them from the parsed data, marks the first download done and rebuilds the user-level
 * spinner from the database; on failure it asks for a first sync or shows a toast. Login validates
 * the form, stores session values in the default shared preferences, then checks the user in the
 * local database and either opens AddDailySyncActivity or hands off to LoginSAT. The database
 * handle and the preferences are shared by the UI thread and the download thread.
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

public class MainActivity extends AppCompatActivity {
    private static final String LOG_TAG = "MainActivity";

    SharedPreferences prefs;
    DailyCallReportDBHelper dailyCallReportDBHelper;
    /**
     * Opened once in onCreate and used both by the login queries on the UI thread and by the table
     * deletes and writes on the download thread.
     */
    SQLiteDatabase db;
    EditText usernameET, passwordET;
    Spinner userLevelS;
    Button loginB;
    /**
     * Created in onCreate and shown by preExecute; its bar moves to 10 when shown, back to 0 after
     * parsing, then to 50 and 100 as the table writes advance.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onCreate  START");
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this has to stay ahead of
        // the layout call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        dailyCallReportDBHelper = new DailyCallReportDBHelper(this);
        // Opened before the download starts because the worker thread writes through this handle.
        db = dailyCallReportDBHelper.getWritableDatabase();

        progressDialog = new ProgressDialog(this );

        // Must run before setDataOnScreen and loginProcess, which dereference the widget fields it
        // assigns.
        initControl();
        //set the preferences active on the main activity class to retrieve the saved values
        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);

        // Initialize the value of variable in preferences
        // Source of data setup is live for First Time when the app will be deployed
        if (prefs.getBoolean("firstTimeDataSourceSetup", true)) {

            Log.v(LOG_TAG, " firstTimeDataSourceSetup  ");
            //put the values to the shared preferences
            SharedPreferences.Editor editor = prefs.edit();
            //Data is in live mode
            editor.putString("SETUP", "live");
            // Cleared on the first start, so later starts keep whatever SETUP value is stored
            // instead of resetting it to live.
            editor.putBoolean("firstTimeDataSourceSetup", false);

            editor.commit();
        }

        // Initialize the value of variable in preferences for IP Address
        SharedPreferences.Editor editor = prefs.edit();
        // Written on every start, so any other value stored under IP_ADDRESS is replaced each time
        // the activity is created.
        editor.putString("IP_ADDRESS", "192.168.10.27");
        editor.commit();

        //Load data from web service
        loadInitialDataFromService();

        //Set data on the screen
        setDataOnScreen();

        // The download thread has only been started at this point, so the button is live while it
        // runs and login works against whatever the local database already holds.
        loginProcess();
        Log.v(LOG_TAG, "onCreate   End ");
    }

    // Controls Initialize
    private void initControl() {
        usernameET = (EditText) findViewById(R.id.id1003ET_username_value);
        passwordET = (EditText) findViewById(R.id.id1006ET_password_value);
        userLevelS = (Spinner) findViewById(R.id.id1009S_userlevel);
        loginB = (Button) findViewById(R.id.id1011B_login);
    }

    //Set Up Spinner which show the list of user levels
    private void setupSpinner() {
        // Index 0 is a placeholder that validateCheck rejects. The selected position itself
        // becomes the session user level, e.g. choosing Region gives level 3.
        String[] userLevelArray = {"--Select--", "Head Office", "Province", "Region", "Zone", "Center / Territory / Medical Representative"};
        ArrayAdapter<String> userLevelArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,
                userLevelArray);

        // Drop down style
        userLevelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        userLevelS.setAdapter(userLevelArrayAdapter);
    }

    //Load initial data from service
    private void loadInitialDataFromService() {
        Log.v(LOG_TAG, "METHOD loadInitialDataFromService START");
        // Returns at once; the download and table rewrite happen on the new thread.
        loadInitialDataBySeperateThread();
        Log.v(LOG_TAG, "METHOD loadInitialDataFromService End ");
    }

    //Set Data on screen
    private void setDataOnScreen() {
        setupSpinner();
    }

    // Login Process
    private void loginProcess() {
        loginB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is stored or queried unless all form checks pass.
                if (validateCheck()) {
                    String sessionUsername = usernameET.getText().toString();
                    String sessionPassword = passwordET.getText().toString();
                    // The position is stored, not the text. Once setupUserLevelSpinnerUpdate has
                    // replaced the adapter, this is an index into the list read from the database
                    // instead of the fixed array.
                    int sessionUserLevel = userLevelS.getSelectedItemPosition();

                    //put the values to the shared preferences
                    SharedPreferences.Editor editor = prefs.edit();

                    //Save User Name in preferences for Session; the password stays out of them
                    editor.putString("SESSION_USER_NAME", sessionUsername);
                    // Removing the key drops any password left under it by earlier code, so only
                    // the name and level are kept for the session.
                    editor.remove("SESSION_USER_PASSWORD");
                    editor.putInt("SESSION_USER_LEVEL", sessionUserLevel);
                    editor.commit();

                    // The local database is tried first with the typed name, password and level
                    // position; only when no row matches does checkUserOnline ask the service.
                    Boolean isUserExistInDatabase = ReadMasterUserDetailDB.checkUserInDatabase(db, sessionUsername, sessionPassword, sessionUserLevel);
                    Log.v(LOG_TAG, " Method onCreate   isUserExistInDatabase=" + isUserExistInDatabase);
                    //check User is exist in database or not
                    if (isUserExistInDatabase) {
                        // A second query loads the matching row, whose values then replace the
                        // ones saved above.
                        MasterUserDetailTableDAO masterUserDetailTableDAO = ReadMasterUserDetailDB.getUserFromDatabase(db, sessionUsername, sessionPassword, sessionUserLevel);

                        //set the value to shared preferences
                        setValuesToSharedPreferences(masterUserDetailTableDAO);

                        //Call the intent to move to the AddDailySyncActivity
                        Intent addDailyIntent = new Intent(MainActivity.this, AddDailySyncActivity.class);
                        startActivity(addDailyIntent);
                        // Cleared after starting the next screen, so returning to this activity
                        // shows an empty form with the placeholder selected.
                        resetFields();

                    } else {
                        //Call the check from online or web service
                        checkUserOnline();
                    }
                }
            }
        });
    }

    //Method  for preventive check over the existed values
    private Boolean validateCheck() {
        Log.v(LOG_TAG, " Method validateCheck() Start");
        // All checks run even after one fails, so every faulty field gets its error marker in a
        // single tap.
        Boolean check = true;

        if (usernameET.getText().toString().trim().length() == 0) {
            check = false;
            usernameET.setError(" Username is required..!");
        }

        if (passwordET.getText().toString().trim().length() == 0) {
            check = false;
            passwordET.setError(" Password is required..!");
        }

        // Position 0 is the placeholder entry; the error is set on the spinner's selected view,
        // since a spinner has no error text of its own.
        if (userLevelS.getSelectedItemPosition() == 0) {
            check = false;
            ((TextView) userLevelS.getSelectedView()).setError("Selection is required!");
        }

        //validate the username and password input to remove the sql injection exploits
        String tempUsername = usernameET.getText().toString().toUpperCase();
        // Uppercased so the keyword tests below match any letter case, e.g. "dropbox" becomes
        // "DROPBOX", contains DROP and is rejected with the toast.
        String tempPassword = passwordET.getText().toString().toUpperCase();
        if (!checkDataToPreventSQLInjection(tempUsername, tempPassword)) {
            check = false;
            Toast.makeText(this, " Username and Password may not hold spaces, ; or the words DELETE, UPDATE, DROP, INSERT, CREATE", Toast.LENGTH_LONG).show();
        }


        Log.v(LOG_TAG, " Method validateCheck() end");
        return check;
    }

    //set Values to Shared Preferences
    private void setValuesToSharedPreferences(MasterUserDetailTableDAO masterUserDetailTableDAO) {
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences  start ");
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getCode()=" + masterUserDetailTableDAO.getCode());
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getUsersFullName()=" + masterUserDetailTableDAO.getUsersFullName());
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getUserName()=" + masterUserDetailTableDAO.getUserName());
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getTerritory()=" + masterUserDetailTableDAO.getTerritory());
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getUserLevel()=" + masterUserDetailTableDAO.getUserLevel());
        Log.v(LOG_TAG, " Method setValuesToSharedPreferences   masterUserDetailTableDAO.getPassword()=***");


        // Fetches the default preferences again, the same store used in onCreate, before writing
        // the session values.
        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);

        //put the values to the shared preferences
        SharedPreferences.Editor editor = prefs.edit();

        // Overwrites the name and level saved at click time with the values from the database row,
        // and adds the user id, full name and territory.
        editor.putInt("SESSION_USER_ID", masterUserDetailTableDAO.getCode());
        editor.putString("SESSION_USER_FULL_NAME", masterUserDetailTableDAO.getUsersFullName());
        editor.putString("SESSION_USER_NAME", masterUserDetailTableDAO.getUserName());
        editor.putString("SESSION_USER_TERRITORY", masterUserDetailTableDAO.getTerritory());
        editor.remove("SESSION_USER_PASSWORD");
        editor.putInt("SESSION_USER_LEVEL", masterUserDetailTableDAO.getUserLevel());
        editor.commit();

        Log.v(LOG_TAG, " Method setValuesToSharedPreferences  End ");
    }

    //check User Online
    private void checkUserOnline() {
        Log.v(LOG_TAG, " Method checkUserOnline  start ");

        // The password is read from the field again here. LoginSAT runs asynchronously, so this
        // method returns before the online check has an answer.
        LoginSAT loginSAT = new LoginSAT(MainActivity.this, passwordET.getText().toString());
        loginSAT.execute();

        Log.v(LOG_TAG, " Method checkUserOnline  End ");
    }

    //Validate to prevent SQL Injection
    private Boolean checkDataToPreventSQLInjection(String pUsername, String pPassword) {
        Log.v(LOG_TAG, " Method checkDataToPreventSQLInjection Start");
        Log.v(LOG_TAG, " Method checkDataToPreventSQLInjection Start pUsername=" + pUsername);
        Log.v(LOG_TAG, " Method checkDataToPreventSQLInjection Start pPassword=***");

        Boolean check = true;

        // A space anywhere fails the check, not just at the ends; validateCheck's trim applies
        // only to its empty-field test.
        if (pUsername.contains(" ")) {
            check = false;
        }

        if (pPassword.contains(" ")) {
            check = false;
        }

        //validate the username input to remove the sql injection exploitation
        if (pUsername.contains("DELETE ") || pUsername.contains(" DELETE ") || pUsername.contains("DELETE") ||
                pUsername.contains("UPDATE ") || pUsername.contains(" UPDATE ") || pUsername.contains("UPDATE") ||
                pUsername.contains("DROP ") || pUsername.contains(" DROP ") || pUsername.contains("DROP") ||
                pUsername.contains("INSERT ") || pUsername.contains(" INSERT ") || pUsername.contains("INSERT") ||
                pUsername.contains("CREATE ") || pUsername.contains(" CREATE ") || pUsername.contains("CREATE")
                || pUsername.contains(";")) {
            // Matches are plain substring tests on the already uppercased text, so "ADMIN;" fails
            // on the semicolon and "CREATED" fails on CREATE.
            check = false;
        }

        //validate the password input to remove the sql injection exploitation
        if (pPassword.contains("DELETE ") || pPassword.contains(" DELETE ") || pPassword.contains("DELETE") ||
                pPassword.contains("UPDATE ") || pPassword.contains(" UPDATE ") || pPassword.contains("UPDATE") ||
                pPassword.contains("DROP ") || pPassword.contains(" DROP ") || pPassword.contains("DROP") ||
                pPassword.contains("INSERT ") || pPassword.contains(" INSERT ") || pPassword.contains("INSERT") ||
                pPassword.contains("CREATE ") || pPassword.contains(" CREATE ") || pPassword.contains("CREATE")
                || pPassword.contains(";")) {
            check = false;
        }


        Log.v(LOG_TAG, " Method checkDataToPreventSQLInjection end check=" + check);
        Log.v(LOG_TAG, " Method checkDataToPreventSQLInjection end");
        return check;
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);

        // Not cancelable, so the Back key and outside touches don't close it; only the two buttons
        // do.
        builder.setCancelable(false);

        // The positive button is labelled Cancel and only closes the dialog; leaving is done by
        // the negative Quit button.
        builder
                .setMessage(
                        " If you want to Quit the application press Quit button , otherwise press cancel button to remain on same screen")
                .setPositiveButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d,
                                                int id) {
                                d.dismiss();
                            }
                        });
        builder.setNegativeButton("Quit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d,
                                        int id) {
                        d.cancel();
                        // finishAffinity finishes this activity and the activities below it in the
                        // task that share its affinity, which closes the app's screens.
                        finishAffinity();

                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //clear all the fields of screen
    private void resetFields() {
        usernameET.setText("");
        passwordET.setText("");
        userLevelS.setSelection(0);
    }

    // Getters and Setters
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



    //Load Initial Data in Back Ground Thread
    private void loadInitialDataBySeperateThread() {
        // Network I/O is not allowed on Android's main thread, so the download and table rewrite
        // run on this plain thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // preExecute only posts to the UI thread and returns. Runnables posted from this
                // thread run in order, so the dialog is shown before getData's later progress
                // updates.
                preExecute();
                getData();
            }
        }).start();
    }

    private void preExecute() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Views may only be changed on the UI thread, hence the post; the bar is set to 10
                // to show the download has started.
                progressDialog.setMessage("Data In Progress");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setIndeterminate(false);
                progressDialog.setProgress(0);
                progressDialog.show();

                // Set so the Back key can't close the dialog while tables are being rewritten.
                progressDialog.setCancelable(false);

                progressDialog.setProgress(10);
            }
        });
    }

    private void getData() {
        // Blocks this worker thread until the HTTP call ends. Failure is detected by the substring
        // Error, which all of makeHttpRequest's error strings contain; a body that contains that
        // word takes the failure branch too.
        String responseTemp = downloadData();

        // Check the response came form background thread
        if (!responseTemp.contains("Error")) {

            //Extract data from JSON
            AllDataLookUpDAO allDataLookUpDAO = ExtractDataFromJSON.extractAllTenListsFromJSON(responseTemp);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reset to 0 after parsing; writeLookUpDatabaseEntries then moves it to 50 and
                    // 100.
                    progressDialog.setProgress(0);
                }
            });

            //Replace the look-up tables with the downloaded data
            deleteAllLookUpDatabaseEntries();
            // The deletes run first so that rows from an earlier download are removed before the
            // new rows are written.
            writeLookUpDatabaseEntries(allDataLookUpDAO);

            // put the values to the shared preferences
            SharedPreferences.Editor editor = prefs.edit();
            //First Time Data Download is false
            editor.putBoolean("FIRST_TIME_DATA_DOWNLOAD", false);
            // Committed only after all tables are written; the failure branch reads this flag to
            // decide whether to force a first sync.
            editor.commit();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs after the writes have finished, so the user-level names read from the
                    // database are complete.
                    setupUserLevelSpinnerUpdate();
                    Toast.makeText(MainActivity.this, "Initial Setup Successfully Completed", Toast.LENGTH_LONG).show();
                }
            });

        } else {
            //When Network is not available then create Alert Dialog to Sync the data
            // when internet is available
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            MainActivity.this);

                    //Alert Dialog Builder block for data not Sync with internet availability
                    if (prefs.getBoolean("FIRST_TIME_DATA_DOWNLOAD", true)) {
                        builder.setCancelable(false);

                        builder
                                .setMessage(
                                        "Kindly Sync the data for first time , Internet is required")
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface d,
                                                                int id) {
                                                // Retrying starts a whole new thread, which shows
                                                // the progress dialog again and repeats the full
                                                // download.
                                                loadInitialDataFromService();

                                            }
                                        });
                        builder.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface d,
                                                        int id) {
                                        d.cancel();
                                        // Without a first successful download, cancelling closes
                                        // the app.
                                        finishAffinity();

                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                    // Shown on every failure, whether or not the dialog above was shown.
                    Toast.makeText(MainActivity.this, " Service down or internet is not available ", Toast.LENGTH_LONG).show();
                }
            });
        }
        progressDialog.dismiss();
    }

    /**
     * Blocking; called only from getData on the worker thread.
     */
    protected String downloadData(URL... params) {
        Log.v(LOG_TAG, "METHOD doInBackground start params=" + params);

        // Fetching the Setup source From Shared Preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String setupSource = sharedPreferences.getString("SETUP", "live");
        Log.v(LOG_TAG, "METHOD doInBackground setupSource=" + setupSource);

        String ipAddress = sharedPreferences.getString("IP_ADDRESS", "NO IP ADDRESS");
        Log.v(LOG_TAG, "METHOD doInBackground ipAddress=" + ipAddress);

        // Stays empty when SETUP matches none of the three values; createUrl then returns null and
        // makeHttpRequest reports " Error ".
        String urlLookUp = "";

        // live and testing use the same host and differ only in the last path segment, e.g.
        // SETUP=testing ends the path with /testing; local points to a LAN address.
        if (setupSource.equals("live")) {
            urlLookUp = "http://service.example:9090/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/" + setupSource;
        } else if (setupSource.equals("testing")) {
            urlLookUp = "http://service.example:9090/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/" + setupSource;
        }  else if (setupSource.equals("local")) {
            urlLookUp = "http://192.168.10.25:8080/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/" + setupSource;
        }

        // Create URL object
        URL url = createUrl(urlLookUp);

        // Perform HTTP request to the URL and receive a JSON response back
        String response = "";
        try {
            // makeHttpRequest turns most failures into error strings itself; an exception reaching
            // this catch leaves response as the empty string.
            response = makeHttpRequest(url);
            Log.v(LOG_TAG, "METHOD doInBackground response=" + response);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.v(LOG_TAG, "METHOD doInBackground end response=" + response);
        return response;
    }

    // Create URL Object From Web URL
    private URL createUrl(String stringUrl) {
        Log.v(LOG_TAG, "METHOD createUrl start stringUrl=" + stringUrl);
        URL url = null;
        try {
            // An empty string throws MalformedURLException, which is logged and turned into null.
            url = new URL(stringUrl);
        } catch (MalformedURLException exception) {
            Log.e(LOG_TAG, "Error with creating URL", exception);
            return null;
        }
        Log.v(LOG_TAG, "METHOD createUrl end url=" + url);
        return url;
    }

    //Make an Http Request on URL
    private String makeHttpRequest(URL url) throws IOException {
        Log.v(LOG_TAG, "METHOD makeHttpRequest start url=" + url);
        String response = "";

        HttpURLConnection urlConnection = null;
        // Stays 500 until getResponseCode replaces it.
        int responseCode = HttpURLConnection.HTTP_INTERNAL_ERROR;
        InputStream inputStream = null;
        // No valid URL (unknown setup), report it as an error
        if (url == null) {
            // The text contains Error, so getData takes its failure branch.
            response = " Error ";
            Log.v(LOG_TAG, "METHOD makeHttpRequest end response=" + response);
            return response;
        }

        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setReadTimeout(1000000 /* milliseconds */);
            urlConnection.setConnectTimeout(1500000 /* milliseconds */);
            urlConnection.connect();

            responseCode = urlConnection.getResponseCode();

            // For status codes of 400 and above getInputStream throws an IOException, so those end
            // in the catch as " Error " without the code; the branch with the code below is
            // reached for other non-200 codes.
            inputStream = urlConnection.getInputStream();

            Log.v(LOG_TAG, "METHOD makeHttpRequest inputStream=" + inputStream);
            Log.v(LOG_TAG, "METHOD makeHttpRequest customResponse.setResponseCode=" + responseCode);



            if (responseCode == HttpURLConnection.HTTP_OK) {

                response = readFromStream(inputStream); // Converts InputStream in to String

                Log.v(LOG_TAG, "METHOD makeHttpRequest response=" + response);
            } else {
                // e.g. a 204 reply gives " Error 204".
                response = " Error " + responseCode;

                Log.v(LOG_TAG, "METHOD makeHttpRequest response=" + response);
            }

        } catch (IOException e) {
            // Covers connect, timeout and read failures, plus error status codes as noted above.
            response = "" + " Error ";
            Log.v(LOG_TAG, "METHOD makeHttpRequest e=" + e);
        } finally {
            // The connection is disconnected here whether the request succeeded or failed.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (inputStream != null) {
                // function must handle java.io.IOException here
                inputStream.close();
            }
        }
        Log.v(LOG_TAG, "METHOD makeHttpRequest end response=" + response);
        return response;
    }

    //Convert data from stream into String form
    private String readFromStream(InputStream inputStream) throws IOException {
        Log.v(LOG_TAG, "METHOD readFromStream start inputStream=" + inputStream);
        StringBuilder output = new StringBuilder();
        // A null stream yields the empty string.
        if (inputStream != null) {

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream,
                    Charset.forName("UTF-8"));
            BufferedReader reader = new BufferedReader(inputStreamReader);
            // Lines are joined without any separator, e.g. a body of "{" and "}" on two lines
            // becomes "{}".
            String line = reader.readLine();

            while (line != null) {
                output.append(line);
                line = reader.readLine();
            }
        }
        Log.v(LOG_TAG, "METHOD readFromStream end output.toString()=" + output.toString());

        return output.toString();
    }


    private void deleteAllLookUpDatabaseEntries() {
        Log.v(LOG_TAG, "METHOD deleteAllLookUpDatabaseEntries start ");

        // Clears the ten look-up tables that writeLookUpDatabaseEntries refills.
        GeneralDBQueries.deleteAllEntriesOfTable(db, "LookUpRegion");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "LookUpZone");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "LookUpTerritoy");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "AssociateUserTerritory");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "MrName");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "LookUpUserLevel");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "BrickMREntry");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "BrickPartnersEntry");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "TerritoryBrickPSEntry");
        GeneralDBQueries.deleteAllEntriesOfTable(db, "RPFacilityPersonsMasterEntry");

        Log.v(LOG_TAG, "METHOD deleteAllLookUpDatabaseEntries start ");

    }

    private void writeLookUpDatabaseEntries(AllDataLookUpDAO allDataLookUpDAO) {
        Log.v(LOG_TAG, "METHOD writeLookUpDatabaseEntries start ");
        // The first six tables are written before the bar moves to 50, and the remaining four
        // before it moves to 100.
        WriteLookUpRegionDB.writeLookUpRegionEntries(db, allDataLookUpDAO.getLookUpRegionDAOAL());
        WriteLookUpZoneDB.writeLookUpZoneEntries(db, allDataLookUpDAO.getLookUpZoneDAOAL());
        WriteLookUpTerritoryDB.writeLookUpTerritoryEntries(db, allDataLookUpDAO.getLookUpTerritoryDAOAL());
        WriteAsUserTerritoryDB.writeAssociateUserEntries(db, allDataLookUpDAO.getAssociateUserTerritoryDAOAL());
        WriteMrNameDB.writeMrNameEntries(db, allDataLookUpDAO.getMrNameDAOAL());

        WriteLookUpUserLevelDB.writeLookUpUserLevelEntriesDB(db, allDataLookUpDAO.getLookUpUserLevelDAOArrayList());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because this method runs on the download thread.
                progressDialog.setProgress(50);
            }
        });

        WriteBrickMrDB.writeBrickMrEntries(db, allDataLookUpDAO.getBrickMRDAOAL());
        WriteBrickPartnersDB.writeBrickPartnerEntries(db, allDataLookUpDAO.getBrickPartnersDAOAL());
        WriteTerritoryBrickPSDB.writeTerritoryBrickPSEntries(db, allDataLookUpDAO.getTerritoryBrickPSDAOAL());
        WriteRPFaciPersonsMasDB.writeRPFacilityPersonMaster(db, allDataLookUpDAO.getRpFacilityPersonsMasterDAOAL());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(100);
            }
        });
        Log.v(LOG_TAG, "METHOD writeLookUpDatabaseEntries end ");

    }

    /**
     * Replaces the fixed spinner list with the user-level names stored in the database, ordered by
     * _id ascending, so spinner positions follow that order and the selection resets to the first
     * entry.
     */
    private void setupUserLevelSpinnerUpdate() {
        Log.v(LOG_TAG, "METHOD setupUserLevelSpinnerUpdate start ");
        // Creating adapter for spinner from the user levels stored in database
        ArrayAdapter<String> userLevelArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,
                ReadLookUpUserLevelDB.getLookUpUserLevelNameAL(db, "_id ASC"));

        // Drop down style
        userLevelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        userLevelS.setAdapter(userLevelArrayAdapter);

        Log.v(LOG_TAG, "METHOD setupUserLevelSpinnerUpdate end ");

    }


}
