/*
 * Base of the lecture fragments. Subclasses call inflateLecture from onCreateView to build the
 * shared title bar, and the video ones then call anchorController on the same view. The bar is
 * kept in a public field so that listeners can show it again in landscape.
 */
package com.veltaren.android.lecture;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.veltaren.android.R;
import com.veltaren.android.helper.Constants;

/**
 * A lecture screen: a title bar over the lecture's content. The title comes from the "title"
 * argument; in landscape the bar starts gone.
 */
public abstract class LectureFragment extends Fragment {

    /**
     * Null until inflateLecture runs, and showLandscapeLectureTitle needs it to be set.
     */
    public View mLectureActionBarBg;

    public SharedPreferences getUserSharedPreferences() {
        // Needs the fragment to be attached, because it goes through the activity.
        return getActivity().getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
    }

    public void showLandscapeLectureTitle() {
        mLectureActionBarBg.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the layout, shows the title and stores the current orientation.
     */
    View inflateLecture(LayoutInflater inflater, ViewGroup container, int layout) {
        View view = inflater.inflate(layout, container, false);
        // The bar must be a TextView, because the title is set on it directly, and the arguments
        // must hold title.
        mLectureActionBarBg = view.findViewById(R.id.lecture_action_bar_bg);
        ((TextView) mLectureActionBarBg).setText(getArguments().getString("title"));
        int orientation = getResources().getConfiguration().orientation;
        // Saved on every inflate, so the preference holds the orientation of the newest lecture
        // screen; commit writes synchronously.
        getUserSharedPreferences().edit().putInt(Constants.LECTURE_ORIENTATION, orientation).commit();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // GONE also frees the bar's space, so the content fills the landscape screen.
            mLectureActionBarBg.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * A media controller for the lecture's video, anchored to it.
     */
    MediaController anchorController(View view) {
        // lecture_content must be a VideoView in the layout, or this line fails with a cast error.
        VideoView video = view.findViewById(R.id.lecture_content);
        MediaController controller = new MediaController(getActivity());
        controller.setMediaPlayer(video);
        controller.setAnchorView(video);
        return controller;
    }
}
