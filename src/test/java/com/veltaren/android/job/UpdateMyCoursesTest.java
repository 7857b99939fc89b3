package com.veltaren.android.job;

import static org.junit.Assert.assertEquals;

import com.veltaren.android.StandInTest;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.MyCoursesUpdatedEvent;
import com.veltaren.android.event.MyCoursesZeroStateEvent;
import com.veltaren.android.helper.Constants;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class UpdateMyCoursesTest extends StandInTest {

    /**
     * Copy-on-write because events may be delivered on job threads while await polls the list on
     * the test thread.
     */
    final List<Object> events = new CopyOnWriteArrayList<Object>();

    public void onEvent(MyCoursesUpdatedEvent event) {
        events.add(event.count);
    }

    public void onEvent(MyCoursesZeroStateEvent event) {
        events.add("zero");
    }

    @Test
    public void syncsEveryPageOfTheUsersCourses() throws Exception {
        api.user(5, "token-5").user(6, "token-6").user(7, "token-7").course(900, "GBP", 4990000L);
        // Courses 101 to 160 (60) are active and 161 to 211 (51) are archived for user 5, 111 in
        // all, the count the first await waits for.
        for (long id = 101; id <= 211; id++) {
            api.course(id, "USD", null).enrol(5, id, id > 160);
        }
        api.enrol(7, 101, false);
        // Course 900 is not enrolled, only listed as offline-ready; the test expects it to be
        // loaded with its GBP price and this preference removed.
        userInfo().edit().putStringSet(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS, Collections.singleton("900")).commit();
        JobExecuter jobExecuter = UdemyApplication.getObjectGraph().get(JobExecuter.class);
        CourseModel courseModel = UdemyApplication.getObjectGraph().get(CourseModel.class);
        EventBus.getDefault().register(this);
        try {
            // Threads that exist before the job starts, so the later wait covers only threads the
            // sync itself created.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            UdemyAPIConstants.bearerToken = "token-5";
            jobExecuter.addJob(new UpdateMyCourses());
            await(() -> events.contains(111) && courseModel.load(900) != null
                    && !userInfo().contains(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS));
            // Expected sort order: active course 101 is 0 and 160 is 59; archived course 161 is
            // 300 and 211 is 350.
            for (long id = 101; id <= 211; id++) {
                Course course = courseModel.load(id);
                assertEquals(id + " mine", true, course.isMyCourse());
                // archived courses (161 on) follow the 300 places of the active pages
                assertEquals(id + " sort order", id > 160 ? id + 139 : id - 101, course.getSortOrder());
            }
            // the page pool's threads end once the pages are loaded
            await(() -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(thread -> !before.contains(thread) && thread.getName().startsWith("pool-")));
            assertEquals("GBP", courseModel.load(900).getLocalPriceCurrencyCode());

            // User 7 holds only course 101, so after this forced refresh course 102 must no longer
            // be marked as mine.
            UdemyAPIConstants.bearerToken = "token-7";
            jobExecuter.addJob(new UpdateMyCourses(true, false));
            await(() -> events.contains(1));
            assertEquals(true, courseModel.load(101).isMyCourse());
            assertEquals(false, courseModel.load(102).isMyCourse());

            UdemyAPIConstants.bearerToken = "token-6";
            jobExecuter.addJob(new UpdateMyCourses(true, false));
            await(() -> events.contains("zero"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
