/*
 * Binds the views of a RecentlyActivity's layout into its fields through ButterKnife's Finder, and
 * wires three of the image views to the activity's onViewClicked. bind looks up each required view
 * by resource id and casts it to the field's type. For each clickable view it also records the
 * view in the unbinder and attaches a DebouncingOnClickListener. The returned InnerUnbinder later
 * removes those listeners and nulls every bound field, so bind must run before unbind, and unbind
 * may run only once.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentlyActivity$$ViewBinder<T extends RecentlyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.image_recentlyplayed_back, "field 'imageRecentlyplayedBack' and method 'onViewClicked'");
    target.imageRecentlyplayedBack = finder.castView(view, R.id.image_recentlyplayed_back, "field 'imageRecentlyplayedBack'");
    // The view is kept here so unbind can detach its listener through this reference.
    unbinder.view2131755356 = view;
    // Each of the three listeners forwards the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_recentlyplayed_title, "field 'tvToolbarRecentlyplayedTitle'");
    target.tvToolbarRecentlyplayedTitle = finder.castView(view, R.id.tv_toolbar_recentlyplayed_title, "field 'tvToolbarRecentlyplayedTitle'");
    view = finder.findRequiredView(source, R.id.image_recentlyplayed_music, "field 'imageRecentlyplayedMusic' and method 'onViewClicked'");
    target.imageRecentlyplayedMusic = finder.castView(view, R.id.image_recentlyplayed_music, "field 'imageRecentlyplayedMusic'");
    unbinder.view2131755358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_recentlyplayed_remove, "field 'imageRecentlyplayedRemove' and method 'onViewClicked'");
    target.imageRecentlyplayedRemove = finder.castView(view, R.id.image_recentlyplayed_remove, "field 'imageRecentlyplayedRemove'");
    unbinder.view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are only assigned to fields and are not recorded in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.xrecy, "field 'xrecy'");
    target.xrecy = finder.castView(view, R.id.xrecy, "field 'xrecy'");
    view = finder.findRequiredView(source, R.id.music_no_music, "field 'musicNoMusic'");
    target.musicNoMusic = finder.castView(view, R.id.music_no_music, "field 'musicNoMusic'");
    view = finder.findRequiredView(source, R.id.refreshLayout_recy, "field 'refreshLayoutRecy'");
    target.refreshLayoutRecy = finder.castView(view, R.id.refreshLayout_recy, "field 'refreshLayoutRecy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecentlyActivity> implements Unbinder {
    private T target;

    View view2131755356;

    View view2131755358;

    View view2131755359;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // released fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Detaches the three listeners through the stored views, then nulls every field that bind
      // assigned; a field added to bind needs a matching line here.
      view2131755356.setOnClickListener(null);
      target.imageRecentlyplayedBack = null;
      target.tvToolbarRecentlyplayedTitle = null;
      view2131755358.setOnClickListener(null);
      target.imageRecentlyplayedMusic = null;
      view2131755359.setOnClickListener(null);
      target.imageRecentlyplayedRemove = null;
      target.xrecy = null;
      target.musicNoMusic = null;
      target.refreshLayoutRecy = null;
    }
  }
}
