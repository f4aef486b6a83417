package com.fenvolia.fenvolia.module.my.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class FenvoliaActivity$$ViewBinder<T extends com.fenvolia.fenvolia.module.my.view.FenvoliaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    com.fenvolia.fenvolia.module.my.view.FenvoliaActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
    target.imageLoginBack = finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
    // The view is also kept on the unbinder so its listener can be removed later without reading
    // the target field.
    viewBinding.imageLoginBackView = view;
    // All three listeners forward to the single onViewClicked with the clicked view as its
    // argument; the debouncing listener ignores further clicks until the main thread has run again
    // after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_login, "field 'toolbarLogin'");
    target.toolbarLogin = finder.castView(view, R.id.toolbar_login, "field 'toolbarLogin'");
    view = finder.findRequiredView(source, R.id.line_fenvolia, "field 'lineFenvolia'");
    target.lineFenvolia = finder.castView(view, R.id.line_fenvolia, "field 'lineFenvolia'");
    view = finder.findRequiredView(source, R.id.webview_fenvolia, "field 'webviewFenvolia'");
    target.webviewFenvolia = finder.castView(view, R.id.webview_fenvolia, "field 'webviewFenvolia'");
    view = finder.findRequiredView(source, R.id.tv_copyright, "field 'tvCopyright' and method 'onViewClicked'");
    target.tvCopyright = finder.castView(view, R.id.tv_copyright, "field 'tvCopyright'");
    viewBinding.tvCopyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = finder.castView(view, R.id.tv_privacy, "field 'tvPrivacy'");
    viewBinding.tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    return viewBinding;
  }

  /**
   * Factory for the unbinder that bind fills in and returns; being protected and non-final, it can
   * be overridden.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.my.view.FenvoliaActivity> implements Unbinder {
    private T target;

    View imageLoginBackView;

    View tvCopyrightView;

    View tvPrivacyView;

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
      // Each listener is removed through the stored view before its field is nulled, leaving the
      // activity with no references to bound views.
      imageLoginBackView.setOnClickListener(null);
      target.imageLoginBack = null;
      target.tvToolbarTitle = null;
      target.toolbarLogin = null;
      target.lineFenvolia = null;
      target.webviewFenvolia = null;
      tvCopyrightView.setOnClickListener(null);
      target.tvCopyright = null;
      tvPrivacyView.setOnClickListener(null);
      target.tvPrivacy = null;
      target.mTvVersion = null;
    }
  }
}
