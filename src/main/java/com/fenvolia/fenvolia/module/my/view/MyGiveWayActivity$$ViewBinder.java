/*
 * Connects MyGiveWayActivity to its layout. bind looks up ten views, stores each in the activity's
 * matching field, and attaches debounced click listeners to two of them. A click on tv_news_album
 * calls both onViewClicked(View) and the no-argument onViewClicked(), in that order. The returned
 * InnerUnbinder keeps the two clickable views so that unbind() can detach their listeners and null
 * every field; a second unbind() throws.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MyGiveWayActivity$$ViewBinder<T extends MyGiveWayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookup fails with an exception if the id is missing from `source`; castView then fails if
    // the view is not the field's type.
    view = finder.findRequiredView(source, R.id.image_storylist_back, "field 'imageStorylistBack' and method 'onViewClicked'");
    target.imageStorylistBack = finder.castView(view, R.id.image_storylist_back, "field 'imageStorylistBack'");
    // Kept so the listener can be removed during unbind.
    unbinder.imageStorylistBackView = view;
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
    view = finder.findRequiredView(source, R.id.image_music, "field 'imageMusic'");
    target.imageMusic = finder.castView(view, R.id.image_music, "field 'imageMusic'");
    view = finder.findRequiredView(source, R.id.image_story_list_share, "field 'imageStoryListShare'");
    target.imageStoryListShare = finder.castView(view, R.id.image_story_list_share, "field 'imageStoryListShare'");
    view = finder.findRequiredView(source, R.id.recy_giveaway, "field 'recyGiveaway'");
    target.recyGiveaway = finder.castView(view, R.id.recy_giveaway, "field 'recyGiveaway'");
    view = finder.findRequiredView(source, R.id.music_no_music, "field 'musicNoMusic'");
    target.musicNoMusic = finder.castView(view, R.id.music_no_music, "field 'musicNoMusic'");
    view = finder.findRequiredView(source, R.id.image_no_music, "field 'imageNoMusic'");
    target.imageNoMusic = finder.castView(view, R.id.image_no_music, "field 'imageNoMusic'");
    // This view has two click methods bound to it, so the description names the field and both
    // methods.
    view = finder.findRequiredView(source, R.id.tv_news_album, "field 'tvNewsAlbum', method 'onViewClicked', and method 'onViewClicked'");
    target.tvNewsAlbum = finder.castView(view, R.id.tv_news_album, "field 'tvNewsAlbum'");
    unbinder.tvNewsAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view-taking handler runs first and the no-argument handler second, both from the
        // same debounced click.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.relative_no_music, "field 'relativeNoMusic'");
    target.relativeNoMusic = finder.castView(view, R.id.relative_no_music, "field 'relativeNoMusic'");
    // Only the back image and tv_news_album end up stored in the unbinder.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyGiveWayActivity> implements Unbinder {
    private T target;

    View imageStorylistBackView;

    View tvNewsAlbumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on any call after the first, because target is nulled below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The back view's listener is detached first, then the other fields are cleared in lookup
     * order.
     */
    protected void unbind(T target) {
      imageStorylistBackView.setOnClickListener(null);
      target.imageStorylistBack = null;

      target.tvToolbarStorylistTitle = null;
      target.imageMusicAnimation = null;
      target.imageMusic = null;
      target.imageStoryListShare = null;
      target.recyGiveaway = null;
      target.musicNoMusic = null;
      target.imageNoMusic = null;
      // This also removes the listener that triggered both onViewClicked overloads.
      tvNewsAlbumView.setOnClickListener(null);
      target.tvNewsAlbum = null;
      target.relativeNoMusic = null;
    }
  }
}
