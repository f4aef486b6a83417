/*
 * Binds a recharge screen's views to fields of the target activity and returns an unbinder that
 * clears them later. bind finds the back image, toolbar title and recycler view by id and casts
 * each into its field. Only the back image gets a debounced click handler, which calls
 * onViewClicked. The unbinder keeps that image view so it can detach the listener before nulling
 * all three fields.
 */
package com.fenvolia.fenvolia.module.recharge.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, using the description string to name the field.
    view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
    target.imageLoginBack = finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
    // The view is stored here so unbind can still reach it after the target field is nulled.
    unbinder.imageLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.recy_recharge, "field 'recyRecharge'");
    target.recyRecharge = finder.castView(view, R.id.recy_recharge, "field 'recyRecharge'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RechargeActivity> implements Unbinder {
    View imageLoginBackView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      imageLoginBackView.setOnClickListener(null);
      target.imageLoginBack = null;
      target.tvToolbarTitle = null;
      target.recyRecharge = null;
    }
  }
}
