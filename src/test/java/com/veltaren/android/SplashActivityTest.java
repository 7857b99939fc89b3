/*
 * Checks where the splash screen leads for different stored login states and deep links. Each case
 * builds a fresh SplashActivity through screenAfterSplash and reads the class it started once it
 * finishes. The preference edits accumulate, so each case depends on the state the earlier ones
 * left.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.veltaren.android.helper.Constants;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SplashActivityTest extends StandInTest {

    @Test
    public void restoresTheStoredLoginAndOpensHomeOrLogin() throws Exception {
        api.user(1, "token-1");
        userInfo().edit().putString(Constants.BEARER_TOKEN, "token-1")
                .putString(Constants.UDEMY_LOGGED_USER_EMAIL, "ada@example.com").commit();
        assertEquals(HomeActivity.class.getName(), screenAfterSplash(null));
        assertEquals(1L, (long) UdemyApplication.getCurrentUser(UdemyApplication.getInstance()).getId());
        assertTrue(ShadowLog.getLogsForTag("Apsalar").get(0).msg.matches("user_identify .*ada@example.com.*\"userId\":1.*"));

        userInfo().edit().putString(Constants.BEARER_TOKEN, "revoked").commit();
        assertEquals(LoginActivity.class.getName(), screenAfterSplash(null));

        // With no token at all, the test expects Home, also for a deep link, until
        // DL_NEEDS_LOGGED_IN_USER is set; after that the same deep link leads to login.
        userInfo().edit().remove(Constants.BEARER_TOKEN).commit();
        assertEquals(HomeActivity.class.getName(), screenAfterSplash(null));
        Uri deeplink = Uri.parse("https://www.veltaren.com/deeplink?courseId=5");
        assertEquals(HomeActivity.class.getName(), screenAfterSplash(deeplink));
        userInfo().edit().putBoolean(Constants.DL_NEEDS_LOGGED_IN_USER, true).commit();
        assertEquals(LoginActivity.class.getName(), screenAfterSplash(deeplink));

        // A splash paused before its timeout has run out must start no other screen, even after
        // the main looper has run for the full SPLASH_SCREEN_TIME_OUT.
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().pause().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SPLASH_SCREEN_TIME_OUT));
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    static String screenAfterSplash(Uri deeplink) throws InterruptedException {
        Intent intent = deeplink == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, deeplink);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
