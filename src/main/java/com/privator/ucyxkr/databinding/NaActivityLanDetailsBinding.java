/*
 * Looks up the loan list screen's views once, by id, in the inflated root and keeps them in final
 * fields, so the screen's code reaches them without searching the hierarchy again.
 */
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

    public final TextView backView;
    public final TextView errorView;
    public final TextView emptyView;
    public final RecyclerView loanList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;
    public final TextView noteView;

    /**
     * The base constructor tags the root first. Each field is null when the layout has no view
     * with that id, and a view of another type throws ClassCastException at its assignment here,
     * because the generic findViewById casts to the field's type.
     */
    public NaActivityLanDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        backView = root.findViewById(R.id.na_lan_back);
        errorView = root.findViewById(R.id.na_lan_error);
        emptyView = root.findViewById(R.id.na_lan_empty);
        loanList = root.findViewById(R.id.na_lan_list);
        refreshLayout = root.findViewById(R.id.na_lan_refresh);
        titleView = root.findViewById(R.id.na_lan_title);
        noteView = root.findViewById(R.id.na_lan_note);
    }
}
