/*
 * The result of enrolling in a course: the course id, whether it worked, and an error message that
 * a failure can carry.
 */
package com.veltaren.android.event;

public class CourseEnrollCompleteEvent {

    public final long courseId;

    public final boolean success;

    public final String error;

    public CourseEnrollCompleteEvent(long courseId, boolean success, String error) {
        this.courseId = courseId;
        this.success = success;
        this.error = error;
    }
}
