/*
 * Lets a view receive the progress fraction that its behavior computes.
 */
package com.privator.reh.re.behavior;

public interface PercentageListener {
    void onPercentageChanged(PercentageViewBehavior behavior, float percentage);
}
