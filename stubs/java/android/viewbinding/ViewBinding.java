// Stand-in for androidx/android viewbinding's ViewBinding, which the data binding library's
// ViewDataBinding implements (the real artifact isn't served here).
package android.viewbinding;

import android.view.View;

/**
 * A binding of a layout: gives its root view.
 */
public interface ViewBinding {

    /**
     * The outermost view of the bound layout.
     */
    View getRoot();
}
