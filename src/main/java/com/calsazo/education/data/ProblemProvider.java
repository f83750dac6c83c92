/*
 * Content provider that keeps history rows in a private SQLite table and notifies observers after
 * each insert and delete.
 */
package com.calsazo.education.data;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ProblemProvider extends ContentProvider {

	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = getContext().openOrCreateDatabase("problem.db", Context.MODE_PRIVATE, null);
		// _id is the integer row key that cursor adapters need. The other columns have no declared
		// type.
		db.execSQL("CREATE TABLE IF NOT EXISTS problem (_id INTEGER PRIMARY KEY, id, name, subject, body, photo)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Every URI reads the same table. The notification URI lets loaders on this URI reload
		// after a change.
		Cursor cursor = db.query("problem", projection, selection, selectionArgs, null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// SQLiteDatabase.insert returns -1 on failure, which then becomes the appended id.
		long id = db.insert("problem", null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = db.delete("problem", selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
