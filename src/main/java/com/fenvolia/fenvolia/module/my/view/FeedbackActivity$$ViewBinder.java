/*
 * Binds a FeedbackActivity to its layout by looking up each required view by id and assigning it
 * to the target's fields. The back view and the management text both forward clicks to the
 * target's onViewClicked through debounced listeners. The returned InnerUnbinder keeps those two
 * views so it can detach their listeners and null all six fields later. It may be used only once.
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
import com.fenvolia.fenvolia.view.FJEditTextCount;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If this id is missing, the lookup fails with an error naming the field and method.
    view = finder.findRequiredView(source, R.id.news_back, "field 'newsBack' and method 'onViewClicked'");
    target.newsBack = finder.castView(view, R.id.news_back, "field 'newsBack'");
    // The view is stored so unbind can clear its listener.
    unbinder.newsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, which is how it tells the two sources apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.tv_management, "field 'tvManagement' and method 'onViewClicked'");
    target.tvManagement = finder.castView(view, R.id.tv_management, "field 'tvManagement'");
    unbinder.tvManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_toolbarmusic_news, "field 'imageToolbarmusicNews'");
    target.imageToolbarmusicNews = finder.castView(view, R.id.image_toolbarmusic_news, "field 'imageToolbarmusicNews'");
    // fjEdit is cast to the target field's declared type, so a layout view of another type fails
    // here.
    view = finder.findRequiredView(source, R.id.fjEdit, "field 'fjEdit'");
    target.fjEdit = finder.castView(view, R.id.fjEdit, "field 'fjEdit'");
    view = finder.findRequiredView(source, R.id.recy_image, "field 'recyImage'");
    target.recyImage = finder.castView(view, R.id.recy_image, "field 'recyImage'");
    return unbinder;
  }

  /**
   * This is the hook where a subclass can supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    View newsBackView;

    View tvManagementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is null, unbind cannot run again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the two views that had listeners need them cleared, and the remaining fields are simply
     * nulled.
     */
    protected void unbind(T target) {
      newsBackView.setOnClickListener(null);
      target.newsBack = null;
      target.tvNewsTitle = null;
      tvManagementView.setOnClickListener(null);
      target.tvManagement = null;
      target.imageToolbarmusicNews = null;
      target.fjEdit = null;
      target.recyImage = null;
    }
  }
}
