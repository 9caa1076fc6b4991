/*
 * Fills LogoffActivity's view fields from the layout and sends clicks on the back image, checkbox,
 * submit button and protocol text to its onViewClicked. bind looks up each id with
 * findRequiredView and casts the view to the field's type. It also stores every clickable view in
 * an InnerUnbinder so that the view's listener can be removed later. The returned unbinder undoes
 * all of this once: unbind detaches the listeners and nulls the fields, and a second call throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

public class LogoffActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.LogoffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // title_name gets no listener, so its view is not kept in the unbinder; the description string
    // only feeds the error raised when the id is absent from the layout.
    target.title_name = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onViewClicked'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    unbinder.titleBackView = view;
    // All four listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = finder.castView(view, com.dorronor.shbbiz.R.id.checkBox, "field 'checkBox'");
    unbinder.checkBoxView = view;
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
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.p_protocol, "field 'p_protocol' and method 'onViewClicked'");
    target.p_protocol = finder.castView(view, com.dorronor.shbbiz.R.id.p_protocol, "field 'p_protocol'");
    unbinder.pProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.LogoffActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View checkBoxView;

    View submitGonextView;

    View pProtocolView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind already ran, and without this check a
      // second call would fail with a NullPointerException on target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.title_name = null;
      // Listeners are removed through the views stored at bind time, not through the target
      // fields, which are being nulled in the same pass.
      titleBackView.setOnClickListener(null);
      target.title_back = null;
      checkBoxView.setOnClickListener(null);
      target.checkBox = null;
      submitGonextView.setOnClickListener(null);
      target.submit_gonext = null;
      pProtocolView.setOnClickListener(null);
      target.p_protocol = null;
    }
  }
}
