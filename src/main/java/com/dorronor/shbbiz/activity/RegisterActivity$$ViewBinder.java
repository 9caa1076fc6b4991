/*
 * Wires RegisterActivity's view fields and click handling to views found in a layout source
 * through ButterKnife's Finder, and returns an unbinder that undoes the wiring. bind looks up each
 * view by id with findRequiredView and casts it into the matching field. For each clickable view
 * it installs a listener that forwards to target.onClick and records the view in the unbinder.
 * unbind may run only once: it nulls the fields and clears the listeners through the views
 * recorded during bind.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

/**
 * T may be RegisterActivity or a subclass; bind assigns the activity's fields directly, so those
 * fields must not be private.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded in it as
    // soon as it is found; a subclass can override createUnbinder to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // titleName and title_back come from com.heshi.waimaibiz.R, the imported R. The other ids come
    // from com.dorronor.shbbiz.R. Each must match the id used in @BindView and in onClick's switch.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.etMobile = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_mobile, "field 'etMobile'"), com.dorronor.shbbiz.R.id.et_mobile, "field 'etMobile'");
    target.etVerifyCode = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'"), com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'");
    target.etPassword = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_password, "field 'etPassword'"), com.dorronor.shbbiz.R.id.et_password, "field 'etPassword'");
    View view;
    // findRequiredView throws if source has no view with this id; the description names both the
    // field and the method, so the error shows which binding failed.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = finder.castView(view, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode'");
    // The view is kept here because unbind has no other way to reach it once the local variable is
    // reused for the next view.
    unbinder.btObtainCodeView = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives in quick succession, so one
    // tap on the obtain-code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivRegister is bound only as a field and gets no listener; taps on the checkbox area reach
    // onClick through ll_register below.
    target.ivRegister = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_register, "field 'ivRegister'"), com.dorronor.shbbiz.R.id.iv_register, "field 'ivRegister'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, com.dorronor.shbbiz.R.id.tv_protocol, "field 'tvProtocol'");
    unbinder.tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onClick'");
    target.tv_privacy_policy = finder.castView(view, com.dorronor.shbbiz.R.id.tv_privacy_policy, "field 'tv_privacy_policy'");
    unbinder.tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, com.dorronor.shbbiz.R.id.tv_city, "field 'tvCity'");
    unbinder.tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = finder.castView(view, com.dorronor.shbbiz.R.id.bt_commit, "field 'btCommit'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back and ll_register have no field in RegisterActivity, so only the unbinder keeps a
    // reference to them; onClick still handles their clicks by switching on the view id.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_register, "method 'onClick'");
    unbinder.llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that got a click listener, from the end of bind until unbind.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View btObtainCodeView;

    View tvProtocolView;

    View tvPrivacyPolicyView;

    View tvCityView;

    View btCommitView;

    View titleBackView;

    View llRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulls target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields nulled, so a view that outlives the activity can no
     * longer call onClick on it.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etMobile = null;
      target.etVerifyCode = null;
      target.etPassword = null;
      btObtainCodeView.setOnClickListener(null);
      target.btObtainCode = null;
      target.ivRegister = null;
      tvProtocolView.setOnClickListener(null);
      target.tvProtocol = null;
      tvPrivacyPolicyView.setOnClickListener(null);
      target.tv_privacy_policy = null;
      tvCityView.setOnClickListener(null);
      target.tvCity = null;
      btCommitView.setOnClickListener(null);
      target.btCommit = null;
      titleBackView.setOnClickListener(null);
      llRegisterView.setOnClickListener(null);
    }
  }
}
