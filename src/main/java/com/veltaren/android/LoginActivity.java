package com.veltaren.android;

import android.app.Activity;

/**
 * The login screen; it shows its title.
 */
public class LoginActivity extends Activity {
}
