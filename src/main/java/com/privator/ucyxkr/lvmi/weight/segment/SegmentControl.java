/*
 * Builds a horizontal row of equally wide labels from setText and keeps one index selected. A tap
 * first restyles the row through setSelectedIndex, then tells the listener. Setting the index from
 * code restyles the row but does not notify anyone.
 */
package com.privator.ucyxkr.lvmi.weight.segment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal row of equally wide text segments, one of which is selected.
 */
public class SegmentControl extends LinearLayout {

    private static final int SELECTED_BG = Color.rgb(0x3F, 0x51, 0xB5);
    private static final int SELECTED_TEXT = Color.WHITE;
    private static final int NORMAL_BG = Color.WHITE;
    private static final int NORMAL_TEXT = Color.rgb(0x3F, 0x51, 0xB5);

    /** Receives the index of a segment the user tapped. */
    public interface OnSegmentControlClickListener {
        void onSegmentSelected(int index);
    }

    private OnSegmentControlClickListener listener;
    private int selectedIndex;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the segments with one clickable label per text. */
    public void setText(String... texts) {
        removeAllViews();
        // The 8 dp padding is turned into whole pixels; at density 1.5 it is 12 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            // The loop index is copied into a final local so each click handler keeps its own
            // segment's position.
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(texts[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is restyled before the listener runs, so the listener already sees
                    // the new selection.
                    setSelectedIndex(index);
                    if (listener != null) {
                        listener.onSegmentSelected(index);
                    }
                }
            });
            // Zero width with weight 1 splits the row's width equally, whatever the text lengths.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
        }
        // Keeps the earlier selection across new texts. If that index is past the new count, no
        // segment shows as selected.
        setSelectedIndex(selectedIndex);
    }

    /** Shows the segment at index as selected and the others not, without reporting. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds while setText is the only way children are added. An index outside
            // the children leaves all of them unselected.
            TextView item = (TextView) getChildAt(i);
            boolean selected = i == index;
            item.setSelected(selected);
            item.setBackgroundColor(selected ? SELECTED_BG : NORMAL_BG);
            item.setTextColor(selected ? SELECTED_TEXT : NORMAL_TEXT);
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }
}
