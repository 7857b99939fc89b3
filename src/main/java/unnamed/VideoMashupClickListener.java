/*
 * Click listener for a video mashup lecture fragment. When the stored orientation is landscape,
 * with portrait as the default when unset, and the action bar background is gone, it shows the
 * landscape title. It then shows the controller if there is one.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.lecture.VideoMashupLectureFragment;

public class VideoMashupClickListener implements View.OnClickListener {
	
	final VideoMashupLectureFragment fragment;
	
	public VideoMashupClickListener(VideoMashupLectureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		// landscape orientation
		if (fragment
				.getUserSharedPreferences()
				.getInt("com.veltaren.android.sa.everydayMindMastery.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE
				&& fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
			fragment.showLandscapeLectureTitle();
		}

		// Showing the controller does not depend on the orientation check, and a null controller
		// is skipped.
		if (fragment.controller != null) {
			fragment.controller.show();
		}
	}

}
