/*
 * Checks how SdkManager routes links and reports events, using the server and runUntil inherited
 * from ApiHost.
 */
package com.privator.ucyxkr.lvmi.base;

import android.app.Activity;
import android.content.Intent;

import com.privator.ucyxkr.lvmi.atf.WoActivity;
import com.privator.ucyxkr.start.ApiHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SdkManagerTest extends ApiHost {
    /**
     * One shared singleton serves both tests.
     */
    SdkManager sdk = SdkManager.getInstance();

    @Test
    public void openUrlSendsPlayLinksToThePlayStoreAndOthersToTheWebPage() {
        // a screen's context, as the app's callers pass
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        String play = "https://play.google.com/store/apps/details?id=x";
        sdk.openUrl(app, "T", play);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=x", i.getDataString());
        assertEquals("com.android.vending", i.getPackage());

        // Any other link opens the web screen, with the url and title passed as extras.
        sdk.openUrl(app, "T", "https://example.com/p");
        i = shadowOf(app).getNextStartedActivity();
        assertEquals(WoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://example.com/p", i.getStringExtra("url"));
        assertEquals("T", i.getStringExtra("title"));

        // An empty url starts nothing at all.
        sdk.openUrl(app, "T", "");
        assertNull(shadowOf(app).getNextStartedActivity());

        // checkActivities(true) makes starting an intent that no activity resolves fail, so the
        // Play intent fails and a toast shows the message instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        sdk.openUrl(app, "T", play);
        assertEquals("Google Play tidak tersedia", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackEventSendsOnlyCompleteEvents() throws Exception {
        // Each of the first four calls lacks one part: a null id or name, or a negative value or
        // subValue. Only the fifth may reach the server, and runUntil waits for its recorded line,
        // which lists id, subValue, name and value in that order.
        sdk.trackEvent(null, "n", 5, 1);
        sdk.trackEvent("a", null, 5, 1);
        sdk.trackEvent("a", "n", -1, 1);
        sdk.trackEvent("a", "n", 5, -1);
        sdk.trackEvent("a", "n", 5, 1);
        runUntil(() -> !server.events().isEmpty());
        assertEquals(Collections.singletonList("event id=a subValue=1 name=n value=5"), server.events());
    }
}
