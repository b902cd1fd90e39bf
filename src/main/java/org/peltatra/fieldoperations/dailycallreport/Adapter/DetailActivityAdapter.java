/*
 * Renders one list row per daily activity detail record. Each row shows a record id with a sync
 * label, the referral partner's name, the visit date, and an edit button. The constructor requires
 * the context to be an AddDailySyncActivity and opens one readable database from it. Every getView
 * call reuses that database handle for two lookups: the server id and the partner name. The edit
 * button passes the row's record to EditDailyCallReport and then finishes the hosting activity.
 */
package org.peltatra.fieldoperations.dailycallreport.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.Activities.AddDailySyncActivity;
import org.peltatra.fieldoperations.dailycallreport.Activities.EditDailyCallReport;
import org.peltatra.fieldoperations.dailycallreport.DAO.DailyActivityDetailDAO;
import org.peltatra.fieldoperations.dailycallreport.Database.DailyCallReportDBHelper;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadLocalServer;
import org.peltatra.fieldoperations.dailycallreport.DatabaseQueries.ReadRPFaciPersonsMasDB;
import org.peltatra.fieldoperations.dailycallreport.R;
import org.peltatra.fieldoperations.dailycallreport.Utilities.CustomDateConversion;

public class DetailActivityAdapter  extends ArrayAdapter<DailyActivityDetailDAO> {

    public static final String LOG_TAG = "DetailActivityAdapter";
    Context  context;

    AddDailySyncActivity addDailySyncActivity;
    SQLiteDatabase db;
    DailyCallReportDBHelper dailyCallReportDBHelper;
    /**
     * Rows are always inflated from list_item_detail in getView, so super receives 0 as its
     * resource. The cast below throws ClassCastException if the context is not an
     * AddDailySyncActivity.
     */
    public DetailActivityAdapter(Context context, int layoutResource,
                                 ArrayList<DailyActivityDetailDAO> dailyActivityDetailDAOArrayList){



        super(context,0,dailyActivityDetailDAOArrayList);

        addDailySyncActivity = (AddDailySyncActivity)context;
        dailyCallReportDBHelper = new DailyCallReportDBHelper(addDailySyncActivity);
        // This single handle is kept in a field and shared by every getView call for the adapter's
        // lifetime.
        db = dailyCallReportDBHelper.getReadableDatabase();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.v(LOG_TAG,"Method getView start position="+position);


        View listItemView =convertView;

        // A recycled row view is reused as is; inflation only happens when the list has no view to
        // hand back.
        if(listItemView==null){
            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_detail,parent,false);

        }

        // Declared final so the click listener created below can capture this row's record.
        final  DailyActivityDetailDAO dailyActivityDetailDAO=getItem(position);

        
        int dailyActivityDetailServerId = ReadLocalServer.getServerIdOfDailyActivityDetail(dailyActivityDetailDAO.getDailyActDetID(),db);
        Log.v(LOG_TAG,"Mehtod getView start dailyActivityDetailServerId="+dailyActivityDetailServerId +"--localId="+dailyActivityDetailDAO.getDailyActDetID());

        // A server id of 0 marks the record as not yet synced. For example, local id 7 with server
        // id 0 shows "7" and "Data Not Synced", while server id 42 shows "42" and "Data  Synced".
        // Both branches set both views because a recycled row still holds the previous row's text.
        if(dailyActivityDetailServerId==0){
            TextView serverLocalIdTextView = (TextView) listItemView.findViewById(R.id.id4003TV_server_local_id_value);
            serverLocalIdTextView.setText(dailyActivityDetailDAO.getDailyActDetID() + "");
            TextView dataSyncTextView = (TextView) listItemView.findViewById(R.id.id4002TV_dataSync_dataNotSync_text);
            dataSyncTextView.setText("Data Not Synced");

        }else{

            TextView serverLocalIdTextView = (TextView) listItemView.findViewById(R.id.id4003TV_server_local_id_value);
            serverLocalIdTextView.setText(dailyActivityDetailServerId + "");
            TextView dataSyncTextView = (TextView) listItemView.findViewById(R.id.id4002TV_dataSync_dataNotSync_text);
            dataSyncTextView.setText("Data  Synced");
        }

        // The name is resolved from the record's referral partner lookup code on every bind; no
        // cached name is used.
        String partnerName = ReadRPFaciPersonsMasDB.getPartnerName(db,dailyActivityDetailDAO.getReferralPartnerLookUpCode());
        Log.v(LOG_TAG,"Partner Code"+ dailyActivityDetailDAO.getReferralPartnerLookUpCode());

        TextView textView = (TextView) listItemView.findViewById(R.id.id4006TV_refferal_partner_value);
        textView.setText(partnerName);

        TextView visitDateTV = (TextView) listItemView.findViewById(R.id.id4009TV_visitDate_value);
        // The shown text is the stored visit date after CustomDateConversion processes it with the
        // yyyy-MM-dd pattern, not the raw stored value.
        visitDateTV.setText(CustomDateConversion.incrementInMonthByOne(dailyActivityDetailDAO.getVisitDate(),"yyyy-MM-dd"));

        Button editButton = (Button) listItemView.findViewById(R.id.id4010B_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent editDailyCallReport = new Intent(getContext(), EditDailyCallReport.class);
                // The record travels as an Intent extra under the key "DailyActivityDetailDAO", so
                // its type must be one that putExtra accepts. The edit screen must read the extra
                // under that same key.
                editDailyCallReport.putExtra("DailyActivityDetailDAO",dailyActivityDetailDAO);
                getContext().startActivity(editDailyCallReport);
                ((AddDailySyncActivity) getContext()).finish();
            }
        });

        // The listener is attached anew on every bind, so a recycled button always acts on the row
        // it currently shows.
        Log.v(LOG_TAG,"Mehtod getView end ");
        return listItemView;
    }
}
