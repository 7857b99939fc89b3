/*
 * A network job that fetches the course from the 2.0 API, copies the mark and sort order from any
 * stored row, and writes the row back.
 */
package com.veltaren.android.job;

import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;

import javax.inject.Inject;

/**
 * Fetches a course and stores it, keeping whether it is the user's and its sort order.
 */
public class GetCourse extends UdemyBaseJob {

    /**
     * Not transient, so it is kept with the job; the transient clients are filled again by
     * JobExecuter's injector.
     */
    private Long courseId;

    @Inject
    transient UdemyAPI20.UdemyAPI20Client api20;

    @Inject
    transient CourseModel courseModel;

    public GetCourse(Long courseId) {
        // The job needs network, has no group, runs at SYNC priority and has no delay.
        super(true, Priority.SYNC);
        this.courseId = courseId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Course course = api20.getCourse(courseId);
        Course stored = courseModel.load(courseId);
        // The fetched course has none of these local fields; without the copy, the replace in
        // saveMyCourse would wipe them.
        if (stored != null) {
            course.setIsMyCourse(stored.isMyCourse());
            course.setSortOrder(stored.getSortOrder());
        }
        courseModel.saveMyCourse(course);
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Retried on any error except 401 or 405, which a retry cannot fix.
        return !isNotAuth405Exception(throwable);
    }
}
