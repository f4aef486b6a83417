/*
 * Binds LogingActivity's login button, register button and weixing image to its fields and routes
 * all three clicks to the same onViewClicked(View). That handler has to tell the three apart by
 * the view it receives. InnerUnbinder keeps each clicked view so unbind can remove its listener
 * and null its field. Calling unbind a second time throws.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class LogingActivity$$ViewBinder<T extends LogingActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, and it appears in the exception
    // findRequiredView throws if this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.view2131755270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the shared handler can branch on its id, for example
        // R.id.btn_register when the second button is tapped.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = (Button) finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    unbinder.view2131755271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_weixing, "field 'imageWeixing' and method 'onViewClicked'");
    target.imageWeixing = (ImageView) finder.castView(view, R.id.image_weixing, "field 'imageWeixing'");
    unbinder.view2131755272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LogingActivity> implements Unbinder {
    private T target;

    View view2131755270;

    View view2131755271;

    View view2131755272;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners and fields are cleared in the order they were bound, one pair per view, and every
     * view kept in bind is detached.
     */
    protected void unbind(T target) {
      view2131755270.setOnClickListener(null);
      target.btnLogin = null;
      view2131755271.setOnClickListener(null);
      target.btnRegister = null;
      view2131755272.setOnClickListener(null);
      target.imageWeixing = null;
    }
  }
}
