// A plain stand-in for Unity's player activity, which is not rebuilt.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Unlike Unity's activity, this creates no player view.
        UnityPlayer.currentActivity = this;
    }
}
