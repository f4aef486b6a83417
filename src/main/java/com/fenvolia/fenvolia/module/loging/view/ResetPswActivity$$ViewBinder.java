/*
 * Binds the reset-password screen's back image, toolbar title, reset label, new-password and
 * repeat-password inputs, and the submit button to ResetPswActivity's fields. Only the back image
 * and the submit button get click listeners, and both call onViewClicked(View) with the clicked
 * view. InnerUnbinder keeps just those two views for later listener removal and nulls every bound
 * field. The layout must exist before bind runs, and unbind runs once.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class ResetPswActivity$$ViewBinder<T extends ResetPswActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
    target.imageLoginBack = (ImageView) finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
    unbinder.view2131755860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler is shared with the submit button, so onViewClicked must check p0's id to
        // tell back from submit.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned to fields and are not stored on the
    // unbinder, because there is no listener to remove.
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = (TextView) finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_login_reset_psw, "field 'tvLoginResetPsw'");
    target.tvLoginResetPsw = (TextView) finder.castView(view, R.id.tv_login_reset_psw, "field 'tvLoginResetPsw'");
    // The two password inputs are only bound here; this binder does no comparison between them.
    view = finder.findRequiredView(source, R.id.edit_new_psw, "field 'editNewPsw'");
    target.editNewPsw = (EditText) finder.castView(view, R.id.edit_new_psw, "field 'editNewPsw'");
    view = finder.findRequiredView(source, R.id.edit_psw_again, "field 'editPswAgain'");
    target.editPswAgain = (EditText) finder.castView(view, R.id.edit_psw_again, "field 'editPswAgain'");
    view = finder.findRequiredView(source, R.id.btn_phone_login_psw, "field 'btnPhoneLoginPsw' and method 'onViewClicked'");
    target.btnPhoneLoginPsw = (Button) finder.castView(view, R.id.btn_phone_login_psw, "field 'btnPhoneLoginPsw'");
    unbinder.view2131755286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // It passes the submit button as p0 into the same handler the back image uses.
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ResetPswActivity> implements Unbinder {
    private T target;

    View view2131755860;

    /**
     * One View field exists per clickable view. The title, label and inputs need no entry.
     */
    View view2131755286;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target was set to null on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The order mirrors bind: the back listener is removed first, the plain views are nulled next,
     * and the submit listener is removed last before its field.
     */
    protected void unbind(T target) {
      view2131755860.setOnClickListener(null);
      target.imageLoginBack = null;
      target.tvToolbarTitle = null;
      target.tvLoginResetPsw = null;
      target.editNewPsw = null;
      target.editPswAgain = null;
      view2131755286.setOnClickListener(null);
      target.btnPhoneLoginPsw = null;
    }
  }
}
