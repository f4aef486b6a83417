/*
 * Wires SelectCouponActivity's views and click handling in the ButterKnife view-binder style. bind
 * looks up each required view in the source and casts it into the matching target field. For the
 * back, music and confirm views it also routes clicks to the target's onViewClicked and keeps the
 * view in the unbinder. unbind later clears those listeners and nulls every bound field, and it
 * may run only once per bind.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class SelectCouponActivity$$ViewBinder<T extends com.fenvolia.fenvolia.module.buy.view.SelectCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.btn_coupon_determine, "field 'btnCouponDetermine' and method 'onViewClicked'");
    target.btnCouponDetermine = finder.castView(view, R.id.btn_coupon_determine, "field 'btnCouponDetermine'");
    // Kept so that unbind can still remove the listener after the target field has been nulled.
    unbinder.btnCouponDetermineView = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked; all
    // three clickable views share that one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Available_coupon, "field 'tvAvailableCoupon'");
    target.tvAvailableCoupon = finder.castView(view, R.id.tv_Available_coupon, "field 'tvAvailableCoupon'");
    view = finder.findRequiredView(source, R.id.recy_coupon, "field 'recyCoupon'");
    target.recyCoupon = finder.castView(view, R.id.recy_coupon, "field 'recyCoupon'");
    view = finder.findRequiredView(source, R.id.image_storylist_back, "field 'imageStorylistBack' and method 'onViewClicked'");
    target.imageStorylistBack = finder.castView(view, R.id.image_storylist_back, "field 'imageStorylistBack'");
    unbinder.imageStorylistBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    target.tvToolbarStorylistTitle = finder.castView(view, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    view = finder.findRequiredView(source, R.id.image_music, "field 'imageMusic' and method 'onViewClicked'");
    target.imageMusic = finder.castView(view, R.id.image_music, "field 'imageMusic'");
    unbinder.imageMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A separate factory method, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.buy.view.SelectCouponActivity> implements Unbinder {
    /**
     * Set to null after the first unbind and used as the already-cleared flag.
     */
    private T target;

    View btnCouponDetermineView;

    View imageStorylistBackView;

    View imageMusicView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws instead of clearing the bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled so the views stop calling into the
     * activity.
     */
    protected void unbind(T target) {
      btnCouponDetermineView.setOnClickListener(null);
      target.btnCouponDetermine = null;
      target.tvAvailableCoupon = null;
      target.recyCoupon = null;
      imageStorylistBackView.setOnClickListener(null);
      target.imageStorylistBack = null;
      target.tvToolbarStorylistTitle = null;
      imageMusicView.setOnClickListener(null);
      target.imageMusic = null;
    }
  }
}
