/*
 * Inflates seven layouts through DataBindingUtil and checks each result. The binding class must
 * match, every public View field must be set, the root must map back to its binding, and
 * DataBinderMapperImpl must turn the root's tag back into the layout id. The same mapper must
 * reject an unknown tag and an untagged view, and must return 0 for a tag it does not handle.
 */
package com.privator.ucyxkr;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void eachLayoutInflatesToItsBindingWithItsViewsAndBadTagsFail() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        int[] layouts = {R.layout.na_activity, R.layout.na_activity_lan_details,
                R.layout.na_activity_launch, R.layout.na_activity_web, R.layout.na_fragment_home,
                R.layout.na_layout_app_vertical_view, R.layout.na_layout_lan_grid_view};
        // types[i] is the binding expected for layouts[i]; the two arrays must stay in the same
        // order.
        Class<?>[] types = {NaActivityBinding.class, NaActivityLanDetailsBinding.class,
                NaActivityLaunchBinding.class, NaActivityWebBinding.class, NaFragmentHomeBinding.class,
                NaLayoutAppVerticalViewBinding.class, NaLayoutLanGridViewBinding.class};
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(c), layouts[i],
                    new FrameLayout(c), false);
            assertSame(types[i], b.getClass());
            // Each public field whose type is a View must be non-null, so a layout without one of
            // its views fails with that field's name.
            for (Field f : types[i].getFields()) {
                if (View.class.isAssignableFrom(f.getType())) assertNotNull(f.getName(), f.get(b));
            }
            View root = b.getRoot();
            assertSame(b, DataBindingUtil.getBinding(root));
            // The root's tag is the layout's tag string, which getLayoutId must turn back into the
            // same layout id.
            assertEquals(layouts[i], mapper.getLayoutId((String) root.getTag()));
            View wrong = new View(c);
            // A tag that names no known layout must throw for every layout id, with the received
            // tag at the end of the message.
            wrong.setTag("layout/x_0");
            int layout = layouts[i];
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                    () -> mapper.getDataBinder(null, wrong, layout));
            assertTrue(e.getMessage().endsWith("Received: layout/x_0"));
        }
        // A view without any tag fails with its own message, not the one about an unknown tag.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new View(c), R.layout.na_activity));
        assertEquals("view must have a tag", e.getMessage());
        // A well-formed tag for a layout the mapper does not map gives 0 rather than an exception.
        assertEquals(0, mapper.getLayoutId("layout/na_dialog_app_view_0"));
    }
}
