package com.chad.library;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the adapter library module: it has no bound layouts, so it maps nothing and only names
 * the variable ids of its BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.chatHandler, "chatHandler");
      sKeys.put(BR.editHandler, "editHandler");
      sKeys.put(BR.fHandler, "fHandler");
      sKeys.put(BR.feedbackHandler, "feedbackHandler");
      sKeys.put(BR.followHandler, "followHandler");
      sKeys.put(BR.infoHandler, "infoHandler");
      sKeys.put(BR.itemEventHandler, "itemEventHandler");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.oHandler, "oHandler");
      sKeys.put(BR.settingHandler, "settingHandler");
      sKeys.put(BR.tHandler, "tHandler");
      sKeys.put(BR.topicHandler, "topicHandler");
      sKeys.put(BR.viewHolder, "viewHolder");
      sKeys.put(BR.webHandler, "webHandler");
    }
  }
}
