/*
 * Drives view behaviors attached to a child in a CoordinatorLayout. A header or dependency view is
 * moved, the looper is idled so the behavior sees the change, and the child's recorded progress,
 * scale, translation, alpha, rotations and background are compared with values between its start
 * state and the targets given as attributes. followsHeader and follow build the shared setup, and
 * the last test calls a PercentageViewBehavior directly for each depend type.
 */
package com.privator.reh.re.behavior;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.bajueluk.dragonl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimpleViewBehaviorTest {

    /**
     * Test child that records the last progress value the behavior reports to it.
     */
    static class Kid extends View implements PercentageListener {
        /**
         * -1 means onPercentageChanged has not been called yet, so 0 after layout proves that a
         * call arrived.
         */
        float p = -1;

        Kid(Context c) {
            super(c);
        }

        @Override
        public void onPercentageChanged(PercentageViewBehavior b, float percentage) {
            p = percentage;
        }
    }

    /** The behavior's attributes for a progress of 1 when the header has moved up 100px. */
    static AttributeSetBuilder followsHeader() {
        // Progress is (measure - start) / (target - start), so with y starting at 0 and a target
        // of -100, y -50 gives 0.5, and -300 is held at 1 in the first test.
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.behavior_dependsOn, "@id/ALT")
                .addAttribute(R.attr.behavior_dependType, "y")
                .addAttribute(R.attr.behavior_dependTarget, "-100px");
    }

    /** Lays out a 100x40 kid following a 200px high header; returns the header. */
    static View follow(Activity a, View kid, AttributeSetBuilder attrs) {
        CoordinatorLayout parent = new CoordinatorLayout(a);
        View header = new View(a);
        header.setId(R.id.ALT);
        parent.addView(header, new CoordinatorLayout.LayoutParams(-1, 200));
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(100, 40);
        lp.setBehavior(new SimpleViewBehavior(a, attrs.build()));
        parent.addView(kid, lp);
        a.setContentView(parent);
        // Idling runs the layout pass, which gives the behavior its first call with the header
        // still at rest, before any test moves it.
        shadowOf(Looper.getMainLooper()).idle();
        return header;
    }

    @Test
    public void childFollowsTheHeaderByProgress() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Kid kid = new Kid(a);
        kid.setBackgroundColor(0xff0000ff);
        View header = follow(a, kid, followsHeader()
                .addAttribute(R.attr.behavior_targetX, "50px")
                .addAttribute(R.attr.behavior_targetY, "20px")
                .addAttribute(R.attr.behavior_targetWidth, "50px")
                .addAttribute(R.attr.behavior_targetHeight, "20px")
                .addAttribute(R.attr.behavior_targetBackgroundColor, "#ffff0000")
                .addAttribute(R.attr.behavior_targetAlpha, "0")
                .addAttribute(R.attr.behavior_targetRotateX, "90")
                .addAttribute(R.attr.behavior_targetRotateY, "30"));
        // Progress is 0 and not -1, so the layout pass has already reported the header at its
        // start position.
        assertEquals(0, kid.p, 0);

        header.setTranslationY(-50);
        shadowOf(Looper.getMainLooper()).idle();
        // Halfway progress: width 100 to 50 gives 75 and height 40 to 20 gives 30, so both scales
        // are 0.75.
        assertEquals(0.5f, kid.p, 1e-4);
        // 75x30 at scale 0.75, its scaled left/top edge moved halfway to (50, 20)
        assertEquals(0.75f, kid.getScaleX(), 1e-4);
        assertEquals(0.75f, kid.getScaleY(), 1e-4);
        // With the default center pivot, the 75px wide view's left edge sits at 50 - 37.5 = 12.5,
        // and halfway from 0 to 50 is 25, so translationX is 12.5. Vertically the 30px view's top
        // sits at 20 - 15 = 5, halfway to 20 is 10, so translationY is 5.
        assertEquals(12.5f, kid.getTranslationX(), 1e-4);
        assertEquals(5f, kid.getTranslationY(), 1e-4);
        // Alpha goes from 1 to 0, so it is 0.5 here; the rotations are half of 90 and 30.
        assertEquals(0.5f, kid.getAlpha(), 1e-4);
        assertEquals(45f, kid.getRotationX(), 1e-4);
        assertEquals(15f, kid.getRotationY(), 1e-4);

        header.setTranslationY(-300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, kid.p, 0);
        // At full progress the background is the target red as a ColorDrawable, and the scale has
        // reached 50/100 = 0.5.
        assertEquals(0xffff0000, ((ColorDrawable) kid.getBackground()).getColor());
        assertEquals(0.5f, kid.getScaleX(), 1e-4);
    }

    @Test
    public void aWidthTargetAloneLeavesTheHeight() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View kid = new View(a);
        // With only a width target, scaleX moves (100 to 75 at half progress) while scaleY stays 1
        // and translationY stays 0, so targets that are not set leave their properties alone.
        View header = follow(a, kid, followsHeader().addAttribute(R.attr.behavior_targetWidth, "50px"));
        header.setTranslationY(-50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.75f, kid.getScaleX(), 1e-4);
        assertEquals(1f, kid.getScaleY(), 0);
        assertEquals(0f, kid.getTranslationY(), 0);
    }

    @Test
    public void dependTypeReadsItsOwnMeasure() {
        // The activity is only created and not set up, because the behavior is called directly
        // with a null parent.
        Activity a = Robolectric.buildActivity(Activity.class).get();
        String[] types = {"height", "width", "x", "y"};
        for (int i = 0; i < 4; i++) {
            PercentageViewBehavior<View> b = new PercentageViewBehavior<>(a,
                    Robolectric.buildAttributeSet()
                            .addAttribute(R.attr.behavior_dependType, types[i])
                            .addAttribute(R.attr.behavior_dependTarget, "200px").build());
            View dep = new View(a);
            dep.layout(0, 0, 100, 100);
            Kid kid = new Kid(a);
            // The first call with the 100x100 view at 0,0 records the start measure of 100 (size)
            // or 0 (position).
            b.onDependentViewChanged(null, kid, dep);
            assertEquals(0, kid.p, 0);
            // Only the property that matches each type changes, to 150 for a size or 100 for a
            // position, so each case gives (150-100)/(200-100) or 100/200 = 0.5. A type that read
            // the wrong property would report 0.
            dep.layout(0, 0, i == 1 ? 150 : 100, i == 0 ? 150 : 100);
            dep.setX(i == 2 ? 100 : 0);
            dep.setY(i == 3 ? 100 : 0);
            b.onDependentViewChanged(null, kid, dep);
            assertEquals(types[i], 0.5f, kid.p, 1e-4);
        }
    }
}
