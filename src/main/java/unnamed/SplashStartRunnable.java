package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.SplashActivity;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.helper.UdemyAPIConstants;

/**
 * Restores the stored login state when the splash screen is visible and
 * continues either with the logged-in user or without one.
 */
public class SplashStartRunnable implements Runnable {
    
    final SplashActivity activity;
    
    public SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Runs only while the splash screen is still visible; if it was left first, nothing is
        // restored and no screen is opened.
        if (activity.isVisible()) {
            
            SharedPreferences sp = UdemyApplication.getInstance().
                    getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    
            if (sp.contains("com.veltaren.android.sa.everydayMindMastery.user.bearer_token")) {
                
                UdemyAPIConstants.bearerToken = sp.getString(
                        "com.veltaren.android.sa.everydayMindMastery.user.bearer_token", null);
                activity.application.mLoggedUserEmail = sp.getString(
                        "com.veltaren.android.sa.everydayMindMastery.user.logged_in_user_email", null);
                // Token and email are set before the fetch task starts, so they are in place when
                // it runs.
                new UserFetchTask(this, activity).execute();
                
            } else {
                
                UdemyAPIConstants.bearerToken = null;
                activity.application.mLoggedUserEmail = null;
                // Without a stored token, login opens only for a deep link that needs a logged-in
                // user and when isUfbApp() is false; otherwise home opens.
                if (activity.isDeeplink &&
                        sp.getBoolean("deeplink_needs_logged_in_user", false) &&
                        !activity.application.isUfbApp()) {
                    SplashActivity.showLogin(activity);
                } else {
                    SplashActivity.showHome(activity);
                }
            }
        }
        
    }
}
