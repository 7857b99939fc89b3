package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.lecture.PDFLectureFragment;

public class PdfLectureClickListener implements View.OnClickListener {

	final PDFLectureFragment fragment;

	public PdfLectureClickListener(PDFLectureFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * In landscape (stored as Configuration.ORIENTATION_LANDSCAPE, default portrait), a tap shows
	 * the title only while the action bar background is gone.
	 */
	@Override
	public void onClick(View v) {

		// landscape orientation
		if (fragment
				.getUserSharedPreferences()
				.getInt("com.veltaren.android.sa.everydayMindMastery.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE
				&& fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
			fragment.showLandscapeLectureTitle();
		}
	}

}
