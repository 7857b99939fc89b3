/*
 * Runs from the splash screen. doInBackground fetches the user off the UI thread, and
 * onPostExecute, back on the UI thread, picks the next screen on the SplashActivity it was given.
 */
package unnamed;

import android.os.AsyncTask;

import com.veltaren.android.SplashActivity;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.helper.L;

import javax.inject.Inject;

/**
 * Fetches the signed-in user; with one, it becomes the current user and home opens, else login
 * opens.
 */
public class UserFetchTask extends AsyncTask<Void, Void, User> {

	final SplashStartRunnable runnable;
	final SplashActivity activity;

	@Inject
	UdemyAPI.UdemyAPIClient api;

	public UserFetchTask(SplashStartRunnable runnable, SplashActivity activity) {
		this.runnable = runnable;
		this.activity = activity;
		// Fills api from the graph in the constructor, so the task must be built after the
		// application has created the graph.
		UdemyApplication.getObjectGraph().inject(this);
	}

	@Override
	protected User doInBackground(Void... params) {
		try {
			return api.getCurrentUser();
		} catch (Throwable t) {
			L.e(t);
			return null;
		}
	}

	@Override
	protected void onPostExecute(User user) {
		if (user != null) {
			// Stored on the application, where later code reads it through getCurrentUser.
			activity.application.mCurrentUser = user;
			AnalyticsHelper.identifyUser(activity.application.mLoggedUserEmail, user);
			SplashActivity.showHome(activity);
		} else {
			SplashActivity.showLogin(activity);
		}
	}
}
