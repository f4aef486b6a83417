/*
 * Assigns RecommendFragment's eight annotated view fields from views found by id in the source,
 * among them two buttons with a LinearLayout container and an XRecyclerView list. No click
 * listeners are installed. The InnerUnbinder returned by bind therefore holds only the target, and
 * on unbind it nulls the eight fields. Calling unbind twice throws IllegalStateException.
 */
package com.fenvolia.fenvolia.module.news.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids makes bind fail with the
    // quoted field description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.music_no_music, "field 'mMusicNoMusic'");
    target.mMusicNoMusic = finder.castView(view, R.id.music_no_music, "field 'mMusicNoMusic'");
    view = finder.findRequiredView(source, R.id.image_no_music, "field 'mImageNoMusic'");
    target.mImageNoMusic = finder.castView(view, R.id.image_no_music, "field 'mImageNoMusic'");
    view = finder.findRequiredView(source, R.id.tv_news_album, "field 'mTvNewsAlbum'");
    target.mTvNewsAlbum = finder.castView(view, R.id.tv_news_album, "field 'mTvNewsAlbum'");
    view = finder.findRequiredView(source, R.id.relative_no_music, "field 'mRelativeNoMusic'");
    target.mRelativeNoMusic = finder.castView(view, R.id.relative_no_music, "field 'mRelativeNoMusic'");
    // btn_all_read, btn_all_delete and line_all are the same ids that NewsActivity binds; here
    // they are resolved within whatever source this fragment passes to bind.
    view = finder.findRequiredView(source, R.id.btn_all_read, "field 'mBtnAllRead'");
    target.mBtnAllRead = finder.castView(view, R.id.btn_all_read, "field 'mBtnAllRead'");
    view = finder.findRequiredView(source, R.id.btn_all_delete, "field 'mBtnAllDelete'");
    target.mBtnAllDelete = finder.castView(view, R.id.btn_all_delete, "field 'mBtnAllDelete'");
    view = finder.findRequiredView(source, R.id.line_all, "field 'mLineAll'");
    target.mLineAll = finder.castView(view, R.id.line_all, "field 'mLineAll'");
    view = finder.findRequiredView(source, R.id.xrecy_news, "field 'mXrecyNews'");
    target.mXrecyNews = finder.castView(view, R.id.xrecy_news, "field 'mXrecyNews'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RecommendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is the only record of whether the bindings are live, so it is nulled
      // after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMusicNoMusic = null;
      target.mImageNoMusic = null;
      target.mTvNewsAlbum = null;
      target.mRelativeNoMusic = null;
      target.mBtnAllRead = null;
      target.mBtnAllDelete = null;
      target.mLineAll = null;
      target.mXrecyNews = null;
    }
  }
}
