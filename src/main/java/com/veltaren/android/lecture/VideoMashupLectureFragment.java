/*
 * Shows a video mashup lecture with the same layout and anchored controller as the video lecture;
 * only the content's click listener is different.
 */
package com.veltaren.android.lecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.veltaren.android.R;

import unnamed.VideoMashupClickListener;

public class VideoMashupLectureFragment extends LectureFragment {

    /**
     * Set in onCreateView and null until then.
     */
    public MediaController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateLecture(inflater, container, R.layout.fragment_video_lecture);
        controller = anchorController(view);
        view.findViewById(R.id.lecture_content).setOnClickListener(new VideoMashupClickListener(this));
        return view;
    }
}
