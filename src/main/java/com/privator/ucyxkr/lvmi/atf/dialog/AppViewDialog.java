/*
 * Shows one app listing in an AlertDialog. A Builder collects the icon URL, name, slash-separated
 * tags, price and day ranges, daily rate and footer text, and build() copies them into the
 * fragment. onCreateDialog then inflates the layout, caches its views and calls bindViews to fill
 * them. The go button appears only when the stored AUDITION_KEY flag is true, and its taps go to
 * the ClickListener given to setClickListener. The values live only in fields set by the Builder
 * constructor, so a fragment recreated through the no-argument constructor has them null and
 * bindViews leaves the views unfilled.
 */
package com.privator.ucyxkr.lvmi.atf.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.lvmi.util.AppUtil;

/**
 * Lint's ValidFragment check is suppressed because of the extra constructor taking a Builder; the
 * empty constructor below is the one the framework can call.
 */
@SuppressLint("ValidFragment")
public class AppViewDialog extends DialogFragment {
    private String iconUrl;
    private String name;
    private String tags;
    private int minPrice;
    private int maxPrice;
    private int minDay;
    private int maxDay;
    /**
     * Kept as a String and inserted into its format pattern unchanged, unlike the int prices and
     * days, which are converted with String.valueOf.
     */
    private String dailyRate;
    private String bottomContent;

    /**
     * May stay null, in which case taps on the go button do nothing.
     */
    private ClickListener clickListener;

    private ImageView iconView;
    private TextView nameView;
    private LinearLayout tagLayout;
    private TextView newTag;
    private TextView highGradeTag;
    private TextView fastTag;
    private TextView minPriceView;
    private TextView maxPriceView;
    private TextView minDayView;
    private TextView maxDayView;
    private TextView dailyRateView;
    private LinearLayout bottomLayout;
    private TextView bottomContentView;

    /**
     * Leaves every value null or 0, so bindViews returns at its null check and the dialog shows
     * the layout as inflated.
     */
    public AppViewDialog() {
    }

    /**
     * Copies each Builder value once; later changes to the Builder do not reach this dialog.
     */
    public AppViewDialog(Builder builder) {
        this.iconUrl = builder.iconUrl;
        this.name = builder.name;
        this.tags = builder.tags;
        this.minPrice = builder.minPrice;
        this.maxPrice = builder.maxPrice;
        this.minDay = builder.minDay;
        this.maxDay = builder.maxDay;
        this.dailyRate = builder.dailyRate;
        this.bottomContent = builder.bottomContent;
    }

    /**
     * Makes the window background transparent so only the inflated layout's own background shows
     * around the content. It relies on getDialog() being non-null, which holds when the fragment
     * is shown through show().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Uses a fixed tag, so any later lookup of this fragment through the manager must use
     * "ADialogFragment".
     */
    public void showDialog(FragmentManager manager) {
        show(manager, "ADialogFragment");
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Every view field must be looked up before bindViews runs, because bindViews writes into them
     * without null checks of its own.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.na_dialog_app_view, null);
        iconView = view.findViewById(R.id.na_dialog_app_icon);
        nameView = view.findViewById(R.id.na_dialog_app_name);
        tagLayout = view.findViewById(R.id.na_tv);
        newTag = view.findViewById(R.id.na_tv_one);
        highGradeTag = view.findViewById(R.id.na_tv_two);
        fastTag = view.findViewById(R.id.na_tv_three);
        minPriceView = view.findViewById(R.id.na_dialog_app_min_price);
        maxPriceView = view.findViewById(R.id.na_dialog_app_max_price);
        minDayView = view.findViewById(R.id.na_dialog_app_min_day);
        maxDayView = view.findViewById(R.id.na_dialog_app_max_day);
        dailyRateView = view.findViewById(R.id.na_dialog_app_daily_rate);
        bottomLayout = view.findViewById(R.id.na_dialog_app_bottom);
        bottomContentView = view.findViewById(R.id.na_dialog_app_bottom_content);
        Button goButton = view.findViewById(R.id.na_dialog_app_go);
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        goButton.setVisibility(AppUtil.getBoolean(getContext(), AppUtil.AUDITION_KEY) ? View.VISIBLE : View.GONE);

        bindViews();
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onGoClick();
                }
            }
        });

        builder.setView(view);
        return builder.create();
    }

    /**
     * Returns without touching any view if any of the five strings is null; the int fields need no
     * check because they default to 0.
     */
    public void bindViews() {
        if (this.iconUrl == null || this.name == null || this.dailyRate == null || this.bottomContent == null
                || this.tags == null) {
            return;
        }
        Glide.with(this).load(this.iconUrl).into(this.iconView);
        this.nameView.setText(this.name);
        // An empty tag string hides the whole tag row.
        if (this.tags.equals("")) {
            this.tagLayout.setVisibility(View.GONE);
        } else {
            // With several tags, each piece is compared with the three localized strings. For
            // example, with "X/Y", if X equals produk_baru then newTag is shown, and Y is ignored
            // unless it matches one of the other two. Tag views are only ever set VISIBLE here;
            // unmatched ones keep their layout visibility.
            if (this.tags.contains("/")) {
                this.tagLayout.setVisibility(View.VISIBLE);
                // split drops trailing empty pieces, so "X/" yields just ["X"].
                String[] stringArray = this.tags.split("/");
                for (String string : stringArray) {
                    if (string.equals(getResources().getString(R.string.produk_baru))) {
                        this.newTag.setVisibility(View.VISIBLE);
                    } else if (string.equals(getResources().getString(R.string.lulus_tinggi))) {
                        this.highGradeTag.setVisibility(View.VISIBLE);
                    } else if (string.equals(getResources().getString(R.string.kecil_cepat))) {
                        this.fastTag.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A single tag is compared whole. The row is made visible even when the tag
                // matches none of the three strings.
                this.tagLayout.setVisibility(View.VISIBLE);
                if (this.tags.equals(getResources().getString(R.string.produk_baru))) {
                    this.newTag.setVisibility(View.VISIBLE);
                } else if (this.tags.equals(getResources().getString(R.string.lulus_tinggi))) {
                    this.highGradeTag.setVisibility(View.VISIBLE);
                } else if (this.tags.equals(getResources().getString(R.string.kecil_cepat))) {
                    this.fastTag.setVisibility(View.VISIBLE);
                }
            }
        }
        // The number is inserted as text into the localized price pattern; for example, minPrice
        // 500 is passed as "500".
        this.minPriceView.setText(String.format(getString(R.string.app_price), String.valueOf(this.minPrice)));
        this.maxPriceView.setText(String.format(getString(R.string.app_price), String.valueOf(this.maxPrice)));
        this.minDayView.setText(String.format(getString(R.string.na_home_app_dally_rate), String.valueOf(this.minDay)));
        this.maxDayView.setText(String.format(getString(R.string.na_home_app_dally_rate), String.valueOf(this.maxDay)));
        this.dailyRateView.setText(String.format(getString(R.string.na_home_app_dally_rate_one), this.dailyRate));

        // An empty footer hides its layout; otherwise the layout is shown and the text is set.
        if (this.bottomContent.equals("")) {
            this.bottomLayout.setVisibility(View.GONE);
        } else {
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.bottomContentView.setText(this.bottomContent);
        }
    }

    /**
     * Fluent setters return the same Builder for chaining. Unset ints stay 0 and unset strings
     * stay null, and a null string makes bindViews skip filling the views.
     */
    public static class Builder {
        private String iconUrl;
        private String name;
        private String tags;
        private int minPrice;
        private int maxPrice;
        private int minDay;
        private int maxDay;
        private String dailyRate;
        private String bottomContent;

        public Builder() {
        }

        public AppViewDialog build() {
            return new AppViewDialog(this);
        }

        public Builder setIconUrl(String url) {
            this.iconUrl = url;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTags(String tags) {
            this.tags = tags;
            return this;
        }

        public Builder setMinPrice(int minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        public Builder setMaxPrice(int maxPrice) {
            this.maxPrice = maxPrice;
            return this;
        }

        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setDailyRate(String dailyRate) {
            this.dailyRate = dailyRate;
            return this;
        }

        public Builder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }
    }

    /**
     * Callback for the go button, invoked on the main thread from the button's click handler.
     */
    public interface ClickListener {
        public void onGoClick();
    }
}
