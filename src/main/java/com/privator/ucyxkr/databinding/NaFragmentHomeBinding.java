/*
 * Collects the home fragment's views once, by id, from the inflated root: the banner, the
 * recommendation strip, the offer list and its empty and failure texts, the amount and term
 * controls, and the pull-to-refresh container around the scroll view. The fields are final, so the
 * fragment reads the same view objects for the life of this binding.
 */
package com.privator.ucyxkr.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bajueluk.dragonl.R;
import com.privator.reh.re.PullToRefreshView;
import com.privator.ucyxkr.lvmi.weight.seekbar.SuperSeekBar;
import com.privator.ucyxkr.lvmi.weight.segment.SegmentControl;
import com.youth.banner.Banner;

/**
 * Binding for na_fragment_home.xml, the home fragment.
 */
public class NaFragmentHomeBinding extends LayoutBinding {

    public final Banner banner;
    public final TextView moreView;
    public final LinearLayout contentLayout;
    public final TextView failView;
    public final LinearLayout recommendLayout;
    public final TextView recommendText;
    public final TextView noOffersView;
    /**
     * A SwipeRefreshLayout, so the pull gesture and spinner come with it. Listeners are set on it
     * directly.
     */
    public final PullToRefreshView refreshView;
    public final NestedScrollView scrollView;
    /**
     * The custom segment row and seek bar. Their contents and listeners are set from code, because
     * this binding sets nothing on them.
     */
    public final SegmentControl segmentControl;
    public final SuperSeekBar seekBar;
    public final RecyclerView offerList;
    public final TextView loanBooksView;

    /**
     * Every lookup runs against the root passed in, after the base constructor has tagged it. A
     * missing id leaves its field null.
     */
    public NaFragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        banner = root.findViewById(R.id.na_home_banner);
        moreView = root.findViewById(R.id.na_home_more);
        contentLayout = root.findViewById(R.id.na_home_content);
        failView = root.findViewById(R.id.na_home_fail);
        recommendLayout = root.findViewById(R.id.na_home_recommend);
        recommendText = root.findViewById(R.id.na_home_recommend_text);
        noOffersView = root.findViewById(R.id.na_home_no_offers);
        refreshView = root.findViewById(R.id.na_home_refresh);
        scrollView = root.findViewById(R.id.na_home_scroll);
        segmentControl = root.findViewById(R.id.na_home_segment);
        seekBar = root.findViewById(R.id.na_home_seek_bar);
        offerList = root.findViewById(R.id.na_home_offers);
        loanBooksView = root.findViewById(R.id.na_home_loan_books);
    }
}
