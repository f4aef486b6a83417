/*
 * Binds views from a StoryFragment's layout to the fragment's fields and click handler, then
 * clears those bindings on request. bind looks up each required view in the source by resource id
 * and casts it into the matching field of the target. Three of the views also get a debouncing
 * click listener that forwards to the target's onViewClicked. bind returns an InnerUnbinder that
 * holds the target and those three clickable views, so unbind can later detach the listeners and
 * null every bound field; it works once per bind.
 */
package com.fenvolia.fenvolia.module.story.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoryFragment$$ViewBinder<T extends StoryFragment> implements ViewBinder<T> {

  /**
   * findRequiredView throws if an id is absent, so the layout must contain all eight ids; fields
   * assigned before such a failure stay set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_home_music, "field 'imageHomeMusic' and method 'onViewClicked'");
    target.imageHomeMusic = finder.castView(view, R.id.image_home_music, "field 'imageHomeMusic'");
    // Keeping the view here lets unbind remove its listener without reading the target field it is
    // about to null.
    unbinder.imageHomeMusicView = view;
    // All three listeners pass the clicked view to the same onViewClicked, so that method must
    // tell them apart, for example by id; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_home_news, "field 'imageHomeNews' and method 'onViewClicked'");
    target.imageHomeNews = finder.castView(view, R.id.image_home_news, "field 'imageHomeNews'");
    unbinder.imageHomeNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_home_seach, "field 'relativeHomeSeach' and method 'onViewClicked'");
    target.relativeHomeSeach = finder.castView(view, R.id.relative_home_seach, "field 'relativeHomeSeach'");
    unbinder.relativeHomeSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views get fields only and no listener, so the unbinder keeps no reference
    // to them.
    view = finder.findRequiredView(source, R.id.story_toolbar, "field 'storyToolbar'");
    target.storyToolbar = finder.castView(view, R.id.story_toolbar, "field 'storyToolbar'");
    view = finder.findRequiredView(source, R.id.story_recycler, "field 'storyRecycler'");
    target.storyRecycler = finder.castView(view, R.id.story_recycler, "field 'storyRecycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout_story, "field 'refreshLayoutStory'");
    target.refreshLayoutStory = finder.castView(view, R.id.refreshLayout_story, "field 'refreshLayoutStory'");
    view = finder.findRequiredView(source, R.id.btn_network, "field 'btnNetwork'");
    target.btnNetwork = finder.castView(view, R.id.btn_network, "field 'btnNetwork'");
    view = finder.findRequiredView(source, R.id.network, "field 'network'");
    target.network = finder.castView(view, R.id.network, "field 'network'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StoryFragment> implements Unbinder {
    private T target;

    View imageHomeMusicView;

    View imageHomeNewsView;

    View relativeHomeSeachView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes a second call throw instead of running the
     * clearing twice.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the saved view before the matching field is nulled.
     */
    protected void unbind(final T target) {
      imageHomeMusicView.setOnClickListener(null);
      target.imageHomeMusic = null;

      imageHomeNewsView.setOnClickListener(null);
      target.imageHomeNews = null;

      relativeHomeSeachView.setOnClickListener(null);
      target.relativeHomeSeach = null;

      target.storyToolbar = null;
      target.storyRecycler = null;
      target.refreshLayoutStory = null;
      target.btnNetwork = null;
      target.network = null;
    }
  }
}
