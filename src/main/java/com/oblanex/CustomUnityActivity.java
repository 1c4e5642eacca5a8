/*
 * Keeps the activity's latest intent in a static field so static accessors can read its URI query
 * or action, or clear its data, and shows toasts on the UI thread. onCreate stores the launch
 * intent, and onNewIntent replaces it and forwards any data URI's encoded query to the Unity
 * object "CustomUnityActivity" via OnNewIntent. setIntentData and getIntentAction dereference the
 * field without a null check, so they need onCreate to have run first.
 */
package com.oblanex;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityActivity extends UnityPlayerActivity {

    private static String LOG_TAG = "Strom-Tool";

    private static Intent currentIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //save current intent
        currentIntent = this.getIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaced even when the new intent carries no data, so later getDataFromIntent calls then
        // return "" rather than the older query.
        currentIntent = intent;

        if (intent.getData() != null)
        {
            // getEncodedQuery returns null when the URI has no query part, so Unity can receive a
            // null message.
            UnityPlayer.UnitySendMessage("CustomUnityActivity", "OnNewIntent", intent.getData().getEncodedQuery());
        }
    }

    public static String getDataFromIntent() {
        String intentData = "";
        if (currentIntent != null) {
            if (currentIntent.getData() != null) {
                intentData = currentIntent.getData().getEncodedQuery();
            }
        } else {
            Log.d(LOG_TAG, "Intent is null");
        }
        return intentData;
    }

    public static void setIntentData(String data) {
        // clears the intent data; the argument is not used
        currentIntent.setData(null);
    }

    public static String getIntentAction() {
        return currentIntent.getAction();
    }

    public static void showToast(final String msg, final boolean displayLong) {
        runSafelyOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Uses Unity's current activity as the toast context rather than a specific
                // instance.
                Toast.makeText(UnityPlayer.currentActivity, msg, displayLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();

            }
        });
    }

    private static void runSafelyOnUiThread(final Runnable r) {
        runSafelyOnUiThread(r, null);
    }

    private static void runSafelyOnUiThread(final Runnable r, String methodName) {

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                try {
                    // An exception from r is only logged under the tag "Toast", not rethrown, so
                    // the UI thread's dispatch carries on.
                    r.run();
                } catch (Exception e) {
                    Log.e("Toast", "Exception running command on UI thread: " + e.getMessage());
                }
            }
        });
    }
}
