/*
 * Maps this app's data-binding layouts to their binding classes. A static table turns each layout
 * resource id into a local constant from 1 to 7. getDataBinder looks that constant up, checks that
 * the root view's tag names the same layout, and builds the matching binding. getLayoutId goes the
 * other way, from a tag string to a resource id, and collectDependencies adds the base-adapters
 * mapper. Layout ids that are not in the table give null or 0 rather than an error.
 */
package com.privator.ucyxkr;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bajueluk.dragonl.R;
import com.privator.ucyxkr.databinding.NaActivityBinding;
import com.privator.ucyxkr.databinding.NaActivityLanDetailsBinding;
import com.privator.ucyxkr.databinding.NaActivityLaunchBinding;
import com.privator.ucyxkr.databinding.NaActivityWebBinding;
import com.privator.ucyxkr.databinding.NaFragmentHomeBinding;
import com.privator.ucyxkr.databinding.NaLayoutAppVerticalViewBinding;
import com.privator.ucyxkr.databinding.NaLayoutLanGridViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NAACTIVITY = 1;
  private static final int LAYOUT_NAACTIVITYLANDETAILS = 2;
  private static final int LAYOUT_NAACTIVITYLAUNCH = 3;
  private static final int LAYOUT_NAACTIVITYWEB = 4;
  private static final int LAYOUT_NAFRAGMENTHOME = 5;
  private static final int LAYOUT_NALAYOUTAPPVERTICALVIEW = 6;
  private static final int LAYOUT_NALAYOUTLANGRIDVIEW = 7;
  /**
   * The capacity of 7 matches the seven entries. SparseIntArray.get returns 0 for a missing key,
   * which is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.na_activity, LAYOUT_NAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.na_activity_lan_details, LAYOUT_NAACTIVITYLANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.na_activity_launch, LAYOUT_NAACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.na_activity_web, LAYOUT_NAACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.na_fragment_home, LAYOUT_NAFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.na_layout_app_vertical_view, LAYOUT_NALAYOUTAPPVERTICALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.na_layout_lan_grid_view, LAYOUT_NALAYOUTLANGRIDVIEW);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout that is not in the table maps to 0 and falls through to a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws RuntimeException. A tag that names a different layout gets the more
      // specific IllegalArgumentException in the matching case below.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NAACTIVITY: {
          // Each layout accepts exactly one tag: a view from na_activity must carry
          // layout/na_activity_0, and any other tag reaches the throw below.
          if ("layout/na_activity_0".equals(tag)) {
            return new NaActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for na_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NAACTIVITYLANDETAILS: {
          if ("layout/na_activity_lan_details_0".equals(tag)) {
            return new NaActivityLanDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for na_activity_lan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NAACTIVITYLAUNCH: {
          if ("layout/na_activity_launch_0".equals(tag)) {
            return new NaActivityLaunchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for na_activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_NAACTIVITYWEB: {
          if ("layout/na_activity_web_0".equals(tag)) {
            return new NaActivityWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for na_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_NAFRAGMENTHOME: {
          if ("layout/na_fragment_home_0".equals(tag)) {
            return new NaFragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for na_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NALAYOUTAPPVERTICALVIEW: {
          if ("layout/na_layout_app_vertical_view_0".equals(tag)) {
            return new NaLayoutAppVerticalViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for na_layout_app_vertical_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NALAYOUTLANGRIDVIEW: {
          if ("layout/na_layout_lan_grid_view_0".equals(tag)) {
            return new NaLayoutLanGridViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for na_layout_lan_grid_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
       View[] views, int layoutId) {
    // A layout with several roots arrives as an array whose first view carries the tag; a null or
    // empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout whose first view is tagged returns null
      // from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the one other mapper, from the base-adapters library, that is returned to the
    // data-binding framework alongside this one.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0, which is never a valid resource id.
    if(tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/na_activity_0": return R.layout.na_activity;
      case "layout/na_activity_lan_details_0": return R.layout.na_activity_lan_details;
      case "layout/na_activity_launch_0": return R.layout.na_activity_launch;
      case "layout/na_activity_web_0": return R.layout.na_activity_web;
      case "layout/na_fragment_home_0": return R.layout.na_fragment_home;
      case "layout/na_layout_app_vertical_view_0": return R.layout.na_layout_app_vertical_view;
      case "layout/na_layout_lan_grid_view_0": return R.layout.na_layout_lan_grid_view;
      default: return 0;
    }
  }

  /**
   * These layouts declare no variables, so no BR id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
