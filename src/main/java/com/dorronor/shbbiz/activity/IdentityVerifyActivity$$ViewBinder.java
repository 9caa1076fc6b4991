/*
 * Connects the identity verification screen's views to the activity's fields. Taps on the submit
 * button, both photo frames and the title back button all go to the activity's single onClick,
 * which tells them apart by view id. bind fills the fields and records each clickable view in an
 * InnerUnbinder. unbind later removes those click listeners and nulls the fields, so it must
 * follow bind and may run only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

public class IdentityVerifyActivity$$ViewBinder<T extends IdentityVerifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as it is found;
    // unbind needs those views to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout and uses the quoted description
    // in its message, so a renamed id fails at bind time instead of leaving a null field.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.etName = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_name, "field 'etName'"), com.dorronor.shbbiz.R.id.et_name, "field 'etName'");
    target.etIdCardNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_id_card_num, "field 'etIdCardNum'"), com.dorronor.shbbiz.R.id.et_id_card_num, "field 'etIdCardNum'");
    target.ivMyPhoto = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_my_photo, "field 'ivMyPhoto'"), com.dorronor.shbbiz.R.id.iv_my_photo, "field 'ivMyPhoto'");
    target.ivShopPhoto = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_shop_photo, "field 'ivShopPhoto'"), com.dorronor.shbbiz.R.id.iv_shop_photo, "field 'ivShopPhoto'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = finder.castView(view, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep'");
    unbinder.btKeepView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap on submit runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.fL_add_my_photo, "field 'fLAddMyPhoto' and method 'onClick'");
    target.fLAddMyPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.fL_add_my_photo, "field 'fLAddMyPhoto'");
    unbinder.fLAddMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.fl_add_shop_photo, "field 'flAddShopPhoto' and method 'onClick'");
    target.flAddShopPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.fl_add_shop_photo, "field 'flAddShopPhoto'");
    unbinder.flAddShopPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity; only its click listener is bound, and the view
    // is kept solely so unbind can detach it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IdentityVerifyActivity> implements Unbinder {
    private T target;

    View btKeepView;

    View fLAddMyPhotoView;

    View flAddShopPhotoView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails here, since the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views held by this unbinder rather than through the
     * activity's fields, because the back button has no field and the fields are being nulled
     * here.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etName = null;
      target.etIdCardNum = null;
      target.ivMyPhoto = null;
      target.ivShopPhoto = null;
      btKeepView.setOnClickListener(null);
      target.btKeep = null;
      fLAddMyPhotoView.setOnClickListener(null);
      target.fLAddMyPhoto = null;
      flAddShopPhotoView.setOnClickListener(null);
      target.flAddShopPhoto = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
