/*
 * Runs inside a job's database transaction and reaches the course model through the job's field.
 */
package unnamed;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Saves the complete list of the user's courses; a stored course that the list no longer holds
 * is no longer the user's.
 */
public class FinalSyncBlock implements Runnable {

	final UpdateMyCourses job;
	final List<Course> courses;

	public FinalSyncBlock(UpdateMyCourses job, List<Course> courses) {
		this.job = job;
		this.courses = courses;
	}

	@Override
	public void run() {
		// Clearing must come first; the other way round, the clear would also unmark the courses
		// just saved.
		job.courseModel.clearMyCourses();
		job.courseModel.saveMyCourses(courses);
	}
}
