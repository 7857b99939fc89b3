/*
 * Asks the API whether a user is flagged and records the answer as the can_buy_courses flag in the
 * UserInfo preferences. A returned user whose id matches userId clears the flag. A RetrofitError
 * with a 404 status sets the flag. Any other outcome leaves the stored flag unchanged.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.model.User;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class GetFraudUserJob extends UdemyBaseJob {

    /**
     * If the job is serialized, userId is the only state kept, because the injected fields are
     * transient.
     */
    private Long userId;

    @Inject
    transient UdemyAPI.UdemyAPIClient api;

    @Inject
    transient EventBus eventBus;

    @Inject
    transient UdemyApplication application;

    public GetFraudUserJob(Long userId) {
        super(true, Priority.USER_FACING);
        this.userId = userId;
    }

    public GetFraudUserJob(Long userId, int delay) {
        super(true, Priority.USER_FACING, delay);
        this.userId = userId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        SharedPreferences pref = application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        try {
            User user = api.checkFraudUser(userId);
            // Both ids are unboxed and compared as longs, so two distinct Long objects with the
            // same value still match.
            if(user != null && user.getId().longValue() == userId.longValue()) {
                pref.edit().putBoolean("com.veltaren.android.sa.everydayMindMastery.can_buy_courses", false).commit();
            }

        } catch (Throwable t) {
            // onRun catches every error itself, so a failed check is never rethrown from here, and
            // non-404 failures are silently ignored.
            if(t instanceof RetrofitError) {
                RetrofitError error = (RetrofitError) t;
                if(error.getResponse()!= null && error.getResponse().getStatus() == 404) {
                    pref.edit().putBoolean("com.veltaren.android.sa.everydayMindMastery.can_buy_courses", true).commit();
                }
            }
        }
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
