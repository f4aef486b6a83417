/*
 * Connects the new-album screen's layout to a NewAlbumActivity through ButterKnife's binder
 * interfaces. bind finds five views by id and casts them into the target's fields. The two text
 * views also get a debounced click listener that calls onViewClicked(View), and they are kept on
 * the returned InnerUnbinder. That unbinder's unbind detaches both listeners, nulls all five
 * fields, and throws if it is called a second time.
 */
package com.fenvolia.fenvolia.module.musicplayer.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class NewAlbumActivity$$ViewBinder<T extends com.fenvolia.fenvolia.module.musicplayer.view.NewAlbumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewAlbumActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both clickable views share onViewClicked, so the target has to distinguish them by the view
    // it receives.
    view = finder.findRequiredView(source, R.id.tv_new_album_cancle, "field 'tvNewAlbumCancle' and method 'onViewClicked'");
    target.tvNewAlbumCancle = finder.castView(view, R.id.tv_new_album_cancle, "field 'tvNewAlbumCancle'");
    unbinder.tvNewAlbumCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_album_complete, "field 'tvNewAlbumComplete' and method 'onViewClicked'");
    target.tvNewAlbumComplete = finder.castView(view, R.id.tv_new_album_complete, "field 'tvNewAlbumComplete'");
    unbinder.tvNewAlbumCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageNewAlbumDelete is bound as a field only and gets no click listener from this binder.
    view = finder.findRequiredView(source, R.id.image_new_album_delete, "field 'imageNewAlbumDelete'");
    target.imageNewAlbumDelete = finder.castView(view, R.id.image_new_album_delete, "field 'imageNewAlbumDelete'");
    view = finder.findRequiredView(source, R.id.edit_new_album, "field 'editNewAlbum'");
    target.editNewAlbum = finder.castView(view, R.id.edit_new_album, "field 'editNewAlbum'");
    view = finder.findRequiredView(source, R.id.tv_album_title, "field 'tvAlbumTitle'");
    target.tvAlbumTitle = finder.castView(view, R.id.tv_album_title, "field 'tvAlbumTitle'");
    // The unbinder now holds the target and the two clickable views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.musicplayer.view.NewAlbumActivity> implements Unbinder {
    private T target;

    View tvNewAlbumCancleView;

    View tvNewAlbumCompleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this guard makes a repeat call fail with
      // an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only these two views received a listener in bind, so the listeners are cleared through the
     * stored views, and then every bound field is set to null.
     */
    protected void unbind(T target) {
      tvNewAlbumCancleView.setOnClickListener(null);
      target.tvNewAlbumCancle = null;
      tvNewAlbumCompleteView.setOnClickListener(null);
      target.tvNewAlbumComplete = null;
      target.imageNewAlbumDelete = null;
      target.editNewAlbum = null;
      target.tvAlbumTitle = null;
    }
  }
}
