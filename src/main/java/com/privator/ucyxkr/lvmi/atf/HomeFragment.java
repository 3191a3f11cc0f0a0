/*
 * Fetches the home-screen payload with one GET request, parses it with Gson into HEntry, and
 * either fills the screen (recommendation strip, banner carousel and offer list) or switches to
 * the failure view. initData shows the loading state, starts the request, then wires the views in
 * initView. Pull-to-refresh re-runs the same request, and both outcomes stop the refresh spinner
 * and hide the loading indicator. The seek bar and the segment control write seekValue and
 * selectedDays, which each successful load resets. Banner taps and the recommendation dialog's Go
 * button both send a tracking event through SdkManager and then open the entry's jump link.
 */
package com.privator.ucyxkr.lvmi.atf;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.bajueluk.dragonl.R;
import com.privator.reh.re.PullToRefreshView;
import com.privator.ucyxkr.databinding.NaFragmentHomeBinding;
import com.privator.ucyxkr.lvmi.adapter.OfferAdapter;
import com.privator.ucyxkr.lvmi.atf.dialog.AppViewDialog;
import com.privator.ucyxkr.lvmi.base.BaseFragment;
import com.privator.ucyxkr.lvmi.base.SdkManager;
import com.privator.ucyxkr.lvmi.http.HttpClient;
import com.privator.ucyxkr.lvmi.util.ApiConfig;
import com.privator.ucyxkr.lvmi.util.AppUtil;
import com.privator.ucyxkr.lvmi.util.BannerImageLoader;
import com.privator.ucyxkr.lvmi.util.Logger;
import com.privator.ucyxkr.lvmi.util.ParamUtil;
import com.privator.ucyxkr.lvmi.util.UrlUtil;
import com.privator.ucyxkr.lvmi.entry.HEntry;
import com.privator.ucyxkr.lvmi.weight.seekbar.SuperSeekBar;
import com.privator.ucyxkr.lvmi.weight.segment.SegmentControl;
import com.google.gson.Gson;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment<NaFragmentHomeBinding> implements PullToRefreshView.OnRefreshListener, SuperSeekBar.OnProgressChangedListener,
        SegmentControl.OnSegmentControlClickListener, OnBannerListener {

    /**
     * Picture links for the carousel, kept index-for-index with bannerEntries so that a banner
     * click position can be mapped back to its entry.
     */
    private List<String> bannerImages;
    private List<HEntry.DataBean.BannerBean> bannerEntries;
    private List<HEntry.DataBean.RecommendBean> recommendList;
    /**
     * Integer part of the seek bar value as a string, written by onProgressChanged and reset to
     * "3" on every successful load.
     */
    private String seekValue;
    /**
     * Day count chosen in the segment control: "7", "14" or "30" for segments 0, 1 and 2; reset to
     * "7" on every successful load.
     */
    private String selectedDays;

    /**
     * Called only for state 1 with non-null data. getRecommend, getBanner and getOffer must return
     * non-null lists, because size() is called on each. A null list throws inside loadHomeData's
     * try block and ends up as onLoadFailure.
     */
    private void showHomeData(HEntry.DataBean bean) {
        getBinding().failView.setVisibility(View.GONE);
        getBinding().contentLayout.setVisibility(View.VISIBLE);

        // Each load puts the selections back to the third stop and segment 0, and the fields are
        // reset to match, because setting them here does not depend on the listeners firing.
        seekValue = "3";
        selectedDays = "7";
        getBinding().seekBar.setMin(SuperSeekBar.FIRST_STOP);
        getBinding().seekBar.setMax(SuperSeekBar.FIFTH_STOP);
        getBinding().seekBar.setCurrentValue(SuperSeekBar.THIRD_STOP);
        getBinding().segmentControl.setSelectedIndex(0);

        // Only the first recommendation's text is shown. With an empty list, recommendList keeps
        // the previous load's value, but the layout that opens it is hidden.
        if (bean.getRecommend().size() > 0) {
            getBinding().recommendLayout.setVisibility(View.VISIBLE);
            recommendList = bean.getRecommend();
            getBinding().recommendText.setText(bean.getRecommend().get(0).getPushContent());
        } else {
            getBinding().recommendLayout.setVisibility(View.GONE);
        }

        if (bean.getBanner().size() > 0) {
            getBinding().banner.setVisibility(View.VISIBLE);
            // Each load builds fresh lists, so banner positions always match the current images;
            // for example, with two banners, tapping position 1 reads bannerEntries.get(1).
            if (bannerImages != null) {
                bannerImages.clear();
            }
            bannerImages = new ArrayList<>();
            bannerEntries = new ArrayList<>();
            for (int i = 0; i < bean.getBanner().size(); i++) {
                bannerImages.add(bean.getBanner().get(i).getPicLink());
                bannerEntries.add(bean.getBanner().get(i));
            }
            // Auto-plays every 3000 ms, and this fragment receives the clicks through
            // OnBannerClick.
            getBinding().banner.setImages(bannerImages)
                    .isAutoPlay(true)
                    .setDelayTime(3000)
                    .setImageLoader(new BannerImageLoader())
                    .setBannerAnimation(Transformer.Default)
                    .setOnBannerListener(this)
                    .start();
        } else {
            getBinding().banner.setVisibility(View.GONE);
        }

        if (bean.getOffer().size() > 0) {
            getBinding().noOffersView.setVisibility(View.GONE);
        } else {
            getBinding().noOffersView.setVisibility(View.VISIBLE);
        }
        // The adapter is rebuilt and the list copied on every load; noOffersView shows only
        // for zero offers.
        List<HEntry.DataBean.OfferBean> offers = new ArrayList<>(bean.getOffer());
        // A new adapter per load replaces the previous one on setAdapter, so offers from a prior
        // load never linger.
        OfferAdapter adapter = new OfferAdapter(context, getFragmentManager());
        adapter.setData(offers);
        getBinding().offerList.setAdapter(adapter);
    }

    /**
     * URL is base + API path + home path + "?" + app-code key "=" app code. A null entry, null
     * data, a state other than 1, or any exception thrown while parsing or rendering all lead to
     * onLoadFailure; for example, a body with state 0 shows the failure view.
     */
    private void loadHomeData() {
        HttpClient.get(ApiConfig.BASE_URL + UrlUtil.getApiPath() + UrlUtil
                .getHomePath() + "?" + UrlUtil.getAppCodeKey() + "=" + ParamUtil.getAppCode(), new StringCallback() {
            @Override
            public void onResponse(String s, int i) {
                try {
                    HEntry entry = new Gson().fromJson(s, HEntry.class);
                    if (entry != null && entry.getData() != null) {
                        if (entry.getState() == 1) {
                            // Runs before showHomeData, so the spinner stops even if rendering
                            // then throws. In that case the catch block also runs onLoadFailure,
                            // and both toasts appear.
                            onLoadSuccess();
                            showHomeData(entry.getData());
                        } else {
                            onLoadFailure();
                        }
                    } else {
                        onLoadFailure();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    onLoadFailure();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.error("Home Exception:" + e.getMessage());
                onLoadFailure();
            }
        });
    }

    private void onLoadSuccess() {
        Toast.makeText(context, R.string.na_load_success, Toast.LENGTH_SHORT).show();
        getBinding().refreshView.setRefreshing(false);
        hideLoading();
    }

    /**
     * Hides the content instead of clearing it, so views from an earlier successful load stay
     * populated until the next success makes them visible again.
     */
    private void onLoadFailure() {
        Toast.makeText(context, R.string.na_load_fail, Toast.LENGTH_SHORT).show();
        getBinding().failView.setVisibility(View.VISIBLE);
        getBinding().contentLayout.setVisibility(View.GONE);
        getBinding().refreshView.setRefreshing(false);
        hideLoading();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        getBinding().offerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The list sits inside scrollView, so its own nested scrolling is turned off and the outer
        // view does all the scrolling.
        getBinding().offerList.setNestedScrollingEnabled(false);
        getBinding().refreshView.setOnRefreshListener(this);
        getBinding().scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the scroll view is at the very top, so
                // scrolling back up through the content does not start a reload.
                getBinding().refreshView.setEnabled(getBinding().scrollView.getScrollY() == 0);
            }
        });

        getBinding().segmentControl.setText(getString(R.string.na_day_one), getString(R.string.na_day_two), getString(R.string.na_day_three));
        getBinding().segmentControl.setOnSegmentControlClickListener(this);

        getBinding().seekBar.setListener(this);
        // Returns false, so the seek bar still receives and handles every touch itself; this
        // listener only adjusts the value on release.
        getBinding().seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, snap the seek bar to the nearest stop
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float value = getBinding().seekBar.getCurrentValue();
                    // Each range runs from the midpoint between two neighbouring stops up to the
                    // next midpoint, with the lower bound inclusive and the stops ascending. A
                    // value exactly at the midpoint of SECOND_STOP and THIRD_STOP therefore snaps
                    // to THIRD_STOP, and everything from the midpoint of FOURTH_STOP and
                    // FIFTH_STOP upward falls through to FIFTH_STOP.
                    if (value >= SuperSeekBar.FIRST_STOP && value < (SuperSeekBar.FIRST_STOP + SuperSeekBar.SECOND_STOP) / 2.0F) {
                        getBinding().seekBar.setCurrentValue(SuperSeekBar.FIRST_STOP);
                    } else if ((value >= (SuperSeekBar.FIRST_STOP + SuperSeekBar.SECOND_STOP) / 2.0F && value < SuperSeekBar.SECOND_STOP)
                            || (value >= SuperSeekBar.SECOND_STOP && value < (SuperSeekBar.SECOND_STOP + SuperSeekBar.THIRD_STOP) / 2.0F)) {
                        getBinding().seekBar.setCurrentValue(SuperSeekBar.SECOND_STOP);
                    } else if ((value >= (SuperSeekBar.SECOND_STOP + SuperSeekBar.THIRD_STOP) / 2.0F && value < SuperSeekBar.THIRD_STOP)
                            || (value >= SuperSeekBar.THIRD_STOP && value < (SuperSeekBar.THIRD_STOP + SuperSeekBar.FOURTH_STOP) / 2.0F)) {
                        getBinding().seekBar.setCurrentValue(SuperSeekBar.THIRD_STOP);
                    } else if ((value >= (SuperSeekBar.THIRD_STOP + SuperSeekBar.FOURTH_STOP) / 2.0F && value < SuperSeekBar.FOURTH_STOP)
                            || (value >= SuperSeekBar.FOURTH_STOP && value < (SuperSeekBar.FOURTH_STOP + SuperSeekBar.FIFTH_STOP) / 2.0F)) {
                        getBinding().seekBar.setCurrentValue(SuperSeekBar.FOURTH_STOP);
                    } else {
                        getBinding().seekBar.setCurrentValue(SuperSeekBar.FIFTH_STOP);
                    }
                    getBinding().seekBar.refresh();
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.na_fragment_home;
    }

    @Override
    protected void initData() {
        showLoading();
        loadHomeData();
        initView();
    }

    @Override
    public void onRefresh() {
        loadHomeData();
    }

    @Override
    public void OnBannerClick(int position) {
        // Taps do nothing unless the AUDITION_KEY flag is true. position indexes bannerEntries
        // from the latest load that had banners.
        if (AppUtil.getBoolean(context, AppUtil.AUDITION_KEY)) {
            SdkManager.getInstance().trackEvent(
                    ParamUtil.getAppCode(),
                    ParamUtil.getClientId(context),
                    bannerEntries.get(position).getChannelId(),
                    bannerEntries.get(position).getId());
            SdkManager.getInstance().openUrl(getContext(),
                    bannerEntries.get(position).getProductName(),
                    bannerEntries.get(position).getJumpLink());
        }
    }

    private void openRecommend() {
        // Throws if no load has yet set recommendList; recommendLayout is shown only after a
        // load with recommendations, which limits this.
        if (recommendList.size() > 0) {
            // Only the first recommendation is used, both for the dialog's fields and for the Go
            // action.
            AppViewDialog dialog = new AppViewDialog.Builder()
                    .setIconUrl(recommendList.get(0).getPicLink())
                    .setName(recommendList.get(0).getProductName())
                    .setTags(recommendList.get(0).getOfferTag())
                    .setMinPrice(recommendList.get(0).getLeastLimit())
                    .setMaxPrice(recommendList.get(0).getLoanLimit())
                    .setMinDay(recommendList.get(0).getShortestTerm())
                    .setMaxDay(recommendList.get(0).getLoanTerm())
                    .setDailyRate(recommendList.get(0).getLoanRate())
                    .setBottomContent(recommendList.get(0).getProductSketch())
                    .build();
            dialog.showDialog(getFragmentManager());
            // The Go handler reads recommendList when it is clicked, not when the dialog is built,
            // so a reload that finishes while the dialog is open changes which entry is tracked
            // and opened.
            dialog.setClickListener(new AppViewDialog.ClickListener() {
                @Override
                public void onGoClick() {
                    SdkManager.getInstance().trackEvent(
                            ParamUtil.getAppCode(),
                            ParamUtil.getClientId(context),
                            recommendList.get(0).getChannelId(),
                            recommendList.get(0).getId());
                    SdkManager.getInstance().openUrl(getContext(),
                            recommendList.get(0).getProductName(),
                            recommendList.get(0).getJumpLink());
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onSegmentSelected(int index) {
        // Indices other than 0 to 2 leave selectedDays unchanged.
        switch (index) {
            case 0:
                selectedDays = "7";
                break;
            case 1:
                selectedDays = "14";
                break;
            case 2:
                selectedDays = "30";
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SuperSeekBar bar, float curValue) {
        // The cast truncates toward zero; for example, 2.7 becomes "2".
        seekValue = String.valueOf((int) curValue);
    }

    @Override
    protected void initViews() {

        getBinding().recommendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecommend();
            }
        });

        getBinding().moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 0);
                // Channel 5 makes LanDetailActivity request the list without an id parameter and
                // show its note when the AUDITION_KEY flag is set.
                bundle.putInt("channel", 5);
                bundle.putString("title", context.getResources().getString(R.string.na_lan_details_Loan_books));
                openActivity(LanDetailActivity.class, bundle);
            }
        });

        getBinding().loanBooksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 0);
                bundle.putInt("channel", 5);
                bundle.putString("title", context.getResources().getString(R.string.na_lan_details_Loan_books));
                openActivity(LanDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Carousel auto-play runs only while the fragment is resumed; onPause stops it.
        getBinding().banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();

        getBinding().banner.stopAutoPlay();
    }

}
