/*
 * Binds five views of a UseCouponStoryActivity to its fields and returns an Unbinder that reverses
 * the work. Only the back image gets a click listener; it calls the activity's no-argument
 * onViewClicked. The InnerUnbinder keeps the target and that one clickable view, so that unbind
 * can detach the listener and null all five fields exactly once.
 */
package com.fenvolia.fenvolia.module.my.view.mycoupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;

public class UseCouponStoryActivity$$ViewBinder<T extends com.fenvolia.fenvolia.module.my.view.mycoupon.UseCouponStoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder has to exist before the clickable view is recorded on it below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.image_storylist_back, "field 'imageStorylistBack' and method 'onViewClicked'");
    target.imageStorylistBack = finder.castView(view, R.id.image_storylist_back, "field 'imageStorylistBack'");
    // The view is stored so the listener can be removed even after the target's field is cleared.
    unbinder.imageStorylistBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target handler takes no arguments, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    target.tvToolbarStorylistTitle = finder.castView(view, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    // imageMusic and imageStoryListShare are bound without listeners, so taps on them do nothing
    // through this binder.
    view = finder.findRequiredView(source, R.id.image_music, "field 'imageMusic'");
    target.imageMusic = finder.castView(view, R.id.image_music, "field 'imageMusic'");
    view = finder.findRequiredView(source, R.id.image_story_list_share, "field 'imageStoryListShare'");
    target.imageStoryListShare = finder.castView(view, R.id.image_story_list_share, "field 'imageStoryListShare'");
    view = finder.findRequiredView(source, R.id.xrecycler_navigation, "field 'xrecyclerNavigation'");
    target.xrecyclerNavigation = finder.castView(view, R.id.xrecycler_navigation, "field 'xrecyclerNavigation'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the only view that received a listener in bind.
   */
  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.my.view.mycoupon.UseCouponStoryActivity> implements Unbinder {
    private T target;

    View imageStorylistBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind turns any repeat call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The click listener is detached, then each of the five fields set in bind is nulled.
      imageStorylistBackView.setOnClickListener(null);
      target.imageStorylistBack = null;
      target.tvToolbarStorylistTitle = null;
      target.imageMusic = null;
      target.imageStoryListShare = null;
      target.xrecyclerNavigation = null;
    }
  }
}
