/*
 * Ties a child view's progress to how far another view, chosen by id, has moved or resized.
 * CoordinatorLayout links the two through layoutDependsOn and then calls onDependentViewChanged.
 * The first such call snapshots the dependency's position and size. Every call then turns the
 * tracked property's distance from that snapshot into a fraction of the distance to a configured
 * target. The fraction goes to applyProgress, which subclasses override and which forwards it to
 * the child when the child implements PercentageListener. Once the snapshot exists, layout passes
 * recompute the fraction too.
 */
package com.privator.reh.re.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.privator.reh.R;

public class PercentageViewBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private int dependsOnId;
    private int dependType;
    private int dependTarget;
    private int startX;
    private int startY;
    private int startWidth;
    private int startHeight;
    /**
     * Set only by captureInitialState and never cleared, so the baseline stays the state seen at
     * the first dependency change.
     */
    private boolean initialized;

    PercentageViewBehavior (Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ViewBehavior);
        // Attribute defaults are: no dependency id (0), width tracking (type 1), and
        // Integer.MAX_VALUE as the marker for an unset target, which keeps progress at 0.
        dependsOnId = typedArray.getResourceId(
                R.styleable.ViewBehavior_behavior_dependsOn, 0);
        dependType = typedArray.getInt(
                R.styleable.ViewBehavior_behavior_dependType, 1);
        dependTarget = typedArray.getDimensionPixelOffset(
                R.styleable.ViewBehavior_behavior_dependTarget,
                Integer.MAX_VALUE);
        typedArray.recycle();
    }

    void applyProgress(V child, float percentage) {
        if (child instanceof PercentageListener) {
            ((PercentageListener) child)
                    .onPercentageChanged(this, percentage);
        }
    }

    void updateFromDependency(V child, View dependency) {
        float dependProgress, dependInit, dependTarget;
        // Picks the start value and the current value of the tracked property. An unknown type
        // falls back to the no-target marker, so progress stays 0.
        switch (this.dependType) {
            case 0: // height
                dependInit = startHeight;
                dependProgress = dependency.getHeight();
                dependTarget = this.dependTarget;
                break;
            case 1: // width
                dependInit = startWidth;
                dependProgress = dependency.getWidth();
                dependTarget = this.dependTarget;
                break;
            case 2: // x
                dependInit = startX;
                dependProgress = dependency.getX();
                dependTarget = this.dependTarget;
                break;
            case 3: // y
                dependInit = startY;
                dependProgress = dependency.getY();
                dependTarget = this.dependTarget;
                break;
            default:
                dependProgress = 0;
                dependInit = 0;
                dependTarget = Integer.MAX_VALUE;
                break;
        }

        float percentage = 0;
        // Example: startHeight 200, current height 120 and target 40 give |120-200| / |40-200| =
        // 80/160 = 0.5. Both distances are absolute, so moving away from the target also raises
        // progress, and anything past the target is clamped to 1 below.
        if (dependTarget != Integer.MAX_VALUE) {
            percentage = Math.abs(dependProgress - dependInit)
                    / Math.abs(dependTarget - dependInit);
        }
        if(percentage > 1) {
            percentage = 1;
        }

        applyProgress(child, percentage);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child,
                                 int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);

        // Before the first dependency change there is no baseline, so a layout pass alone reports
        // nothing. After that, each layout pass re-applies progress against the first dependency
        // that CoordinatorLayout lists.
        if (initialized) {
            updateFromDependency(child, parent.getDependencies(child).get(0));
        }
        return handled;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child,
                                   View dependency) {
        return dependency.getId() == dependsOnId;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child,
                                          View dependency) {
        if (!initialized) {
            captureInitialState(parent, child, dependency);
        }

        updateFromDependency(child, dependency);
        // Returning false tells CoordinatorLayout that this callback did not itself change the
        // child's size or position.
        return false;
    }

    /**
     * Records the dependency's position, truncated to int, and its size as the zero-progress
     * baseline. Subclasses extend this method to snapshot the child as well.
     */
    void captureInitialState(CoordinatorLayout parent, V child, View dependency){
        startX = (int) dependency.getX();
        startY = (int) dependency.getY();
        startWidth = dependency.getWidth();
        startHeight = dependency.getHeight();
        initialized = true;
    }

}
