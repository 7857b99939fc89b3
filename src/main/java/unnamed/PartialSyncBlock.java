/*
 * A transaction block that marks these courses and saves them; it clears nothing, so marks already
 * stored stay as they are.
 */
package unnamed;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Saves the first pages of the user's courses while more pages are still to come.
 */
public class PartialSyncBlock implements Runnable {

	final UpdateMyCourses job;
	final List<Course> courses;

	public PartialSyncBlock(UpdateMyCourses job, List<Course> courses) {
		this.job = job;
		this.courses = courses;
	}

	@Override
	public void run() {
		job.courseModel.saveMyCourses(courses);
	}
}
