/*
 * bind looks up every view as required, sets six TextView fields and records each of the seven
 * clicked views in an InnerUnbinder. unbind reverses this once: it nulls the fields and removes
 * the click listeners, and a repeated call throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

/**
 * Binds ShopSettingActivity's fields and sends clicks from seven views to its onClick(View).
 * title_name and title_back come from com.heshi.waimaibiz.R, the rest from com.dorronor.shbbiz.R. The
 * switch in onClick compares against these same ids.
 */
public class ShopSettingActivity$$ViewBinder<T extends ShopSettingActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clicked view can be stored in it as binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails, with the quoted description in its message, if the id is absent from
    // the layout, so every id used here must exist in the activity's layout.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.tvIdentityStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_identity_status, "field 'tvIdentityStatus'"), com.dorronor.shbbiz.R.id.tv_identity_status, "field 'tvIdentityStatus'");
    target.tvBusinessStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_business_status, "field 'tvBusinessStatus'"), com.dorronor.shbbiz.R.id.tv_business_status, "field 'tvBusinessStatus'");
    target.tvCateringStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_catering_status, "field 'tvCateringStatus'"), com.dorronor.shbbiz.R.id.tv_catering_status, "field 'tvCateringStatus'");
    target.tvAlbum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_album, "field 'tvAlbum'"), com.dorronor.shbbiz.R.id.tv_album, "field 'tvAlbum'");
    // tv_push is the only view that is both a field and a click target, so one lookup serves both
    // and the same view is also kept for unbinding.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_push, "field 'tvPush' and method 'onClick'");
    target.tvPush = finder.castView(view, com.dorronor.shbbiz.R.id.tv_push, "field 'tvPush'");
    unbinder.tvPushView = view;
    // Each listener forwards the clicked view itself, so onClick can tell the seven sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five clicked views have no field; the unbinder's reference is the only one
    // kept, and it is needed to remove their listeners.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_verify_identity, "method 'onClick'");
    unbinder.verifyIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_business_license, "method 'onClick'");
    unbinder.businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_catering_license, "method 'onClick'");
    unbinder.cateringLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_album, "method 'onClick'");
    unbinder.albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bulletin, "method 'onClick'");
    unbinder.bulletinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Being protected, it can be overridden by a subclass binder to return an InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one reference per clicked view, all filled in by bind
   * before it returns.
   */
  protected static class InnerUnbinder<T extends ShopSettingActivity> implements Unbinder {
    private T target;

    View tvPushView;
    View titleBackView;
    View verifyIdentityView;
    View businessLicenseView;
    View cateringLicenseView;
    View albumView;
    View bulletinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Fails fast on a second unbind, since target is nulled only after the fields and listeners
      // are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Field clearing and listener removal cover the same views that bind set up, so a binding
     * added in bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvIdentityStatus = null;
      target.tvBusinessStatus = null;
      target.tvCateringStatus = null;
      target.tvAlbum = null;
      tvPushView.setOnClickListener(null);
      target.tvPush = null;
      titleBackView.setOnClickListener(null);
      verifyIdentityView.setOnClickListener(null);
      businessLicenseView.setOnClickListener(null);
      cateringLicenseView.setOnClickListener(null);
      albumView.setOnClickListener(null);
      bulletinView.setOnClickListener(null);
    }
  }
}
