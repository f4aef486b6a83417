/*
 * Binds BuyStoryFragment's text views, RecyclerView and WebView from source to its fields, and
 * routes clicks on tvLookMore to the fragment's no-argument onViewClicked. bind returns an
 * InnerUnbinder that keeps the one clickable view, so that unbind can remove its listener and null
 * all five fields. A second unbind throws.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class BuyStoryFragment$$ViewBinder<T extends BuyStoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when source lacks the id; castView does the same
    // when the type does not match.
    view = (View) finder.findRequiredView(source, R.id.tv_compilation_content, "field 'tvCompilationContent'");
    target.tvCompilationContent = (TextView) finder.castView(view, R.id.tv_compilation_content, "field 'tvCompilationContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_compilation_related_suggestion, "field 'tvCompilationRelatedSuggestion'");
    target.tvCompilationRelatedSuggestion = (TextView) finder.castView(view, R.id.tv_compilation_related_suggestion, "field 'tvCompilationRelatedSuggestion'");
    view = (View) finder.findRequiredView(source, R.id.recy_album, "field 'recyAlbum'");
    target.recyAlbum = (RecyclerView) finder.castView(view, R.id.recy_album, "field 'recyAlbum'");
    view = (View) finder.findRequiredView(source, R.id.tv_webview, "field 'tvWebview'");
    target.tvWebview = (WebView) finder.castView(view, R.id.tv_webview, "field 'tvWebview'");
    view = (View) finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = (TextView) finder.castView(view, R.id.tv_look_more, "field 'tvLookMore'");
    // The view is stored on the unbinder as well, so its listener can be removed after
    // target.tvLookMore is cleared.
    unbinder.tvLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; tvLookMore is the only view routed here, and repeated
        // quick taps are dropped by the debouncing listener.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Simplified {@code View} {@link Unbinder} implementation.
   */
  protected static class InnerUnbinder<T extends BuyStoryFragment> implements Unbinder {
    private T target;

    View tvLookMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call ends here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.tvCompilationContent = null;
      target.tvCompilationRelatedSuggestion = null;
      target.recyAlbum = null;
      target.tvWebview = null;
      // The listener is cleared before the field, using the view kept at bind time.
      tvLookMoreView.setOnClickListener(null);
      target.tvLookMore = null;
    }
  }

  /**
   * Protected hook so that a binder for a subclass fragment can supply an unbinder that clears its
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
