/*
 * Acts as this module's data-binding mapper without binding any layout itself: both getDataBinder
 * overloads end by returning null, getLayoutId finds nothing while LayoutIds stays empty, and
 * collectDependencies hands back two other mappers to cover the rest. Only convertBrIdToString
 * answers from local data, mapping ids 0 to 16 in BrIds to property names.
 */
package com.oblaren.sellercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get() gives 0 for every layout id and the tag checks below never throw.
   */
  public static final SparseIntArray VIEWS_REQUIRING_TAG = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.global.seller.center.foundation.login.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(VIEWS_REQUIRING_TAG.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or one missing from layoutIds both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns before views[0] is read, so the index below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    if(VIEWS_REQUIRING_TAG.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry, e.g. 17, yields null.
    String tmpVal = BrIds.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIds {
    /**
     * Dense ids 0 to 16 fill the initial capacity of 17; id 0 is "_all".
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(17);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "audioPath");
      brIdNames.put(2, "audioUri");
      brIdNames.put(3, "currentDirectory");
      brIdNames.put(4, "currentTimeMillis");
      brIdNames.put(5, "displayRotationString");
      brIdNames.put(6, "durationMillis");
      brIdNames.put(7, "lensFacingFront");
      brIdNames.put(8, "otherEntryViewModel");
      brIdNames.put(9, "playbackRateMillis");
      brIdNames.put(10, "playbackRateString");
      brIdNames.put(11, "playing");
      brIdNames.put(12, "previewConfiguration");
      brIdNames.put(13, "queryIndex");
      brIdNames.put(14, "recorderReady");
      brIdNames.put(15, "recording");
      brIdNames.put(16, "seeking");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
