/*
 * Connects the views of a MyContactUsActivity layout to the activity's fields and sends clicks on
 * four of those views to its onViewClicked method. Each view is looked up by resource id inside
 * the given source through ButterKnife's Finder. bind fills the fields, attaches click listeners
 * and keeps each clicked view in an InnerUnbinder. That unbinder later removes those listeners and
 * nulls the fields, and it may be used only once.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class MyContactUsActivity$$ViewBinder<T extends MyContactUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found; being protected, createUnbinder lets a subclass supply its own
    // InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not present in source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
    target.imageLoginBack = finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
    unbinder.imageLoginBackView = view;
    // Every clickable view calls the same onViewClicked, which must tell them apart by the view
    // passed in; the debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_login, "field 'toolbarLogin'");
    target.toolbarLogin = finder.castView(view, R.id.toolbar_login, "field 'toolbarLogin'");
    view = finder.findRequiredView(source, R.id.line_call, "field 'lineCall' and method 'onViewClicked'");
    target.lineCall = finder.castView(view, R.id.line_call, "field 'lineCall'");
    unbinder.lineCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copy_weixinpublic, "field 'copyWeixinpublic' and method 'onViewClicked'");
    target.copyWeixinpublic = finder.castView(view, R.id.copy_weixinpublic, "field 'copyWeixinpublic'");
    unbinder.copyWeixinpublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view = finder.findRequiredView(source, R.id.tv_Cooperation_email, "field 'mTvCooperationEmail'");
    target.mTvCooperationEmail = finder.castView(view, R.id.tv_Cooperation_email, "field 'mTvCooperationEmail'");
    view = finder.findRequiredView(source, R.id.tv_customer_email, "field 'mTvCustomerEmail'");
    target.mTvCustomerEmail = finder.castView(view, R.id.tv_customer_email, "field 'mTvCustomerEmail'");
    view = finder.findRequiredView(source, R.id.tv_qq_group_num, "field 'mTvQqGroupNum'");
    target.mTvQqGroupNum = finder.castView(view, R.id.tv_qq_group_num, "field 'mTvQqGroupNum'");
    view = finder.findRequiredView(source, R.id.tv_weixin_public_num, "field 'mTvWeixinPublicNum'");
    target.mTvWeixinPublicNum = finder.castView(view, R.id.tv_weixin_public_num, "field 'mTvWeixinPublicNum'");
    // line_qq is looked up only for its click handler and has no field on the activity, so the
    // unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.line_qq, "method 'onViewClicked'");
    unbinder.lineQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the four views that received listeners, so unbind can clear listeners on exactly those
   * instances, including line_qq, which the activity never stores.
   */
  protected static class InnerUnbinder<T extends MyContactUsActivity> implements Unbinder {
    private T target;

    View imageLoginBackView;

    View lineCallView;

    View copyWeixinpublicView;

    View lineQqView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing each listener drops the view's reference to the activity, and nulling the fields
     * releases the activity's references to the views.
     */
    protected void unbind(final T target) {
      imageLoginBackView.setOnClickListener(null);
      target.imageLoginBack = null;
      target.tvToolbarTitle = null;
      target.toolbarLogin = null;
      lineCallView.setOnClickListener(null);
      target.lineCall = null;
      copyWeixinpublicView.setOnClickListener(null);
      target.copyWeixinpublic = null;
      target.tvCall = null;
      target.mTvCooperationEmail = null;
      target.mTvCustomerEmail = null;
      target.mTvQqGroupNum = null;
      target.mTvWeixinPublicNum = null;
      lineQqView.setOnClickListener(null);
    }
  }
}
