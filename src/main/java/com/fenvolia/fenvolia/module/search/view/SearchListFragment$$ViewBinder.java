/*
 * Looks up the fragment's views by resource id, stores each one in the matching field of the
 * target, and gives four of them (the back image, the back text, the filter text and the sort
 * text) a click listener that forwards to target.onViewClicked. bind returns an InnerUnbinder that
 * keeps those four clickable views. On unbind it removes their listeners and sets every field that
 * bind filled back to null. bind is meant to run once per target and unbind once after it; a
 * second unbind throws.
 */
package com.fenvolia.fenvolia.module.search.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;

public class SearchListFragment$$ViewBinder<T extends com.fenvolia.fenvolia.module.search.view.SearchListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    SearchListFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field in that failure. The local view is reused for every lookup, so
    // the unbinder field has to be set before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.image_search_back, "field 'imageSearchBack' and method 'onViewClicked'");
    target.imageSearchBack = finder.castView(view, R.id.image_search_back, "field 'imageSearchBack'");
    unbinder.imageSearchBackView = view;
    // ButterKnife's debouncing listener keeps a quick double tap from reaching the handler twice;
    // all four listeners call the same onViewClicked, which picks its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Views with no click handler are only assigned to the target; the unbinder keeps no reference
    // to them, because only the target field needs clearing.
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
    target.tvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.relative_home_seach, "field 'relativeHomeSeach'");
    target.relativeHomeSeach = finder.castView(view, R.id.relative_home_seach, "field 'relativeHomeSeach'");
    view = finder.findRequiredView(source, R.id.search_toolbar, "field 'searchToolbar'");
    target.searchToolbar = finder.castView(view, R.id.search_toolbar, "field 'searchToolbar'");
    view = finder.findRequiredView(source, R.id.tv_search_result_count, "field 'tvSearchResultCount'");
    target.tvSearchResultCount = finder.castView(view, R.id.tv_search_result_count, "field 'tvSearchResultCount'");
    view = finder.findRequiredView(source, R.id.tv_searchlist_filter, "field 'tvSearchlistFilter' and method 'onViewClicked'");
    target.tvSearchlistFilter = finder.castView(view, R.id.tv_searchlist_filter, "field 'tvSearchlistFilter'");
    unbinder.tvSearchlistFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_sort, "field 'tvSearchSort' and method 'onViewClicked'");
    target.tvSearchSort = finder.castView(view, R.id.tv_search_sort, "field 'tvSearchSort'");
    unbinder.tvSearchSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrecycler_searchlist, "field 'xrecyclerSearchlist'");
    target.xrecyclerSearchlist = finder.castView(view, R.id.xrecycler_searchlist, "field 'xrecyclerSearchlist'");
    view = finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete'");
    target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; the four View fields exist only so their click listeners can be
   * removed later.
   */
  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.search.view.SearchListFragment> implements Unbinder {
    private T target;

    View imageSearchBackView;

    View tvSearchBackView;

    View tvSearchlistFilterView;

    View tvSearchSortView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it becomes null after the first unbind, so a repeated
      // call throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each click listener first, because the anonymous listeners capture target, then
     * nulls every field that bind assigned, so the views and the fragment no longer point at each
     * other.
     */
    protected void unbind(T target) {
      imageSearchBackView.setOnClickListener(null);
      target.imageSearchBack = null;

      tvSearchBackView.setOnClickListener(null);
      target.tvSearchBack = null;
      target.tvSearchHint = null;
      target.editSearch = null;
      target.relativeHomeSeach = null;
      target.searchToolbar = null;
      target.tvSearchResultCount = null;

      tvSearchlistFilterView.setOnClickListener(null);
      target.tvSearchlistFilter = null;

      tvSearchSortView.setOnClickListener(null);
      target.tvSearchSort = null;
      target.xrecyclerSearchlist = null;
      target.imageDelete = null;
    }
  }
}
