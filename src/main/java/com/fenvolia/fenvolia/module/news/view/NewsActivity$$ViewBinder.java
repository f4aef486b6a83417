/*
 * Connects NewsActivity's annotated view fields to views found by id in the source, and routes
 * clicks on the back image and the management text to onViewClicked. bind looks up each view as
 * required, casts it into the matching field, and returns an InnerUnbinder that remembers the two
 * clickable views. Calling unbind on that object removes both click listeners and nulls every
 * bound field. A second unbind call throws IllegalStateException.
 */
package com.fenvolia.fenvolia.module.news.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description, which names both the field and the
    // method, when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.news_back, "field 'newsBack' and method 'onViewClicked'");
    target.newsBack = finder.castView(view, R.id.news_back, "field 'newsBack'");
    // Kept on the unbinder so that unbind can detach this listener later.
    unbinder.newsBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_management, "field 'tvManagement' and method 'onViewClicked'");
    target.tvManagement = finder.castView(view, R.id.tv_management, "field 'tvManagement'");
    unbinder.tvManagementView = view;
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
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.btn_all_read, "field 'btnAllRead'");
    target.btnAllRead = finder.castView(view, R.id.btn_all_read, "field 'btnAllRead'");
    view = finder.findRequiredView(source, R.id.btn_all_delete, "field 'mBtnAllDelete'");
    target.mBtnAllDelete = finder.castView(view, R.id.btn_all_delete, "field 'mBtnAllDelete'");
    view = finder.findRequiredView(source, R.id.line_all, "field 'mLineAll'");
    target.mLineAll = finder.castView(view, R.id.line_all, "field 'mLineAll'");
    // mViewLineAll is a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_line_all, "field 'mViewLineAll'");
    target.mViewLineAll = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewsActivity> implements Unbinder {
    private T target;

    View newsBackView;

    View tvManagementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag, because it is cleared after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views rather than through the target's fields,
     * because those fields are nulled right after.
     */
    protected void unbind(T target) {
      newsBackView.setOnClickListener(null);
      target.newsBack = null;

      tvManagementView.setOnClickListener(null);
      target.tvManagement = null;

      target.newsTab = null;
      target.newsPager = null;
      target.tvNewsTitle = null;
      target.btnAllRead = null;
      target.mBtnAllDelete = null;
      target.mLineAll = null;
      target.mViewLineAll = null;
    }
  }
}
