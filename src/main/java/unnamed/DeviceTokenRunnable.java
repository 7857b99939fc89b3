/*
 * Sends a device token to a given target along with device parameters. It builds the parameters
 * for the current user's id, or for null when there is no user or id. It then adds the token,
 * saves it in the UserInfo preferences and sends everything, logging any failure.
 */
package unnamed;

import android.content.Context;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.helper.L;

import org.json.JSONObject;

public class DeviceTokenRunnable implements Runnable {
	
	final UdemyApplication application;
	final String token;
	final String sendTarget;
	
	public DeviceTokenRunnable(UdemyApplication application, String token,
			String sendTarget) {
		this.application = application;
		this.token = token;
		this.sendTarget = sendTarget;
	}

	@Override
	public void run() {
		try {
			// The id string is passed only when both the user and its id are non-null.
			JSONObject deviceParameters = AnalyticsHelper.getDeviceParameters(UdemyApplication.getCurrentUser(application)!=null&&UdemyApplication.getCurrentUser(application).getId()!=null ? UdemyApplication.getCurrentUser(application).getId().toString() : null);
			deviceParameters.put("deviceToken", token);
			// commit() writes the token synchronously, so it is stored before the send starts.
			application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("com.veltaren.android.sa.everydayMindMastery.device_token", token).commit();
			UdemyApplication.sendDeviceParameters(application, sendTarget, deviceParameters);
		} catch (Throwable error) {
			// Catching Throwable stops any failure from leaving run. Depending on where it failed,
			// the token may be unsaved or unsent.
			L.e(error);
		}
	}

}
