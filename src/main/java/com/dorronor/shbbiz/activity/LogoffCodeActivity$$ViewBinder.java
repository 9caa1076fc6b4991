/*
 * Fills LogoffCodeActivity's title, back image, send-code text, submit button and code input from
 * the layout. Clicks on the back image, submit button and send-code text go to its onViewClicked.
 * The three clickable views are kept in the returned InnerUnbinder, whose unbind removes their
 * listeners, nulls all five fields and throws if called twice.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

public class LogoffCodeActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.LogoffCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // title_name and edit_code get no listener, so only their fields are set and nothing is stored
    // in the unbinder for them.
    target.title_name = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onViewClicked'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.submit_gonext, "field 'submit_gonext' and method 'onViewClicked'");
    target.submit_gonext = finder.castView(view, com.dorronor.shbbiz.R.id.submit_gonext, "field 'submit_gonext'");
    unbinder.submitGonextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_code is both a field and a click target: the activity builds its countdown on this
    // view, and a click on it requests the SMS code.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.text_code, "field 'text_code' and method 'onViewClicked'");
    target.text_code = finder.castView(view, com.dorronor.shbbiz.R.id.text_code, "field 'text_code'");
    unbinder.textCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_code = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.edit_code, "field 'edit_code'"), com.dorronor.shbbiz.R.id.edit_code, "field 'edit_code'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.LogoffCodeActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View submitGonextView;

    View textCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target marks the unbinder spent; this check turns a second unbind into an
      // IllegalStateException instead of a NullPointerException on the target fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed through the view kept at bind time before its field is nulled.
     */
    protected void unbind(T target) {
      target.title_name = null;
      titleBackView.setOnClickListener(null);
      target.title_back = null;
      submitGonextView.setOnClickListener(null);
      target.submit_gonext = null;
      textCodeView.setOnClickListener(null);
      target.text_code = null;
      target.edit_code = null;
    }
  }
}
