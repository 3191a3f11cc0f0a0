/*
 * Checks the app when its API requests fail. The home screen must show its failure view and toast
 * in place of the content, with the loading views hidden. On low memory the application must stop
 * LoadManager from notifying listeners and call System.exit(0), which is caught here through a
 * SecurityManager.
 */
package com.privator.ucyxkr.lvmi;

import android.view.View;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.databinding.NaFragmentHomeBinding;
import com.privator.ucyxkr.lvmi.atf.HomeFragment;
import com.privator.ucyxkr.lvmi.load.LoadListener;
import com.privator.ucyxkr.lvmi.load.LoadManager;
import com.privator.ucyxkr.lvmi.util.LoadResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static com.privator.ucyxkr.start.ApiHost.runUntil;
import static org.junit.Assert.*;

/** The API stand-in is down here. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void homeShowsTheFailureViewAndToast() throws Exception {
        NaActivity a = Robolectric.buildActivity(NaActivity.class).setup().get();
        NaFragmentHomeBinding b = ((HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.na_center_view)).getBinding();
        // contentLayout is gone while failView shows, so the failure view replaces the content.
        runUntil(() -> b.failView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.failView.getVisibility());
        assertEquals(View.GONE, b.contentLayout.getVisibility());
        assertEquals("Gagal memuat", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, a.getBinding().loadingView.getVisibility());
    }

    @Test
    public void lowMemoryReleasesTheLoadManagerAndExitsWithZero() {
        // A one-element array lets the anonymous listener count its onLoadStart calls.
        int[] heard = {0};
        LoadManager.addListener(new LoadListener() {
            public void onLoadStart() {
                heard[0]++;
            }

            public void onLoadFinish(LoadResult.Status status) {
            }
        });
        LoadManager.loadFinished(LoadResult.Status.FAILURE); // ends the start-up request's count
        LoadManager.loadStarted();
        LoadManager.loadFinished(LoadResult.Status.SUCCESS);
        // Only the explicit loadStarted is counted, because the listener was added after the
        // start-up request had begun.
        assertEquals(1, heard[0]);
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is empty so that other checks, including restoring the previous manager,
        // pass; checkExit throws, which turns System.exit into an exception that carries the
        // status.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // onLowMemory must reach System.exit; if it returns instead, fail reports that.
            RuntimeEnvironment.getApplication().onLowMemory();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // After the low-memory release, a new start no longer reaches the listener, so the count
        // stays at 1.
        LoadManager.loadStarted();
        LoadManager.loadFinished(LoadResult.Status.SUCCESS);
        assertEquals(1, heard[0]);
    }
}
