/*
 * Binds the views of a VerificationActivity layout to the activity's fields, sends clicks on three
 * of them to one handler, and can later undo that wiring. bind looks up each view by id in the
 * source and casts it into the matching field. For the back image, the register button and the
 * password-login text, it also installs a debouncing listener that calls onViewClicked. Those
 * three views are kept in the returned unbinder so that unbind can detach their listeners before
 * it nulls every bound field. Unbind may run only once per bind.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.view.VerificationCodeEditText;

public class VerificationActivity$$ViewBinder<T extends VerificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these seven views
    // makes bind fail instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
    target.imageLoginBack = finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
    unbinder.imageLoginBackView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_codeAndPhone, "field 'tvCodeAndPhone'");
    target.tvCodeAndPhone = finder.castView(view, R.id.tv_codeAndPhone, "field 'tvCodeAndPhone'");
    view = finder.findRequiredView(source, R.id.vered_login, "field 'veredLogin'");
    target.veredLogin = finder.castView(view, R.id.vered_login, "field 'veredLogin'");
    view = finder.findRequiredView(source, R.id.btn_ver_register, "field 'btnVerRegister' and method 'onViewClicked'");
    target.btnVerRegister = finder.castView(view, R.id.btn_ver_register, "field 'btnVerRegister'");
    unbinder.btnVerRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_chongfa, "field 'tvLoginChongfa'");
    target.tvLoginChongfa = finder.castView(view, R.id.tv_login_chongfa, "field 'tvLoginChongfa'");
    view = finder.findRequiredView(source, R.id.tv_psw_login, "field 'tvPswLogin' and method 'onViewClicked'");
    target.tvPswLogin = finder.castView(view, R.id.tv_psw_login, "field 'tvPswLogin'");
    unbinder.tvPswLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder subtype, which bind then fills
   * in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VerificationActivity> implements Unbinder {
    private T target;

    /**
     * These view references let unbind clear the click listeners without reading the target's
     * fields.
     */
    View imageLoginBackView;

    View btnVerRegisterView;

    View tvPswLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first call makes a repeated unbind throw rather than clear the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      imageLoginBackView.setOnClickListener(null);
      target.imageLoginBack = null;
      target.tvToolbarTitle = null;
      target.tvCodeAndPhone = null;
      target.veredLogin = null;
      btnVerRegisterView.setOnClickListener(null);
      target.btnVerRegister = null;
      target.tvLoginChongfa = null;
      tvPswLoginView.setOnClickListener(null);
      target.tvPswLogin = null;
    }
  }
}
