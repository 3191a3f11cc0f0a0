/*
 * ViewHolder whose item view is the root of the given data binding, holding that binding alongside
 * it.
 */
package com.privator.ucyxkr.lvmi.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
