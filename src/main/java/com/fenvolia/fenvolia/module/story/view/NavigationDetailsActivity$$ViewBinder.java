/*
 * Connects NavigationDetailsActivity's view fields to its layout. bind looks up each required view
 * by id, casts it into the matching field and attaches click handlers for back, share and music,
 * all routed to onViewClicked. The three clickable views are kept on an InnerUnbinder, whose
 * unbind removes their listeners and nulls every bound field; it may run only once.
 */
package com.fenvolia.fenvolia.module.story.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.wang.avi.AVLoadingIndicatorView;

public class NavigationDetailsActivity$$ViewBinder<T extends NavigationDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it right after its listener is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text is what the lookup reports if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.image_storylist_back, "field 'imageStorylistBack' and method 'onViewClicked'");
    target.imageStorylistBack = finder.castView(view, R.id.image_storylist_back, "field 'imageStorylistBack'");
    unbinder.view2131755427 = view;
    // DebouncingOnClickListener ignores clicks that follow a handled one too closely;
    // onViewClicked then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    target.tvToolbarStorylistTitle = finder.castView(view, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    view = finder.findRequiredView(source, R.id.image_music_animation, "field 'imageMusicAnimation'");
    target.imageMusicAnimation = finder.castView(view, R.id.image_music_animation, "field 'imageMusicAnimation'");
    view = finder.findRequiredView(source, R.id.image_story_list_share, "field 'imageStoryListShare' and method 'onViewClicked'");
    target.imageStoryListShare = finder.castView(view, R.id.image_story_list_share, "field 'imageStoryListShare'");
    unbinder.view2131755872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrecycler_navigation, "field 'xrecyclerNavigation'");
    target.xrecyclerNavigation = finder.castView(view, R.id.xrecycler_navigation, "field 'xrecyclerNavigation'");
    view = finder.findRequiredView(source, R.id.image_music, "field 'imageMusic' and method 'onViewClicked'");
    target.imageMusic = finder.castView(view, R.id.image_music, "field 'imageMusic'");
    unbinder.view2131755871 = view;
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

  protected static class InnerUnbinder<T extends NavigationDetailsActivity> implements Unbinder {
    /**
     * Nulled after the first unbind, which is how a repeat call is detected.
     */
    private T target;

    /**
     * Each view field holds a clickable view whose listener unbind must clear.
     */
    View view2131755427;

    View view2131755871;

    View view2131755872;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing listeners matters because each anonymous listener captures target, so the views
      // would otherwise keep the activity reachable.
      view2131755427.setOnClickListener(null);
      target.imageStorylistBack = null;
      target.tvToolbarStorylistTitle = null;
      target.imageMusicAnimation = null;
      view2131755872.setOnClickListener(null);
      target.imageStoryListShare = null;
      target.xrecyclerNavigation = null;
      view2131755871.setOnClickListener(null);
      target.imageMusic = null;
    }
  }
}
