/*
 * Base for jobs whose work runs in onSafeRun. runSyncDbBlock lets such a job commit a sync block,
 * such as FinalSyncBlock, in one transaction.
 */
package com.veltaren.android.job;

import android.database.sqlite.SQLiteDatabase;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.CourseModel;

public abstract class LifecycleBoundJob extends UdemyBaseJob {

    public LifecycleBoundJob(boolean requiresNetwork, String group, Priority priority) {
        super(requiresNetwork, group, priority, 0);
    }

    public LifecycleBoundJob(boolean requiresNetwork, String group, Priority priority, int delay) {
        super(requiresNetwork, group, priority, delay);
    }

    @Override
    public void onRun() throws Throwable {
        onSafeRun();
    }

    protected abstract void onSafeRun();

    /**
     * Runs the block in one database transaction.
     */
    protected void runSyncDbBlock(Runnable block) {
        // Uses the database of the graph's singleton CourseModel, the same one the sync blocks
        // write through.
        SQLiteDatabase db = UdemyApplication.getObjectGraph().get(CourseModel.class).getWritableDatabase();
        db.beginTransaction();
        try {
            block.run();
            // Reached only if the block returns; on an exception, endTransaction rolls everything
            // back, so a half-saved list is never left behind.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
