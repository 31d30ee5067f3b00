/*
 * Gives access to a prebuilt SQLite database shipped in the app's assets. The file is copied into
 * the app's database directory once, either early from init on a background thread or on first
 * construction. newInstance then holds one shared DbHelper whose readable connection serves
 * findAllDisease. close releases that connection and drops the shared instance, so the next
 * newInstance copies the file if needed and reopens it.
 */
package com.dalnetix.yz.guidance;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class DbHelper {

	private static final String NAME = "intelligentguide.db";

	private static DbHelper dbHelper;

	private SQLiteDatabase db;

    public static void init(final Context ctx){
		// On older platform levels nothing is started here and the copy happens later, inside the
		// constructor.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        copyDataBase(ctx);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

	public static DbHelper newInstance(Context context) {
		if (dbHelper == null)
			dbHelper = new DbHelper(context);
		return dbHelper;
	}

	// synchronized: an open waits for the copy that init started
	private static synchronized void copyDataBase(Context context)
			throws  IOException {

		String DB_PATH = context.getDatabasePath(NAME).getPath();
		File file = new File(DB_PATH);
        if (!file.exists()) {
            // The copy goes to a temporary file that is renamed only after every byte is written,
            // so an interrupted copy never leaves a file that the exists check above would accept.
            file.getParentFile().mkdirs();
            File tmp = new File(DB_PATH + ".tmp");
            tmp.createNewFile();

            InputStream myInput = context.getAssets().open(NAME);
            OutputStream myOutput = null;
            try {
                myOutput = new FileOutputStream(tmp);

               byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                	myOutput.write(buffer, 0, length);
                }

                myOutput.flush();
            } finally {
                try {
                    if (myOutput != null)
                        myOutput.close();
                } finally {
                    myInput.close();
                }
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
                throw new IOException("Could not move database into place");
            }
        }
	}

	public static void close() {
		if (dbHelper != null && dbHelper.db != null)
			dbHelper.db.close();
		// Clearing the shared reference means a later newInstance builds a fresh helper and a
		// fresh connection.
		dbHelper=null;
	}

	private DbHelper(Context context) {
		try {
			copyDataBase(context);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		Dao helper = new Dao(context);
		db = helper.getReadableDatabase();
	}

	public void findAllDisease(List<Disease> list) {
		String sql = "select * from disease";
		Cursor cursor = db.rawQuery(sql, null);
		// The caller's list is cleared and refilled in place, one Disease per row of the disease
		// table, in query order.
		list.clear();
		while (cursor.moveToNext()) {
			list.add(new Disease(cursor));
		}
		cursor.close();
	}


	private static class Dao extends SQLiteOpenHelper {

		public Dao(Context context) {
			// onCreate and onUpgrade do nothing, so opening only records version 10 and leaves the
			// copied tables unchanged.
			super(context, NAME, null, 10);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

		}



		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}
}
