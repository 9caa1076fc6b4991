/*
 * Fills ManageAttributeActivity's back button, title, right-hand text, create button and container
 * from the layout. Clicks on the back button, right-hand text and create button go to its
 * onViewClicked. The three clickable views are kept in the returned InnerUnbinder so that its
 * unbind can detach their listeners before nulling all five fields. unbind works once and throws
 * on a second call.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class ManageAttributeActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.ManageAttributeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if ib_back is missing from the inflated layout, naming both the
    // field and the method in the message. A layout change that drops the id therefore fails at
    // bind time rather than later.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and llContainer are only looked up and cast; no click handling is wired, so the
    // unbinder holds no view for them.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    unbinder.tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = finder.castView(view, R.id.btn_create, "field 'btnCreate'");
    unbinder.btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to return a subclass of InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.ManageAttributeActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvRightTextView;

    View btnCreateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) returns, so if that call throws, the unbinder
      // still counts as bound.
      this.target = null;
    }

    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvRightTextView.setOnClickListener(null);
      target.tvRightText = null;
      btnCreateView.setOnClickListener(null);
      target.btnCreate = null;
      target.llContainer = null;
    }
  }
}
