/*
 * Connects a MyCouponActivity instance to the views of its layout and returns an Unbinder that can
 * later undo that connection. bind looks up each required view by id through the Finder and casts
 * it to the field's type. For the four clickable views, it also keeps the raw view in the
 * InnerUnbinder and attaches a listener that forwards the click to target.onViewClicked.
 * InnerUnbinder holds the target and those four views, so that one call to unbind can detach the
 * listeners and null every bound field.
 */
package com.fenvolia.fenvolia.module.my.view.mycoupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class MyCouponActivity$$ViewBinder<T extends com.fenvolia.fenvolia.module.my.view.mycoupon.MyCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it while the
    // bindings are made.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method; it appears in the error raised when no
    // view with this id exists in the source.
    view = finder.findRequiredView(source, R.id.news_back, "field 'newsBack' and method 'onViewClicked'");
    target.newsBack = finder.castView(view, R.id.news_back, "field 'newsBack'");
    // The raw view is kept apart from the target field, so its listener can still be removed after
    // unbind nulls that field.
    unbinder.newsBackView = view;
    // A debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so a single onViewClicked(View) can serve all four
        // clickable views.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.tv_management, "field 'tvManagement'");
    target.tvManagement = finder.castView(view, R.id.tv_management, "field 'tvManagement'");
    view = finder.findRequiredView(source, R.id.image_toolbarmusic_news, "field 'imageToolbarmusicNews' and method 'onViewClicked'");
    target.imageToolbarmusicNews = finder.castView(view, R.id.image_toolbarmusic_news, "field 'imageToolbarmusicNews'");
    unbinder.imageToolbarmusicNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.news_tab, "field 'newsTab'");
    target.newsTab = finder.castView(view, R.id.news_tab, "field 'newsTab'");
    view = finder.findRequiredView(source, R.id.news_pager, "field 'newsPager'");
    target.newsPager = finder.castView(view, R.id.news_pager, "field 'newsPager'");
    view = finder.findRequiredView(source, R.id.edit_coupon, "field 'mEditCoupon'");
    target.mEditCoupon = finder.castView(view, R.id.edit_coupon, "field 'mEditCoupon'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onViewClicked'");
    target.mBtnExchange = finder.castView(view, R.id.btn_exchange, "field 'mBtnExchange'");
    unbinder.btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_coupon, "field 'mLineCoupon'");
    target.mLineCoupon = finder.castView(view, R.id.line_coupon, "field 'mLineCoupon'");
    // mViewCoupon is a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_coupon, "field 'mViewCoupon'");
    target.mViewCoupon = view;
    view = finder.findRequiredView(source, R.id.image_exchange, "field 'mImageExchange' and method 'onViewClicked'");
    target.mImageExchange = finder.castView(view, R.id.image_exchange, "field 'mImageExchange'");
    unbinder.imageExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can supply its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds what is needed to reverse bind: the target and every view that received a click
   * listener.
   */
  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.my.view.mycoupon.MyCouponActivity> implements Unbinder {
    private T target;

    View newsBackView;

    View imageToolbarmusicNewsView;

    View btnExchangeView;

    View imageExchangeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second call fails here
      // instead of reaching null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled, and every field that bind set
     * is reset here.
     */
    protected void unbind(T target) {
      newsBackView.setOnClickListener(null);
      target.newsBack = null;
      target.tvNewsTitle = null;
      target.tvManagement = null;
      imageToolbarmusicNewsView.setOnClickListener(null);
      target.imageToolbarmusicNews = null;
      target.newsTab = null;
      target.newsPager = null;
      target.mEditCoupon = null;
      btnExchangeView.setOnClickListener(null);
      target.mBtnExchange = null;
      target.mLineCoupon = null;
      target.mViewCoupon = null;
      imageExchangeView.setOnClickListener(null);
      target.mImageExchange = null;
    }
  }
}
