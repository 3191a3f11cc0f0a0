/*
 * Holds the launch screen's name and count TextViews, looked up once by id in the inflated root.
 */
package com.privator.ucyxkr.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.bajueluk.dragonl.R;

/**
 * Binding for na_activity_launch.xml, the launch screen.
 */
public class NaActivityLaunchBinding extends LayoutBinding {

    public final TextView nameView;
    public final TextView countView;

    /**
     * Either field stays null when the layout lacks that id.
     */
    public NaActivityLaunchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        nameView = root.findViewById(R.id.na_launch_name);
        countView = root.findViewById(R.id.na_launch_count);
    }
}
