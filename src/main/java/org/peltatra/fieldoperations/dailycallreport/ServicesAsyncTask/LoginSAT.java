/*
 * Checks a user's login against a web service and, when it succeeds, stores the returned user
 * record and opens the daily sync screen. onPreExecute shows a dialog, and doInBackground builds
 * the lookup address from the default shared preferences and the handed-over password, then
 * fetches it through createUrl, makeHttpRequest and readFromStream. Every failure on that path
 * comes back as a string containing "Error" rather than an exception. onPostExecute runs on the UI
 * thread and parses the reply through extractDataFromJson, extractDataUserData and
 * setSessionLevelUserData, then writes the record to the database opened in the constructor and
 * closes it.
 */
package org.peltatra.fieldoperations.dailycallreport.ServicesAsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

import org.peltatra.fieldoperations.dailycallreport.Activities.AddDailySyncActivity;
import org.peltatra.fieldoperations.dailycallreport.Activities.NewLoginActivity;
import org.peltatra.fieldoperations.dailycallreport.DAO.MasterUserDetailTableDAO;
import org.peltatra.fieldoperations.dailycallreport.Database.DailyCallReportDBHelper;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadMasterUserDetailDB;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.WriteMasterUserDetailDB;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In this class three methods are used
 * 1. OnPreExecute , In this method progress dialog is shown on the screen to user 
 * 2. DoInBackground , In this method settings are read from shared preferences and, with the password that the login screen hands over, all three parameters pass to server 
 *    Connect to server and get json data 
 * 3. OnPostExecute , In this method the json response is parsed and stored, then the sync screen is opened
 *    or an error message is shown to the user
 * 
 */
public class LoginSAT extends AsyncTask<URL, Void, String> {

	private static final String LOG_TAG = LoginSAT.class.getSimpleName();

	/**
	 * Must be a NewLoginActivity, because onPostExecute casts it to that type to clear the login
	 * form, and ProgressDialog.show needs an activity window.
	 */
	Context context;
	DailyCallReportDBHelper dailyCallReportDBHelper;
	SQLiteDatabase db;
	/**
	 * Only ever reaches the request address (URI-encoded); the log line in doInBackground masks
	 * it.
	 */
	String sessionPassword;

	ProgressDialog progressDialog;

	public LoginSAT(Context context, String sessionPassword){

		this.context=context; 
		this.sessionPassword=sessionPassword;
		dailyCallReportDBHelper = new DailyCallReportDBHelper(context);
		// Opened once per task and closed in onPostExecute after every outcome, so one instance
		// supports a single execute call.
		db= dailyCallReportDBHelper.getWritableDatabase();
	}

	@Override
	protected void onPreExecute() {
		Log.v(LOG_TAG, "METHOD onPreExecute START");
		// Shown on the UI thread before the request starts, and dismissed in onPostExecute on
		// every branch.
		progressDialog  = ProgressDialog.show(context,"","Please wait");
		Log.v(LOG_TAG, "METHOD onPreExecute End");

	}

	@Override
	protected void onPostExecute(String repsonse) {
		Log.v(LOG_TAG, "METHOD onPostExecute START repsonse=" + repsonse.toString());
		// Any reply containing "Error" counts as a transport failure, including " Error 404" from
		// makeHttpRequest and a body that merely contains that word. A reply that is empty or not
		// JSON passes this check and then fails in extractDataFromJson, which shows "User does not
		// Exist".
		if(!repsonse.contains("Error")){

			// extractDataFromJson writes to shared preferences and the database here on the UI
			// thread, because onPostExecute runs there.
			if(extractDataFromJson(repsonse)!= null){

					Intent addDailySyncIntent = new Intent(context,AddDailySyncActivity.class);
					context.startActivity(addDailySyncIntent);
					
					// The form is cleared only after a successful login, so a failed attempt
					// leaves the typed values for the user to correct.
					NewLoginActivity mainActivity=(NewLoginActivity) context;
					mainActivity.getUsernameET().setText("");
					mainActivity.getPasswordET().setText("");
					mainActivity.getUserLevelS().setSelection(0);
					
				}
			else{ Toast.makeText(context, " User does not Exist", Toast.LENGTH_LONG).show(); }

			}
		else{ Toast.makeText(context, " Service down or internet is not available " , Toast.LENGTH_LONG).show(); }						
		
		// Reached after all three outcomes, so neither the dialog nor the database is left open.
		progressDialog.dismiss();
		dailyCallReportDBHelper.close();
		
		Log.v(LOG_TAG, "METHOD onPostExecute End");	
	}

	@Override
	protected String doInBackground(URL... params) {
		Log.v(LOG_TAG, "METHOD doInBackground start");
		
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		
		// Setup source 
		String setupSource =sharedPreferences.getString("SETUP", "testing");
		
		// Session User Name
		String sessionUserName = sharedPreferences.getString("SESSION_USER_NAME", "NO_SESSION_USER_NAME");
		
		// Session Password, handed over by the login screen and kept out of the preferences
		
		// Session User Level
		int sessionUserLevel = sharedPreferences.getInt("SESSION_USER_LEVEL", -1);
		
		// IP-Address
		String ipAddress = sharedPreferences.getString("IP_ADDRESS", "NO IP ADDRESS");
		
		Log.v(LOG_TAG, "METHOD doInBackground sessionUserName=" + sessionUserName);
		Log.v(LOG_TAG, "METHOD doInBackground sessionPassword=***");
		Log.v(LOG_TAG, "METHOD doInBackground sessionUserLevel=" + sessionUserLevel);
		Log.v(LOG_TAG, "METHOD doInBackground setupSource=" + setupSource);
		Log.v(LOG_TAG, "METHOD doInBackground ipAddress=" + ipAddress);
		
		// Stays empty when SETUP matches none of the three values. createUrl then returns null,
		// and makeHttpRequest turns that into " Error ".
		String urlLookUp="";
		
		if(setupSource.equals("live")){
			// The path segments are name, password, level and setup, in that order. Uri.encode
			// keeps a "/" or space in the name or password from splitting or breaking the path.
			urlLookUp= "http://fieldoperations.example:9090/dailycallreportservices/webapi/login/checkUser/" 
		                                        + Uri.encode(sessionUserName) +"/" + Uri.encode(sessionPassword) +"/" + sessionUserLevel + "/" + setupSource;
		}
		else if(setupSource.equals("testing")){
			urlLookUp= "http://fieldoperations.example:9090/dailycallreportservices/webapi/login/checkUser/" 
                    + Uri.encode(sessionUserName) +"/" + Uri.encode(sessionPassword) +"/" + sessionUserLevel + "/" + setupSource;
		}
		else if(setupSource.equals("local")){
			urlLookUp= "http://192.168.10.25:8080/dailycallreportservices/webapi/login/checkUser/" 
                    + Uri.encode(sessionUserName) +"/" + Uri.encode(sessionPassword) +"/" + sessionUserLevel + "/" + setupSource;
		}
		
		
		URL url = createUrl(urlLookUp);
		
		String response = "";
		try {
			// makeHttpRequest already catches IOException while connecting and reading, so this
			// catch only sees a failure from closing the stream.
			response = makeHttpRequest(url);
			Log.v(LOG_TAG, "METHOD doInBackground response=" + response);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.v(LOG_TAG, "METHOD doInBackground end response=" + response);
		return response;
	}

	private URL createUrl(String stringUrl) {
		Log.v(LOG_TAG, "METHOD createUrl start stringUrl=" + stringUrl);

		URL url;
		try {
			// new URL("") throws MalformedURLException, which gives the null result for an
			// unrecognised setup.
			url = new URL(stringUrl);
		}
		catch (MalformedURLException exception) {
			Log.e(LOG_TAG, "Error with creating URL", exception);
			return null;
		}
		Log.v(LOG_TAG, "METHOD createUrl end url=" + url);
		return url;
	}

	private String makeHttpRequest(URL url) throws IOException {
		Log.v(LOG_TAG, "METHOD makeHttpRequest start url=" + url);
		String response = "";

		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;

		// No valid URL (unknown setup), report it as an error
		if (url == null) {
			response = " Error ";
			Log.v(LOG_TAG, "METHOD makeHttpRequest end response=" + response);
			return response;
		}

		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			// Both limits are in milliseconds, so a request that hangs gives up after 30 seconds
			// in each phase and ends in the catch below.
			urlConnection.setReadTimeout(30000);
			urlConnection.setConnectTimeout(30000);
			urlConnection.connect();

			int responseCode = urlConnection.getResponseCode();
			inputStream = urlConnection.getInputStream();

			Log.v(LOG_TAG, "METHOD makeHttpRequest inputStream=" + inputStream);
			Log.v(LOG_TAG, "METHOD makeHttpRequest customResponse.setResponseCode=" + responseCode);

			// Only status 200 reads the body. Any other code that gets this far is returned as,
			// for example, " Error 500", which onPostExecute recognises by its "Error" text.
			if (responseCode == HttpURLConnection.HTTP_OK) {

				response = readFromStream(inputStream);
				Log.v(LOG_TAG, "METHOD makeHttpRequest response=" + response);
			} else {
				response = " Error " + responseCode;
				Log.v(LOG_TAG, "METHOD makeHttpRequest response=" + response);
			}	

		} catch (IOException e) {

			// A failure to connect, time out or open the stream collapses into a plain " Error "
			// without the status code.
			response = " Error ";
			Log.v(LOG_TAG, "METHOD makeHttpRequest e=" + e);

		} finally {
			// The stream is closed after disconnecting, and an exception from close propagates to
			// doInBackground.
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

	private String readFromStream(InputStream inputStream) throws IOException {
		Log.v(LOG_TAG, "METHOD readFromStream start inputStream=" + inputStream);

		StringBuilder output = new StringBuilder();
		// A null stream yields an empty string, which later fails JSON parsing and is reported as
		// an unknown user.
		if (inputStream != null) {
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream,
					Charset.forName("UTF-8"));
			BufferedReader reader = new BufferedReader(inputStreamReader);
			String line = reader.readLine();

			while (line != null) {
				// Line breaks are dropped, so a body split over lines such as "{" and "\"a\":1}"
				// is joined into "{\"a\":1}". JSON parsing is unaffected.
				output.append(line);
				line = reader.readLine();
			}
		}
		Log.v(LOG_TAG, "METHOD readFromStream end output.toString()=" + output.toString());
		return output.toString();
	}



	private MasterUserDetailTableDAO extractDataFromJson(String jsonResponse) {
		Log.v(LOG_TAG, "METHOD extractDataFromJson start jsonResponse=" + jsonResponse);

		MasterUserDetailTableDAO masterUsersDetailTable = null;

		try {	
			
			JSONObject baseJsonObject = new JSONObject(jsonResponse);
			Log.v(LOG_TAG, "METHOD extractDataFromJson  baseJsonObject=" + baseJsonObject);
			
			// A null result means the reply had no "usersFullName" key. It is passed straight
			// back, so nothing is written to the database.
			masterUsersDetailTable = extractDataUserData(baseJsonObject);
		
			if(masterUsersDetailTable != null){
			
				String userNameTemp = masterUsersDetailTable.getUserName();
				String passwordTemp = masterUsersDetailTable.getPassword();
				int levelTemp = masterUsersDetailTable.getUserLevel();
				
				Log.v(LOG_TAG, " METHOD extractDataFromJson  userNameTemp=" + userNameTemp);
				Log.v(LOG_TAG, " METHOD extractDataFromJson  passwordTemp=***");
				Log.v(LOG_TAG, " METHOD extractDataFromJson  levelTemp=" + levelTemp);
				
				// Check user's existence 
				Boolean checkUserExistence = ReadMasterUserDetailDB.checkUserInDatabase(db,userNameTemp,passwordTemp,levelTemp);
				
				Log.v(LOG_TAG, " METHOD extractDataFromJson  checkUserExistence=" + checkUserExistence );
				
				
				// Runs after setSessionLevelUserData has already committed the session
				// preferences, so the preferences are updated even if this write fails.
				WriteMasterUserDetailDB.writeMasterUserDetail(db, masterUsersDetailTable);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();

		}
		Log.v(LOG_TAG, "METHOD extractDataFromJson end ");
		return masterUsersDetailTable;
	}

	private MasterUserDetailTableDAO extractDataUserData(JSONObject jsonResponse){

		Log.v(LOG_TAG, "METHOD extractDataFromJson start jsonResponse=" + jsonResponse);

		MasterUserDetailTableDAO masterUsersDetailTable ;
		masterUsersDetailTable = new MasterUserDetailTableDAO() ;

		try{


			// "usersFullName" alone decides whether the reply counts as a user record; the
			// remaining keys are read with getString and getInt, which throw when a key is absent.
			if(jsonResponse.has("usersFullName")){

				masterUsersDetailTable.setUsersFullName(jsonResponse.getString("usersFullName"));
				masterUsersDetailTable.setCode(jsonResponse.getInt("code"));
				masterUsersDetailTable.setUserName(jsonResponse.getString("userName"));
				masterUsersDetailTable.setPassword(jsonResponse.getString("password"));
				masterUsersDetailTable.setHrCode(jsonResponse.getInt("HRCode"));
				masterUsersDetailTable.setUserLevel(jsonResponse.getInt("userLevel"));
				masterUsersDetailTable.setDeactive(jsonResponse.getInt("deactive"));
				masterUsersDetailTable.setTerritory(jsonResponse.getString("territory"));
				
				// Preferences are written before all fields are confirmed to exist only in the
				// sense that every getter above has already succeeded by this point.
				setSessionLevelUserData(masterUsersDetailTable);
			}
			else{
				masterUsersDetailTable=null;
			}

		} catch (JSONException e) {				
			e.printStackTrace();
		}
		Log.v(LOG_TAG, "METHOD extractDataFromJson end ");
		return masterUsersDetailTable;
	}

	private void setSessionLevelUserData(MasterUserDetailTableDAO masterUserDetailTableDAO){
		Log.v(LOG_TAG, "METHOD setSessionLevelUserData Start ");
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();

		Log.v(LOG_TAG, " METHOD setSessionLevelUserData  masterUserDetailTableDAO.getCode()=" + masterUserDetailTableDAO.getCode());
		Log.v(LOG_TAG, " METHOD setSessionLevelUserData  masterUserDetailTableDAO.getUsersFullName()=" + masterUserDetailTableDAO.getUsersFullName());
		Log.v(LOG_TAG, " METHOD setSessionLevelUserData  masterUserDetailTableDAO.getUserName()=" + masterUserDetailTableDAO.getUserName());
		Log.v(LOG_TAG, " METHOD setSessionLevelUserData  masterUserDetailTableDAO.getTerritory()=" + masterUserDetailTableDAO.getTerritory());
		Log.v(LOG_TAG, " METHOD setSessionLevelUserData  masterUserDetailTableDAO.getUserLevel()=" + masterUserDetailTableDAO.getUserLevel());
		
		// These keys overwrite the name and level that doInBackground read, so later reads use the
		// server's values rather than the ones typed at login.
		editor.putInt("SESSION_USER_ID",masterUserDetailTableDAO.getCode());
		editor.putString("SESSION_USER_FULL_NAME",masterUserDetailTableDAO.getUsersFullName());
		editor.putString("SESSION_USER_NAME",masterUserDetailTableDAO.getUserName());
		editor.putString("SESSION_USER_TERRITORY",masterUserDetailTableDAO.getTerritory());
		editor.putInt("SESSION_USER_LEVEL",masterUserDetailTableDAO.getUserLevel());
		

		// commit writes synchronously and blocks until the preferences are saved. Callers that
		// read these keys right after the task finishes will therefore see the new values.
		editor.commit();
		Log.v(LOG_TAG, "METHOD setSessionLevelUserData End ");
	}

}
