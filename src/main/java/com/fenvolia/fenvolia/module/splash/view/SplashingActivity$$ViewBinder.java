/*
 * Butter Knife binding for the splash activity: bind looks up the required pager view and assigns
 * it to the activity's field. It returns an unbinder that later nulls that field, and a second
 * unbind throws.
 */
package com.fenvolia.fenvolia.module.splash.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class SplashingActivity$$ViewBinder<T extends SplashingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks this view, and the string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.splashing_Pager, "field 'splashingPager'");
    target.splashingPager = finder.castView(view, R.id.splashing_Pager, "field 'splashingPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SplashingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already run, so a repeated call fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.splashingPager = null;
    }
  }
}
