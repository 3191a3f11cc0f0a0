/*
 * Binds HEntry offer entries into the same vertical card layout, using the same rules as the
 * vertical app list: Glide icon, name, amount and term ranges, rate, optional sketch and matching
 * tag badges. A tap opens an AppViewDialog built from the entry, and its go button tracks the
 * click and opens the entry's jump link. There is no adapter-wide channel here: the channel id
 * sent with each tracking call comes from the offer entry itself.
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
import com.privator.ucyxkr.lvmi.entry.HEntry;

import java.util.List;

public class OfferAdapter extends BindingAdapter<HEntry.DataBean.OfferBean, NaLayoutAppVerticalViewBinding, BindingViewHolder> {

    /**
     * Used only to show the detail dialog after a card tap.
     */
    private FragmentManager fragmentManager;

    public OfferAdapter(Context context, FragmentManager fragmentManager) {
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
    protected void bindItem(NaLayoutAppVerticalViewBinding binding, final HEntry.DataBean.OfferBean bean) {
        // Nothing is bound for a null entry, so the card keeps its previous contents.
        if (bean != null) {
            Glide.with(context).load(bean.getPicLink()).into(binding.iconView);
            binding.nameView.setText(bean.getProductName());
            binding.minPriceView.setText(String.format(context.getString(R.string.app_price), String.valueOf(bean.getLeastLimit())));
            binding.maxPriceView.setText(String.format(context.getString(R.string.app_price), String.valueOf(bean.getLoanLimit())));
            // Each number is converted with String.valueOf before it is inserted into its resource
            // template.
            binding.minDayView.setText(String.format(context.getString(R.string.na_home_app_dally_rate), String.valueOf(bean.getShortestTerm())));
            binding.maxDayView.setText(String.format(context.getString(R.string.na_home_app_dally_rate), String.valueOf(bean.getLoanTerm())));
            binding.dailyRateView.setText(String.format(context.getString(R.string.na_home_app_dally_rate), bean.getLoanRate()));

            // Empty sketch text hides the sketch row; otherwise the row is shown with the text.
            if (bean.getProductSketch().equals("")) {
                binding.sketchLayout.setVisibility(View.GONE);
            } else {
                binding.sketchLayout.setVisibility(View.VISIBLE);
                binding.sketchView.setText(bean.getProductSketch());
            }

            //offertag
            binding.newProductTag.setVisibility(View.GONE);
            // Resetting every badge to GONE before matching keeps a badge from an earlier entry
            // bound to this card from lingering.
            binding.highPassTag.setVisibility(View.GONE);
            binding.smallFastTag.setVisibility(View.GONE);
            if (bean.getOfferTag().equals("")) {
                binding.tagLayout.setVisibility(View.GONE);
            } else {
                // With a slash, each part is compared with the three tag strings and its badge is
                // shown; parts that match none are skipped. Example: 'A/B', with A equal to
                // R.string.produk_baru and B equal to R.string.lulus_tinggi, shows newProductTag
                // and highPassTag.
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
                    // Without a slash, the whole tag must equal one tag string; with no match the
                    // row stays visible but empty.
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

            // Each click builds a fresh dialog from the entry captured by this listener.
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
                    // Set after showDialog. The channel id is read from the entry at click time,
                    // the event is tracked before the link opens, and the dialog is dismissed
                    // last.
                    dialog.setClickListener(new AppViewDialog.ClickListener() {
                        @Override
                        public void onGoClick() {
                            SdkManager.getInstance().trackEvent(ParamUtil.getAppCode(), ParamUtil.getClientId(context), bean.getChannelId(), bean.getId());
                            SdkManager.getInstance().openUrl(context, bean.getProductName(), bean.getJumpLink());
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    public void setData(List<HEntry.DataBean.OfferBean> data) {
        // Ignores null or empty input, so an empty result never clears the list; any other list
        // replaces all items and refreshes every row.
        if (null != data && data.size() > 0) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }
}
