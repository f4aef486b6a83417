/*
 * Wires AddStoryActivity's layout into its fields and click handler. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. For the
 * three clickable views it also installs a debouncing listener that forwards to onViewClicked. The
 * returned InnerUnbinder keeps those three views so that unbind can detach their listeners and
 * null every field. bind must run before the fields are read, and unbind may run only once.
 */
package com.fenvolia.fenvolia.module.my.view.addstory;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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

public class AddStoryActivity$$ViewBinder<T extends com.fenvolia.fenvolia.module.my.view.addstory.AddStoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is not in the layout. The
    // description string names the field and the method for that error message.
    view = finder.findRequiredView(source, R.id.news_back, "field 'newsBack' and method 'onViewClicked'");
    target.newsBack = finder.castView(view, R.id.news_back, "field 'newsBack'");
    unbinder.newsBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle' and method 'onViewClicked'");
    target.tvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'");
    unbinder.tvNewsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvManagement and the views bound after imageToolbarmusicNews have no handler. They are only
    // looked up and cast, and the unbinder keeps no reference to them.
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
    // viewAddstory and viewLineAll are declared as plain View, so the found view is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.view_addstory, "field 'viewAddstory'");
    target.viewAddstory = view;
    view = finder.findRequiredView(source, R.id.line_all, "field 'lineAll'");
    target.lineAll = finder.castView(view, R.id.line_all, "field 'lineAll'");
    view = finder.findRequiredView(source, R.id.view_line_all, "field 'viewLineAll'");
    target.viewLineAll = view;
    view = finder.findRequiredView(source, R.id.btn_all_read, "field 'btnAllRead'");
    target.btnAllRead = finder.castView(view, R.id.btn_all_read, "field 'btnAllRead'");
    view = finder.findRequiredView(source, R.id.btn_all_delete, "field 'btnAllDelete'");
    target.btnAllDelete = finder.castView(view, R.id.btn_all_delete, "field 'btnAllDelete'");
    view = finder.findRequiredView(source, R.id.toolbar_addstory, "field 'toolbarAddstory'");
    target.toolbarAddstory = finder.castView(view, R.id.toolbar_addstory, "field 'toolbarAddstory'");
    return unbinder;
  }

  /**
   * Returns the unbinder through a protected method so a subclass binder can supply its own
   * InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the views whose listeners must be removed later. A null target
   * marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.my.view.addstory.AddStoryActivity> implements Unbinder {
    private T target;

    View newsBackView;

    View tvNewsTitleView;

    View imageToolbarmusicNewsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, rather than nulling fields on an activity that
      // is already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the saved views rather than the target's fields, because those
     * fields are being reset to null in the same pass.
     */
    protected void unbind(T target) {
      newsBackView.setOnClickListener(null);
      target.newsBack = null;
      tvNewsTitleView.setOnClickListener(null);
      target.tvNewsTitle = null;
      target.tvManagement = null;
      imageToolbarmusicNewsView.setOnClickListener(null);
      target.imageToolbarmusicNews = null;
      target.newsTab = null;
      target.newsPager = null;
      target.viewAddstory = null;
      target.lineAll = null;
      target.viewLineAll = null;
      target.btnAllRead = null;
      target.btnAllDelete = null;
      target.toolbarAddstory = null;
    }
  }
}
