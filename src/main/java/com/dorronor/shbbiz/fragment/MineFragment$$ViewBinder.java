/*
 * Fills the view fields of a MineFragment from a view hierarchy and attaches listeners that
 * forward check changes to target.onCheckChanged and clicks to target.onClick. bind looks up each
 * id through the Finder, casts the view and stores it on the target. Each view that gets a
 * listener is also recorded on the InnerUnbinder that createUnbinder returns. Calling unbind on
 * that object nulls the target's fields and detaches those listeners through the recorded views. A
 * second unbind call throws IllegalStateException.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class MineFragment$$ViewBinder<T extends com.dorronor.shbbiz.fragment.MineFragment> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field or method, so a missing id in source is
   * reported against the binding that needed it. Views are resolved in a fixed order, and every
   * listener view is recorded right after its listener is set.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each listener-bearing view can be stored on it as soon as
    // that view is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that needs both a listener and an unbinder slot; plain field bindings
    // never assign it.
    View view;
    target.tvConnect = finder.castView(finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect'"), R.id.tv_connect, "field 'tvConnect'");
    target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
    target.ivMessageShow = finder.castView(finder.findRequiredView(source, R.id.iv_message_show, "field 'ivMessageShow'"), R.id.iv_message_show, "field 'ivMessageShow'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tbAutoReceive = finder.castView(finder.findRequiredView(source, R.id.tb_auto_receive, "field 'tbAutoReceive'"), R.id.tb_auto_receive, "field 'tbAutoReceive'");
    target.tbShoudongReceive = finder.castView(finder.findRequiredView(source, R.id.tb_shoudong_receive, "field 'tbShoudongReceive'"), R.id.tb_shoudong_receive, "field 'tbShoudongReceive'");
    target.tbSet = finder.castView(finder.findRequiredView(source, R.id.tb_set, "field 'tbSet'"), R.id.tb_set, "field 'tbSet'");
    // This id is both a field and a listener host, so it is looked up once and the same view goes
    // to the cast field and the unbinder slot.
    view = finder.findRequiredView(source, R.id.tb_sereen_long_light, "field 'tbScreenLongLight' and method 'onCheckChanged'");
    target.tbScreenLongLight = finder.castView(view, R.id.tb_sereen_long_light, "field 'tbScreenLongLight'");
    // Kept on the unbinder so that unbind can detach the listener through its own reference rather
    // than the target's field.
    unbinder.tbScreenLongLightView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // Passes the button and its new state straight through, including changes made by
        // setChecked calls, not only taps.
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckChanged(p0, p1);
        }
      });
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.l_protocol, "field 'lProtocol' and method 'onClick'");
    target.lProtocol = finder.castView(view, R.id.l_protocol, "field 'lProtocol'");
    unbinder.lProtocolView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another and calls
    // doClick for the rest.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.l_yinsi, "field 'lYinsi' and method 'onClick'");
    target.lYinsi = finder.castView(view, R.id.l_yinsi, "field 'lYinsi'");
    unbinder.lYinsiView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.dianchi = finder.castView(finder.findRequiredView(source, R.id.dianchi, "field 'dianchi'"), R.id.dianchi, "field 'dianchi'");
    target.houtai = finder.castView(finder.findRequiredView(source, R.id.houtai, "field 'houtai'"), R.id.houtai, "field 'houtai'");
    target.tb_xiaoxi = finder.castView(finder.findRequiredView(source, R.id.tb_xiaoxi, "field 'tb_xiaoxi'"), R.id.tb_xiaoxi, "field 'tb_xiaoxi'");
    target.tb_xiaoxi_xitong = finder.castView(finder.findRequiredView(source, R.id.tb_xiaoxi_xitong, "field 'tb_xiaoxi_xitong'"), R.id.tb_xiaoxi_xitong, "field 'tb_xiaoxi_xitong'");
    // These layouts have no field on the target; only the unbinder keeps the view, so that unbind
    // can remove the click listener.
    view = finder.findRequiredView(source, R.id.ll_base_info, "method 'onClick'");
    unbinder.llBaseInfoView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_print_set, "method 'onClick'");
    unbinder.llPrintSetView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_message_set, "method 'onClick'");
    unbinder.llMessageSetView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_send_order, "method 'onClick'");
    unbinder.llSendOrderView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    unbinder.llMyMessageView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_use_desc, "method 'onClick'");
    unbinder.llUseDescView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    unbinder.llVersionView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    unbinder.btBackView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_work_status, "method 'onClick'");
    unbinder.llWorkStatusView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    unbinder.llPhoneView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhuxiao, "method 'onClick'");
    unbinder.zhuxiaoView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The caller holds this object to undo every binding made above.
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can return its own InnerUnbinder subtype with more
   * views to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that received a listener. The fields are package-private so
   * that bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.fragment.MineFragment> implements Unbinder {
    /**
     * Set to null once unbind has run, which marks the bindings as cleared.
     */
    private T target;

    View tbScreenLongLightView;

    View lProtocolView;

    View lYinsiView;

    View llBaseInfoView;

    View llPrintSetView;

    View llMessageSetView;

    View llSendOrderView;

    View llMyMessageView;

    View llUseDescView;

    View llVersionView;

    View btBackView;

    View llWorkStatusView;

    View llPhoneView;

    View zhuxiaoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Public entry point: refuses a second call, runs the protected unbind, then drops the target
     * reference.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran on this object.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the protected unbind returns, so an override of that method still
      // receives the target.
      this.target = null;
    }

    /**
     * Nulls the target's fields and detaches listeners in the same order bind attached them. Views
     * bound only for a listener need no field clearing, only setOnClickListener(null).
     */
    protected void unbind(T target) {
      target.tvConnect = null;
      target.ivHead = null;
      target.tvShopName = null;
      target.ivMessageShow = null;
      target.tvStatus = null;
      target.tbAutoReceive = null;
      target.tbShoudongReceive = null;
      target.tbSet = null;
      ((CompoundButton) tbScreenLongLightView).setOnCheckedChangeListener(null);
      target.tbScreenLongLight = null;
      target.tvVersion = null;
      lProtocolView.setOnClickListener(null);
      target.lProtocol = null;
      lYinsiView.setOnClickListener(null);
      target.lYinsi = null;
      target.dianchi = null;
      target.houtai = null;
      target.tb_xiaoxi = null;
      target.tb_xiaoxi_xitong = null;
      llBaseInfoView.setOnClickListener(null);
      llPrintSetView.setOnClickListener(null);
      llMessageSetView.setOnClickListener(null);
      llSendOrderView.setOnClickListener(null);
      llMyMessageView.setOnClickListener(null);
      llUseDescView.setOnClickListener(null);
      llVersionView.setOnClickListener(null);
      btBackView.setOnClickListener(null);
      llWorkStatusView.setOnClickListener(null);
      llPhoneView.setOnClickListener(null);
      zhuxiaoView.setOnClickListener(null);
    }
  }
}
