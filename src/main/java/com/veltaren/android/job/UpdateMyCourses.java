/*
 * Refreshes the user's active and archived course lists from the API, saves them with a sort
 * order, and announces progress on the EventBus. onSafeRun loads the first page of each list. It
 * caps the reported counts at 300 active and 100 archived, then saves either a final batch or a
 * partial batch. When more pages remain, loopMyCourses hands them to a 4-thread pool. Each
 * CoursePageLoader appends its page to the shared syncedCourses list under that list's lock, saves
 * it, and posts the running total. After the first save, a separate thread queues GetCourse jobs
 * for course ids stored in an offline_ready preference set.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.dao.model.MyCoursesRequest20;
import com.veltaren.android.event.MyCoursesUpdatedEvent;
import com.veltaren.android.event.MyCoursesZeroStateEvent;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;
import com.veltaren.android.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import unnamed.PartialSyncBlock;
import unnamed.FinalSyncBlock;
import unnamed.PageSyncBlock;

public class UpdateMyCourses extends LifecycleBoundJob {

    @Inject
    transient UdemyAPI.UdemyAPIClient api;

    @Inject
    transient UdemyAPI20.UdemyAPI20Client api20;

    @Inject
    public transient CourseModel courseModel;

    @Inject
    transient EventBus eventBus;

    @Inject
    transient JobExecuter jobExecuter;

    @Inject
    transient UdemyApplication application;
    
    /**
     * Set only through the (forceRefresh, sync) constructor. When true it skips the timeout check
     * in onSafeRun.
     */
    private transient boolean forceRefresh = false;

    public static final transient String KEY_PREFIX = "timeout_mycourses";
    private final Priority priority;

    public UpdateMyCourses(boolean sync) {
        // sync selects Priority.SYNC, and otherwise Priority.USER_FACING. The priority field
        // records the same choice.
        super(sync, "c", sync ? Priority.SYNC : Priority.USER_FACING);
        this.priority = sync ? Priority.SYNC : Priority.USER_FACING;
    }


    public UpdateMyCourses(boolean sync, int delay) {
        super(sync, "c", sync ? Priority.SYNC : Priority.USER_FACING, delay);
        this.priority = sync ? Priority.SYNC : Priority.USER_FACING;
    }
    
    public UpdateMyCourses() {
    	this(false);
    }

    /**
     * The arguments here are (forceRefresh, sync), while the (boolean, int) constructor takes
     * (sync, delay). For example, new UpdateMyCourses(true, false) forces a refresh without sync.
     */
    public UpdateMyCourses(boolean forceRefresh, boolean sync) {
        this(sync);
        this.forceRefresh = forceRefresh;
    }

    public UpdateMyCourses(int delay) {
        this(false, delay);
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onSafeRun() {
        boolean limitedReached = false;
        int loadedCount = -1;
        try {
            long t_1 = System.nanoTime();
            // Nothing runs without a bearer token. With one, the job fetches when the KEY_PREFIX
            // timeout has passed or a refresh is forced.
            if(!StringUtils.isBlank(UdemyAPIConstants.bearerToken) && (Utils.isJobTimeoutReached(KEY_PREFIX, 1) || forceRefresh)) {
                MyCoursesRequest20 response = api20.getMyCourses(1, 50);
                MyCoursesRequest20 archivedResponse = api20.getMyArchivedCourses(1, 50);
                int size = response.getCount();
                int arch_size = archivedResponse.getCount();
                // Caps the totals reported by the server, so a count of 420 active courses becomes
                // 300.
                size = size > 300 ? 300 : size; // limit to the "top 300"
                arch_size = arch_size > 100 ? 100 : arch_size; // limit to the "top 100"
                int totalSize = size + arch_size;
                L.d("totalSize: " + totalSize);
                List<Course> all = response.getResults();
                // activeCount is taken before the archived results are appended, so the loop below
                // can tell the two groups apart. For example, with 50 active and 20 archived, the
                // archived courses get 300 to 319.
                int activeCount = all.size();
                all.addAll(archivedResponse.getResults());
                // save the sort order, which is in order of the array; archived courses start at
                // 300, after the places of every active page.
                for(int i = 0; i < all.size(); i++) {
                    all.get(i).setSortOrder(i < activeCount ? i : 300 + i - activeCount);
                }
                loadedCount = all.size();
                // The zero state is decided from the reported counts, not from the size of the
                // fetched lists.
                if (size == 0 && arch_size == 0) {
                    // The user has no courses
                    eventBus.post(new MyCoursesZeroStateEvent());
                } else {

                    long t_2 = System.nanoTime();
                    L.d("PERF api call took %.4f ms", (t_2 - t_1) / 1000000.0);
                    // For example, counts of 180 and 30 give a totalSize of 210, but only 80 were
                    // fetched, so the partial path runs.
                    if(totalSize > all.size()) {
                        // save the first page, then load the remaining pages in the background
                        runSyncDbBlock(new PartialSyncBlock(this, all));
                        // syncedCourses is seeded before any loader is submitted, so the totals in
                        // later page events include the first pages.
                        syncedCourses.addAll(all);
                        limitedReached = true;

                        // loopMyCourses returns without waiting, so the event below reports only
                        // the first pages while the other pages are still loading.
                        loopMyCourses(size, arch_size, totalSize);
                    } else {
                        runSyncDbBlock(new FinalSyncBlock(this, all));
                    }

                    long t_3 = System.nanoTime();
                    L.d("PERF writing to disk took %.4f ms", (t_3 - t_2) / 1000000.0);

                    this.eventBus.post(new MyCoursesUpdatedEvent(true, limitedReached, loadedCount));
                    // now send out a single thread that will enqueue all the courses that are offline enabled
                    new Thread(new OfflineReadySyncTask()).start();
                }

            }
        } catch (Throwable t) {
            L.e(t);
            // No failure event is posted for throwables that isNotAuth405Exception flags.
            if(!isNotAuth405Exception(t)) {
                this.eventBus.post(new MyCoursesUpdatedEvent(false, limitedReached, loadedCount));
            }
        }
    }

    /**
     * Reads the offline_ready id set, queues one GetCourse job per id, and removes each id from
     * the set as it goes. Any throwable, such as a non-numeric id, deletes the preference key
     * entirely.
     */
    class OfflineReadySyncTask implements Runnable {
        private OfflineReadySyncTask() {
        }

        @Override
        public void run() {
            SharedPreferences pref = application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            try {
                if(pref.contains("com.veltaren.android.sa.everydayMindMastery.offline_ready")) {
                    Set<String> offlineReady = pref.getStringSet(
                            "com.veltaren.android.sa.everydayMindMastery.offline_ready", null);
                    if(offlineReady != null && offlineReady.size() > 0) {

                        Iterator<String> itr = offlineReady.iterator();
                        while (itr.hasNext()) {
                            String id = itr.next();
                            jobExecuter.addJob(new GetCourse(Long.valueOf(id)));

                            itr.remove();
                        }
                        if(offlineReady.size() > 0) {
                            pref.edit().putStringSet(
                                    "com.veltaren.android.sa.everydayMindMastery.offline_ready", offlineReady).commit();
                        } else {
                            pref.edit().remove("com.veltaren.android.sa.everydayMindMastery.offline_ready").commit();
                        }
                    } else {
                        pref.edit().remove("com.veltaren.android.sa.everydayMindMastery.offline_ready").commit();
                    }
                }
            } catch (Throwable t) {
                L.e(t);
                pref.edit().remove("com.veltaren.android.sa.everydayMindMastery.offline_ready").commit();
            }
        }
    }

    /**
     * Courses synced so far across all loaded pages.
     */
    private transient List<Course> syncedCourses = new ArrayList<Course>();

    /**
     * Fetches one 50-course page of either list and saves it. Errors are logged and that page is
     * skipped without a retry.
     */
    public class CoursePageLoader implements Runnable {
        int page;
        boolean archived = false;
        int totalSize = 0;

        private CoursePageLoader(int page, boolean archived, int totalSize) {
            this.page = page;
            this.archived = archived;
            this.totalSize = totalSize;
        }

        @Override
        public void run() {
            try {
                MyCoursesRequest20 result = null;
                if (archived) {
                    result = api20.getMyArchivedCourses(page, 50);
                } else {
                    result = api20.getMyCourses(page, 50);
                }
                List<Course> nextPage = result.getResults();
                // Sort order is based on the page number. For example, page 3 gets 100 to 149, and
                // archived page 2, placed after the 300 active places, gets 350 to 399.
                int sort_base = (page - 1) * 50 + (archived ? 300 : 0);
                for (int i = 0; i < nextPage.size(); i++) {
                    nextPage.get(i).setSortOrder(sort_base + i);
                }
                if(nextPage != null) {
                    // The lock covers the append, the database write and the event post. Loaders
                    // on the pool's threads therefore add pages one at a time, and each posted
                    // count includes every page saved so far.
                    synchronized (syncedCourses) {
                        syncedCourses.addAll(nextPage);
                        runSyncDbBlock(new PageSyncBlock(this, nextPage));
                        eventBus.post(new MyCoursesUpdatedEvent(true, false, syncedCourses.size()));
                    }
                }
            } catch (Throwable t) {
                L.e(t);
            }
        }
    }

    /**
     * Submits pages 2 and up, at most 6 active and 2 archived, to a pool of 4 threads that ends
     * once they are loaded. For example, size 180 gives pages 2, 3 and 4, and arch_size 100 gives
     * page 2.
     */
    public void loopMyCourses(long size, long arch_size, int totalSize) {
        final int PAGE_SIZE = 50;
        final int SERVER_PAGE_MAX = Constants.MY_COURSES_PAGE_LIMIT; //300 courses
        final int ARCH_SERVER_PAGE_MAX = Constants.MY_ARCHIVED_COURSES_PAGE_LIMIT; //100 courses
        // pages after the first one are loaded in parallel
        int page = 2;
        ExecutorService executorService = Executors.newFixedThreadPool(4);
        // i counts the courses that earlier pages already cover. A size of 300 gives i of 50, 100,
        // 150, 200 and 250, which submits pages 2 to 6.
        for (int i = PAGE_SIZE; i < size && page <= SERVER_PAGE_MAX; i = i + PAGE_SIZE, page++) {
            executorService.submit(new CoursePageLoader(page, false, totalSize));
        }
        page = 2;
        for (int i = PAGE_SIZE; i < arch_size && page <= ARCH_SERVER_PAGE_MAX; i = i + PAGE_SIZE, page++) {
            executorService.submit(new CoursePageLoader(page, true, totalSize));
        }
        // The pool accepts no new tasks but still runs the ones already submitted, and this call
        // does not wait for them.
        executorService.shutdown();
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Allows a rerun for any throwable except one that isNotAuth405Exception flags.
        return !isNotAuth405Exception(throwable);
    }
}
