/*
 * Wires the bulletin editing screen's views to a BulletinManagerActivity with ButterKnife. bind
 * stores the title view and the announcement edit box in the activity's fields. It sends clicks on
 * the edit box, the back view and the commit button to the activity's onClick through debouncing
 * listeners. The returned InnerUnbinder keeps those three views, so that unbind can clear the
 * fields and listeners once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

public class BulletinManagerActivity$$ViewBinder<T extends BulletinManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // et_declare is both assigned to etDeclare and given a click listener, so its single lookup
    // describes both uses and the same view is recorded for unbinding.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_declare, "field 'etDeclare' and method 'onClick'");
    target.etDeclare = finder.castView(view, com.dorronor.shbbiz.R.id.et_declare, "field 'etDeclare'");
    unbinder.etDeclareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back comes from the com.heshi.waimaibiz resource class, while et_declare and bt_commit
    // come from com.dorronor.shbbiz.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_commit, "method 'onClick'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder used by {@link #bind(Finder, T, Object)}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Simplifies implementing {@link Unbinder} for custom view bindings. Invoked in
   * {@link #bind(Finder, T, Object)}, the value returned by {@link #createUnbinder(T)} will be
   * used as the returned value from {@link #bind(Finder, T, Object)}.
   */
  protected static class InnerUnbinder<T extends BulletinManagerActivity> implements Unbinder {
    private T target;

    View etDeclareView;

    View titleBackView;

    View btCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than clearing the fields and
      // listeners twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.etDeclare = null;

      // These recorded views are the only handles for removing the listeners, since the activity
      // holds a field for the edit box alone.
      etDeclareView.setOnClickListener(null);
      titleBackView.setOnClickListener(null);
      btCommitView.setOnClickListener(null);
    }
  }
}
