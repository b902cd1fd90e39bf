/*
 * Clears all rows of a named SQLite table in one static call, logging the table name before and
 * the result after.
 */
package org.peltatra.fieldoperations.dailycallreport.DatabaseQueries;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class GeneralDBQueries {
    private static final String LOG_TAG="GeneralDBQueries";

    public static int deleteAllEntriesOfTable(SQLiteDatabase db,String tableName){
        Log.v(LOG_TAG,"METHOD deleteAllEntriesOfTable  start  tableName="+tableName);

        Boolean isDeleted=false;

// Define 'where' part of query.
        String selection=null;
// Specify arguments in placeholder order.
        String[] selectionArgs=null;
// Issue SQL statement.
        int resultDelete=db.delete(tableName, selection, selectionArgs);

        Log.v(LOG_TAG,"METHOD deleteAllEntriesOfTable  end  resultDelete="+resultDelete);
        return resultDelete;
    }
}
