/*
 * Click listener for a video lecture fragment. When the stored orientation is landscape (unset
 * counts as portrait) and the action bar background is gone, it shows the landscape title. It then
 * shows the media controller on every click when one exists.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.lecture.VideoLectureFragment;

public class VideoLectureClickListener implements View.OnClickListener {

	final VideoLectureFragment fragment;

	public VideoLectureClickListener(VideoLectureFragment fragment) {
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

		// The controller field can be null, so it is shown only when set.
		if (fragment.controller != null) {
			fragment.controller.show();
		}
	}

}
