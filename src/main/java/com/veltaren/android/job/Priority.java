/*
 * Each value's rank becomes the job's priority in UdemyBaseJob.
 */
package com.veltaren.android.job;

/**
 * Job priorities; a higher rank runs first.
 */
public enum Priority {
    USER_FACING(2),
    SYNC(1);

    final int rank;

    Priority(int rank) {
        this.rank = rank;
    }
}
