/*
 * Records local-to-server id pairs by inserting one LocalServerEntry row for each list element,
 * holding that element's localId and ServerId. The caller must pass an open, writable database.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.LocalServerDailyActivityDetailDAO;

public class WriteLocalServer {
    private static final String LOG_TAG= "WriteLocalServerId";
    /**
     * Each insert runs on its own, outside any transaction. A failed insert returns -1, which is
     * only logged, and the loop carries on with the next element. An empty list writes nothing,
     * and duplicate localIds are each inserted unless a table constraint rejects them.
     */
    public static void writeLocalServerDailyActivityDetail(SQLiteDatabase db, ArrayList<LocalServerDailyActivityDetailDAO> localServerDailyActivityDetailDAOArrayList){
        Log.v(LOG_TAG,"writeLocalServerDailyActivityDetail start  localServerDailyActivityDetailDAOArrayList.size()="+localServerDailyActivityDetailDAOArrayList.size());
        for (int i=0;i<localServerDailyActivityDetailDAOArrayList.size();i++) {
            ContentValues values = new ContentValues();

            values.put("localId", localServerDailyActivityDetailDAOArrayList.get(i).getLocalId());
            values.put("ServerId", localServerDailyActivityDetailDAOArrayList.get(i).getServerId());

            // Insert the new row, returning the primary key value of the new row
            Long rowId = db.insert("LocalServerEntry", null, values);
            Log.v(LOG_TAG,"localServerDailyActivityDetailDAOArrayList rowId="+rowId);
        }
        Log.v(LOG_TAG,"writeLocalServerDailyActivityDetail end");
    }
}
