/*
 * Connects the views of AddOrModifyClassify to its fields and click handler. bind looks up each
 * view by id in source through the Finder, casts it, and stores it in the matching field of the
 * target. Eight of those views also get a DebouncingOnClickListener, and all of those listeners
 * call target.onViewClicked. Those eight views are kept in an InnerUnbinder, and bind returns it.
 * A single call to unbind later removes the listeners and nulls every field that bind set. The ids
 * come from two R classes, com.heshi.waimaibiz.R and com.dorronor.shbbiz.R, so each layout id must
 * exist in the class named on its line.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

/**
 * The type bound to AddOrModifyClassify lets bind assign the activity's package-private view
 * fields directly, so this binder must stay in the same package as the activity.
 */
public class AddOrModifyClassify$$ViewBinder<T extends AddOrModifyClassify> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder; the unbinder
    // collects each clickable view as bind reaches it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this id, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // Every listener funnels into the one onViewClicked method, which tells the views apart by id;
    // debouncing suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text inputs get no listener, so they are not stored on the unbinder and unbind only
    // nulls their fields.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_classfy_name, "field 'etClassfyName'");
    target.etClassfyName = finder.castView(view, com.dorronor.shbbiz.R.id.et_classfy_name, "field 'etClassfyName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_sort_num, "field 'etSortNum'");
    target.etSortNum = finder.castView(view, com.dorronor.shbbiz.R.id.et_sort_num, "field 'etSortNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_custom_display, "field 'tvCustomDisplay' and method 'onViewClicked'");
    target.tvCustomDisplay = finder.castView(view, com.dorronor.shbbiz.R.id.tv_custom_display, "field 'tvCustomDisplay'");
    unbinder.tvCustomDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_no_display, "field 'tvNoDisplay' and method 'onViewClicked'");
    target.tvNoDisplay = finder.castView(view, com.dorronor.shbbiz.R.id.tv_no_display, "field 'tvNoDisplay'");
    unbinder.tvNoDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_all_display, "field 'tvAllDisplay' and method 'onViewClicked'");
    target.tvAllDisplay = finder.castView(view, com.dorronor.shbbiz.R.id.tv_all_display, "field 'tvAllDisplay'");
    unbinder.tvAllDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    unbinder.tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    unbinder.tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
    target.bt_save = finder.castView(view, com.dorronor.shbbiz.R.id.bt_save, "field 'bt_save'");
    unbinder.btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView17, constraintLayout and titleName are bound as fields only, with no click handling.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.textView17, "field 'textView17'");
    target.textView17 = finder.castView(view, com.dorronor.shbbiz.R.id.textView17, "field 'textView17'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.constraintLayout, "field 'constraintLayout'");
    target.constraintLayout = finder.castView(view, com.dorronor.shbbiz.R.id.constraintLayout, "field 'constraintLayout'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // The returned unbinder keeps a reference to target until unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the eight views that received listeners, so unbind can detach exactly
   * those listeners; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends AddOrModifyClassify> implements Unbinder {
    private T target;

    View titleBackView;

    View rightTvView;

    View tvCustomDisplayView;

    View tvNoDisplayView;

    View tvAllDisplayView;

    View tvStartTimeView;

    View tvEndTimeView;

    View btSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws, because target is set to null only after the first unbind(target)
      // has finished, so an overriding unbind(target) still sees the live target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is detached before its field is nulled; the stored view references on this
     * unbinder are left as they are.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;

      rightTvView.setOnClickListener(null);
      target.rightTv = null;

      target.etClassfyName = null;

      target.etSortNum = null;

      tvCustomDisplayView.setOnClickListener(null);
      target.tvCustomDisplay = null;

      tvNoDisplayView.setOnClickListener(null);
      target.tvNoDisplay = null;

      tvAllDisplayView.setOnClickListener(null);
      target.tvAllDisplay = null;

      tvStartTimeView.setOnClickListener(null);
      target.tvStartTime = null;

      tvEndTimeView.setOnClickListener(null);
      target.tvEndTime = null;

      btSaveView.setOnClickListener(null);
      target.bt_save = null;

      target.textView17 = null;

      target.constraintLayout = null;

      target.titleName = null;
    }
  }
}
