/*
 * Base class for data-bound fragments. onCreateView inflates getLayoutId() without attaching it to
 * the container, records the context, and calls initData before initViews, the reverse of
 * BaseActivity, before returning the binding root. The loading and activity-launch helpers mirror
 * the activity base.
 */
package com.privator.ucyxkr.lvmi.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.lvmi.util.LoadingDialog;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    private V binding;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = android.databinding.DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Set only when the view is created, so it is null before onCreateView.
        context = getContext();
        initData();
        initViews();
        return binding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initViews();


    public V getBinding() {
        return binding;
    }

    public void showLoading() {
        LoadingDialog.show(context, getString(R.string.na_loading), true, false);
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }


    /**
     * The bundle's extras are copied into the intent before the target activity starts.
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
