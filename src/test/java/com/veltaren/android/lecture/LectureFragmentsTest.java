/*
 * Checks how a tap on the lecture content area acts in each lecture fragment type. In landscape
 * the tap should make the hidden action bar background visible; in portrait it should leave it
 * hidden, and the two video types should show their media controller. host places each fragment in
 * a bare Activity and tap delivers the tap.
 */
package com.veltaren.android.lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.veltaren.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LectureFragmentsTest {

    @Test
    @Config(qualifiers = "land")
    public void aTapInLandscapeShowsTheLectureTitle() {
        for (LectureFragment fragment : fragments()) {
            View content = host(fragment);
            assertEquals(View.GONE, fragment.mLectureActionBarBg.getVisibility());
            tap(content);
            assertEquals(View.VISIBLE, fragment.mLectureActionBarBg.getVisibility());
        }
    }

    @Test
    public void aTapInPortraitLeavesTheBarAndShowsTheVideoControls() {
        for (LectureFragment fragment : fragments()) {
            View content = host(fragment);
            // The bar is hidden first so that the assertion shows whether the tap made it visible.
            fragment.mLectureActionBarBg.setVisibility(View.GONE);
            tap(content);
            assertEquals(View.GONE, fragment.mLectureActionBarBg.getVisibility());
        }
        VideoLectureFragment video = new VideoLectureFragment();
        tap(host(video));
        assertTrue(video.controller.isShowing());
        VideoMashupLectureFragment mashup = new VideoMashupLectureFragment();
        tap(host(mashup));
        assertTrue(mashup.controller.isShowing());
    }

    static LectureFragment[] fragments() {
        return new LectureFragment[] {new ArticleLectureFragment(), new PDFLectureFragment(), new VideoLectureFragment(),
                new VideoMashupLectureFragment()};
    }

    static View host(LectureFragment fragment) {
        Bundle arguments = new Bundle();
        arguments.putString("title", "Lecture 1");
        fragment.setArguments(arguments);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when it is looked up on the
        // next line.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.lecture_content);
    }

    static void tap(View content) {
        // Content with a click listener is handled by performClick; otherwise a single ACTION_UP
        // touch at 0,0 is dispatched for views that react to touches instead.
        if (!content.performClick()) {
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }
}
