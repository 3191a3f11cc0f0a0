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

    public final Banner d;
    public final TextView f;
    public final LinearLayout g;
    public final TextView h;
    public final LinearLayout i;
    public final TextView j;
    public final TextView k;
    public final PullToRefreshView l;
    public final NestedScrollView m;
    public final SegmentControl n;
    public final SuperSeekBar o;
    public final RecyclerView p;
    public final TextView q;

    public NaFragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        d = root.findViewById(R.id.na_home_banner);
        f = root.findViewById(R.id.na_home_more);
        g = root.findViewById(R.id.na_home_content);
        h = root.findViewById(R.id.na_home_fail);
        i = root.findViewById(R.id.na_home_recommend);
        j = root.findViewById(R.id.na_home_recommend_text);
        k = root.findViewById(R.id.na_home_no_offers);
        l = root.findViewById(R.id.na_home_refresh);
        m = root.findViewById(R.id.na_home_scroll);
        n = root.findViewById(R.id.na_home_segment);
        o = root.findViewById(R.id.na_home_seek_bar);
        p = root.findViewById(R.id.na_home_offers);
        q = root.findViewById(R.id.na_home_loan_books);
    }
}
