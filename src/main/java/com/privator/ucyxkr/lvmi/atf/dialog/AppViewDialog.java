package com.privator.ucyxkr.lvmi.atf.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.f;
import android.support.v4.app.l;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.e_2;
import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.lvmi.util.AppUtil;

@SuppressLint("ValidFragment")
public class AppViewDialog extends f {
    private String iconUrl;
    private String name;
    private String tags;
    private int minPrice;
    private int maxPrice;
    private int minDay;
    private int maxDay;
    private String dailyRate;
    private String bottomContent;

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

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (d().getWindow() != null) {
            d().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.a(inflater, container, savedInstanceState);
    }

    public void showDialog(l manager) {
        a(manager, "ADialogFragment");
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        android.support.v7.app.b.a_2 builder = new android.support.v7.app.b.a_2(n());
        View view = n().getLayoutInflater().inflate(R.layout.na_dialog_app_view, null);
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
        goButton.setVisibility(AppUtil.getBoolean(l(), AppUtil.AUDITION_KEY) ? View.VISIBLE : View.GONE);

        bindViews();
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onGoClick();
                }
            }
        });

        builder.b(view);
        return builder.b();
    }

    public void bindViews() {
        if (this.iconUrl == null || this.name == null || this.dailyRate == null || this.bottomContent == null
                || this.tags == null) {
            return;
        }
        e_2.a(this).a(this.iconUrl).a(this.iconView);
        this.nameView.setText(this.name);
        if (this.tags.equals("")) {
            this.tagLayout.setVisibility(View.GONE);
        } else {
            if (this.tags.contains("/")) {
                this.tagLayout.setVisibility(View.VISIBLE);
                String[] stringArray = this.tags.split("/");
                for (String string : stringArray) {
                    if (string.equals(o().getString(R.string.produk_baru))) {
                        this.newTag.setVisibility(View.VISIBLE);
                    } else if (string.equals(o().getString(R.string.lulus_tinggi))) {
                        this.highGradeTag.setVisibility(View.VISIBLE);
                    } else if (string.equals(o().getString(R.string.kecil_cepat))) {
                        this.fastTag.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                this.tagLayout.setVisibility(View.VISIBLE);
                if (this.tags.equals(o().getString(R.string.produk_baru))) {
                    this.newTag.setVisibility(View.VISIBLE);
                } else if (this.tags.equals(o().getString(R.string.lulus_tinggi))) {
                    this.highGradeTag.setVisibility(View.VISIBLE);
                } else if (this.tags.equals(o().getString(R.string.kecil_cepat))) {
                    this.fastTag.setVisibility(View.VISIBLE);
                }
            }
        }
        this.minPriceView.setText(String.format(a(R.string.app_price), String.valueOf(this.minPrice)));
        this.maxPriceView.setText(String.format(a(R.string.app_price), String.valueOf(this.maxPrice)));
        this.minDayView.setText(String.format(a(R.string.na_home_app_dally_rate), String.valueOf(this.minDay)));
        this.maxDayView.setText(String.format(a(R.string.na_home_app_dally_rate), String.valueOf(this.maxDay)));
        this.dailyRateView.setText(String.format(a(R.string.na_home_app_dally_rate_one), this.dailyRate));

        if (this.bottomContent.equals("")) {
            this.bottomLayout.setVisibility(View.GONE);
        } else {
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.bottomContentView.setText(this.bottomContent);
        }
    }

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

    public interface ClickListener {
        public void onGoClick();
    }
}
