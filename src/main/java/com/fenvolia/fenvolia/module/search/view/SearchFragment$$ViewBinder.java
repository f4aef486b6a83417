/*
 * Binds the search screen's layout views into fields of a SearchFragment and wires its click
 * handling. bind looks up each view by id through the Finder, casts it into the matching field on
 * the target, and gives three of them a debouncing click listener that forwards to onViewClicked.
 * Those three clickable views are also kept in the returned unbinder, so that unbind can detach
 * their listeners before nulling every bound field. bind has to run before unbind, and unbind
 * works only once.
 */
package com.fenvolia.fenvolia.module.search.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, and the description string names the field and method that depend on
    // this id, so a missing view is reported with that context.
    view = finder.findRequiredView(source, R.id.image_search_back, "field 'imageSearchBack' and method 'onViewClicked'");
    target.imageSearchBack = finder.castView(view, R.id.image_search_back, "field 'imageSearchBack'");
    unbinder.imageSearchBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so onViewClicked must tell them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
    target.tvSearchBack = finder.castView(view, R.id.tv_search_back, "field 'tvSearchBack'");
    unbinder.tvSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views only get field assignments; with no listener there is nothing to
    // keep in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
    target.tvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.relative_home_seach, "field 'relativeHomeSeach'");
    target.relativeHomeSeach = finder.castView(view, R.id.relative_home_seach, "field 'relativeHomeSeach'");
    view = finder.findRequiredView(source, R.id.search_toolbar, "field 'searchToolbar'");
    target.searchToolbar = finder.castView(view, R.id.search_toolbar, "field 'searchToolbar'");
    view = finder.findRequiredView(source, R.id.image_search_delete, "field 'imageSearchDelete' and method 'onViewClicked'");
    target.imageSearchDelete = finder.castView(view, R.id.image_search_delete, "field 'imageSearchDelete'");
    unbinder.imageSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flow_search, "field 'flowSearch'");
    target.flowSearch = finder.castView(view, R.id.flow_search, "field 'flowSearch'");
    view = finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.relativeSearch = finder.castView(view, R.id.relative_search, "field 'relativeSearch'");
    view = finder.findRequiredView(source, R.id.recycler_search_popular, "field 'recyclerSearchPopular'");
    target.recyclerSearchPopular = finder.castView(view, R.id.recycler_search_popular, "field 'recyclerSearchPopular'");
    view = finder.findRequiredView(source, R.id.line_search, "field 'lineSearch'");
    target.lineSearch = finder.castView(view, R.id.line_search, "field 'lineSearch'");
    // imageDelete is bound to a field only and gets no click listener, unlike imageSearchDelete.
    view = finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete'");
    target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchFragment> implements Unbinder {
    private T target;

    /**
     * These hold the views exactly as found, so listeners can still be removed even if the
     * target's fields are reassigned later.
     */
    View imageSearchBackView;

    View tvSearchBackView;

    View imageSearchDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners come off through the saved views rather than the target's fields, and each one is
     * removed before its field is nulled.
     */
    protected void unbind(final T target) {
      imageSearchBackView.setOnClickListener(null);
      target.imageSearchBack = null;

      tvSearchBackView.setOnClickListener(null);
      target.tvSearchBack = null;
      target.tvSearchHint = null;
      target.editSearch = null;
      target.relativeHomeSeach = null;
      target.searchToolbar = null;
      imageSearchDeleteView.setOnClickListener(null);
      target.imageSearchDelete = null;
      target.flowSearch = null;
      target.relativeSearch = null;
      target.recyclerSearchPopular = null;
      target.lineSearch = null;
      target.imageDelete = null;
    }
  }
}
