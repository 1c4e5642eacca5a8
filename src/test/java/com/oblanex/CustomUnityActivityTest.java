/*
 * Robolectric tests start CustomUnityActivity from the launcher, from a cold deep link and with a
 * warm new intent. They then check its static accessors and its toast helper. Deep links come from
 * link, which adds a query to a fixed URI. Messages that reach Unity are read back from log
 * entries tagged "Unity".
 */
package com.oblanex;

import static com.oblanex.CustomUnityActivity.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CustomUnityActivityTest {
    private static Intent link(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("intenttest://open" + query));
    }

    @Test
    public void startsFromLauncher() {
        var intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.oblanex.intenttest");
        assertEquals(CustomUnityActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(CustomUnityActivity.class, intent).setup();
        assertEquals(Intent.ACTION_MAIN, getIntentAction());
        // The launcher intent carries no URI, so the stored data reads back as an empty string.
        assertEquals("", getDataFromIntent());
    }

    @Test
    public void coldLinkKeepsEncodedQueryUntilCleared() {
        Robolectric.buildActivity(CustomUnityActivity.class, link("?a=3&b=c%20d")).setup();
        // The query is kept percent-encoded: c%20d is not decoded to a space.
        assertEquals("a=3&b=c%20d", getDataFromIntent());
        // After passing "unused", the next read is empty, so this call clears the stored query
        // rather than storing its argument.
        setIntentData("unused");
        assertEquals("", getDataFromIntent());
    }

    @Test
    public void warmLinkReachesUnity() {
        var app = Robolectric.buildActivity(CustomUnityActivity.class, link("")).setup();
        app.newIntent(link("?a=4"));
        assertEquals("CustomUnityActivity OnNewIntent a=4", ShadowLog.getLogsForTag("Unity").get(0).msg);
        assertEquals("a=4", getDataFromIntent());
        // An intent with no data writes no second Unity log entry, yet it still resets the stored
        // data to empty.
        app.newIntent(new Intent());
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
        assertEquals("", getDataFromIntent());
    }

    @Test
    public void showToastShowsLongOrShort() {
        Robolectric.buildActivity(CustomUnityActivity.class, link("")).setup();
        showToast("long", true);
        assertEquals("long", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        showToast("short", false);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
