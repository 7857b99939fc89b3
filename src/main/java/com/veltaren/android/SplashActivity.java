/*
 * Starts the app. A SplashStartRunnable runs on the main thread after a delay, and the static
 * showLogin and showHome methods replace whichever activity they are given with the login or home
 * screen. The public fields and isVisible are for code outside the class, such as UserFetchTask,
 * which reads application.
 */
package com.veltaren.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.veltaren.android.helper.Constants;

import unnamed.SplashStartRunnable;

/**
 * The launcher screen, also opened by deep links. It restores the login after a short delay.
 */
public class SplashActivity extends Activity {

    /**
     * The cast result of getApplication; UserFetchTask writes the fetched user through it.
     */
    public UdemyApplication application;

    public boolean isDeeplink;

    /**
     * True only between onResume and onPause, so a delayed task can tell whether the screen is in
     * front.
     */
    private boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        application = (UdemyApplication) getApplication();
        // Only a VIEW intent that carries a URI counts as a deep link; a launcher start has no
        // data, so this is false.
        isDeeplink = Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null;
        // The main looper runs the runnable on the UI thread, and deep links wait the deep-link
        // timeout instead of the normal one.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashStartRunnable(this),
                isDeeplink ? Constants.SPLASH_SCREEN_TIME_OUT_DEEPLINK : Constants.SPLASH_SCREEN_TIME_OUT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected void onPause() {
        visible = false;
        super.onPause();
    }

    public boolean isVisible() {
        return visible;
    }

    public static void showLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // finish takes the splash off the back stack, so pressing back from login or home does not
        // return to it.
        activity.finish();
    }

    public static void showHome(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
