/*
 * Tells Dagger how to build the app's shared objects. Every provider is a singleton, so the whole
 * graph shares one event bus, one REST adapter with the API clients made from it, one course
 * database helper, one payment controller and one job runner. The injects list names the classes
 * whose @Inject fields the graph may fill, including the jobs that JobExecuter injects.
 */
package com.veltaren.android;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.controller.PaymentController;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.EnrollPaidCourseHelper;
import com.veltaren.android.job.GetCourse;
import com.veltaren.android.job.GetFraudUserJob;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.SetupVisitJob;
import com.veltaren.android.job.UpdateMyCourses;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import unnamed.UserFetchTask;

/**
 * The app's object graph. The API's base address is the system property "veltaren.api.url", the
 * production address when it is unset.
 */
@Module(injects = {UdemyApplication.class, SetupVisitJob.class, GetFraudUserJob.class, UpdateMyCourses.class,
        GetCourse.class, EnrollPaidCourseHelper.class, UserFetchTask.class, CourseModel.class, JobExecuter.class})
public class UdemyModule {

    // The running application, which is handed to the helpers that need a Context.
    private final UdemyApplication application;

    public UdemyModule(UdemyApplication application) {
        this.application = application;
    }

    @Provides @Singleton
    UdemyApplication provideApplication() {
        return application;
    }

    @Provides @Singleton
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides @Singleton
    RestAdapter provideRestAdapter() {
        // Both API clients are created from this adapter, so they share the endpoint and the
        // interceptor that adds the token and cookies to every request.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("veltaren.api.url", Constants.UDEMY_PROD_URL))
                .setRequestInterceptor(new UdemyAPIRequestInterceptor())
                .build();
    }

    @Provides @Singleton
    UdemyAPI.UdemyAPIClient provideApi(RestAdapter restAdapter) {
        return restAdapter.create(UdemyAPI.UdemyAPIClient.class);
    }

    @Provides @Singleton
    UdemyAPI20.UdemyAPI20Client provideApi20(RestAdapter restAdapter) {
        return restAdapter.create(UdemyAPI20.UdemyAPI20Client.class);
    }

    @Provides @Singleton
    CourseModel provideCourseModel() {
        // Each of these helpers is created once with the application as its context, and every
        // injection point receives that same instance.
        return new CourseModel(application);
    }

    @Provides @Singleton
    PaymentController providePaymentController() {
        return new PaymentController(application);
    }

    @Provides @Singleton
    JobExecuter provideJobExecuter() {
        return new JobExecuter(application);
    }
}
