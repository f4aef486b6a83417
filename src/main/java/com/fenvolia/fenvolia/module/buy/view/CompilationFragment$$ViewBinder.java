/*
 * Binds the fragment's recyclerX field to the view with id recycler_x and returns an unbinder that
 * clears that field again; bind must run before unbind, and each unbinder works only once.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;

public class CompilationFragment$$ViewBinder<T extends CompilationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed so the library can name the field when the view cannot be
    // found or cast.
    view = finder.findRequiredView(source, R.id.recycler_x, "field 'recyclerX'");
    target.recyclerX = finder.castView(view, R.id.recycler_x, "field 'recyclerX'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CompilationFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after clearing, a second unbind call throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerX = null;
    }
  }
}
