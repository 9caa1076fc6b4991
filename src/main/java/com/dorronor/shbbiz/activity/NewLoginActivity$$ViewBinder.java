/*
 * Binds NewLoginActivity's layout views to its fields and sends their clicks to its one
 * onViewClicked handler, using ButterKnife. bind finds each view in the source by resource id,
 * casts it to the field's type and stores it on the target. For each clickable view it also
 * registers a debouncing listener and records the view in an InnerUnbinder. The returned unbinder
 * must be called once, after bind returns, to detach those listeners and null every bound field.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

/**
 * T lets a subclass of NewLoginActivity reuse this binding; the target's fields are assigned
 * directly, so they must be visible from this package.
 */
public class NewLoginActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.NewLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is bound; if a required view is missing, findRequiredView throws and this partly filled
    // unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description only feeds the error message raised when the id is absent or the view
    // cannot be cast to the field's type.
    target.rlPhone = finder.castView(finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'"), R.id.rl_phone, "field 'rlPhone'");
    target.rlCode = finder.castView(finder.findRequiredView(source, R.id.rl_code, "field 'rlCode'"), R.id.rl_code, "field 'rlCode'");
    target.cetPhone = finder.castView(finder.findRequiredView(source, R.id.cet_phone, "field 'cetPhone'"), R.id.cet_phone, "field 'cetPhone'");
    target.cetPasswd = finder.castView(finder.findRequiredView(source, R.id.cet_passwd, "field 'cetPasswd'"), R.id.cet_passwd, "field 'cetPasswd'");
    target.cetCode = finder.castView(finder.findRequiredView(source, R.id.cet_code, "field 'cetCode'"), R.id.cet_code, "field 'cetCode'");
    // Reused for every clickable view: it holds the uncast View so the same reference can be cast
    // into the field and also saved on the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.iv_express, "field 'ivExpress' and method 'onViewClicked'");
    target.ivExpress = finder.castView(view, R.id.iv_express, "field 'ivExpress'");
    // Keeping the view on the unbinder lets unbind remove the listener after the activity field
    // itself has been nulled.
    unbinder.ivExpressView = view;
    // Every listener forwards to target.onViewClicked, which switches on the view id; the
    // debouncing base class drops rapid repeated clicks. The anonymous listener captures target,
    // so the view keeps the activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPasswd = finder.castView(finder.findRequiredView(source, R.id.rl_passwd, "field 'rlPasswd'"), R.id.rl_passwd, "field 'rlPasswd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    unbinder.tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
    unbinder.tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.p_protocol, "field 'pProtocol' and method 'onViewClicked'");
    target.pProtocol = finder.castView(view, R.id.p_protocol, "field 'pProtocol'");
    unbinder.pProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.p_yinsi, "field 'pYinsi' and method 'onViewClicked'");
    target.pYinsi = finder.castView(view, R.id.p_yinsi, "field 'pYinsi'");
    unbinder.pYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkBox, "field 'ccheckBox' and method 'onViewClicked'");
    target.ccheckBox = finder.castView(view, R.id.checkBox, "field 'ccheckBox'");
    unbinder.ccheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    unbinder.tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tv_password' and method 'onViewClicked'");
    target.tv_password = finder.castView(view, R.id.tv_password, "field 'tv_password'");
    unbinder.tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // is_code and is_password are bound as plain View, with no cast and no listener, so the
    // unbinder holds no reference for them.
    target.is_code = finder.findRequiredView(source, R.id.is_code, "field 'is_code'");
    target.is_password = finder.findRequiredView(source, R.id.is_password, "field 'is_password'");
    view = finder.findRequiredView(source, R.id.text_code, "field 'text_code' and method 'onViewClicked'");
    target.text_code = finder.castView(view, R.id.text_code, "field 'text_code'");
    unbinder.textCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook: a subclass binder can override it to return an InnerUnbinder subclass that
   * clears more state in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus each view that got a click listener; bind fills the package-private view
   * fields before handing the unbinder out.
   */
  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.NewLoginActivity> implements Unbinder {
    private T target;

    View ivExpressView;

    View btnLoginView;

    View tvForgetPwdView;

    View tvEnterView;

    View pProtocolView;

    View pYinsiView;

    View ccheckBoxView;

    View tvCodeView;

    View tvPasswordView;

    View textCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every saved view is dereferenced here; that holds because bind returns the unbinder only
     * after all of them were set.
     */
    protected void unbind(T target) {
      target.rlPhone = null;
      target.rlCode = null;
      target.cetPhone = null;
      target.cetPasswd = null;
      target.cetCode = null;
      // The listener holds target, so leaving it on the view would keep the activity referenced
      // for as long as the view lives.
      ivExpressView.setOnClickListener(null);
      target.ivExpress = null;
      target.rlPasswd = null;
      btnLoginView.setOnClickListener(null);
      target.btnLogin = null;
      tvForgetPwdView.setOnClickListener(null);
      target.tvForgetPwd = null;
      tvEnterView.setOnClickListener(null);
      target.tvEnter = null;
      pProtocolView.setOnClickListener(null);
      target.pProtocol = null;
      pYinsiView.setOnClickListener(null);
      target.pYinsi = null;
      ccheckBoxView.setOnClickListener(null);
      target.ccheckBox = null;
      tvCodeView.setOnClickListener(null);
      target.tv_code = null;
      tvPasswordView.setOnClickListener(null);
      target.tv_password = null;
      target.is_code = null;
      target.is_password = null;
      textCodeView.setOnClickListener(null);
      target.text_code = null;
    }
  }
}
