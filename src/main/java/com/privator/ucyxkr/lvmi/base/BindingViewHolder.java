package com.privator.ucyxkr.lvmi.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.x {
    private B binding;

    public BindingViewHolder(B binding) {
        super(binding.d());
        this.binding = binding;
    }
}
