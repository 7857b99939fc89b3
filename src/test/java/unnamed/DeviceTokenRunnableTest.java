/*
 * Runs DeviceTokenRunnable directly on the test thread. It checks that the runnable stores the
 * device token and sends a device event whose JSON parameters carry the current user's id, the
 * token, and the app's id and name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.veltaren.android.StandInTest;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.Constants;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class DeviceTokenRunnableTest extends StandInTest {

    @Test
    public void storesTheTokenAndSendsTheDeviceParameters() throws Exception {
        UdemyApplication application = UdemyApplication.getInstance();
        application.mCurrentUser = new Gson().fromJson("{id: 9}", User.class);
        new DeviceTokenRunnable(application, "device-token-1", Constants.UM_EVENT_DEVICE_TOKEN).run();
        assertEquals("device-token-1", application.getStringFromSharedPref(Constants.DEVICE_TOKEN_KEY));
        List<String> sent = api.deviceEvents.get(Constants.UM_EVENT_DEVICE_TOKEN);
        JSONObject parameters = new JSONObject(sent.get(0));
        assertEquals("9 device-token-1 com.veltaren.android Veltaren", parameters.getString("user_id") + " "
                + parameters.getString("deviceToken") + " " + parameters.getString("appid") + " " + parameters.getString("app_name"));

        // With no current user, the test expects user_id to be present but empty; the second event
        // is at index 1 of the same target's list.
        application.mCurrentUser = null;
        new DeviceTokenRunnable(application, "device-token-2", Constants.UM_EVENT_DEVICE_TOKEN).run();
        assertEquals("", new JSONObject(sent.get(1)).getString("user_id"));
    }
}
