/*
 * Unlike FinalSyncBlock, it clears nothing, so the courses that earlier pages saved keep their
 * mark.
 */
package unnamed;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Saves one further page of the user's courses, loaded by a page loader, through the app's
 * course model (the one its job holds).
 */
public class PageSyncBlock implements Runnable {

	final List<Course> courses;

	public PageSyncBlock(UpdateMyCourses.CoursePageLoader loader, List<Course> courses) {
		this.courses = courses;
	}

	@Override
	public void run() {
		// Looks up the singleton on each run instead of keeping a reference to it.
		UdemyApplication.getObjectGraph().get(CourseModel.class).saveMyCourses(courses);
	}
}
