/*
 * Drives the web screen through Robolectric from launch to destruction. The intent's url and title
 * extras reach the title view and the WebView's first load, and progress callbacks drive the
 * progress bar. Back presses walk the WebView history before finishing the screen, and destroying
 * the screen empties and detaches the WebView. A second instance checks that tapping the back view
 * also finishes the screen.
 */
package com.privator.ucyxkr.lvmi.atf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.privator.ucyxkr.databinding.NaActivityWebBinding;
import com.privator.ucyxkr.start.ApiHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WoActivityTest extends ApiHost {

    @Test
    public void webPageLoadsShowsProgressWalksBackAndCleansUp() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WoActivity.class)
                .putExtra("url", "https://example.com/a").putExtra("title", "T");
        ActivityController<WoActivity> c = Robolectric.buildActivity(WoActivity.class, in).setup();
        NaActivityWebBinding b = c.get().getBinding();
        WebView w = b.webView;
        ShadowWebView s = shadowOf(w);
        assertEquals("T", b.titleView.getText().toString());
        assertEquals("https://example.com/a", s.getLastLoadedUrl());

        // The chrome client comes from the shadow, so the test calls it directly as a loading page
        // would: 40 leaves the bar shown at that value, and 100 hides it.
        s.getWebChromeClient().onProgressChanged(w, 40);
        assertEquals(View.VISIBLE, b.progressBar.getVisibility());
        assertEquals(40, b.progressBar.getProgress());
        s.getWebChromeClient().onProgressChanged(w, 100);
        assertEquals(View.GONE, b.progressBar.getVisibility());

        // With two history entries the first back press, down then up, goes back once and keeps
        // the screen open. The second press finds nothing left to go back to, so goBack stays at
        // one call and the screen finishes instead.
        s.pushEntryToHistory("https://example.com/a");
        s.pushEntryToHistory("https://example.com/b");
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        c.get().dispatchKeyEvent(down);
        c.get().dispatchKeyEvent(up);
        assertEquals(1, s.getGoBackInvocations());
        assertFalse(c.get().isFinishing());
        c.get().dispatchKeyEvent(down);
        c.get().dispatchKeyEvent(up);
        assertEquals(1, s.getGoBackInvocations());
        assertTrue(c.get().isFinishing());

        // Tearing down through destroy is expected to load empty data, clear history, remove the
        // WebView from its parent and destroy it.
        c.pause().stop().destroy();
        assertEquals("", s.getLastLoadDataWithBaseURL().data);
        assertTrue(s.wasClearHistoryCalled());
        assertNull(w.getParent());
        assertTrue(s.wasDestroyCalled());

        WoActivity other = Robolectric.buildActivity(WoActivity.class, in).setup().get();
        other.getBinding().backView.performClick();
        assertTrue(other.isFinishing());
    }
}
