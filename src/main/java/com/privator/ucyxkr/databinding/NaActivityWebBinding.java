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

    public final TextView c;
    public final ProgressBar d;
    public final TextView e;
    public final WebView f;

    public NaActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        c = root.findViewById(R.id.na_web_back);
        d = root.findViewById(R.id.na_web_progress);
        e = root.findViewById(R.id.na_web_title);
        f = root.findViewById(R.id.na_web_view);
    }
}
