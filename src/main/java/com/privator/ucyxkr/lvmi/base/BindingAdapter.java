/*
 * Generic RecyclerView adapter that shows each item of a list through a data-binding layout.
 * onCreateViewHolder inflates getLayoutId() and hands the binding to the subclass's
 * createViewHolder. onBindViewHolder recovers that binding from the holder's root view and passes
 * it, with the item at that position, to bindItem.
 */
package com.privator.ucyxkr.lvmi.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter<T, B extends ViewDataBinding, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * Starts empty, and the item count follows its size; subclasses that change it need to notify
     * the adapter.
     */
    protected List<T> items;


    public BindingAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
        return createViewHolder(binding, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Works only if the holder's itemView is the root of the binding inflated above, as it is
        // when createViewHolder uses binding.getRoot().
        B binding = android.databinding.DataBindingUtil.getBinding(holder.itemView);
        bindItem(binding, items.get(position));
    }

    protected abstract int getLayoutId();

    public abstract VH createViewHolder(B binding, int viewType);

    protected abstract void bindItem(B binding, T item);
}
