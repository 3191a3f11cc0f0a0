/*
 * Opens LanDetailActivity for channel 5 while its API request fails. The error view must replace
 * the list and the failure toast must show. The channel's note view must stay hidden, because no
 * access flag was ever stored.
 */
package com.privator.ucyxkr.lvmi.atf;

import android.content.Intent;
import android.view.View;

import com.privator.ucyxkr.databinding.NaActivityLanDetailsBinding;
import com.privator.ucyxkr.start.ApiHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The API stand-in is down here. */
@RunWith(RobolectricTestRunner.class)
public class LanDetailDownTest {

    @Test
    public void errorViewAndToastWithoutTheApi() throws Exception {
        // The screen reads the channel and the title from these extras.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), LanDetailActivity.class)
                .putExtra("channel", 5).putExtra("title", "T");
        NaActivityLanDetailsBinding l = Robolectric.buildActivity(LanDetailActivity.class, in).setup().get().getBinding();
        // runUntil is called statically because this class does not extend ApiHost.
        ApiHost.runUntil(() -> l.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, l.errorView.getVisibility());
        assertEquals(View.GONE, l.loanList.getVisibility());
        assertEquals("Gagal memuat", ShadowToast.getTextOfLatestToast());
        // no access flag without the API's check: the channel-5 view stays hidden
        assertEquals(View.GONE, l.noteView.getVisibility());
    }
}
