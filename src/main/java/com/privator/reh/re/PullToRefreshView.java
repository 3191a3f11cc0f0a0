package com.privator.reh.re;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container; the gesture and spinner come from SwipeRefreshLayout.
 */
public class PullToRefreshView extends SwipeRefreshLayout {

    /** Called when the user pulls down to refresh. */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    /**
     * The two-argument constructor lets layout XML inflate this view; no code-only constructor
     * exists.
     */
    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
