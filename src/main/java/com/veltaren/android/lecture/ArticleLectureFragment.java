/*
 * Shows an article lecture: the shared title bar over the content view, which gets an
 * ArticleTouchListener that holds this fragment.
 */
package com.veltaren.android.lecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltaren.android.R;

import unnamed.ArticleTouchListener;

public class ArticleLectureFragment extends LectureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateLecture(inflater, container, R.layout.fragment_article_lecture);
        view.findViewById(R.id.lecture_content).setOnTouchListener(new ArticleTouchListener(this));
        return view;
    }
}
