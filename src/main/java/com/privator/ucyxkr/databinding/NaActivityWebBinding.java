/*
 * Keeps the web screen's back label, progress bar, title and WebView, found once by id in the
 * inflated root after the base constructor has tagged it.
 */
package com.privator.ucyxkr.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bajueluk.dragonl.R;

/**
 * Binding for na_activity_web.xml, the web page screen.
 */
public class NaActivityWebBinding extends LayoutBinding {

    public final TextView backView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final WebView webView;

    /**
     * A missing id leaves its field null. A view of another type fails with ClassCastException at
     * its assignment.
     */
    public NaActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        backView = root.findViewById(R.id.na_web_back);
        progressBar = root.findViewById(R.id.na_web_progress);
        titleView = root.findViewById(R.id.na_web_title);
        webView = root.findViewById(R.id.na_web_view);
    }
}
