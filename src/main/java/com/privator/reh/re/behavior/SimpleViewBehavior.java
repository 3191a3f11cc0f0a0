/*
 * Moves, scales, fades, recolors and rotates a child view from its own starting state toward
 * targets read from layout attributes, driven by the fraction the parent behavior computes. The
 * child's start values are captured in the same first-change snapshot as the dependency baseline.
 * Each later update sets each property to start + (target - start) * fraction. A target left unset
 * keeps its MAX_VALUE marker and that property is left alone, except translation, which is always
 * written.
 */
package com.privator.reh.re.behavior;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.privator.reh.R;

public class SimpleViewBehavior extends PercentageViewBehavior<View> {

    /**
     * Position and size targets are in pixels and rotation targets in degrees; Integer.MAX_VALUE
     * or Float.MAX_VALUE means the target is not set.
     */
    private int targetX;
    private int targetY;
    private int targetWidth;
    private int targetHeight;
    private int targetBackgroundColor;
    private float targetAlpha;
    private float targetRotateX;
    private float targetRotateY;

    /**
     * The child's state at the first dependency change; every interpolation starts from these
     * values.
     */
    private int startViewX;
    private int startViewY;
    private int startViewWidth;
    private int startViewHeight;
    private int startBackgroundColor;
    private float startAlpha;
    private float startRotationX;
    private float startRotationY;

    public SimpleViewBehavior (Context context, AttributeSet attrs) {
        super(context, attrs);

        // Positions, sizes and color default to Integer.MAX_VALUE, and alpha and rotations to
        // Float.MAX_VALUE, which are the unset markers that applyProgress tests.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewBehavior);
        this.targetX = typedArray.getDimensionPixelOffset(
                R.styleable.ViewBehavior_behavior_targetX,
                Integer.MAX_VALUE);
        this.targetY = typedArray.getDimensionPixelOffset(
                R.styleable.ViewBehavior_behavior_targetY,
                Integer.MAX_VALUE);
        this.targetWidth = typedArray.getDimensionPixelOffset(
                R.styleable.ViewBehavior_behavior_targetWidth,
                Integer.MAX_VALUE);
        this.targetHeight = typedArray.getDimensionPixelOffset(
                R.styleable.ViewBehavior_behavior_targetHeight,
                Integer.MAX_VALUE);

        this.targetBackgroundColor = typedArray.getColor(
                R.styleable.ViewBehavior_behavior_targetBackgroundColor,
                Integer.MAX_VALUE);
        this.targetAlpha = typedArray.getFloat(
                R.styleable.ViewBehavior_behavior_targetAlpha,
                Float.MAX_VALUE);

        this.targetRotateX = typedArray.getFloat(
                R.styleable.ViewBehavior_behavior_targetRotateX,
                Float.MAX_VALUE);
        this.targetRotateY = typedArray.getFloat(
                R.styleable.ViewBehavior_behavior_targetRotateY,
                Float.MAX_VALUE);
        typedArray.recycle();
    }

    @Override void applyProgress(View child, float f) {
        super.applyProgress(child, f);
        // Translation is an offset from the laid-out position. With startViewX 50, targetX 250 and
        // f 0.5, the child shifts by (250-50)*0.5 = 100.
        float toX = (targetX == Integer.MAX_VALUE) ? 0
                : (targetX - startViewX) * f;
        float toY = (targetY == Integer.MAX_VALUE) ? 0
                : (targetY - startViewY) * f;

        // Size is changed through scale, which grows around the default center pivot, so the
        // offset is corrected to keep the top-left edge on its interpolated path. Example: width
        // 100 to target 200 at f 0.5 gives 150, so scaleX is 1.5, and toX -= (100-150)/2 moves the
        // view right by 25.
        if (targetWidth != Integer.MAX_VALUE || targetHeight != Integer.MAX_VALUE) {
            float width = (targetWidth == Integer.MAX_VALUE) ? startViewWidth
                    : startViewWidth + (targetWidth - startViewWidth) * f;
            float height = (targetHeight == Integer.MAX_VALUE) ? startViewHeight
                    : startViewHeight + (targetHeight - startViewHeight) * f;
            float scaleX = width / startViewWidth;
            float scaleY = height / startViewHeight;
            child.setScaleX(scaleX);
            child.setScaleY(scaleY);
            toX -= ((startViewWidth - width) / 2);
            toY -= ((startViewHeight - height) / 2);
        }

        child.setTranslationX(toX);
        child.setTranslationY(toY);

        if (targetAlpha != Float.MAX_VALUE) {
            child.setAlpha(startAlpha + (targetAlpha - startAlpha) * f);
        }

        // A blend needs a start color, and captureInitialState reads one only from a ColorDrawable
        // background. Without that color, the background is left as it is; with it, ArgbEvaluator
        // blends each ARGB channel by f.
        if (targetBackgroundColor != Integer.MAX_VALUE && startBackgroundColor != 0) {
            ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            int transitionColor = (int)argbEvaluator.evaluate(f, startBackgroundColor, targetBackgroundColor);
            child.setBackgroundColor(transitionColor);
        }

        if (targetRotateX != Float.MAX_VALUE) {
            child.setRotationX(startRotationX + (targetRotateX - startRotationX) * f);
        }

        if (targetRotateY != Float.MAX_VALUE) {
            child.setRotationY(startRotationY + (targetRotateY - startRotationY) * f);
        }

        child.requestLayout();
    }

    @Override
    void captureInitialState(CoordinatorLayout parent, View child, View dependency) {
        // The base class snapshots the dependency and marks the behavior initialized first; the
        // child's own values are then read here, before any progress is applied.
        super.captureInitialState(parent, child, dependency);
        startViewX = (int) child.getX();
        startViewY = (int) child.getY();
        startViewWidth = child.getWidth();
        startViewHeight = child.getHeight();
        startAlpha = child.getAlpha();
        startRotationX = child.getRotationX();
        startRotationY = child.getRotationY();

        Drawable background = child.getBackground();
        if (background instanceof ColorDrawable) {
            startBackgroundColor = ((ColorDrawable) background).getColor();
        }

        // getFitsSystemWindows is used only above API 16. When the parent fits system windows,
        // targetY is shifted down by the status bar height. This happens once, because
        // captureInitialState runs only while the behavior is uninitialized.
        if (Build.VERSION.SDK_INT > 16 && parent.getFitsSystemWindows()) {
            // parent fits system windows, shift target Y down by the status bar height
            if (targetY != Integer.MAX_VALUE) {
                Resources resources = parent.getContext().getResources();
                int statusBarHeight = 0;
                int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                        "android");

                // getIdentifier returns 0 when the platform defines no such dimension, so the
                // shift stays 0.
                if (resourceId > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(resourceId);
                }

                targetY += statusBarHeight;
            }
        }
    }
}
