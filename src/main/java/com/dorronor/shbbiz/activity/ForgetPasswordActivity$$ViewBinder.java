/*
 * Binds the password-reset screen's views to the activity's fields and sends clicks on three views
 * to its onClick, then returns an unbinder that undoes this wiring. bind finds each required view
 * by id in source through the Finder and casts it where a field receives it. It keeps the three
 * clickable views on the InnerUnbinder so unbind can later remove their listeners. A second call
 * to unbind throws, because the target is cleared after the first.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

public class ForgetPasswordActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.ForgetPasswordActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created first so each clickable view can be stored on it as soon as it
		// is found.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
		target.etUserPhone = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_user_phone, "field 'etUserPhone'"), com.dorronor.shbbiz.R.id.et_user_phone, "field 'etUserPhone'");
		target.etVerifyCode = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'"), com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'");
		View view;
		// findRequiredView fails rather than returning null when the id is absent, and its
		// description string names the field and method in that error.
		view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
		target.btObtainCode = finder.castView(view, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode'");
		unbinder.btObtainCodeView = view;
		// DebouncingOnClickListener hands clicks to doClick. All three listeners forward to the
		// same target.onClick, which tells the views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.etLoginUserPwd = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'"), com.dorronor.shbbiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
		// The back view is bound only for its click, so no field on the target is set.
		view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
		unbinder.titleBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_confirm, "method 'onClick'");
		unbinder.btConfirmView = view;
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
	 * Holds the target and the clickable views so unbind can clear everything bind set.
	 */
	protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.ForgetPasswordActivity> implements Unbinder {
		private T target;

		View titleBackView;
		View btObtainCodeView;
		View btConfirmView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// A null target means unbind already ran, so a second call fails here instead of
			// touching the views again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			// The target is cleared only after the overridable unbind(T) has run, which marks the
			// bindings as gone.
			this.target = null;
		}

		/**
		 * Nulls every field bind assigned and removes the three click listeners, so the views no
		 * longer call into the activity.
		 */
		protected void unbind(T target) {
			target.titleName = null;
			target.etUserPhone = null;
			target.etVerifyCode = null;
			btObtainCodeView.setOnClickListener(null);
			target.btObtainCode = null;
			target.etLoginUserPwd = null;
			titleBackView.setOnClickListener(null);
			btConfirmView.setOnClickListener(null);
		}
	}
}
