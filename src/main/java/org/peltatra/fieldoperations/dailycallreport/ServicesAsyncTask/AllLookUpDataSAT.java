/*
 * Downloads all lookup data from a web service off the UI thread, then replaces the matching local
 * SQLite tables and refills the user-level spinner of MainActivity. The constructor opens a
 * writable database that stays open for the whole run and is closed at the end of onPostExecute.
 * doInBackground chooses an address from the SETUP preference and fetches the body through
 * createUrl, makeHttpRequest and readFromStream. onPostExecute branches on whether the result
 * contains Error. On success it parses the JSON, deletes and then rewrites ten tables, and clears
 * the first-download flag. On failure it shows a toast, and a retry dialog if no download has ever
 * succeeded.
 */
package org.peltatra.fieldoperations.dailycallreport.ServicesAsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.Activities.MainActivity;
import org.peltatra.fieldoperations.dailycallreport.DAO.AllDataLookUpDAO;
import org.peltatra.fieldoperations.dailycallreport.Database.DailyCallReportDBHelper;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.GeneralDBQueries;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLookUpUserLevelDB;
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
import org.peltatra.fieldoperations.dailycallreport.Utilities.ExtractDataFromJSON;

/**
 * The URL type parameter is only logged, because the request address comes from preferences.
 */
public class AllLookUpDataSAT extends AsyncTask<URL, Integer, String> {

    private static final String LOG_TAG =   AllLookUpDataSAT.class.getSimpleName();


    /**
     * Must be a MainActivity, because both setupUserLevelSpinner and the Cancel handler cast it.
     */
    Context context;

    DailyCallReportDBHelper dailyCallReportDBHelper;
    /**
     * Opened in the constructor and shared by the delete, write and spinner steps. It is closed
     * through the helper at the end of onPostExecute, so one instance serves one run.
     */
    SQLiteDatabase  db;

    /**
     * Replaced in onPreExecute by the dialog that is actually shown, which onPostExecute
     * dismisses.
     */
    ProgressDialog progressDialog;
    SharedPreferences prefs;

    int countRows;

    public AllLookUpDataSAT(Context context) {
        this.context = context;

        dailyCallReportDBHelper =  new DailyCallReportDBHelper(context);

        db          =    dailyCallReportDBHelper.getWritableDatabase();

        progressDialog  =   new ProgressDialog(context);

        countRows   =   0;
    }

    @Override
    protected void onPreExecute() {
        Log.v(LOG_TAG,"METHOD onPreExecute START");
        progressDialog  =   ProgressDialog.show(context,"","Please wait");

        Log.v(LOG_TAG,"METHOD onPreExecute End");
    }

    @Override
    protected void onPostExecute(String response) {
        Log.v(LOG_TAG,"METHOD onPostExecute START response="+response.toString());

        //setup our shared preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(context);


        AlertDialog.Builder builder =   new AlertDialog.Builder(context);


        // Every failure path in makeHttpRequest returns text containing Error, so any other text
        // is treated as a JSON body to parse.
        if( ! response.contains("Error") )
        {

            //extract JSON data from the response
            AllDataLookUpDAO allDataLookUpDAO =     ExtractDataFromJSON.extractAllTenListsFromJSON(response);

            //delete all handheld database entries to insert the latest data
            deleteAllLookUpDatabaseEntries();

            //write data into mobile database
            writeLookUpDatabaseEntries(allDataLookUpDAO);

            //populate the spinner
            setupUserLevelSpinner();

            //change SPF to false, indicating data has been saved in database
            SharedPreferences.Editor editor =   prefs.edit();
            // Written only after the tables have been rewritten, so a failed download leaves the
            // stored value unchanged and a first download is retried.
            editor.putBoolean("FIRST_TIME_DATA_DOWNLOAD",false);
            editor.commit();
        }
        else {
            // A missing key counts as true, so this dialog keeps appearing until one download has
            // succeeded. It cannot be cancelled, so the user must either retry or leave.
            if (prefs.getBoolean("FIRST_TIME_DATA_DOWNLOAD", true)) {
                builder.setCancelable(false);
                builder.setMessage("Kindly Sync the data for first time , Internet is required")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                //run the sync again
                                AllLookUpDataSAT lookUpDataSAT = new AllLookUpDataSAT(context);
                                // A new task is needed because an AsyncTask instance can execute
                                // only once. The new task opens its own database through a new
                                // helper.
                                lookUpDataSAT.execute();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                MainActivity mainActivity   =   (MainActivity)context;

                                // Finishes this activity and the ones below it with the same
                                // affinity, so the user leaves instead of continuing with empty
                                // tables.
                                mainActivity.finishAffinity();

                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();

            }

            // Shown on every failure, including when the first-run dialog is shown as well.
            Toast.makeText(context," Service down or internet is not available ",Toast.LENGTH_LONG).show();

        }

        // Runs on both branches. Closing the helper also closes db, so no database step can come
        // after it.
        progressDialog.dismiss();
        dailyCallReportDBHelper.close();
        Log.v(LOG_TAG,"METHOD onPostExecute End");
    }

    @Override
    protected String doInBackground(URL... params) {

        Log.v(LOG_TAG,"METHOD doInBackground start params="+params);

        //setup our shared preferences
        SharedPreferences prefs     =   PreferenceManager.getDefaultSharedPreferences(context);
        // Any value other than the three handled below leaves urlLookUp empty. createUrl turns
        // that into null, and makeHttpRequest turns null into an Error response.
        String setupSource          =    prefs.getString("SETUP","live");
        Log.v(LOG_TAG,"METHOD doInBackground setupSource="+setupSource);
        // Only logged; it has no effect on the address chosen below.
        String ipAddress            =   prefs.getString("IP_ADDRESS","NO IP ADDRESS");
        Log.v(LOG_TAG,"METHOD doInBackground ipAddress="+ipAddress);

        String urlLookUp            =   "";
        // The setup name is also appended as the last path segment of the request address.
        if(setupSource.equals("live"))
        {
            urlLookUp               =   "http://dcr-service.example:9090/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/"+setupSource;
        }
        else if(setupSource.equals("testing"))
        {
            urlLookUp               =   "http://dcr-service.example:9090/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/"+setupSource;
        }
        else if(setupSource.equals("local")) {
            urlLookUp               =   "http://192.168.10.25:8080/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/"+setupSource;
        }

        URL url =   createUrl(urlLookUp);

        String response ="";
        try {
            // makeHttpRequest handles connection failures itself, so an IOException here can only
            // come from closing the stream, and response then stays empty.
            response    =   makeHttpRequest(url);

            Log.v(LOG_TAG,"METHOD doInBackground response="+response);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.v(LOG_TAG,"METHOD doInBackground end response="+response);
        return response;
    }

    /**
     * Returns null instead of throwing when the string is malformed, such as the empty string left
     * by an unknown setup.
     */
    private URL createUrl(String stringUrl) {

        Log.v(LOG_TAG,"METHOD createUrl start stringUrl="+stringUrl);
        URL url = null;
        try {
            url = new URL(stringUrl );


        } catch (MalformedURLException exception) {
            Log.e(LOG_TAG, "Error with creating URL", exception);
            return null;
        }
        Log.v(LOG_TAG,"METHOD createUrl end url="+url);
        return url;
    }

    /**
     * Opens a GET connection and reads the body on HTTP 200. A non-200 status or any I/O failure
     * becomes a string that starts with a space and Error, for example " Error 404". The finally
     * block disconnects and closes the stream on every path.
     */
    private String makeHttpRequest(URL url) throws IOException {

        Log.v(LOG_TAG,"METHOD makeHttpRequest start url="+url);
        String response = "";

        HttpURLConnection urlConnection = null;
        InputStream inputStream =   null;

        // No valid URL (unknown setup), report it as an error
        if (url == null) {
            response = " Error ";
            Log.v(LOG_TAG,"METHOD makeHttpRequest end response="+response);
            return response;
        }

        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // Timeouts are in milliseconds: 1000000 allows about 16.7 minutes of read waiting, and
            // 1500000 allows 25 minutes to connect.
            urlConnection.setReadTimeout(  1000000);
            urlConnection.setConnectTimeout(  1500000);
            urlConnection.connect();

            // getResponseCode sends the request and reads the status before the body is opened.
            int  httpResponseStatusCode =  urlConnection.getResponseCode();

            // If the request was successful (response code 200),
            // then read the input stream and parse the response.

            inputStream =   urlConnection.getInputStream();
            Log.v(LOG_TAG,"METHOD makeHttpRequest inputStream="+inputStream);

            Log.v(LOG_TAG,"METHOD makeHttpRequest customResponse.setResponseCode="+httpResponseStatusCode);

            if(httpResponseStatusCode == HttpURLConnection.HTTP_OK ) {

                response    =   readFromStream(inputStream);

                Log.v(LOG_TAG,"METHOD makeHttpRequest response="+response);
            } else {

                response  =   " Error "+httpResponseStatusCode;
                Log.v(LOG_TAG,"METHOD makeHttpRequest response="+response);

            }
        } catch (IOException e) {
            response  =   " Error ";
            Log.v(LOG_TAG,"METHOD makeHttpRequest e="+e);

        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }

        Log.v(LOG_TAG,"METHOD makeHttpRequest end response="+response);
        return response;
    }

    /**
     * Joins the body lines without their terminators, because readLine drops them. For example, a
     * two-line body "a" and "b" becomes "ab". A null stream gives an empty string.
     */
    private String readFromStream(InputStream inputStream) throws IOException {

        Log.v(LOG_TAG,"METHOD readFromStream start inputStream="+inputStream);
        StringBuilder  output =  new StringBuilder();

        if(inputStream!=null)
        {
            // The charset is fixed to UTF-8 rather than left to the device default.
            InputStreamReader inputStreamReader    =   new InputStreamReader(inputStream, Charset.forName("UTF-8"));

            BufferedReader bufferedReader   =   new BufferedReader(inputStreamReader);
            String line =   bufferedReader.readLine();



            while (line!=null)
            {
                output.append(line);
                line    =   bufferedReader.readLine();
            }
        }
        Log.v(LOG_TAG,"METHOD readFromStream end output.toString()="+output.toString());

        return output.toString();
    }

    /**
     * Runs after deleteAllLookUpDatabaseEntries, so each writer inserts into tables that have just
     * been cleared. Each writer receives the shared open db and one list from the parsed result.
     */
    private void writeLookUpDatabaseEntries(AllDataLookUpDAO allDataLookUpDAO)
    {
        Log.v(LOG_TAG,"METHOD writeLookUpDatabaseEntries start ");


        WriteLookUpRegionDB.writeLookUpRegionEntries(db,allDataLookUpDAO.getLookUpRegionDAOAL());

        WriteLookUpZoneDB.writeLookUpZoneEntries(db,allDataLookUpDAO.getLookUpZoneDAOAL());

        WriteLookUpTerritoryDB.writeLookUpTerritoryEntries(db,allDataLookUpDAO.getLookUpTerritoryDAOAL());

        WriteAsUserTerritoryDB.writeAssociateUserEntries(db,allDataLookUpDAO.getAssociateUserTerritoryDAOAL());

        WriteMrNameDB.writeMrNameEntries(db,allDataLookUpDAO.getMrNameDAOAL());

        WriteLookUpUserLevelDB.writeLookUpUserLevelEntriesDB(db,allDataLookUpDAO.getLookUpUserLevelDAOArrayList());

        WriteBrickMrDB.writeBrickMrEntries(db,allDataLookUpDAO.getBrickMRDAOAL());

        WriteBrickPartnersDB.writeBrickPartnerEntries(db,allDataLookUpDAO.getBrickPartnersDAOAL());

        WriteTerritoryBrickPSDB.writeTerritoryBrickPSEntries(db,allDataLookUpDAO.getTerritoryBrickPSDAOAL());

        WriteRPFaciPersonsMasDB.writeRPFacilityPersonMaster(db,allDataLookUpDAO.getRpFacilityPersonsMasterDAOAL());

        Log.v(LOG_TAG,"METHOD writeLookUpDatabaseEntries end ");
    }

    /**
     * Empties ten tables by name, using the same shared database that the writers use next.
     */
    private void deleteAllLookUpDatabaseEntries()
    {
        Log.v(LOG_TAG,"METHOD deleteAllLookUpDatabaseEntries start ");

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

        Log.v(LOG_TAG,"METHOD deleteAllLookUpDatabaseEntries start ");
    }

    /**
     * Must run after the writes, because it reads the LookUpUserLevel names from db in ascending
     * _id order and binds them to the spinner that MainActivity exposes.
     */
    private void setupUserLevelSpinner()
    {
        Log.v(LOG_TAG,"METHOD setupSpinner start ");
        MainActivity mainActivity       =   (MainActivity)context;

        ArrayAdapter<ArrayList<String>> userLevelArrayAdapter    =
                new ArrayAdapter(context,
                        android.R.layout.simple_spinner_item, ReadLookUpUserLevelDB.getLookUpUserLevelNameAL(db,"_id ASC"));

        userLevelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner userLevelS  =   mainActivity.getUserLevelS();

        userLevelS.setAdapter(userLevelArrayAdapter);
        Log.v(LOG_TAG,"METHOD setupSpinner end ");
    }

}
