/*
 * Reports a refresh of the user's courses: whether it worked, the limitedReached flag and a count.
 */
package com.veltaren.android.event;

public class MyCoursesUpdatedEvent {

    public final boolean success;

    public final boolean limitedReached;

    public final int count;

    public MyCoursesUpdatedEvent(boolean success, boolean limitedReached, int count) {
        this.success = success;
        this.limitedReached = limitedReached;
        this.count = count;
    }
}
