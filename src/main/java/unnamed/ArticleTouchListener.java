/*
 * Touch listener for an article lecture fragment. On a finger lift it reads the stored lecture
 * orientation, where an unset value counts as portrait. When that is landscape and the action bar
 * background is gone, it asks the fragment to show its landscape title.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.veltaren.android.lecture.ArticleLectureFragment;

public class ArticleTouchListener implements View.OnTouchListener {

	final ArticleLectureFragment fragment;

	public ArticleTouchListener(ArticleLectureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only ACTION_UP is handled, so one tap runs the check once rather than on the down and
		// move events too.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			// landscape orientation
			if (fragment
					.getUserSharedPreferences()
					.getInt("com.veltaren.android.sa.everydayMindMastery.user.lecture_orientation",
							Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE
					&& fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
				fragment.showLandscapeLectureTitle();
			}
		}

		// Returning false leaves the event unconsumed, so the view still handles the touch itself.
		return false;
	}

}
