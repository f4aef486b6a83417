/*
 * Binds AgreementActivity's back image, toolbar title and WebView to its fields and routes the
 * back image's click to onViewClicked(). The returned InnerUnbinder keeps the clicked view so that
 * it can later remove the listener and null the fields. bind needs the layout in place, because
 * findRequiredView throws when an id is missing. unbind may run only once.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-bearing view can be stored on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
    target.imageLoginBack = (ImageView) finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
    // The view is kept so unbind can detach the listener from this exact view without looking it
    // up again.
    unbinder.view2131755860 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler is used because this binder has only one click target.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = (TextView) finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.web_service, "field 'webService'");
    target.webService = (WebView) finder.castView(view, R.id.web_service, "field 'webService'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AgreementActivity> implements Unbinder {
    private T target;

    View view2131755860;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here; callers must unbind
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is cleared first, so the view no longer reaches the activity through the
     * anonymous listener once the fields are nulled.
     */
    protected void unbind(T target) {
      view2131755860.setOnClickListener(null);
      target.imageLoginBack = null;
      target.tvToolbarTitle = null;
      target.webService = null;
    }
  }
}
