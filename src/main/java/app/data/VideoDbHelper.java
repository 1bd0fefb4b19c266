/*
 * Keeps two SQLite tables: tblvideo maps a video id to a local file path, and tblrecentopen
 * records opened videos with their display fields as text. Each method opens the writable database
 * itself, and the lookup methods close the cursor and database before returning. saveVideo and
 * updateVideoPath both write tblvideo, but only updateVideoPath keeps one row per id.
 */
package app.data;

import app.model.LocalVideoRecord;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class VideoDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes onUpgrade run on existing installs, which wipes both tables.
	 */
	private static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "vsclublatestvideostatusfortik";
	
	public VideoDbHelper(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// videoid has no UNIQUE constraint, so the table itself allows several rows per id.
		String SQL_CREATETABLEVPHONE = "CREATE TABLE tblvideo("
				+ "id INTEGER PRIMARY KEY,"
				+ "videoid TEXT,videopath TEXT"
				+ ")";
		String SQL_CREATETABLERECENTOPEN = "CREATE TABLE tblrecentopen("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "videoid Text,videopath Text,imagepath Text,videolike Text,videoshare Text,videowshare Text,videoview Text,videotag Text,videotitle Text,videodownload Text"
				+ ")";
		db.execSQL(SQL_CREATETABLEVPHONE);
		db.execSQL(SQL_CREATETABLERECENTOPEN);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		String SQL_DROPTABLE = "DROP TABLE IF EXISTS tblvideo";
		String SQL_DROPTABLERECENT = "DROP TABLE IF EXISTS tblrecentopen";
		// Drops before recreating, so every version change discards all saved paths and recent
		// entries.
		db.execSQL(SQL_DROPTABLE);
		db.execSQL(SQL_DROPTABLERECENT);
		String SQL_CREATETABLEVPHONE = "CREATE TABLE tblvideo("
				+ "id INTEGER PRIMARY KEY,"
				+ "videoid TEXT,videopath TEXT"
				+ ")";
		
		String SQL_CREATETABLERECENTOPEN = "CREATE TABLE tblrecentopen("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "videoid Text,videopath Text,imagepath Text,videolike Text,videoshare Text,videowshare Text,videoview Text,videotag Text,videotitle Text,videodownload Text"
				+ ")";
		db.execSQL(SQL_CREATETABLEVPHONE);
		db.execSQL(SQL_CREATETABLERECENTOPEN);
	}

	public boolean saveVideo(String vid,String vpath) {
		long inserted = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("videoid", vid);
		values.put("videopath", vpath);
		// Adds a row even when vid already has one; updateVideoPath avoids that.
		inserted = db.insert("tblvideo", null, values);
		// SQLiteDatabase.insert returns -1 on failure and the new row id otherwise.
		if (inserted == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Parameter order differs from column order: the second argument goes to videoview and vthumb
	 * goes to imagepath, so callers must follow this signature, not the table layout.
	 */
	public boolean saveRecentVideo(String vid,String vview,String vpath,String vthumb,String vlike,String vshare,String vwshare,String vtag,String vtitle,String vdownload) {
		long inserted = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("videoid", vid);
		values.put("videopath", vpath);
		values.put("imagepath", vthumb);
		values.put("videolike", vlike);
		values.put("videoshare", vshare);
		values.put("videowshare", vwshare);
		values.put("videotag", vtag);
		values.put("videoview", vview);
		values.put("videotitle", vtitle);
		values.put("videodownload", vdownload);
		inserted = db.insert("tblrecentopen", null, values);
		if (inserted == -1) {
			return false;
		} else {
			return true;
		}
	}
	

	public boolean isRecentlyOpened(String vid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String SQL_INSERTED = "SELECT * FROM tblrecentopen  WHERE videoid = ? ";
		// String.valueOf turns a null id into the text "null", which matches only a row stored
		// with that text.
		Cursor mCur = db.rawQuery(SQL_INSERTED, new String[]{String.valueOf(vid)});
		// Any matching row counts; duplicates still give true.
		if (mCur.getCount() > 0) {
			mCur.close();
			db.close();
			return true;
		} else {
			mCur.close();
			db.close();
			return false;
		}
	}
	

	public boolean hasVideo(String sam) {
		SQLiteDatabase db = this.getWritableDatabase();
		String SQL_INSERTED = "SELECT * FROM tblvideo  WHERE videoid = ? ";
		Cursor mCur = db.rawQuery(SQL_INSERTED, new String[]{String.valueOf(sam)});
		if (mCur.getCount() > 0) {
			mCur.close();
			db.close();
			return true;
		} else {
			mCur.close();
			db.close();
			return false;
		}
	}

	
		/**
		 * Returns an empty list when nothing matches. Each record gets only fileName.
		 */
		public ArrayList<LocalVideoRecord> getVideosById(String searchQueryId) {
			SQLiteDatabase db = this.getWritableDatabase();
			String SQL_getVideosById = "SELECT * FROM tblvideo WHERE videoid = ?";
			Cursor mCur = db.rawQuery(SQL_getVideosById, new String[]{String.valueOf(searchQueryId)});
			ArrayList<LocalVideoRecord> records = new ArrayList<LocalVideoRecord>();
			if (mCur.getCount() > 0) {
				int mCurSize = mCur.getCount();
				for (int i = 0; i < mCurSize; i++) {
					// The cursor starts before the first row, so it must move before each read.
					mCur.moveToNext();
					LocalVideoRecord fb = new LocalVideoRecord();
					fb.fileName = mCur.getString(mCur.getColumnIndex("videopath"));
					mCur.getString(mCur.getColumnIndex("videoid"));
					records.add(fb);
				}
			}
			mCur.close();
			db.close();
			return records;
		}

	/**
	 * Stores file as the local file of video vid: the id's row is updated when it has one, else one
	 * row is added, so an id never gets a second row here.
	 */
	public boolean updateVideoPath(String vid, String file) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("videopath", file);
		// update returns the number of rows changed; every row with this id gets the new path.
		if (db.update("tblvideo", values, "videoid = ?", new String[]{String.valueOf(vid)}) > 0) {
			return true;
		}
		// No row had the id, so one is inserted and the insert's result is returned.
		return saveVideo(vid, file);
	}
}
