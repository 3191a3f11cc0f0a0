package com.privator.ucyxkr.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bajueluk.dragonl.R;

/**
 * Binding for na_activity_lan_details.xml, the loan list screen.
 */
public class NaActivityLanDetailsBinding extends LayoutBinding {

    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final RecyclerView f;
    public final SwipeRefreshLayout g;
    public final TextView h;
    public final TextView i;

    public NaActivityLanDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        c = root.findViewById(R.id.na_lan_back);
        d = root.findViewById(R.id.na_lan_error);
        e = root.findViewById(R.id.na_lan_empty);
        f = root.findViewById(R.id.na_lan_list);
        g = root.findViewById(R.id.na_lan_refresh);
        h = root.findViewById(R.id.na_lan_title);
        i = root.findViewById(R.id.na_lan_note);
    }
}
