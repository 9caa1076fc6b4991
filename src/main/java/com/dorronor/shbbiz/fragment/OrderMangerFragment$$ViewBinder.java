/*
 * Connects OrderMangerFragment's view fields to the views in its inflated layout, and sends clicks
 * on seven of them to its onClick. bind looks up each required view in source and casts it into
 * the matching target field. For each clickable view it also stores the view in an InnerUnbinder
 * field before attaching a debounced listener. The returned InnerUnbinder is the only handle for
 * undoing this: its unbind clears every listener it recorded and nulls the target's fields, and it
 * may be called once.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

/**
 * T is bounded by OrderMangerFragment, so the same binder also serves subclasses; fields are
 * assigned directly, so they must stay non-private in the fragment.
 */
public class OrderMangerFragment$$ViewBinder<T extends OrderMangerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when an id is absent from source, and uses the quoted description in
    // its message; none of these views is optional, so a layout missing any id fails bind at once
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_receive_order, "field 'llReceiveOrder' and method 'onClick'");
    target.llReceiveOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_receive_order, "field 'llReceiveOrder'");
    // Kept so that InnerUnbinder.unbind can remove this listener later; the target field alone
    // would be nulled without detaching it.
    unbinder.view2131296886 = view;
    // Every listener here calls the same target.onClick, which switches on the view id, so the
    // order of these blocks does not affect dispatch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_send_order, "field 'llSendOrder' and method 'onClick'");
    target.llSendOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_send_order, "field 'llSendOrder'");
    unbinder.view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_take_order, "field 'llTakeOrder' and method 'onClick'");
    target.llTakeOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_take_order, "field 'llTakeOrder'");
    unbinder.view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_reminder_order, "field 'llReminderOrder' and method 'onClick'");
    target.llReminderOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_reminder_order, "field 'llReminderOrder'");
    unbinder.view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_back_order, "field 'llBackOrder' and method 'onClick'");
    target.llBackOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_back_order, "field 'llBackOrder'");
    unbinder.view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewPage gets no click listener; the fragment adds its own page-change listener to it.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.view_page, "field 'viewPage'");
    target.viewPage = finder.castView(view, com.dorronor.shbbiz.R.id.view_page, "field 'viewPage'");
    // The title_back view is stored in ivScan; onClick recognises it by the title_back id, not by
    // the field name.
    view = finder.findRequiredView(source, R.id.title_back, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.title_back, "field 'ivScan'");
    unbinder.view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightTv is only bound; of the two right-side views, only rightSecondTv reaches onClick.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv' and method 'onClick'");
    target.rightSecondTv = finder.castView(view, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv'");
    unbinder.view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five count views and the read-point image are display only and get no listeners; the
    // fragment writes them from an event handler.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_receive_num, "field 'tvReceiveNum'");
    target.tvReceiveNum = finder.castView(view, com.dorronor.shbbiz.R.id.tv_receive_num, "field 'tvReceiveNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'");
    target.tvSendOrderNum = finder.castView(view, com.dorronor.shbbiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'");
    target.tvTakeOrderNum = finder.castView(view, com.dorronor.shbbiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'");
    target.tvReminderOrderNum = finder.castView(view, com.dorronor.shbbiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'");
    target.tvBackOrderNum = finder.castView(view, com.dorronor.shbbiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_read_point, "field 'ivReadPoint'");
    target.ivReadPoint = finder.castView(view, com.dorronor.shbbiz.R.id.iv_read_point, "field 'ivReadPoint'");
    // The caller owns the returned unbinder and must keep it in order to unbind when the view is
    // destroyed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that received a listener; bind sets all seven view fields
   * before returning, so unbind relies on bind having completed.
   */
  protected static class InnerUnbinder<T extends OrderMangerFragment> implements Unbinder {
    private T target;

    View view2131296886;

    View view2131296899;

    View view2131296907;

    View view2131296889;

    View view2131296824;

    View view2131297313;

    View view2131297103;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: after the first unbind it is null, so a second call
      // throws instead of touching stale views.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Cleared only after unbind(T) returns; if that throws, target stays set.
      this.target = null;
    }

    /**
     * Each listener captures target, so removing them means the views no longer reach the fragment
     * through their click handlers once its fields are nulled.
     */
    protected void unbind(T target) {
      target.titleName = null;
      view2131296886.setOnClickListener(null);
      target.llReceiveOrder = null;
      view2131296899.setOnClickListener(null);
      target.llSendOrder = null;
      view2131296907.setOnClickListener(null);
      target.llTakeOrder = null;
      view2131296889.setOnClickListener(null);
      target.llReminderOrder = null;
      view2131296824.setOnClickListener(null);
      target.llBackOrder = null;
      target.viewPage = null;
      view2131297313.setOnClickListener(null);
      target.ivScan = null;
      target.rightTv = null;
      view2131297103.setOnClickListener(null);
      target.rightSecondTv = null;
      target.tvReceiveNum = null;
      target.tvSendOrderNum = null;
      target.tvTakeOrderNum = null;
      target.tvReminderOrderNum = null;
      target.tvBackOrderNum = null;
      target.ivReadPoint = null;
    }
  }
}
