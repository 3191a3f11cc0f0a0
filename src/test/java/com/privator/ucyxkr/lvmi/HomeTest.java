/*
 * Runs NaActivity's home screen against the ApiHost server and checks HomeFragment's behavior: the
 * loaded data, banner paging, offer rows and their tags, pull to refresh on home and on the loan
 * list, seek bar snapping, the shared loading indicator and the double back exit. Each test first
 * calls open(), which sets the fields a, f and b that the test then reads. rowTags is also used by
 * HomeClicksTest to read a row's tag visibilities.
 */
package com.privator.ucyxkr.lvmi;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.bajueluk.dragonl.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privator.ucyxkr.databinding.NaFragmentHomeBinding;
import com.privator.ucyxkr.databinding.NaLayoutAppVerticalViewBinding;
import com.privator.ucyxkr.lvmi.atf.HomeFragment;
import com.privator.ucyxkr.lvmi.atf.LanDetailActivity;
import com.privator.ucyxkr.lvmi.load.LoadManager;
import com.privator.ucyxkr.lvmi.util.AppUtil;
import com.privator.ucyxkr.lvmi.util.LoadResult;
import com.privator.ucyxkr.start.ApiHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ApiHost {
    NaActivity a;
    HomeFragment f;
    NaFragmentHomeBinding b;

    void open() throws Exception {
        a = Robolectric.buildActivity(NaActivity.class).setup().get();
        f = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.na_center_view);
        b = f.getBinding();
        // Waits for both the access check (AUDITION_KEY stored as true) and the toast the next
        // test asserts, so the home data is already bound when a test begins.
        runUntil(() -> AppUtil.getBoolean(a, AppUtil.AUDITION_KEY) && "Berhasil dimuat".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheHomeData() throws Exception {
        open();
        assertEquals("Berhasil dimuat", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, a.getBinding().loadingView.getVisibility());
        assertEquals(View.GONE, b.failView.getVisibility());
        assertTrue(b.recommendText.getText().toString().startsWith("Butuh dana cepat?"));
        // The banner's first child is its ViewPager. Three seconds of looper time must move it one
        // page, and with two pages page 1 wraps to 0.
        ViewPager pager = (ViewPager) b.banner.getChildAt(0);
        int page = pager.getCurrentItem();
        shadowOf(a.getMainLooper()).idleFor(3, SECONDS);
        assertEquals((page + 1) % 2, pager.getCurrentItem());
        assertEquals(View.GONE, b.noOffersView.getVisibility());
        assertEquals(4, b.offerList.getAdapter().getItemCount());
        // Names and tag strings of rows 0 to 3 are joined with commas, so one assertion checks all
        // four rows in order.
        String names = "", tags = "";
        for (int i = 0; i < 4; i++) {
            View row = b.offerList.getLayoutManager().findViewByPosition(i);
            NaLayoutAppVerticalViewBinding r = DataBindingUtil.getBinding(row);
            names += r.nameView.getText() + ",";
            tags += rowTags(b.offerList, i) + ",";
        }
        assertEquals("Dana Kilat,Uang Saku,Modal Usaha,KrediTunai,", names);
        // layout, new, high pass, small fast: 0 shown, 8 gone
        assertEquals("0088,0880,8888,0808,", tags);
        // a recycled row shows the tags of the offer it is bound to now, and no earlier ones
        b.offerList.getAdapter().onBindViewHolder(b.offerList.findViewHolderForAdapterPosition(0), 3);
        assertEquals("0808", rowTags(b.offerList, 0));
    }

    /**
     * Joins the visibilities of the tag container and the new, high pass and small fast tags.
     * VISIBLE is 0 and GONE is 8, so 0808 means the container and high pass are shown. The leading
     * + "" makes the whole expression string concatenation; without it the first two ints would be
     * added.
     */
    public static String rowTags(RecyclerView list, int position) {
        NaLayoutAppVerticalViewBinding r = DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
        return r.tagLayout.getVisibility() + "" + r.newProductTag.getVisibility() + r.highPassTag.getVisibility() + r.smallFastTag.getVisibility();
    }

    @Test
    public void pullToRefreshReloadsHomeAndLoanList() throws Exception {
        open();
        // the stand-in has no switch for an empty offer list, so its data is emptied here
        JsonObject store = (JsonObject) get(server, "store");
        JsonArray offers = store.getAsJsonArray("offer");
        store.add("offer", new JsonArray());
        try {
            // The refresh indicator is turned on by hand because onRefresh is called directly, not
            // by a pull; the test then checks that the refresh turned it off.
            b.refreshView.setRefreshing(true);
            f.onRefresh();
            runUntil(() -> b.noOffersView.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, b.noOffersView.getVisibility());
            assertFalse(b.refreshView.isRefreshing());
        } finally {
            store.add("offer", offers);
        }
        // moreView starts LanDetailActivity, and the intent it started is built into a real
        // activity.
        b.moreView.performClick();
        LanDetailActivity l = Robolectric.buildActivity(LanDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        runUntil(() -> l.getBinding().loanList.getAdapter() != null);
        // The first adapter is kept so the test can show that a refresh installs a new adapter.
        Object list = l.getBinding().loanList.getAdapter();
        l.getBinding().refreshLayout.setRefreshing(true);
        l.onRefresh();
        runUntil(() -> list != l.getBinding().loanList.getAdapter());
        assertNotSame(list, l.getBinding().loanList.getAdapter());
        assertFalse(l.getBinding().refreshLayout.isRefreshing());
    }

    @Test
    public void dragSnapsToTheNearestStopAndSecondSegmentIs14Days() throws Exception {
        open();
        // Drags from 32.5% to 65% of the width. The value is not yet 4 in the middle of the drag,
        // and the release snaps it to the stop 4, which is stored in seekValue as the string "4".
        float x = b.seekBar.getWidth() * 0.65f;
        touch(MotionEvent.ACTION_DOWN, x / 2);
        touch(MotionEvent.ACTION_MOVE, x);
        assertNotEquals(4f, b.seekBar.getCurrentValue(), 0.1f);
        touch(MotionEvent.ACTION_UP, x);
        assertEquals(4f, b.seekBar.getCurrentValue(), 0f);
        assertEquals("4", get(f, "seekValue"));
        // The second segment selects 14 days, kept in selectedDays as a string.
        b.segmentControl.getChildAt(1).performClick();
        assertTrue(b.segmentControl.getChildAt(1).isSelected());
        assertEquals("14", get(f, "selectedDays"));
    }

    @Test
    public void releaseSnapsEachRangeToItsStop() throws Exception {
        open();
        // Each value is set and then a release at x 0 is sent. Values below .5 snap down, halves
        // snap up (1.5 to 2, 4.5 to 5), and 0.5 goes up to the lowest stop, 1.
        float[] values = {1, 1.49f, 1.5f, 2.49f, 2.5f, 3.49f, 3.5f, 4.49f, 4.5f, 5, 0.5f};
        String snapped = "";
        for (float v : values) {
            b.seekBar.setCurrentValue(v);
            touch(MotionEvent.ACTION_UP, 0);
            snapped += get(f, "seekValue");
        }
        assertEquals("11223344555", snapped);
    }

    @Test
    public void loadingViewStaysUntilTheLastOfTwoOverlappingRequestsEnds() throws Exception {
        open();
        View loading = a.getBinding().loadingView;
        // A load begun by hand overlaps a real refresh. Finishing the manual one must leave the
        // indicator shown until the refresh also ends, so LoadManager counts open loads.
        LoadManager.loadStarted();
        assertEquals(View.VISIBLE, loading.getVisibility());
        f.onRefresh();
        LoadManager.loadFinished(LoadResult.Status.SUCCESS);
        assertEquals(View.VISIBLE, loading.getVisibility());
        runUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() throws Exception {
        open();
        String again = "Tekan sekali lagi untuk keluar";
        // The first press only shows the prompt toast. After more than 3 s the next press counts
        // as a first press again.
        assertEquals(again, back());
        Thread.sleep(3100); // the 3 s window runs on the real clock
        assertEquals(again, back());
        assertFalse(a.isFinishing());
        // A second press inside the window finishes the activity and shows no toast.
        assertNull(back());
        assertTrue(a.isFinishing());
    }

    String back() {
        // Toasts are reset so that a press showing no toast returns null, not the previous text.
        ShadowToast.reset();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowToast.getTextOfLatestToast();
    }

    void touch(int action, float x) {
        // Sends the seek bar a touch at (x, 5) with down time and event time 0 and no meta state.
        b.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5, 0));
    }

    /**
     * Reads a private field by reflection; getDeclaredField only finds fields declared on the
     * object's own class, not inherited ones.
     */
    static Object get(Object o, String name) throws Exception {
        Field field = o.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(o);
    }
}
