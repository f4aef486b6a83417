/*
 * Binds MainActivity's mainFm and bottomBar fields to views found by id, and returns an unbinder
 * that later clears them. bind looks up each required view through the Finder and casts it to the
 * field's type. createUnbinder lets subclasses supply their own unbinder. Unbinding works only
 * once: the unbinder nulls its target after clearing the fields, so a second call throws.
 */
package com.fenvolia.fenvolia.module.home.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.roughike.bottombar.BottomBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_fm, "field 'mainFm'");
    target.mainFm = finder.castView(view, R.id.main_fm, "field 'mainFm'");
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottomBar, "field 'bottomBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of being
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainFm = null;
      target.bottomBar = null;
    }
  }
}
