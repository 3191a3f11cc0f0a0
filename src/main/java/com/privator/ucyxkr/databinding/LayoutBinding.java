package com.privator.ucyxkr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the bindings for layouts without variables: tags the root so DataBindingUtil.getBinding
 * finds it, and has nothing to bind.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, since these layouts bind no variables.
        super(bindingComponent, root, 0);
        // Without this tag, DataBindingUtil.getBinding on the root returns null.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
