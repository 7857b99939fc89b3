/*
 * Keeps courses in one SQLite table keyed by course id. saveMyCourse inserts a whole row or
 * replaces it, load reads one row back, and the sync code clears every course's mark before it
 * saves the current list. A row whose course the user no longer has keeps its price and order but
 * loses the mark.
 */
package com.veltaren.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.helper.Constants;

import java.util.List;

/**
 * The stored courses, and which of them are the user's.
 */
public class CourseModel extends SQLiteOpenHelper {

    public CourseModel(Context context) {
        // Schema version 1 under Constants.DB_NAME; the table is created the first time the
        // database opens.
        super(context, Constants.DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, which is what lets saveMyCourse replace a row; the mark and order
        // columns refuse null.
        db.execSQL("CREATE TABLE courses (id INTEGER PRIMARY KEY, local_price_currency_code TEXT, "
                + "local_price_amount_micros INTEGER, is_my_course INTEGER NOT NULL, sort_order INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the stored course, or null when there is none.
     */
    public Course load(long courseId) {
        // A null column list returns every column in table order, and the indexes below depend on
        // that order.
        Cursor cursor = getReadableDatabase().query("courses", null, "id = ?", new String[] {String.valueOf(courseId)},
                null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // A NULL price stays null instead of becoming 0.
            return new Course(cursor.getLong(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getLong(2),
                    cursor.getInt(3) == 1, cursor.getInt(4));
        } finally {
            cursor.close();
        }
    }

    public void saveMyCourse(Course course) {
        ContentValues values = new ContentValues();
        values.put("id", course.getId());
        values.put("local_price_currency_code", course.getLocalPriceCurrencyCode());
        values.put("local_price_amount_micros", course.getLocalPriceAmountMicros());
        // The boolean is stored as 1 or 0, which load compares against 1.
        values.put("is_my_course", course.isMyCourse());
        values.put("sort_order", course.getSortOrder());
        // CONFLICT_REPLACE deletes any existing row with this id and inserts the new one, so every
        // column is overwritten.
        getWritableDatabase().insertWithOnConflict("courses", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Saves each course as the user's.
     */
    public void saveMyCourses(List<Course> courses) {
        for (Course course : courses) {
            // Marks the caller's own objects in place before saving them.
            course.setIsMyCourse(true);
            saveMyCourse(course);
        }
    }

    /**
     * Drops the user's mark from every stored course.
     */
    public void clearMyCourses() {
        ContentValues values = new ContentValues();
        values.put("is_my_course", false);
        // There is no where clause, so every row is updated; the rows stay and only the mark drops
        // to 0.
        getWritableDatabase().update("courses", values, null, null);
    }
}
