/*
 * SQLiteOpenHelper over one table, tblstatus, which onCreate fills from a tab-separated asset the
 * first time the database is opened. initialize forces that creation early; the read methods then
 * query by category, and saveLike writes back the one mutable column, likestatus. Every query goes
 * through getReadableDatabase or getWritableDatabase, so any of them also creates the database if
 * initialize was never called.
 */
package app.listeners;

import app.model.VideoItem;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The local status database: the statuses of the asset status.txt (category,
 * category name, card colour, message), loaded into SQLite when the database is first created,
 * with a like flag per status.
 */
public class StatusDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes onUpgrade drop the table and reload the asset, which resets every like
	 * flag to '0'.
	 */
	private static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "statusdata";
	public static final String ASSET_NAME = "status.txt";

	private final Context context;

	public StatusDbHelper(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
		context = ctx;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tblstatus("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "category TEXT,title TEXT,color TEXT,message TEXT,likestatus TEXT DEFAULT '0'"
				+ ")");
		// The asset is read as UTF-8 inside try-with-resources, so the reader is closed even when
		// a line or an insert fails.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET_NAME), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// A row needs four tab-separated fields, and any extra fields are ignored. split
				// drops trailing empty strings, so a line with an empty message has only three
				// fields and is skipped, as is any line starting with '#'. For example,
				// love<tab>Love<tab>#FF0000<tab>Hello becomes one row.
				String[] fields = line.split("\t");
				if (line.startsWith("#") || fields.length < 4) {
					continue;
				}
				ContentValues values = new ContentValues();
				values.put("category", fields[0]);
				values.put("title", fields[1]);
				values.put("color", fields[2]);
				values.put("message", fields[3]);
				db.insert("tblstatus", null, values);
			}
		} catch (IOException e) {
			// An unreadable asset aborts onCreate with an unchecked exception, so the open that
			// triggered creation fails instead of leaving an empty table.
			throw new IllegalStateException(ASSET_NAME, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		db.execSQL("DROP TABLE IF EXISTS tblstatus");
		onCreate(db);
	}

	/**
	 * Creates the database from the asset on first use and opens it. Queries open it too.
	 */
	public void initialize() {
		getWritableDatabase();
	}

	/**
	 * The categories, in the order of the asset.
	 */
	public List<GridItem> getItems() {
		List<GridItem> items = new ArrayList<>();
		// GROUP BY yields one row per category, and ORDER BY MIN(id) sorts the categories by their
		// first row, which is their first line in the asset. The title comes from one of the
		// group's rows, so the grid name is only well defined when all rows of a category carry
		// the same title.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT category, title FROM tblstatus GROUP BY category ORDER BY MIN(id)", null);
		while (cursor.moveToNext()) {
			GridItem item = new GridItem();
			item.category = cursor.getString(0);
			item.categoryName = cursor.getString(1);
			items.add(item);
		}
		cursor.close();
		return items;
	}

	/**
	 * The statuses of a category; suffix is SQL the caller appends as given (e.g. " LIMIT 10"),
	 * with its own ? bound to suffixArgs.
	 */
	public ArrayList<VideoItem> getItemsByCategory(String category, String suffix, String... suffixArgs) {
		ArrayList<VideoItem> items = new ArrayList<>();
		// The category is always bound to the WHERE clause's ?, so any ? inside suffix takes
		// suffixArgs from index 1 on; suffix " LIMIT ?" with suffixArgs {"10"} gives args
		// {category, "10"}.
		String[] args = new String[suffixArgs.length + 1];
		args[0] = category;
		System.arraycopy(suffixArgs, 0, args, 1, suffixArgs.length);
		// With an empty suffix there is no ORDER BY, so the rows come in whatever order SQLite
		// returns them.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, category, title, message, likestatus FROM tblstatus WHERE category = ?" + suffix, args);
		while (cursor.moveToNext()) {
			VideoItem item = new VideoItem();
			item.videoId = cursor.getInt(0);
			item.category = cursor.getString(1);
			item.title = cursor.getString(2);
			item.message = cursor.getString(3);
			item.likeStatus = cursor.getString(4);
			// Local statuses have no image.
			item.imagePath = "";
			items.add(item);
		}
		cursor.close();
		return items;
	}

	/**
	 * The statuses of a category as cards for the swipe deck, with the category's colour.
	 */
	public List<CardItem> getCardsByCategory(String category) {
		List<CardItem> cards = new ArrayList<>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT message, category, color FROM tblstatus WHERE category = ? ORDER BY id", new String[]{category});
		while (cursor.moveToNext()) {
			CardItem card = new CardItem();
			card.text = cursor.getString(0);
			card.filterValue = cursor.getString(1);
			// Color.parseColor throws IllegalArgumentException on a colour string it cannot parse,
			// which ends the whole call.
			card.color = Color.parseColor(cursor.getString(2));
			cards.add(card);
		}
		cursor.close();
		return cards;
	}

	/**
	 * Stores the item's like flag ("0" or "1") for its row.
	 */
	public void saveLike(VideoItem item) {
		ContentValues values = new ContentValues();
		values.put("likestatus", item.likeStatus);
		// Matches on videoId as the table's id; an id with no row updates nothing and raises no
		// error.
		getWritableDatabase().update("tblstatus", values, "id = ?", new String[]{String.valueOf(item.videoId)});
	}
}
