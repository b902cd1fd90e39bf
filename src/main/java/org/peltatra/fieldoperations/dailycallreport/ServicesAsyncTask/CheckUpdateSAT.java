/*
 * Brings ten local lookup tables up to date from a server in one round trip: it reports the
 * highest stored id of each table, then saves the new rows the server sends back. The constructor
 * opens a writable database, and that one handle is shared by two threads: doInBackground reads
 * the last ids from it to build the POST body, and onPostExecute writes the parsed rows into it on
 * the UI thread. doInBackground returns either the raw reply body or a string containing "Error",
 * and onPostExecute picks its path and its toast from that string. The helper is closed at the end
 * of onPostExecute, so each instance serves exactly one execute() call.
 */
package org.peltatra.fieldoperations.dailycallreport.ServicesAsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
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

import org.peltatra.fieldoperations.dailycallreport.DAO.AllDataLookUpDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.AllLookDataCheck;
import org.peltatra.fieldoperations.dailycallreport.DAO.AssociateUserTerritoryDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.BrickMRDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.BrickPartnersDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpRegionDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpTerritoryDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpUserLevelDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpZoneDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.MrNameDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.RPFacilityPersonsMasterDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.TerritoryBrickPSDAO;
import org.peltatra.fieldoperations.dailycallreport.Database.DailyCallReportDBHelper;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadAsUserTerritoryDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadBrickMrDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadBrickPartnersDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLookUpRegionDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLookUpTerritoryDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLookUpUserLevelDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLookUpZoneDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadMrNameDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadRPFaciPersonsMasDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadTerritoryBrickPSDB;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask that takes URL arguments but ignores them and builds its own address from preferences;
 * its String result is the raw reply body or an error marker.
 */
public class CheckUpdateSAT extends AsyncTask<URL, Void, String> {
    private static final String LOG_TAG = "CheckUpdateSAT";
    /**
     * Used for preferences, the progress dialog and the toasts, so it must be able to show a
     * dialog.
     */
    Context context;
    /**
     * Created in onPreExecute and dismissed in onPostExecute; it stays null until the task starts.
     */
    ProgressDialog progressDialog;
    /**
     * Kept as a field so onPostExecute can close it once the download has been handled.
     */
    DailyCallReportDBHelper dailyCallReportDBHelper;
    /**
     * Opened in the constructor and used from both the background thread (reads of the last ids)
     * and the UI thread (writes of the new rows).
     */
    SQLiteDatabase db;
/***   Constructor  ***/
    public CheckUpdateSAT(Context contextP){
        Log.v(LOG_TAG,"METHOD UploadToServerSAT START");
        context = contextP;

        // The database is opened on the constructing thread, so any create or upgrade work the
        // helper does happens there rather than in doInBackground.
        dailyCallReportDBHelper = new DailyCallReportDBHelper(context);
        db = dailyCallReportDBHelper.getWritableDatabase();


    }
   /******   Pre Execute  ******/
    @Override
    protected void onPreExecute() {
        Log.v(LOG_TAG,"METHOD onPreExecute START");
        // Shown before the background work starts and left up until onPostExecute, whatever the
        // outcome.
        progressDialog =  ProgressDialog.show(context, "", "Please wait");

        Log.v(LOG_TAG,"METHOD onPreExecute End");
    }

    /*********  POST EXECUTE  *********/
    @Override
    protected void onPostExecute(String respsonse) {
        // Runs on the UI thread with the string from doInBackground; it parses and writes the rows
        // only when that string has no "Error" in it, then dismisses the dialog, picks one of
        // three toasts and closes the helper.
        Log.v(LOG_TAG,"METHOD onPostExecute START repsonse="+respsonse);
        int recordsUpdated = 0;

        // Any reply containing "Error", including a 200 body that happens to hold the word, skips
        // parsing. An empty string passes this test, fails to parse below and then becomes " Error
        // ".
        if(!respsonse.contains("Error")) {
            Log.v(LOG_TAG, "METHOD onPostExecute No Error  ");
            AllDataLookUpDAO allDataLookUpDAO = extractDataFromJson(respsonse);
            if (allDataLookUpDAO == null) {
                // The answer could not be read whole: write none of it and report the error
                respsonse = " Error ";
            } else {
                // Counted before writing so the toast can tell an empty update from a real one,
                // e.g. 3 regions plus 2 zones and nothing else gives 5 and the "Data Updated"
                // message.
                recordsUpdated = getTotalRecords(allDataLookUpDAO);
                // Reached only when all ten lists parsed, so each write gets a non-null list,
                // which may be empty.
                writeLookUpDatabaseEntries(allDataLookUpDAO);
            }
        }

        // Dismissed on every path, including the error paths, before the toast appears.
        progressDialog.dismiss();

        Log.v(LOG_TAG,"METHOD onPostExecute respsonse="+respsonse);

       // Errors take precedence; otherwise a total of 0 means the server had nothing newer than
       // the ids that were sent.
       if(respsonse.contains("Error")){
            Toast.makeText(context," No Data downloaded due to unavailability of Internet or Server ",Toast.LENGTH_LONG).show();
        }
        else if(recordsUpdated==0){
           Toast.makeText(context,"No Data Updated from Server  ",Toast.LENGTH_LONG).show();
       }
       else {
           Toast.makeText(context," Data Updated from Server ",Toast.LENGTH_LONG).show();
       }
        // Closing here releases the shared database handle, so the task must not touch db after
        // this point.
        dailyCallReportDBHelper.close();
        Log.v(LOG_TAG,"METHOD onPostExecute End");

    }



    /*********  doINBACKGROUND *********/
    @Override
    protected String doInBackground(URL... params) {
        // Builds the service address from the SETUP preference, posts the last-id summary and
        // returns whatever makeHttpRequest produced. It never returns null: the result is at least
        // the empty string.
        Log.v(LOG_TAG,"METHOD doInBackground start");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With the default "NO SETUP", or any value other than the three handled below, urlLookUp
        // stays "". createUrl then fails on the missing protocol and returns null, and
        // makeHttpRequest turns that into " Error ".
        String SETUP = prefs.getString("SETUP", "NO SETUP");
        String ipAddress = prefs.getString("IP_ADDRESS", "NO IP ADDRESS");

        Log.v(LOG_TAG,"METHOD doInBackground SETUP="+SETUP);
        Log.v(LOG_TAG,"METHOD doInBackground ipAddress="+ipAddress);

         String urlLookUp ="";
        // "live" and "testing" go to the same host and port and differ only in the final path
        // segment, which carries SETUP itself.
        if(SETUP.equals("live")){
            urlLookUp= "http://dcr-server.example:9090/dailycallreportservices/webapi/checkUpdateService/getUpdatesData/"+SETUP;

        }
        else if(SETUP.equals("testing")){
            urlLookUp = "http://dcr-server.example:9090/dailycallreportservices/webapi/checkUpdateService/getUpdatesData/"+SETUP;
        }
        else if(SETUP.equals("local")){
            // "local" targets a fixed host on the local network on port 8080, with the same path
            // and SETUP suffix.
            urlLookUp ="http://192.168.10.25:8080/dailycallreportservices/webapi/checkUpdateService/getUpdatesData/"+SETUP;
        }

        // A null here is allowed; makeHttpRequest checks for it before connecting.
        URL url=createUrl(urlLookUp);
        String response = "";
        try {
             response = makeHttpRequest(url);

            Log.v(LOG_TAG,"METHOD doInBackground response="+response);
        } catch (IOException e) {
            // Only the close of the input stream in makeHttpRequest's finally block can throw out
            // to here. In that case response keeps "", which onPostExecute later turns into an
            // error.
            e.printStackTrace();
        }

        Log.v(LOG_TAG,"METHOD doInBackground end response="+response);
        return  response;
    }

    /**
     * Returns null instead of throwing when the string is not a well-formed URL, as with the empty
     * string from an unknown SETUP.
     */
    private URL createUrl(String stringUrl) {
        Log.v(LOG_TAG,"METHOD createUrl start stringUrl="+stringUrl);
        URL url = null;
        try {
            url = new URL(stringUrl);
        } catch (MalformedURLException exception) {
            Log.e(LOG_TAG, "Error with creating URL", exception);
            return null;
        }

        Log.v(LOG_TAG,"METHOD createUrl end url="+url);
        return url;
    }

    /**
     * Sends a JSON POST whose body is the last-id summary and returns the reply text on HTTP 200.
     * Otherwise it returns a string containing "Error", with the status code appended when one was
     * read.
     */
    private String makeHttpRequest(URL url) throws IOException {
        Log.v(LOG_TAG,"METHOD makeHttpRequest start url="+url);
        String response = "";
        InputStream inputStream = null;
        HttpURLConnection urlConnection = null;

        // No valid URL (unknown setup), report it as an error
        if (url == null) {
            response = " Error ";
            Log.v(LOG_TAG,"METHOD makeHttpRequest end response="+response);
            return response;
        }

        try {
            // setRequestMethod and setDoOutput must come before getOutputStream, which starts the
            // request.
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            // Both timeouts are in milliseconds, so each allows 100 seconds.
            urlConnection.setReadTimeout(100000);
            urlConnection.setConnectTimeout(100000);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");

            //****************  for the  body of the Json  *****************************//
            OutputStreamWriter  wr= new OutputStreamWriter (urlConnection.getOutputStream(), "UTF-8");
            // Building the body reads the local tables through db, so these database reads happen
            // on the background thread.
            wr.write(getJsonInStringByConversion());

            //write the data from post to the URL
            wr.flush();
            // Closing the writer finishes the request body before getResponseCode waits for the
            // server's answer.
            wr.close();

            // If the request was successful (response code 200),
            // then read the input stream and parse the response.
            int responseCode = urlConnection.getResponseCode();

            // The stream is opened before the status is checked. For error statuses
            // HttpURLConnection throws here, so those replies end in the catch with a plain "
            // Error "; the else branch below covers non-200 codes that still open a stream.
            inputStream = urlConnection.getInputStream();
            Log.v(LOG_TAG,"METHOD makeHttpRequest inputStream="+inputStream);
            Log.v(LOG_TAG,"METHOD makeHttpRequest customResponse.setResponseCode="+responseCode);
            // Only exactly 200 counts as success; other 2xx codes are reported as errors.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                response = readFromStream(inputStream);
                Log.v(LOG_TAG,"METHOD makeHttpRequest response="+response);
            } else {
                // The code is appended after the marker, e.g. " Error 204", which still contains
                // "Error" for onPostExecute.
                response=" Error "+responseCode;
                Log.v(LOG_TAG,"METHOD makeHttpRequest response="+response);
            }
        } catch (IOException e) {
            // The spaces around the marker do not matter, since callers test with
            // contains("Error").
            response=" Error ";
            Log.v(LOG_TAG,"METHOD makeHttpRequest e="+e);
        } finally {
            // Runs on every path; the connection is released first, then the stream if one was
            // opened.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }

        Log.v(LOG_TAG,"METHOD makeHttpRequest end response="+response);
        return  response;

    }

    /**
     * Returns "" for a null stream. readLine drops line breaks, so multi-line bodies are joined
     * with nothing between them, which leaves the JSON tokens intact because raw newlines in JSON
     * only appear as whitespace.
     */
    private String readFromStream(InputStream inputStream) throws IOException {
        Log.v(LOG_TAG,"METHOD readFromStream start inputStream="+inputStream);
        StringBuilder output = new StringBuilder();
        if (inputStream != null) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
            BufferedReader reader = new BufferedReader(inputStreamReader);
            // Decodes as UTF-8 no matter what charset the server states.
            String line = reader.readLine();
            while (line != null) {
                output.append(line);
                line = reader.readLine();
            }
        }
        Log.v(LOG_TAG,"METHOD readFromStream end output.toString()="+output.toString());
        return output.toString();
    }


    /*************** get Json In String By Conversion *****************/
    private String getJsonInStringByConversion(){
        // Serialises the last-id summary with Gson's default settings; the field names of
        // AllLookDataCheck become the JSON keys the server reads.
        Log.v(LOG_TAG,"METHOD getJsonInStringByConversion start ");
        Gson gson = new Gson();

       AllLookDataCheck allLookDataCheck = getAllLookDataCheck();
        String allLookDataCheckJSON = gson.toJson(allLookDataCheck);
        Log.v(LOG_TAG,"METHOD getJsonInStringByConversion End allLookDataCheckJSON="+allLookDataCheckJSON);
        return allLookDataCheckJSON;
    }

    /*********  EXTRACT DATA FROM JSON  ************/
    private AllDataLookUpDAO extractDataFromJson(String jsonResponse) {
        Log.v(LOG_TAG, "METHOD extractDataFromJson start jsonResponse=" + jsonResponse);
        AllDataLookUpDAO allDataLookUpDAO =new AllDataLookUpDAO();
        try {
            // Throws JSONException for "" or any non-object text, which sends the whole method to
            // the catch and a null result.
            JSONObject baseJO = new JSONObject(jsonResponse);

            // getJSONArray throws when a key is missing or is not an array, so all ten keys below
            // must be present even when their arrays are empty.
            JSONArray lookUpRegionJA = baseJO.getJSONArray("lookUpRegionDAOAL");
            ArrayList<LookUpRegionDAO> lookUpRegionAL = extractLookUpRegion(lookUpRegionJA);
            allDataLookUpDAO.setLookUpRegionDAOAL(lookUpRegionAL);

            JSONArray lookUpZoneJA = baseJO.getJSONArray("lookUpZoneDAOAL");
            ArrayList<LookUpZoneDAO> lookUpZoneAL = extractLookUpZone(lookUpZoneJA);
            allDataLookUpDAO.setLookUpZoneDAOAL(lookUpZoneAL);

            JSONArray lookUpTerritoryJA = baseJO.getJSONArray("lookUpTerritoryDAOAL");
            ArrayList<LookUpTerritoryDAO> LookUpTerritoryAL = extractLookUpTerritory(lookUpTerritoryJA);
            allDataLookUpDAO.setLookUpTerritoryDAOAL(LookUpTerritoryAL);

            JSONArray lookUpMRDetailJA = baseJO.getJSONArray("mrNameDAOAL");
            ArrayList<MrNameDAO> LookUpMRDetailAL  = extractLookUpMRDetail(lookUpMRDetailJA);
            allDataLookUpDAO.setMrNameDAOAL(LookUpMRDetailAL);

            JSONArray associateUserTerritoryDAOJA = baseJO.getJSONArray("associateUserTerritoryDAOAL");
            ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOAL  = extractAssociateUserTerritory(associateUserTerritoryDAOJA);
            allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOAL);

            JSONArray lookUpUserLevelALJA = baseJO.getJSONArray("lookUpUserLevelAL");
            ArrayList<LookUpUserLevelDAO> lookUpUserLevelDAOArrayList  = extractLookUpUserLevel(lookUpUserLevelALJA);
            allDataLookUpDAO.setLookUpUserLevelDAOArrayList(lookUpUserLevelDAOArrayList);

            JSONArray brickMRDAOALJA = baseJO.getJSONArray("brickMRDAOAL");
            ArrayList<BrickMRDAO> brickMRDAOArrayList = extractBrickMr(brickMRDAOALJA);
            allDataLookUpDAO.setBrickMRDAOAL(brickMRDAOArrayList);

            JSONArray brickPartnersDAOALJA = baseJO.getJSONArray("brickPartnersDAOAL");
            ArrayList<BrickPartnersDAO> brickPartnersDAOArrayList = extractBrickPartner(brickPartnersDAOALJA);
            allDataLookUpDAO.setBrickPartnersDAOAL(brickPartnersDAOArrayList);

            JSONArray territoryBrickPSDAOALJA = baseJO.getJSONArray("territoryBrickPSDAOAL");
            ArrayList<TerritoryBrickPSDAO> territoryBrickPSDAOArrayList = extractTerritoryBrickPS(territoryBrickPSDAOALJA);
            allDataLookUpDAO.setTerritoryBrickPSDAOAL(territoryBrickPSDAOArrayList);

            JSONArray rpFacilityPersonMasterJA = baseJO.getJSONArray("rpFacilityPersonsMasterDAOAL");
            ArrayList<RPFacilityPersonsMasterDAO> rpFacilityPersonsMasterDAOArrayList = extractRPFacilityPersonMaster(rpFacilityPersonMasterJA);
            allDataLookUpDAO.setRpFacilityPersonsMasterDAOAL(rpFacilityPersonsMasterDAOArrayList);

        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the result here is what stops onPostExecute from writing partial data.
            allDataLookUpDAO = null;
        }

        Log.v(LOG_TAG, "METHOD extractDataFromJson end ");
        return allDataLookUpDAO;
    }

    /**
     * Each array element becomes one DAO in array order. A key that is absent leaves that DAO
     * field at its default, while a key that is present with an unreadable value throws.
     */
    private ArrayList<LookUpRegionDAO> extractLookUpRegion(JSONArray lookUpRegionJA) throws JSONException {
        ArrayList<LookUpRegionDAO> lookUpRegionAL = new ArrayList<>();
        Log.v(LOG_TAG, "METHOD extractLookUpRegion start ");
        try {
            for (int i = 0; i < lookUpRegionJA.length(); i++) {
                LookUpRegionDAO lookUpRegionDAO = new LookUpRegionDAO();
                JSONObject lookUpRegionJO = lookUpRegionJA.getJSONObject(i);
                // has() is also true for an explicit JSON null, and getInt then throws rather than
                // skipping the field.
                if (lookUpRegionJO.has("code")) {
                    lookUpRegionDAO.setCode(lookUpRegionJO.getInt("code"));
                }

                if (lookUpRegionJO.has("deactive")) {
                    lookUpRegionDAO.setDeactive(lookUpRegionJO.getInt("deactive"));
                }

                if (lookUpRegionJO.has("description")) {
                    lookUpRegionDAO.setDescription(lookUpRegionJO.getString("description"));
                }

                if (lookUpRegionJO.has("provinceCode")) {
                    lookUpRegionDAO.setProvinceCode(lookUpRegionJO.getInt("provinceCode"));
                }

                // The DAO is added even when none of the keys matched, so every element counts
                // toward the record total.
                lookUpRegionAL.add(lookUpRegionDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Rethrown after logging so that extractDataFromJson, not this method, decides the
            // outcome.
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractLookUpRegion end ");
        return lookUpRegionAL;
    }


    /**
     * Same per-element rules as the region parser; the extra field is the parent region's code.
     */
    private ArrayList<LookUpZoneDAO> extractLookUpZone(JSONArray lookUpZoneJA) throws JSONException {
        ArrayList<LookUpZoneDAO> lookUpZoneAL = new ArrayList<>();
        Log.v(LOG_TAG, "METHOD extractLookUpZone start ");
        try {
            for (int i = 0; i < lookUpZoneJA.length(); i++) {
                LookUpZoneDAO lookUpZoneDAO = new LookUpZoneDAO();
                JSONObject lookUpZoneJO = lookUpZoneJA.getJSONObject(i);
                if (lookUpZoneJO.has("code")) {
                    lookUpZoneDAO.setCode(lookUpZoneJO.getInt("code"));
                }

                if (lookUpZoneJO.has("deactive")) {
                    lookUpZoneDAO.setDeactive(lookUpZoneJO.getInt("deactive"));
                }

                if (lookUpZoneJO.has("description")) {
                    lookUpZoneDAO.setDescription(lookUpZoneJO.getString("description"));
                }

                if (lookUpZoneJO.has("regionCode")) {
                    lookUpZoneDAO.setRegionCode(lookUpZoneJO.getInt("regionCode"));
                }
                lookUpZoneAL.add(lookUpZoneDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractLookUpZone end ");
        return lookUpZoneAL;
    }

    /**
     * Same per-element rules; each territory carries the code of its zone.
     */
    private ArrayList<LookUpTerritoryDAO> extractLookUpTerritory(JSONArray lookUpTerritoryJA) throws JSONException {
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryAL = new ArrayList<>();
        Log.v(LOG_TAG, "METHOD extractLookUpTerritory start ");
        try {
            for (int i = 0; i < lookUpTerritoryJA.length(); i++) {
                LookUpTerritoryDAO lookUpTerritoryDAO = new LookUpTerritoryDAO();
                JSONObject lookUpTerritoryJO = lookUpTerritoryJA.getJSONObject(i);
                if (lookUpTerritoryJO.has("code")) {
                    lookUpTerritoryDAO.setCode(lookUpTerritoryJO.getInt("code"));
                }

                if (lookUpTerritoryJO.has("deactive")) {
                    lookUpTerritoryDAO.setDeactive(lookUpTerritoryJO.getInt("deactive"));
                }

                if (lookUpTerritoryJO.has("description")) {
                    lookUpTerritoryDAO.setDescription(lookUpTerritoryJO.getString("description"));
                }

                if (lookUpTerritoryJO.has("zoneCode")) {
                    lookUpTerritoryDAO.setZoneCode(lookUpTerritoryJO.getInt("zoneCode"));
                }
                lookUpTerritoryAL.add(lookUpTerritoryDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractLookUpTerritory end ");
        return lookUpTerritoryAL;
    }

    /**
     * Reads the "mrNameDAOAL" array; only an id and a full name are taken from each element.
     */
    private ArrayList<MrNameDAO> extractLookUpMRDetail(JSONArray mrNameDAOJA) throws JSONException {
        ArrayList<MrNameDAO> mrNameDAOAL = new ArrayList<>();
        Log.v(LOG_TAG, "METHOD extractLookUpMRDetail start ");
        try {
            for (int i = 0; i < mrNameDAOJA.length(); i++) {
                MrNameDAO mrNameDAO = new MrNameDAO();
                JSONObject mrNameDAOJO = mrNameDAOJA.getJSONObject(i);
                if (mrNameDAOJO.has("id")) {
                    mrNameDAO.setId(mrNameDAOJO.getInt("id"));
                }

                if (mrNameDAOJO.has("userFullName")) {
                    mrNameDAO.setUserFullName(mrNameDAOJO.getString("userFullName"));
                }

                mrNameDAOAL.add(mrNameDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractLookUpMRDetail end ");
        return mrNameDAOAL;
    }

    /**
     * Each element links a user id to a territory id at a user level id, all read as ints.
     */
    private ArrayList<AssociateUserTerritoryDAO> extractAssociateUserTerritory(JSONArray associateUserTerritoryJA) throws JSONException {
        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOAL = new ArrayList<>();
        Log.v(LOG_TAG, "METHOD extractAssociateUserTerritory start ");
        try {
            for (int i = 0; i < associateUserTerritoryJA.length(); i++) {
                AssociateUserTerritoryDAO associateUserTerritoryDAO = new AssociateUserTerritoryDAO();
                JSONObject associateUserTerritoryJO = associateUserTerritoryJA.getJSONObject(i);
                if (associateUserTerritoryJO.has("id")) {
                    associateUserTerritoryDAO.setId(associateUserTerritoryJO.getInt("id"));
                }

                if (associateUserTerritoryJO.has("territoryId")) {
                    associateUserTerritoryDAO.setTerritoryId(associateUserTerritoryJO.getInt("territoryId"));
                }

                if (associateUserTerritoryJO.has("userId")) {
                    associateUserTerritoryDAO.setUserId(associateUserTerritoryJO.getInt("userId"));
                }

                if (associateUserTerritoryJO.has("userLevelId")) {
                    associateUserTerritoryDAO.setUserLevelId(associateUserTerritoryJO.getInt("userLevelId"));
                }

                associateUserTerritoryDAOAL.add(associateUserTerritoryDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractAssociateUserTerritory end ");
        return associateUserTerritoryDAOAL;
    }

    /**
     * Each element carries only an id and a description.
     */
    private ArrayList<LookUpUserLevelDAO> extractLookUpUserLevel(JSONArray lookUpUserLevelJA) throws JSONException {
        Log.v(LOG_TAG, "METHOD extractLookUpUserLevel start lookUpUserLevelJA="+lookUpUserLevelJA);
        ArrayList<LookUpUserLevelDAO> lookUpUserLevelDAOArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < lookUpUserLevelJA.length(); i++) {
                LookUpUserLevelDAO lookUpUserLevelDAO = new LookUpUserLevelDAO();
                JSONObject lookUpUserLevelDAOJO = lookUpUserLevelJA.getJSONObject(i);
                if (lookUpUserLevelDAOJO.has("id")) {
                    lookUpUserLevelDAO.setId(lookUpUserLevelDAOJO.getInt("id"));
                }

                if (lookUpUserLevelDAOJO.has("description")) {
                    lookUpUserLevelDAO.setDescription(lookUpUserLevelDAOJO.getString("description"));
                }

                lookUpUserLevelDAOArrayList.add(lookUpUserLevelDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractDataFromJson end ");
        return lookUpUserLevelDAOArrayList;
    }

    /**
     * Each element ties a brick id to a user id within a territory id for a date range.
     */
    private ArrayList<BrickMRDAO> extractBrickMr(JSONArray brickMrJA) throws JSONException {
        Log.v(LOG_TAG, "METHOD extractBrickMr start brickMrJA.length()="+brickMrJA.length());
        ArrayList<BrickMRDAO> brickMRDAOArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < brickMrJA.length(); i++) {
                BrickMRDAO brickMRDAO = new BrickMRDAO();
                JSONObject brickMrJO = brickMrJA.getJSONObject(i);
                if (brickMrJO.has("brickId")) {
                    brickMRDAO.setBrickId(brickMrJO.getInt("brickId"));
                }

                if (brickMrJO.has("createdBy")) {
                    brickMRDAO.setCreatedBy(brickMrJO.getInt("createdBy"));
                }

                if (brickMrJO.has("createdOn")) {
                    // Date fields are kept as the strings the server sent; no date parsing or
                    // format check is done.
                    brickMRDAO.setCreatedOn(brickMrJO.getString("createdOn"));
                }

                if (brickMrJO.has("fromDate")) {
                    brickMRDAO.setFromDate(brickMrJO.getString("fromDate"));
                }

                if (brickMrJO.has("toDate")) {
                    brickMRDAO.setToDate(brickMrJO.getString("toDate"));
                }

                if (brickMrJO.has("id")) {
                    brickMRDAO.setId(brickMrJO.getInt("id"));
                }

                if (brickMrJO.has("modifiedBy")) {
                    brickMRDAO.setModifiedBy(brickMrJO.getInt("modifiedBy"));
                }

                if (brickMrJO.has("mrUserId")) {
                    brickMRDAO.setMrUserId(brickMrJO.getInt("mrUserId"));
                }

                if (brickMrJO.has("territoryId")) {
                    brickMRDAO.setTerritoryId(brickMrJO.getInt("territoryId"));
                }

                brickMRDAOArrayList.add(brickMRDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractBrickMr end ");
        return brickMRDAOArrayList;
    }

    /**
     * Same per-element rules as the other parsers, with active flag and audit fields read as ints.
     */
    private ArrayList<BrickPartnersDAO> extractBrickPartner(JSONArray brickPartnerJA) throws JSONException {
        Log.v(LOG_TAG, "METHOD extractBrickPartner start brickPartnerJA.length()="+brickPartnerJA.length());
        ArrayList<BrickPartnersDAO> brickPartnersDAOArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < brickPartnerJA.length(); i++) {
                BrickPartnersDAO brickPartnersDAO = new BrickPartnersDAO();
                JSONObject brickPartnerJO = brickPartnerJA.getJSONObject(i);
                if (brickPartnerJO.has("brickId")) {
                    brickPartnersDAO.setBrickId(brickPartnerJO.getInt("brickId"));
                }

                if (brickPartnerJO.has("createdBy")) {
                    brickPartnersDAO.setCreatedBy(brickPartnerJO.getInt("createdBy"));
                }

                if (brickPartnerJO.has("createdOn")) {
                    brickPartnersDAO.setCreatedOn(brickPartnerJO.getString("createdOn"));
                }

                if (brickPartnerJO.has("modifiedOn")) {
                    brickPartnersDAO.setModifiedOn(brickPartnerJO.getString("modifiedOn"));
                }

                if (brickPartnerJO.has("id")) {
                    brickPartnersDAO.setId(brickPartnerJO.getInt("id"));
                }

                if (brickPartnerJO.has("isActive")) {
                    brickPartnersDAO.setIsActive(brickPartnerJO.getInt("isActive"));
                }

                if (brickPartnerJO.has("modifiedBy")) {
                    brickPartnersDAO.setModifiedBy(brickPartnerJO.getInt("modifiedBy"));
                }

                // The JSON key is plural ("Persons") while the setter is not; the key must match
                // the server's spelling for the field to be filled.
                if (brickPartnerJO.has("rpFacilityPersonsMasterId")) {
                    brickPartnersDAO.setRpFacilityPersonMasterId(brickPartnerJO.getInt("rpFacilityPersonsMasterId"));
                }

                if (brickPartnerJO.has("territoryId")) {
                    brickPartnersDAO.setTerritoryId(brickPartnerJO.getInt("territoryId"));
                }

                brickPartnersDAOArrayList.add(brickPartnersDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractBrickPartner end ");
        return brickPartnersDAOArrayList;
    }

   /**
    * Each element pairs a brick id and brick name with a territory id, plus active flag and audit
    * fields.
    */
   private ArrayList<TerritoryBrickPSDAO> extractTerritoryBrickPS(JSONArray territoryBrickPSJA) throws JSONException {
       Log.v(LOG_TAG, "METHOD extractTerritoryBrickPS start territoryBrickPSJA.length()="+territoryBrickPSJA.length());
        ArrayList<TerritoryBrickPSDAO> territoryBrickPSDAOArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < territoryBrickPSJA.length(); i++) {
                TerritoryBrickPSDAO territoryBrickPSDAO = new TerritoryBrickPSDAO();
                JSONObject territoryBrickJO = territoryBrickPSJA.getJSONObject(i);
                if (territoryBrickJO.has("brickId")) {
                    territoryBrickPSDAO.setBrickId(territoryBrickJO.getInt("brickId"));
                }

                if (territoryBrickJO.has("brickName")) {
                    territoryBrickPSDAO.setBrickName(territoryBrickJO.getString("brickName"));
                }

                if (territoryBrickJO.has("createdBy")) {
                    territoryBrickPSDAO.setCreatedBy(territoryBrickJO.getInt("createdBy"));
                }

                if (territoryBrickJO.has("createdOn")) {
                    territoryBrickPSDAO.setCreatedOn(territoryBrickJO.getString("createdOn"));
                }

                if (territoryBrickJO.has("isActive")) {
                    territoryBrickPSDAO.setIsActive(territoryBrickJO.getInt("isActive"));
                }

                if (territoryBrickJO.has("modifiedBy")) {
                    territoryBrickPSDAO.setModifiedBy(territoryBrickJO.getInt("modifiedBy"));
                }

                if (territoryBrickJO.has("modifiedOn")) {
                    territoryBrickPSDAO.setModifiedOn(territoryBrickJO.getString("modifiedOn"));
                }

                if (territoryBrickJO.has("territoryId")) {
                    territoryBrickPSDAO.setTerritoryId(territoryBrickJO.getInt("territoryId"));
                }

                territoryBrickPSDAOArrayList.add(territoryBrickPSDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractTerritoryBrickPS end ");
        return territoryBrickPSDAOArrayList;
    }

    /**
     * Widest record: strings for identity and contact fields, ints for flags, codes and ids, each
     * taken only when its key is present.
     */
    private ArrayList<RPFacilityPersonsMasterDAO> extractRPFacilityPersonMaster(JSONArray rpFacilityPersonsMasterJA) throws JSONException {
        Log.v(LOG_TAG, "METHOD  extractRPFacilityPersonMaster   rpFacilityPersonsMasterJA.length()  ="+rpFacilityPersonsMasterJA.length());
        ArrayList<RPFacilityPersonsMasterDAO> rpFacilityPersonsMasterDAOArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < rpFacilityPersonsMasterJA.length(); i++) {
                RPFacilityPersonsMasterDAO rpFacilityPersonsMasterDAO = new RPFacilityPersonsMasterDAO();

                JSONObject rpFacilityPersonMasterJO = rpFacilityPersonsMasterJA.getJSONObject(i);
                if (rpFacilityPersonMasterJO.has("cellPhoneNumber")) {
                    rpFacilityPersonsMasterDAO.setCellPhoneNumber(rpFacilityPersonMasterJO.getString("cellPhoneNumber"));
                }

                if (rpFacilityPersonMasterJO.has("cnic")) {
                    rpFacilityPersonsMasterDAO.setCnic(rpFacilityPersonMasterJO.getString("cnic"));
                }

                if (rpFacilityPersonMasterJO.has("comments")) {
                    rpFacilityPersonsMasterDAO.setComments(rpFacilityPersonMasterJO.getString("comments"));
                }

                if (rpFacilityPersonMasterJO.has("consultationFee")) {
                    // Read with getInt, so a fractional fee in the reply is cut down to its
                    // integer part.
                    rpFacilityPersonsMasterDAO.setConsultationFee(rpFacilityPersonMasterJO.getInt("consultationFee"));
                }

                if (rpFacilityPersonMasterJO.has("createdBy")) {
                    rpFacilityPersonsMasterDAO.setCreatedBy(rpFacilityPersonMasterJO.getInt("createdBy"));
                }

                if (rpFacilityPersonMasterJO.has("createdOn")) {
                    rpFacilityPersonsMasterDAO.setCreatedOn(rpFacilityPersonMasterJO.getString("createdOn"));
                }


                if (rpFacilityPersonMasterJO.has("fullName")) {
                    rpFacilityPersonsMasterDAO.setFullName(rpFacilityPersonMasterJO.getString("fullName"));
                }

                if (rpFacilityPersonMasterJO.has("id")) {
                    rpFacilityPersonsMasterDAO.setId(rpFacilityPersonMasterJO.getInt("id"));
                }

                if (rpFacilityPersonMasterJO.has("isActive")) {
                    rpFacilityPersonsMasterDAO.setIsActive(rpFacilityPersonMasterJO.getInt("isActive"));
                }

                if (rpFacilityPersonMasterJO.has("isIncentiveBasedPartner")) {
                    rpFacilityPersonsMasterDAO.setIsIncentiveBasedPartner(rpFacilityPersonMasterJO.getInt("isIncentiveBasedPartner"));
                }


                if (rpFacilityPersonMasterJO.has("isLocked")) {
                    rpFacilityPersonsMasterDAO.setIsLocked(rpFacilityPersonMasterJO.getInt("isLocked"));
                }

                if (rpFacilityPersonMasterJO.has("modifiedBy")) {
                    rpFacilityPersonsMasterDAO.setModifiedBy(rpFacilityPersonMasterJO.getInt("modifiedBy"));
                }

                if (rpFacilityPersonMasterJO.has("otherType")) {
                    rpFacilityPersonsMasterDAO.setOtherType(rpFacilityPersonMasterJO.getString("otherType"));
                }

                if (rpFacilityPersonMasterJO.has("pMDCNumber")) {
                    // The key starts with a lowercase "p" followed by uppercase letters and must
                    // match exactly.
                    rpFacilityPersonsMasterDAO.setpMDCNumber(rpFacilityPersonMasterJO.getString("pMDCNumber"));
                }


                if (rpFacilityPersonMasterJO.has("partnerOldId")) {
                    rpFacilityPersonsMasterDAO.setPartnerOldId(rpFacilityPersonMasterJO.getString("partnerOldId"));
                }

                if (rpFacilityPersonMasterJO.has("patientType")) {
                    rpFacilityPersonsMasterDAO.setPatientType(rpFacilityPersonMasterJO.getInt("patientType"));
                }

                if (rpFacilityPersonMasterJO.has("receivedTbTraining")) {
                    rpFacilityPersonsMasterDAO.setReceivedTbTraining(rpFacilityPersonMasterJO.getInt("receivedTbTraining"));
                }

                if (rpFacilityPersonMasterJO.has("rpFacilityInfoId")) {
                    rpFacilityPersonsMasterDAO.setRpFacilityInfoId(rpFacilityPersonMasterJO.getInt("rpFacilityInfoId"));
                }

                if (rpFacilityPersonMasterJO.has("specializationCode")) {
                    rpFacilityPersonsMasterDAO.setSpecializationCode(rpFacilityPersonMasterJO.getInt("specializationCode"));
                }

                if (rpFacilityPersonMasterJO.has("statusId")) {
                    rpFacilityPersonsMasterDAO.setStatusId(rpFacilityPersonMasterJO.getInt("statusId"));
                }

                if (rpFacilityPersonMasterJO.has("surveyFacilityCode")) {
                    rpFacilityPersonsMasterDAO.setSurveyFacilityCode(rpFacilityPersonMasterJO.getInt("surveyFacilityCode"));
                }

                if (rpFacilityPersonMasterJO.has("surveyId")) {
                    rpFacilityPersonsMasterDAO.setSurveyId(rpFacilityPersonMasterJO.getInt("surveyId"));
                }

                if (rpFacilityPersonMasterJO.has("surveyProviderCode")) {
                    rpFacilityPersonsMasterDAO.setSurveyProviderCode(rpFacilityPersonMasterJO.getInt("surveyProviderCode"));
                }


                if (rpFacilityPersonMasterJO.has("type")) {
                    rpFacilityPersonsMasterDAO.setType(rpFacilityPersonMasterJO.getInt("type"));
                }

                rpFacilityPersonsMasterDAOArrayList.add(rpFacilityPersonsMasterDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        Log.v(LOG_TAG, "METHOD extractTerritoryBrickPS end ");
        return rpFacilityPersonsMasterDAOArrayList;
    }

    /**
     * Runs on the UI thread, passing each parsed list to its table's writer through the shared db
     * handle.
     */
    private void writeLookUpDatabaseEntries(AllDataLookUpDAO allDataLookUpDAO) {
        Log.v(LOG_TAG, "METHOD writeLookUpDatabaseEntries start ");


        // Tables are written one after another, in this order, with no enclosing transaction in
        // this method.
        WriteLookUpRegionDB.writeLookUpRegionEntries(db, allDataLookUpDAO.getLookUpRegionDAOAL());
        WriteLookUpZoneDB.writeLookUpZoneEntries(db, allDataLookUpDAO.getLookUpZoneDAOAL());
        WriteLookUpTerritoryDB.writeLookUpTerritoryEntries(db, allDataLookUpDAO.getLookUpTerritoryDAOAL());
        WriteAsUserTerritoryDB.writeAssociateUserEntries(db,allDataLookUpDAO.getAssociateUserTerritoryDAOAL());
        WriteMrNameDB.writeMrNameEntries(db,allDataLookUpDAO.getMrNameDAOAL());
        WriteLookUpUserLevelDB.writeLookUpUserLevelEntriesDB(db,allDataLookUpDAO.getLookUpUserLevelDAOArrayList());
        WriteBrickMrDB.writeBrickMrEntries(db,allDataLookUpDAO.getBrickMRDAOAL());
        WriteBrickPartnersDB.writeBrickPartnerEntries(db,allDataLookUpDAO.getBrickPartnersDAOAL());
        WriteTerritoryBrickPSDB.writeTerritoryBrickPSEntries(db,allDataLookUpDAO.getTerritoryBrickPSDAOAL());
        WriteRPFaciPersonsMasDB.writeRPFacilityPersonMaster(db,allDataLookUpDAO.getRpFacilityPersonsMasterDAOAL());


        Log.v(LOG_TAG, "METHOD writeLookUpDatabaseEntries end ");

    }

    /**
     * Builds the request body from the highest stored id of each local table, which the server
     * uses to decide which rows are new.
     */
    private AllLookDataCheck getAllLookDataCheck() {
        Log.v(LOG_TAG, "METHOD getAllLookDataCheck START ");
        AllLookDataCheck allLookDataCheck = new AllLookDataCheck();

        // A field is set only when the stored id is above 0. For example, region last id 57 and
        // zone last id 0 give a summary with the region field set to 57 and the zone field left at
        // the class default.
        int regionLastId = ReadLookUpRegionDB.getLastIdOfLookUpRegion(db);
        if (regionLastId>0){
            allLookDataCheck.setLookUpRegionLastId(regionLastId);
        }

        int zoneLastId  = ReadLookUpZoneDB.getLastIdOfLookUpZone(db);
        if (zoneLastId>0){
            allLookDataCheck.setLookUpZoneLastId(zoneLastId );
        }

        int lookUpTerritoryLastId  = ReadLookUpTerritoryDB.getLastIdOfLookUpTerritory(db);
        if (lookUpTerritoryLastId>0){
            allLookDataCheck.setLookUpTerritoryLastId(lookUpTerritoryLastId );
        }

        int associateUserTerritoryLastId   = ReadAsUserTerritoryDB.getLastIdOfAssociateUserTerritory(db);
        if (associateUserTerritoryLastId>0){
            allLookDataCheck.setAssociateUserTerritoryLastId(associateUserTerritoryLastId  );
        }

        int mrNameLastId  = ReadMrNameDB.getLastIdOfMrName(db);
        if (mrNameLastId >0){
            allLookDataCheck.setMrNameLastId(mrNameLastId);
        }

        int lookUpUserLevelLastId = ReadLookUpUserLevelDB.getLastIdOfLookUpUserLevel(db);
        if (lookUpUserLevelLastId>0){
            allLookDataCheck.setLookUpUserLevelLastId(lookUpUserLevelLastId );
        }

        int brickMrLastId = ReadBrickMrDB.getLastIdOfBrickMr(db);
        if (brickMrLastId>0){
            allLookDataCheck.setBrickMRLastId(brickMrLastId );
        }

        int brickPartnerLastId = ReadBrickPartnersDB.getLastIdOfBrickPartners(db);
        if (brickPartnerLastId>0){
            allLookDataCheck.setBrickPartnersLastId(brickPartnerLastId );
        }

        int territoryBrickPSLastId = ReadTerritoryBrickPSDB.getLastIdOfTerritoryBrickPS(db);
        if (territoryBrickPSLastId>0){
            allLookDataCheck.setTerritoryBrickPSLastId(territoryBrickPSLastId );
        }

        int rpFaciPersonMasterLastId  = ReadRPFaciPersonsMasDB.getLastIdOfRPFaciPersonsMaster(db);
        if (rpFaciPersonMasterLastId>0){
            allLookDataCheck.setRpFacilityPersonsMasterLastId(rpFaciPersonMasterLastId );
        }

        Log.v(LOG_TAG, "METHOD getAllLookDataCheck End ");
        return allLookDataCheck;
    }

    /**
     * Adds up the sizes of all ten lists; the lists must be non-null, which a non-null result from
     * extractDataFromJson guarantees.
     */
    private int getTotalRecords(AllDataLookUpDAO allDataLookUpDAO) {
        int records =0;
        records= records+allDataLookUpDAO.getLookUpRegionDAOAL().size();
        records= records+allDataLookUpDAO.getLookUpZoneDAOAL().size();
        records= records+allDataLookUpDAO.getLookUpTerritoryDAOAL().size();
        records= records+allDataLookUpDAO.getAssociateUserTerritoryDAOAL().size();
        records= records+allDataLookUpDAO.getMrNameDAOAL().size();
        records= records+allDataLookUpDAO.getLookUpUserLevelDAOArrayList().size();
        records= records+allDataLookUpDAO.getBrickMRDAOAL().size();
        records= records+allDataLookUpDAO.getBrickPartnersDAOAL().size();
        records= records+allDataLookUpDAO.getTerritoryBrickPSDAOAL().size();
        records= records+allDataLookUpDAO.getRpFacilityPersonsMasterDAOAL().size();
        // For example, 2 territories, 4 brick rows and 1 partner with every other list empty gives
        // 7.
        return records;
    }

}
