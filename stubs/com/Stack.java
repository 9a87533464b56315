// Stand-in for com.Stack, a device-id access wrapper that no registry serves: passes straight
// through to TelephonyManager (of the running application) and Settings.Secure.
package com;

import android.app.ActivityThread;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class Stack {
    public static String getDeviceId() {
        TelephonyManager telephony = (TelephonyManager) ActivityThread.currentApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephony.getDeviceId();
    }

    public static String secureGetString(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }
}
