/*
 * Holds the views of one loan row: icon, name, amount and day ranges, daily rate, an optional
 * description block and three tag images. Each row view gets its own binding, built once, so a
 * recycled row reuses the same field references.
 */
package com.privator.ucyxkr.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bajueluk.dragonl.R;

/**
 * Binding for na_layout_app_vertical_view.xml, a loan list row.
 */
public class NaLayoutAppVerticalViewBinding extends LayoutBinding {

    public final LinearLayout itemLayout;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView minPriceView;
    public final TextView maxPriceView;
    public final TextView minDayView;
    public final TextView maxDayView;
    public final TextView dailyRateView;
    /**
     * The description text sits inside its own layout, so the whole block can be hidden apart from
     * the text.
     */
    public final LinearLayout sketchLayout;
    public final TextView sketchView;
    public final LinearLayout tagLayout;
    /**
     * Three separate tag images inside tagLayout; which ones show is decided by the code that
     * fills the row.
     */
    public final ImageView newProductTag;
    public final ImageView highPassTag;
    public final ImageView smallFastTag;

    /**
     * All ids are looked up under this row's root, so rows never share views. A missing id leaves
     * its field null.
     */
    public NaLayoutAppVerticalViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        itemLayout = root.findViewById(R.id.na_item_layout);
        iconView = root.findViewById(R.id.na_item_icon);
        nameView = root.findViewById(R.id.na_item_name);
        minPriceView = root.findViewById(R.id.na_item_min_price);
        maxPriceView = root.findViewById(R.id.na_item_max_price);
        minDayView = root.findViewById(R.id.na_item_min_day);
        maxDayView = root.findViewById(R.id.na_item_max_day);
        dailyRateView = root.findViewById(R.id.na_item_daily_rate);
        sketchLayout = root.findViewById(R.id.na_item_sketch_layout);
        sketchView = root.findViewById(R.id.na_item_sketch);
        tagLayout = root.findViewById(R.id.na_item_tag_layout);
        newProductTag = root.findViewById(R.id.na_item_tag_new_product);
        highPassTag = root.findViewById(R.id.na_item_tag_high_pass);
        smallFastTag = root.findViewById(R.id.na_item_tag_small_fast);
    }
}
