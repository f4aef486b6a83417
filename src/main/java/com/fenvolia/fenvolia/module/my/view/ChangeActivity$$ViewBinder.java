/*
 * Binds a ChangeActivity to its layout by looking up each required view by resource id and storing
 * it into the matching field on the target. Clicks on the back image and the change button both go
 * to the target's onViewClicked through debounced listeners. bind returns an InnerUnbinder that
 * holds those two clickable views, so it can later detach their listeners and null every bound
 * field. bind must run before the target reads its fields, and the unbinder may be used only once.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.support.v7.widget.Toolbar;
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

public class ChangeActivity$$ViewBinder<T extends ChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the source, and the description string names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
    target.imageLoginBack = finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
    // The view is kept here so unbind can clear its listener without reading the target's field.
    unbinder.imageLoginBackView = view;
    // A debounced listener ignores repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, so the target tells them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_login, "field 'toolbarLogin'");
    target.toolbarLogin = finder.castView(view, R.id.toolbar_login, "field 'toolbarLogin'");
    view = finder.findRequiredView(source, R.id.edit_change_old, "field 'editChangeOld'");
    target.editChangeOld = finder.castView(view, R.id.edit_change_old, "field 'editChangeOld'");
    view = finder.findRequiredView(source, R.id.edit_change_new, "field 'editChangeNew'");
    target.editChangeNew = finder.castView(view, R.id.edit_change_new, "field 'editChangeNew'");
    view = finder.findRequiredView(source, R.id.edit_change_again, "field 'editChangeAgain'");
    target.editChangeAgain = finder.castView(view, R.id.edit_change_again, "field 'editChangeAgain'");
    view = finder.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = finder.castView(view, R.id.btn_change, "field 'btnChange'");
    unbinder.btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangeActivity> implements Unbinder {
    private T target;

    View imageLoginBackView;

    View btnChangeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from holding the activity.
      target = null;
    }

    /**
     * Listeners are removed and every field set in bind is nulled, so the activity's views can be
     * released.
     */
    protected void unbind(T target) {
      imageLoginBackView.setOnClickListener(null);
      target.imageLoginBack = null;
      target.tvToolbarTitle = null;
      target.toolbarLogin = null;
      target.editChangeOld = null;
      target.editChangeNew = null;
      target.editChangeAgain = null;
      btnChangeView.setOnClickListener(null);
      target.btnChange = null;
    }
  }
}
