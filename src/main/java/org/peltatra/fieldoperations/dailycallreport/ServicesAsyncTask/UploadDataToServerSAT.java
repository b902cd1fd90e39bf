/*
 * Uploads locally stored daily activity detail records to a server as a JSON POST and writes the
 * server's reply back into the local database. The constructor opens one writable database that
 * both the worker-thread request and the UI-thread result handling use, and onPostExecute closes
 * it, so an instance serves a single run. doInBackground picks the endpoint from default shared
 * preferences, and makeHttpRequest sends the serialized records and returns either the reply body
 * or a string containing "Error". onPostExecute parses the reply into local/server id entries,
 * stores them by operation, refreshes the list and reports counts in a toast.
 */
package org.peltatra.fieldoperations.dailycallreport.ServicesAsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.Activities.AddDailySyncActivity;
import org.peltatra.fieldoperations.dailycallreport.Adapter.DetailActivityAdapter;
import org.peltatra.fieldoperations.dailycallreport.DAO.DailyActivityDetailDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LocalServerDailyActivityDetailDAO;
import org.peltatra.fieldoperations.dailycallreport.Database.DailyCallReportDBHelper;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadDailyActDetailDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLocalServer;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteDailyActDetailDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteLocalServer;
import org.peltatra.fieldoperations.dailycallreport.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String result is either the server's JSON body or an error marker containing "Error", and
 * onPostExecute decides what to do by checking for that substring.
 */
public class UploadDataToServerSAT extends AsyncTask<URL, Void, String> {

    private static final String LOG_TAG = "UploadDataToServerSAT";
    /**
     * Must be an AddDailySyncActivity, because updateUI casts it, and must be able to host the
     * progress dialog.
     */
    Context context;
    SQLiteDatabase db;
    DailyCallReportDBHelper dailyCallReportDBHelper;
    /**
     * Created in onPreExecute and dismissed in onPostExecute on every path.
     */
    ProgressDialog progressDialog;

    public UploadDataToServerSAT(Context contextP) {

        Log.v(LOG_TAG, "METHOD UploadToServerSAT START");
        context = contextP;
        dailyCallReportDBHelper = new DailyCallReportDBHelper(context);
        // Only onPostExecute closes this connection, through the helper, so executing the task
        // again after it finishes would use a closed database.
        db = dailyCallReportDBHelper.getWritableDatabase();
    }

    @Override
    protected void onPreExecute() {

        Log.v(LOG_TAG, "METHOD onPreExecute START");
        progressDialog = ProgressDialog.show(context, "", "Please wait");

        Log.v(LOG_TAG, "METHOD onPreExecute End");
    }

    @Override
    protected void onPostExecute(String respsonse) {
        Log.v(LOG_TAG, "METHOD onPostExecute START repsonse=" + respsonse);

        int recordsSaved = 0;
        int recordsUpdated = 0;
        ArrayList<LocalServerDailyActivityDetailDAO> localServerDailyActivityDetailDAOArrayList;
       // Any response containing "Error" skips all writes, even a server body that merely contains
       // that word. An empty string, returned when closing the stream fails, passes this check;
       // parsing it fails, the list stays empty and the "already synced" toast appears.
       if (!respsonse.contains("Error")) {
            Log.v(LOG_TAG, "METHOD onPostExecute No Error  " + "");
            localServerDailyActivityDetailDAOArrayList = extractDataFromJson(respsonse);

            ArrayList<LocalServerDailyActivityDetailDAO> localServerDailyActivityDetailDAOALSaved = new ArrayList<>();
            ArrayList<LocalServerDailyActivityDetailDAO> localServerDailyActivityDetailDAOALUpdated = new ArrayList<>();
            // Example: a reply of one SAVED and one UPDATED entry gives recordsSaved 1 and
            // recordsUpdated 1. An entry with any other operation value goes into neither list and
            // is not counted.
            for (int i = 0; i < localServerDailyActivityDetailDAOArrayList.size(); i++) {

                if (localServerDailyActivityDetailDAOArrayList.get(i).getDatabaseOperation() != null && localServerDailyActivityDetailDAOArrayList.get(i).getDatabaseOperation().equals("UPDATED")) {

                    recordsUpdated = recordsUpdated + 1;
                    localServerDailyActivityDetailDAOALUpdated.add(localServerDailyActivityDetailDAOArrayList.get(i));

                }
                else if (localServerDailyActivityDetailDAOArrayList.get(i).getDatabaseOperation().equals("SAVED")) {
                    recordsSaved = recordsSaved + 1;

                    localServerDailyActivityDetailDAOALSaved.add(localServerDailyActivityDetailDAOArrayList.get(i));

                }


            }
            Log.v(LOG_TAG, "METHOD onPostExecute  localServerDailyActivityDetailDAOALUpdated.size()=" + localServerDailyActivityDetailDAOALUpdated.size());
            // Entries the server reports as SAVED go to WriteLocalServer, and UPDATED ones go to
            // WriteDailyActDetailDB, both through the shared db.
            WriteLocalServer.writeLocalServerDailyActivityDetail(db, localServerDailyActivityDetailDAOALSaved);
            WriteDailyActDetailDB.updateDailyActivityDataForDatabaseOperationField(db, localServerDailyActivityDetailDAOALUpdated);
            // The list is refreshed only on the success path, after both writes, so it shows the
            // rows as just written.
            updateUI();

        }
        progressDialog.dismiss();
        Log.v(LOG_TAG, "METHOD onPostExecute respsonse=" + respsonse);

        // Three outcomes: an error marker, nothing counted (which includes an empty or unparsable
        // reply), or the two counts.
        if (respsonse.contains("Error")) {
            Toast.makeText(context, " No records synced due to unavailability of Internet or Server ", Toast.LENGTH_LONG).show();

        }else if(recordsSaved==0 && recordsUpdated==0) {
            Toast.makeText(context, "Records already synced to Server Or There is no record for sync ", Toast.LENGTH_LONG).show();

        }   else {
            Toast.makeText(context, recordsSaved + " Records Saved to Server  and " + recordsUpdated + "   Records Updated to Server ", Toast.LENGTH_LONG).show();

        }


        // Runs last because the writes and updateUI above still need db.
        dailyCallReportDBHelper.close();
        Log.v(LOG_TAG, "METHOD onPostExecute End");
    }

    @Override
    protected String doInBackground(URL... params) {

        Log.v(LOG_TAG, "METHOD doInBackground start");

        // GET SETUP(live or testing) / IP ADDRESS FROM DEFAULT SHARE PREFERENCES
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The defaults match no branch below. ipAddress is only logged and plays no part in the
        // URL.
        String setupSource = prefs.getString("SETUP", "NO SETUP");
        String ipAddress = prefs.getString("IP_ADDRESS", "NO IP ADDRESS");

        Log.v(LOG_TAG, "METHOD doInBackground SETUP=" + setupSource);
        Log.v(LOG_TAG, "METHOD doInBackground ipAddress=" + ipAddress);

        // Upload endpoint for the configured setup; the setup name is appended to the path
        String urlLookUp = "";
        // live and testing use the same host, local uses a private address on port 8080, and the
        // setup name is appended to the path, e.g. ".../uploadDailyActivityDetailData/testing".
        if (setupSource.equals("live")) {

            urlLookUp = "http://fieldoperations.example:9090/dailycallreportservices/webapi/uploadingDailyActivityDetailDataService/uploadDailyActivityDetailData/" + setupSource;

        } else if (setupSource.equals("testing")) {
            urlLookUp = "http://fieldoperations.example:9090/dailycallreportservices/webapi/uploadingDailyActivityDetailDataService/uploadDailyActivityDetailData/" + setupSource;
        } else if (setupSource.equals("local")) {
            urlLookUp = "http://192.168.10.25:8080/dailycallreportservices/webapi/uploadingDailyActivityDetailDataService/uploadDailyActivityDetailData/" + setupSource;
        }

        // Create URL object
        URL url = createUrl(urlLookUp);

        // Perform HTTP request to the URL and receive a JSON response back
        String jsonResponse = "";
        try {
            // makeHttpRequest catches request failures itself, so this catch only sees an
            // IOException from closing the stream in its finally block, leaving jsonResponse as
            // "".
            jsonResponse = makeHttpRequest(url);
            Log.v(LOG_TAG, "METHOD doInBackground response=" + jsonResponse);

        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.v(LOG_TAG, "METHOD doInBackground end response=" + jsonResponse);
        return jsonResponse;
    }


    /**
     * Returns new URL object from the given string URL.
     */
    private URL createUrl(String stringUrl) {
        Log.v(LOG_TAG, "METHOD createUrl start stringUrl=" + stringUrl);
        URL url = null;
        try {
            // A malformed string gives null instead of an exception, and makeHttpRequest treats
            // null as an error.
            url = new URL(stringUrl);
        } catch (MalformedURLException exception) {
            Log.e(LOG_TAG, "Error with creating URL", exception);
            return null;
        }
        Log.v(LOG_TAG, "METHOD createUrl end url=" + url);
        return url;
    }


    /**
     * Make an HTTP request to the given URL and return a custom response as a string.
     */
    private String makeHttpRequest(URL url) throws IOException {

        Log.v(LOG_TAG, "METHOD makeHttpRequest start url=" + url);
        String response = null;
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;

        // No valid URL (unknown setup), report it as an error
        if (url == null) {
            // Surrounding spaces do not matter, since callers only test contains("Error").
            response = " Error ";
            Log.v(LOG_TAG, "METHOD makeHttpRequest end response=" + response);
            return response;
        }

        try {
            //UPLOAD TO SERVER USING POST METHOD
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            // Both limits are 100000 ms, so a silent server can hold the dialog open for up to 100
            // seconds per phase.
            urlConnection.setReadTimeout(100000);
            urlConnection.setConnectTimeout(100000);
            // Needed so getOutputStream can send the JSON request body.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");

            //UPLOAD TO SERVER USING POST METHOD TO SEND JASON REQUEST
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8");
            // The records are read from the database and serialized here, on the worker thread,
            // while the connection is open.
            wr.write(getJsonInStringByConversion());
            wr.flush();
            wr.close();

            // Reading the status code completes the request.
            int responseCode = urlConnection.getResponseCode();
            // The stream is fetched before the status check. When this call throws, as
            // HttpURLConnection does for error statuses, the catch returns " Error " without the
            // code; " Error <code>" appears only for other non-200 statuses, e.g. " Error 201".
            inputStream = urlConnection.getInputStream();
            Log.v(LOG_TAG, "METHOD makeHttpRequest inputStream=" + inputStream);
            Log.v(LOG_TAG, "METHOD makeHttpRequest customResponse.setResponseCode=" + responseCode);

            if (responseCode == HttpURLConnection.HTTP_OK) {
                // If the request was successful extract data from JSON response.
                response = readFromStream(inputStream);
                Log.v(LOG_TAG, "METHOD makeHttpRequest response=" + response);

            } else {
                // If the response was not 200, skip reading the input stream.
                response = " Error " + responseCode;
                Log.v(LOG_TAG, "METHOD makeHttpRequest response=" + response);
            }
        } catch (IOException e) {
            response = " Error ";
            Log.v(LOG_TAG, "METHOD makeHttpRequest e=" + e);
        } finally {
            // Runs on both the success and the failure path. An IOException from close()
            // propagates to doInBackground.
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

    /**
     * Convert the {@link InputStream} into a String which contains the
     * whole JSON response from the server.
     */
    private String readFromStream(InputStream inputStream) throws IOException {

        Log.v(LOG_TAG, "METHOD readFromStream start inputStream=" + inputStream);
        StringBuilder output = new StringBuilder();
        if (inputStream != null) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
            BufferedReader reader = new BufferedReader(inputStreamReader);
            // Lines are joined without separators, which is harmless for JSON. A null stream
            // yields "".
            String line = reader.readLine();
            while (line != null) {
                output.append(line);
                line = reader.readLine();
            }
        }


        Log.v(LOG_TAG, "METHOD readFromStream end output.toString()=" + output.toString());
        return output.toString();
    }

    private String getJsonInStringByConversion() {

        Log.v(LOG_TAG, "METHOD getJsonInStringByConversion start ");
        Gson gson = new Gson();

        // Two steps: first the ids, then the entries for those ids. The entries are serialized by
        // Gson into a JSON array; an empty list becomes "[]".
        ArrayList<Integer> dailyActivityDetailIdNotSynclist = ReadLocalServer.getDailyActivityDetailIdNotSync(db);
        Log.v(LOG_TAG, "METHOD getJsonInStringByConversion gson.toJson(dailyActivityDetailIdNotSynclist) =" + gson.toJson(dailyActivityDetailIdNotSynclist));
        ArrayList<DailyActivityDetailDAO> dailyActivityDetailDAOArrayList = ReadLocalServer.getdailyActivityDetailEntriesNotSync(db, dailyActivityDetailIdNotSynclist);
        String dailyActivityDetailDataJSON = gson.toJson(dailyActivityDetailDAOArrayList);

        Log.v(LOG_TAG, "METHOD getJsonInStringByConversion End dailyActivityDetailDataJSON=" + dailyActivityDetailDataJSON);
        return dailyActivityDetailDataJSON;
    }

    /**
     * Parses the server's JSON array of local id / server id / database operation
     * entries into a list of {@link LocalServerDailyActivityDetailDAO}.
     */

    private ArrayList<LocalServerDailyActivityDetailDAO> extractDataFromJson(String jsonResponse) {

        Log.v(LOG_TAG, "METHOD extractDataFromJson start jsonResponse=" + jsonResponse);
        ArrayList<LocalServerDailyActivityDetailDAO> localServerDailyActivityDetailDAOArrayList = new ArrayList<>();
        try {

            // The reply must be a top-level JSON array. An object, an empty string or plain text
            // throws JSONException and yields an empty list.
            JSONArray baseJsonArray = new JSONArray(jsonResponse);

            Log.v(LOG_TAG, "METHOD extractDataFromJson  baseJsonObject=" + baseJsonArray);

            for (int i = 0; i < baseJsonArray.length(); i++) {
                LocalServerDailyActivityDetailDAO localServerDailyActivityDetailDAO = new LocalServerDailyActivityDetailDAO();
                JSONObject localServerIdJO = baseJsonArray.getJSONObject(i);
                // getInt and getString throw on a missing or mistyped key. Parsing then stops, and
                // the entries already added are still returned.
                localServerDailyActivityDetailDAO.setLocalId(localServerIdJO.getInt("localId"));
                localServerDailyActivityDetailDAO.setServerId(localServerIdJO.getInt("serverId"));
                localServerDailyActivityDetailDAO.setDatabaseOperation(localServerIdJO.getString("databaseOperation"));
                localServerDailyActivityDetailDAOArrayList.add(localServerDailyActivityDetailDAO);
            }


        } catch (JSONException e) {
            // Catch parse errors so the app doesn't crash; print the stack trace.

            e.printStackTrace();

        }

        Log.v(LOG_TAG, "METHOD extractDataFromJson end ");
        return localServerDailyActivityDetailDAOArrayList;
    }

    private void updateUI() {

        // Throws ClassCastException if the task was built with any other Context.
        AddDailySyncActivity addDailySyncActivity = (AddDailySyncActivity) context;

        // Rereads every row ordered by _id ascending, and a new adapter replaces the list's
        // previous one.
        ArrayList<DailyActivityDetailDAO> dailyActivityDetailDAOArrayList = ReadDailyActDetailDB.getDailyActivityDetailALFromDB(db, "_id ASC");
        DetailActivityAdapter detailActivityAdapter = new DetailActivityAdapter(addDailySyncActivity, R.layout.activity_add_daily_sync, dailyActivityDetailDAOArrayList);
        ListView listView = addDailySyncActivity.getDataListLV();
        listView.setAdapter(detailActivityAdapter);
    }

}
