/*
 * Base of the app's jobs. It maps a Priority, the need for network, an optional group and a delay
 * onto the queue's Params, and it tells auth errors apart from other failures.
 */
package com.veltaren.android.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import retrofit.RetrofitError;

public abstract class UdemyBaseJob extends Job {

    public UdemyBaseJob(boolean requiresNetwork, Priority priority) {
        // A null group means the job is not grouped with other jobs.
        this(requiresNetwork, null, priority, 0);
    }

    public UdemyBaseJob(boolean requiresNetwork, Priority priority, int delay) {
        this(requiresNetwork, null, priority, delay);
    }

    UdemyBaseJob(boolean requiresNetwork, String group, Priority priority, int delay) {
        // delayInMs makes the job wait that many milliseconds before it may run.
        super(new Params(priority.rank).setRequiresNetwork(requiresNetwork).groupBy(group).delayInMs(delay));
    }

    /**
     * True for an API answer of 401 or 405.
     */
    public boolean isNotAuth405Exception(Throwable throwable) {
        // A network failure has no response, so it is not treated as an auth error and the job may
        // retry it.
        if (throwable instanceof RetrofitError && ((RetrofitError) throwable).getResponse() != null) {
            int status = ((RetrofitError) throwable).getResponse().getStatus();
            return status == 401 || status == 405;
        }
        return false;
    }
}
