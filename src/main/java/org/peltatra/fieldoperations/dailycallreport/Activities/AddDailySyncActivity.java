/*
 * Screen that lists the stored daily activity records and lets the user either upload them or open
 * the call report entry screen. onCreate opens a database helper and a readable database that it
 * keeps in fields, binds the views, then attaches the two button listeners. onResume reloads every
 * record ordered by _id ascending and rebinds the list each time the screen comes to the
 * foreground. Back press asks for confirmation before finishing, and onDestroy closes the helper.
 */
package org.peltatra.fieldoperations.dailycallreport.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.Adapter.DetailActivityAdapter;
import org.peltatra.fieldoperations.dailycallreport.DAO.DailyActivityDetailDAO;
import org.peltatra.fieldoperations.dailycallreport.Database.DailyCallReportDBHelper;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadDailyActDetailDB;
import org.peltatra.fieldoperations.dailycallreport.R;
import org.peltatra.fieldoperations.dailycallreport.ServicesAsyncTask.UploadDataToServerSAT;

public class AddDailySyncActivity extends AppCompatActivity {
    private static final String LOG_TAG = "AddDailySyncActivity";
    /**
     * The helper and database are created once in onCreate and reused by onResume, which the
     * activity lifecycle always calls afterwards, so db is set before any read.
     */
    DailyCallReportDBHelper dailyCallReportDBHelper;
    SQLiteDatabase db;

    Button syncToServerB, addDailyActivityB;
    ListView dataListLV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_daily_sync);

        dailyCallReportDBHelper = new DailyCallReportDBHelper(this);
        db = dailyCallReportDBHelper.getReadableDatabase();

        // Views must be bound before the listeners below are attached; otherwise the button fields
        // are still null and setOnClickListener throws.
        initControl();

        //To send data to Add Daily Activity
        addDailyActivityB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callReportIntent = new Intent(AddDailySyncActivity.this, CallReportActivity.class);
                startActivity(callReportIntent);
                // Finishing removes this screen from the back stack, so backing out of the call
                // report screen does not return here.
                finish();
            }
        });


        // enable/disable sync button.
        syncToServerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // executing the task
                UploadDataToServerSAT uploadDataToServerServices = new UploadDataToServerSAT(AddDailySyncActivity.this);
                // An AsyncTask instance can be executed only once, so each click builds a new one.
                uploadDataToServerServices.execute();
                // disable the sync button temporarily
                syncToServerB.setEnabled(false);

      /* scheduling the sync button to be enabled after one minute .i.e., 60000 ms. */
                syncToServerB.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        syncToServerB.setEnabled(true);
                    }
                }, 60000);
            }
        });

    }


    private void initControl() {
        syncToServerB = (Button) findViewById(R.id.id3001B_syncToServer);
        addDailyActivityB = (Button) findViewById(R.id.id3002B_addDailtyActivity);
        dataListLV = (ListView) findViewById(R.id.id3003LV_dataList);
    }

    //back pressed button function
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With cancelable false, touching outside or pressing back does not close the dialog; only
        // the two buttons do.
        builder.setCancelable(false);
        builder.setMessage(" If you want to Logout from the application press Logout button , otherwise press cancel button to remain sign in the application")
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int id) {
                        d.dismiss();
                    }
                })
                .setNegativeButton("Logout", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int id) {
                        d.cancel();
                        // Logout here only finishes this activity; no stored data or session state
                        // is cleared.
                        finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(LOG_TAG, "onResume start  ");

        // Running on every resume rather than once in onCreate means records saved on other
        // screens appear when the user returns.
        ArrayList<DailyActivityDetailDAO> dailyActivityDetailDAOArrayList = ReadDailyActDetailDB.getDailyActivityDetailALFromDB(db, "_id ASC");
        DetailActivityAdapter screeningCampsAdapter = new DetailActivityAdapter(AddDailySyncActivity.this, R.layout.activity_add_daily_sync, dailyActivityDetailDAOArrayList);
        dataListLV.setAdapter(screeningCampsAdapter);

        Log.v(LOG_TAG, "onResume end  ");
    }


    public ListView getDataListLV() {
        return dataListLV;
    }

    public void setDataListLV(ListView dataListLV) {
        this.dataListLV = dataListLV;
    }

    // The helper opened in onCreate is released with the screen
    @Override
    protected void onDestroy() {
        // Closing the helper also closes the database it handed out, so db must not be used after
        // this point.
        dailyCallReportDBHelper.close();
        super.onDestroy();
    }
}
