/*
 * Holds the home activity's loading ProgressBar, found once by id in the inflated root after the
 * base constructor has tagged that root.
 */
package com.privator.ucyxkr.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ProgressBar;

import com.bajueluk.dragonl.R;

/**
 * Binding for na_activity.xml, the home activity.
 */
public class NaActivityBinding extends LayoutBinding {

    public final ProgressBar loadingView;

    public NaActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        loadingView = root.findViewById(R.id.na_loading_view);
    }
}
