/*
 * Binds the loan grid cell without keeping any view references. The base constructor only tags the
 * root so DataBindingUtil.getBinding finds it.
 */
package com.privator.ucyxkr.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for na_layout_lan_grid_view.xml, the loan grid cell.
 */
public class NaLayoutLanGridViewBinding extends LayoutBinding {

    public NaLayoutLanGridViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
