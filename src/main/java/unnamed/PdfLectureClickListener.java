package unnamed;

import android.view.View;

import com.veltaren.android.lecture.PDFLectureFragment;

public class PdfLectureClickListener implements View.OnClickListener {

	final PDFLectureFragment fragment;

	public PdfLectureClickListener(PDFLectureFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * In landscape (stored value 2, default 1), a tap shows the title only while the action bar
	 * background is gone.
	 */
	@Override
	public void onClick(View v) {

		// landscape orientation
		if (fragment
				.getUserSharedPreferences()
				.getInt("com.veltaren.android.sa.everydayMindMastery.user.lecture_orientation", 1) == 2
				&& fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
			fragment.showLandscapeLectureTitle();
		}
	}

}
