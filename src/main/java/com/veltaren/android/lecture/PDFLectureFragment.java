/*
 * Shows a PDF lecture: the shared title bar from LectureFragment, and a PdfLectureClickListener,
 * given this fragment, on the content view.
 */
package com.veltaren.android.lecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltaren.android.R;

import unnamed.PdfLectureClickListener;

public class PDFLectureFragment extends LectureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateLecture(inflater, container, R.layout.fragment_pdf_lecture);
        view.findViewById(R.id.lecture_content).setOnClickListener(new PdfLectureClickListener(this));
        return view;
    }
}
