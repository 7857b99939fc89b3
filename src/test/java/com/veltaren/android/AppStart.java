package com.veltaren.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as the launcher does, against the API stand-in, and prints each screen that
 * opens and what the app asked the API for. Run it with: mvn -B test -Dtest=AppStart
 */
public class AppStart extends StandInTest {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        print(splash);
        await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get());
        // Waiting for a recorded visit makes sure the listing includes the visit request; requests
        // that arrive after this point are not printed.
        await(() -> !api.visits.isEmpty());
        for (String request : api.requests) {
            System.out.println("asked the API: " + request);
        }
    }

    static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
    }
}
