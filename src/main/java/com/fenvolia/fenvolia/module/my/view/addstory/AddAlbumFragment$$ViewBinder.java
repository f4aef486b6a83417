/*
 * Binds six views of an AddAlbumFragment's layout into its fields through ButterKnife's Finder and
 * attaches no listeners. bind looks up each required view by resource id, casts it to the field's
 * type, and returns an InnerUnbinder that holds only the fragment. That unbinder nulls the same
 * six fields and throws if it is called a second time.
 */
package com.fenvolia.fenvolia.module.my.view.addstory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;

public class AddAlbumFragment$$ViewBinder<T extends AddAlbumFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No click methods are bound, so the unbinder stores no views, only the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw; the quoted field name is used in that error.
    view = finder.findRequiredView(source, R.id.btn_story_add, "field 'btnStoryAdd'");
    target.btnStoryAdd = finder.castView(view, R.id.btn_story_add, "field 'btnStoryAdd'");
    view = finder.findRequiredView(source, R.id.music_no_music, "field 'musicNoMusic'");
    target.musicNoMusic = finder.castView(view, R.id.music_no_music, "field 'musicNoMusic'");
    view = finder.findRequiredView(source, R.id.image_no_music, "field 'imageNoMusic'");
    target.imageNoMusic = finder.castView(view, R.id.image_no_music, "field 'imageNoMusic'");
    view = finder.findRequiredView(source, R.id.tv_news_album, "field 'tvNewsAlbum'");
    target.tvNewsAlbum = finder.castView(view, R.id.tv_news_album, "field 'tvNewsAlbum'");
    view = finder.findRequiredView(source, R.id.relative_no_music, "field 'relativeNoMusic'");
    target.relativeNoMusic = finder.castView(view, R.id.relative_no_music, "field 'relativeNoMusic'");
    view = finder.findRequiredView(source, R.id.swipe_xrecy, "field 'swipeXrecy'");
    target.swipeXrecy = finder.castView(view, R.id.swipe_xrecy, "field 'swipeXrecy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddAlbumFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so repeated unbinding is rejected rather than run
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind one for one; a field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.btnStoryAdd = null;
      target.musicNoMusic = null;
      target.imageNoMusic = null;
      target.tvNewsAlbum = null;
      target.relativeNoMusic = null;
      target.swipeXrecy = null;
    }
  }
}
