package com.veltaren.android.job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltaren.android.StandInTest;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.helper.Constants;

import java.util.Collections;

import org.junit.Test;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetFraudUserJobTest extends StandInTest {

    @Test
    public void recordsWhetherTheUserMayBuyCourses() throws Exception {
        api.fraud(7);
        JobExecuter jobExecuter = UdemyApplication.getObjectGraph().get(JobExecuter.class);
        jobExecuter.addJob(new GetFraudUserJob(7L));
        await(() -> userInfo().contains(Constants.LOGGED_IN_USER_CAN_BUY_COURSES));
        assertFalse(userInfo().getBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, true));

        jobExecuter.addJob(new GetFraudUserJob(8L));
        await(() -> userInfo().getBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, false));
    }

    @Test
    public void rerunsOnAnyErrorButA401Or405() {
        GetFraudUserJob job = new GetFraudUserJob(7L);
        assertFalse(job.shouldReRunOnThrowable(httpError(401)));
        assertFalse(job.shouldReRunOnThrowable(httpError(405)));
        assertTrue(job.shouldReRunOnThrowable(httpError(500)));
        assertTrue(job.shouldReRunOnThrowable(new IllegalStateException()));
    }

    static RetrofitError httpError(int status) {
        // A minimal Retrofit response that carries only the status code, wrapped as an HTTP error.
        Response response = new Response("http://127.0.0.1/", status, "", Collections.emptyList(), null);
        return RetrofitError.httpError(response.getUrl(), response, null, null);
    }
}
