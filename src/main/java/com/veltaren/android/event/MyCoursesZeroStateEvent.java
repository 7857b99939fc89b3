package com.veltaren.android.event;

/**
 * The user has no active and no archived course.
 */
public class MyCoursesZeroStateEvent {
}
