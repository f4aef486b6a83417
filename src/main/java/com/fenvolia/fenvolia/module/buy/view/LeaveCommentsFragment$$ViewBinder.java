/*
 * Connects a LeaveCommentsFragment to its layout: bind looks up each view by resource id in the
 * given source, casts it to the field's type and assigns it to the fragment, and wires the send
 * text view's clicks to onViewClicked. It returns an InnerUnbinder that keeps the target and the
 * send view. Calling unbind later removes that listener and nulls every bound field, so unbind
 * must follow bind and may run only once.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class LeaveCommentsFragment$$ViewBinder<T extends LeaveCommentsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the send view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method, for the error raised when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_leave_buy_send, "field 'tvLeaveBuySend' and method 'onViewClicked'");
    target.tvLeaveBuySend = finder.castView(view, R.id.tv_leave_buy_send, "field 'tvLeaveBuySend'");
    // Kept so unbind can detach the listener after the fragment field itself has been nulled.
    unbinder.tvLeaveBuySendView = view;
    // Drops clicks that arrive in quick succession, so one tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_leave_buy, "field 'editLeaveBuy'");
    target.editLeaveBuy = finder.castView(view, R.id.edit_leave_buy, "field 'editLeaveBuy'");
    view = finder.findRequiredView(source, R.id.relative_buy_leave, "field 'relativeBuyLeave'");
    target.relativeBuyLeave = finder.castView(view, R.id.relative_buy_leave, "field 'relativeBuyLeave'");
    view = finder.findRequiredView(source, R.id.music_no_music, "field 'musicNoMusic'");
    target.musicNoMusic = finder.castView(view, R.id.music_no_music, "field 'musicNoMusic'");
    view = finder.findRequiredView(source, R.id.image_no_music, "field 'imageNoMusic'");
    target.imageNoMusic = finder.castView(view, R.id.image_no_music, "field 'imageNoMusic'");
    view = finder.findRequiredView(source, R.id.tv_news_album, "field 'tvNewsAlbum'");
    target.tvNewsAlbum = finder.castView(view, R.id.tv_news_album, "field 'tvNewsAlbum'");
    view = finder.findRequiredView(source, R.id.relative_no_music, "field 'relativeNoMusic'");
    target.relativeNoMusic = finder.castView(view, R.id.relative_no_music, "field 'relativeNoMusic'");
    view = finder.findRequiredView(source, R.id.recy_leave_buy_comments, "field 'recyLeaveBuyComments'");
    target.recyLeaveBuyComments = finder.castView(view, R.id.recy_leave_buy_comments, "field 'recyLeaveBuyComments'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LeaveCommentsFragment> implements Unbinder {
    private T target;

    View tvLeaveBuySendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener stops the view from holding the fragment through the anonymous
      // class.
      tvLeaveBuySendView.setOnClickListener(null);
      target.tvLeaveBuySend = null;
      target.editLeaveBuy = null;
      target.relativeBuyLeave = null;
      target.musicNoMusic = null;
      target.imageNoMusic = null;
      target.tvNewsAlbum = null;
      target.relativeNoMusic = null;
      target.recyLeaveBuyComments = null;
    }
  }
}
