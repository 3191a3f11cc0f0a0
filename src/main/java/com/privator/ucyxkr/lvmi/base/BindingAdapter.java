package com.privator.ucyxkr.lvmi.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter<T, B extends ViewDataBinding, VH extends RecyclerView.x> extends RecyclerView.a_2<VH> {

    protected Context context;
    protected List<T> items;


    public BindingAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public VH a(ViewGroup parent, int viewType) {
        B binding = android.databinding.e.a(LayoutInflater.from(context), getLayoutId(), parent, false);
        return createViewHolder(binding, viewType);
    }

    @Override
    public void a(VH holder, int position) {
        B binding = android.databinding.e.a(holder.a);
        bindItem(binding, items.get(position));
    }

    protected abstract int getLayoutId();

    public abstract VH createViewHolder(B binding, int viewType);

    protected abstract void bindItem(B binding, T item);
}
