/*
 * Binds LEntry offer items into the vertical card layout: a Glide icon, the name, amount and term
 * ranges, the daily rate, optional sketch text and up to three tag badges. Tapping a card builds
 * an AppViewDialog from the same bean. The dialog's go button reports a tracking event with the
 * adapter's channel id and then opens the item's jump link through SdkManager. setData replaces
 * the whole list, and setChannelId supplies the channel used for every tracking call this adapter
 * makes.
 */
package com.privator.ucyxkr.lvmi.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.databinding.NaLayoutAppVerticalViewBinding;
import com.privator.ucyxkr.lvmi.atf.dialog.AppViewDialog;
import com.privator.ucyxkr.lvmi.base.BindingAdapter;
import com.privator.ucyxkr.lvmi.base.BindingViewHolder;
import com.privator.ucyxkr.lvmi.base.SdkManager;
import com.privator.ucyxkr.lvmi.util.ParamUtil;
import com.privator.ucyxkr.lvmi.entry.LEntry;

import java.util.List;

public class AppVerticalAdapter extends BindingAdapter<LEntry.DataBean, NaLayoutAppVerticalViewBinding, BindingViewHolder> {

    /**
     * Read when a card's go button is clicked, not when the item is bound, so a later setChannelId
     * also affects cards already on screen; 0 until set.
     */
    private int channelId;
    private FragmentManager fragmentManager;

    public AppVerticalAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.na_layout_app_vertical_view;
    }

    @Override
    public BindingViewHolder createViewHolder(NaLayoutAppVerticalViewBinding binding, int viewType) {
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(NaLayoutAppVerticalViewBinding binding, final LEntry.DataBean bean) {
        // A null bean leaves every view in the binding as it was.
        if (bean != null) {
            Glide.with(context).load(bean.getPicLink()).into(binding.iconView);
            binding.nameView.setText(bean.getProductName());
            // Amounts and terms are turned into strings before formatting; the same app_price
            // template fills both ends of the amount range.
            binding.minPriceView.setText(String.format(context.getString(R.string.app_price), String.valueOf(bean.getLeastLimit())));
            binding.maxPriceView.setText(String.format(context.getString(R.string.app_price), String.valueOf(bean.getLoanLimit())));
            binding.minDayView.setText(String.format(context.getString(R.string.na_home_app_dally_rate), String.valueOf(bean.getShortestTerm())));
            binding.maxDayView.setText(String.format(context.getString(R.string.na_home_app_dally_rate), String.valueOf(bean.getLoanTerm())));
            binding.dailyRateView.setText(String.format(context.getString(R.string.na_home_app_dally_rate), bean.getLoanRate()));

            // An empty sketch hides its row; any other value shows the row with that text.
            if (bean.getProductSketch().equals("")) {
                binding.sketchLayout.setVisibility(View.GONE);
            } else {
                binding.sketchLayout.setVisibility(View.VISIBLE);
                binding.sketchView.setText(bean.getProductSketch());
            }

            //offertag
            binding.newProductTag.setVisibility(View.GONE);
            // All three badges are hidden first, so only the ones matched below end up visible,
            // even when this binding earlier showed another item's tags.
            binding.highPassTag.setVisibility(View.GONE);
            binding.smallFastTag.setVisibility(View.GONE);
            if (bean.getOfferTag().equals("")) {
                binding.tagLayout.setVisibility(View.GONE);
            } else {
                // Slash-separated tags are checked one by one against the three tag strings, and
                // an unknown part is skipped with continue. Example: 'X/Y', where X equals
                // R.string.kecil_cepat and Y matches none, shows only smallFastTag.
                if (bean.getOfferTag().contains("/")) {
                    binding.tagLayout.setVisibility(View.VISIBLE);
                    ImageView tagImageView;
                    String[] strings = bean.getOfferTag().split("/");
                    for (String str : strings) {
                        if (str.equals(context.getResources().getString(R.string.produk_baru))) {
                            tagImageView = binding.newProductTag;
                        } else if (str.equals(context.getResources().getString(R.string.lulus_tinggi))) {
                            tagImageView = binding.highPassTag;
                        } else if (str.equals(context.getResources().getString(R.string.kecil_cepat))) {
                            tagImageView = binding.smallFastTag;
                        } else {
                            continue;
                        }
                        tagImageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A single tag is matched whole; if it matches none of the three strings, the
                    // tag row is still shown but with every badge hidden.
                    binding.tagLayout.setVisibility(View.VISIBLE);
                    ImageView tagImageView;
                    if (bean.getOfferTag().equals(context.getResources().getString(R.string.produk_baru))) {
                        tagImageView = binding.newProductTag;
                        tagImageView.setVisibility(View.VISIBLE);
                    } else if (bean.getOfferTag().equals(context.getResources().getString(R.string.lulus_tinggi))) {
                        tagImageView = binding.highPassTag;
                        tagImageView.setVisibility(View.VISIBLE);
                    } else if (bean.getOfferTag().equals(context.getResources().getString(R.string.kecil_cepat))) {
                        tagImageView = binding.smallFastTag;
                        tagImageView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The listener captures this bean, so each card opens a dialog for its own item.
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final AppViewDialog dialog = new AppViewDialog.Builder().
                            setIconUrl(bean.getPicLink()).
                            setName(bean.getProductName()).
                            setTags(bean.getOfferTag()).
                            setMinPrice(bean.getLeastLimit()).
                            setMaxPrice(bean.getLoanLimit()).
                            setMinDay(bean.getShortestTerm()).
                            setMaxDay(bean.getLoanTerm()).
                            setDailyRate(bean.getLoanRate()).
                            setBottomContent(bean.getProductSketch()).build();
                    dialog.showDialog(fragmentManager);
                    // The go listener is attached after showDialog; tracking runs before the URL
                    // is opened, and then the dialog closes.
                    dialog.setClickListener(new AppViewDialog.ClickListener() {
                        @Override
                        public void onGoClick() {
                            SdkManager.getInstance().trackEvent(ParamUtil.getAppCode(), ParamUtil.getClientId(context), channelId, bean.getId());
                            SdkManager.getInstance().openUrl(context, bean.getProductName(), bean.getJumpLink());
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    public void setData(List<LEntry.DataBean> data) {
        // A null or empty list is ignored and the current items stay; otherwise the list is
        // replaced and fully redrawn.
        if (null != data && data.size() > 0) {
            items.clear();
            items.addAll(data);

            notifyDataSetChanged();
        }
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
