/*
 * Clicks through the home screen and loan list. It checks the product dialog's text, the
 * visibility of its tags and Go button, the tracking event sent to the API server, and the link
 * each Go opens. home(access) waits for the start-up check before writing the wanted access flag
 * and building NaActivity, and sets the fields c, a and b that each test uses. With access off the
 * dialog hides Go and a banner tap opens nothing; with access on both send an event and open the
 * product.
 */
package com.privator.ucyxkr.lvmi.atf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.databinding.NaActivityLanDetailsBinding;
import com.privator.ucyxkr.databinding.NaFragmentHomeBinding;
import com.privator.ucyxkr.lvmi.HomeTest;
import com.privator.ucyxkr.lvmi.NaActivity;
import com.privator.ucyxkr.lvmi.atf.dialog.AppViewDialog;
import com.privator.ucyxkr.lvmi.util.AppUtil;
import com.privator.ucyxkr.start.ApiHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeClicksTest extends ApiHost {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<NaActivity> c;
    NaActivity a;
    NaFragmentHomeBinding b;

    /** Home with its data shown; the client id set as on a device (Robolectric leaves it null). */
    void home(boolean access) throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "c1");
        // The start-up check stores true. Waiting for it first means the value written next is the
        // one the screen reads, and the check does not overwrite it later.
        runUntil(() -> AppUtil.getBoolean(app, AppUtil.AUDITION_KEY));
        AppUtil.putBoolean(app, AppUtil.AUDITION_KEY, access);
        c = Robolectric.buildActivity(NaActivity.class).setup();
        a = c.get();
        b = ((HomeFragment) a.getSupportFragmentManager().getFragments().get(0)).getBinding();
        // Four laid-out offer rows show that the home data is bound.
        runUntil(() -> b.offerList.getChildCount() == 4);
    }

    NaActivityLanDetailsBinding list(Intent in) throws Exception {
        NaActivityLanDetailsBinding l = Robolectric.buildActivity(LanDetailActivity.class, in).setup().get().getBinding();
        // Waits until the list has more than one child or shows its empty view.
        runUntil(() -> l.loanList.getChildCount() > 1 || l.emptyView.getVisibility() == VISIBLE);
        return l;
    }

    static Dialog open(View row) {
        row.performClick();
        // Idling lets the click's dialog be shown before the latest dialog is read.
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * shown gives the expected visibility of the three tag views and the Go button, in that order.
     */
    static void tags(Dialog d, int... shown) {
        int[] ids = {R.id.na_tv_one, R.id.na_tv_two, R.id.na_tv_three, R.id.na_dialog_app_go};
        for (int i = 0; i < 4; i++) assertEquals(shown[i], d.findViewById(ids[i]).getVisibility());
    }

    /** The event with app code, product id, client id and channel reached the API. */
    void sent(int product) throws Exception {
        // The expected event carries the app code, the product id as subValue, the client id c1
        // and channel 5.
        String event = "event id=dragonl subValue=" + product + " name=c1 value=5";
        runUntil(() -> server.events().contains(event));
        assertTrue(server.events().contains(event));
    }

    /** Go: the event, the link opened, the dialog closed. */
    Intent go(Activity from, Dialog d, int product) throws Exception {
        d.findViewById(R.id.na_dialog_app_go).performClick();
        sent(product);
        assertFalse(d.isShowing());
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void productDialogFromOfferRecommendationAndLoanRows() throws Exception {
        // With access off, the dialog shows the product's details but the last tags value, for Go,
        // is GONE.
        home(false);
        Dialog d = open(b.offerList.getChildAt(0));
        assertEquals("Dana Kilat", text(d, R.id.na_dialog_app_name));
        assertEquals("Rp 500000", text(d, R.id.na_dialog_app_min_price));
        assertEquals("Rp 3000000", text(d, R.id.na_dialog_app_max_price));
        assertEquals("7 hari", text(d, R.id.na_dialog_app_min_day));
        assertEquals("14 hari", text(d, R.id.na_dialog_app_max_day));
        assertEquals("Bunga 0.05%/hari", text(d, R.id.na_dialog_app_daily_rate));
        assertTrue(text(d, R.id.na_dialog_app_bottom_content).startsWith("Pinjaman tanpa jaminan"));
        tags(d, VISIBLE, GONE, GONE, GONE);
        d.dismiss();

        // Turning access on applies to the next dialog without rebuilding the screen: Go shows,
        // and its click sends product 1's event and opens the Play link.
        AppUtil.putBoolean(app, AppUtil.AUDITION_KEY, true);
        d = open(b.offerList.getChildAt(0));
        tags(d, VISIBLE, GONE, GONE, VISIBLE);
        assertEquals("market://details?id=com.example.danakilat", go(a, d, 1).getDataString());

        d = open(b.recommendLayout);
        assertEquals("Uang Saku", text(d, R.id.na_dialog_app_name));
        tags(d, GONE, GONE, VISIBLE, VISIBLE);
        assertEquals("market://details?id=com.example.uangsaku", go(a, d, 3).getDataString());

        // A loan row's product 2 opens WoActivity with its web address in the url extra instead of
        // a market link.
        b.moreView.performClick();
        NaActivityLanDetailsBinding l = list(shadowOf(a).getNextStartedActivity());
        d = open(l.loanList.getChildAt(1));
        assertEquals("Pinjam Tunai", text(d, R.id.na_dialog_app_name));
        tags(d, GONE, VISIBLE, VISIBLE, VISIBLE);
        // The loan list activity is passed as the source, because it is the one that starts the
        // next activity.
        Intent web = go((Activity) l.getRoot().getContext(), d, 2);
        assertEquals(WoActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/pinjam-tunai", web.getStringExtra("url"));
    }

    @Test
    public void productDialogComesBackWhenTheScreenIsRecreated() throws Exception {
        home(false);
        open(b.offerList.getChildAt(0));
        // After recreate, the fragment manager must restore the dialog under the tag
        // ADialogFragment.
        c.recreate();
        assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("ADialogFragment") instanceof AppViewDialog);
    }

    @Test
    public void bannerTapTracksAndOpensOnlyWithAccess() throws Exception {
        home(false);
        // The first page of the banner's ViewPager.
        View first = ((ViewGroup) b.banner.getChildAt(0)).getChildAt(0);
        // The event count is taken before the taps, so the test can show that exactly one event is
        // added, and only by the tap made with access on.
        int before = server.events().size();
        first.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        AppUtil.putBoolean(app, AppUtil.AUDITION_KEY, true);
        first.performClick();
        sent(1);
        assertEquals(before + 1, server.events().size());
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=com.example.danakilat", play.getDataString());
    }

    @Test
    public void loanListFromHome() throws Exception {
        home(true);
        b.loanBooksView.performClick();
        Intent in = shadowOf(a).getNextStartedActivity();
        NaActivityLanDetailsBinding l = list(in);
        assertEquals("Daftar Pinjaman", l.titleView.getText().toString());
        // With access on, the note view shows for channel 5.
        assertEquals(VISIBLE, l.noteView.getVisibility());
        assertEquals(5, l.loanList.getAdapter().getItemCount());
        assertEquals("Dana Kilat", ((TextView) l.loanList.getChildAt(0).findViewById(R.id.na_item_name)).getText().toString());
        // Row 1's holder is bound to item 0, whose tags 0088 must replace the row's own.
        l.loanList.getAdapter().onBindViewHolder(l.loanList.findViewHolderForAdapterPosition(1), 0);
        assertEquals("0088", HomeTest.rowTags(l.loanList, 1));
        assertEquals(GONE, l.emptyView.getVisibility());
        l.backView.performClick();
        assertTrue(((Activity) l.getRoot().getContext()).isFinishing());

        // The same intent with channel 8, id 99 and title X: there are no loans, so the empty view
        // shows while the list stays visible, the note is hidden for this channel, and the title
        // comes from the extra.
        l = list(in.putExtra("channel", 8).putExtra("id", 99).putExtra("title", "X"));
        assertEquals(VISIBLE, l.emptyView.getVisibility());
        assertEquals(VISIBLE, l.loanList.getVisibility());
        assertEquals(GONE, l.noteView.getVisibility());
        assertEquals("X", l.titleView.getText().toString());
    }
}
