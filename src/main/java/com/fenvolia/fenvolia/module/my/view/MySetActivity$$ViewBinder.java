/*
 * Wires the views of a MySetActivity layout into the activity's fields and click handling, and can
 * undo that wiring later. bind looks up each required view by resource id in the given source and
 * casts it into the matching field of the target. For clickable views it also attaches a
 * debouncing listener that forwards to the single onViewClicked method. Those clickable views are
 * recorded in an InnerUnbinder, which bind returns. Calling its unbind once removes the listeners
 * and nulls the activity's fields; a second call throws.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class MySetActivity$$ViewBinder<T extends MySetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it right
    // after its listener is set; unbind later uses those references to detach the listeners.
    MySetActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source instead of returning null. The
    // description string only names the field and method in that failure message. Every id here
    // must therefore exist in source by the time bind runs.
    view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
    // castView converts the found view to the declared type of imageLoginBack; a layout element of
    // another type makes this step fail, with the same description in the message.
    target.imageLoginBack = finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
    unbinder.imageLoginBackView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap yields one call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views forward to this same onViewClicked and pass the clicked view,
        // which is the only thing that tells the handler which one fired.
        target.onViewClicked(p0);
      }
    });
    // The title view gets a field assignment but no listener, so it is not recorded in the
    // unbinder; unbind just nulls its field.
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.relative_set_account_binding, "field 'relativeSetAccountBinding' and method 'onViewClicked'");
    target.relativeSetAccountBinding = finder.castView(view, R.id.relative_set_account_binding, "field 'relativeSetAccountBinding'");
    unbinder.relativeSetAccountBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_set_change_password, "field 'relativeSetChangePassword' and method 'onViewClicked'");
    target.relativeSetChangePassword = finder.castView(view, R.id.relative_set_change_password, "field 'relativeSetChangePassword'");
    unbinder.relativeSetChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_set_push_message, "field 'relativeSetPushMessage' and method 'onViewClicked'");
    target.relativeSetPushMessage = finder.castView(view, R.id.relative_set_push_message, "field 'relativeSetPushMessage'");
    unbinder.relativeSetPushMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_set_clear_cache, "field 'relativeSetClearCache' and method 'onViewClicked'");
    target.relativeSetClearCache = finder.castView(view, R.id.relative_set_clear_cache, "field 'relativeSetClearCache'");
    unbinder.relativeSetClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSetCheckUpdata is bound as a plain field with no listener, unlike relativeSetCheckUpdata,
    // which is bound next and does take clicks.
    view = finder.findRequiredView(source, R.id.tv_set_check_updata, "field 'tvSetCheckUpdata'");
    target.tvSetCheckUpdata = finder.castView(view, R.id.tv_set_check_updata, "field 'tvSetCheckUpdata'");
    view = finder.findRequiredView(source, R.id.relative_set_check_updata, "field 'relativeSetCheckUpdata' and method 'onViewClicked'");
    target.relativeSetCheckUpdata = finder.castView(view, R.id.relative_set_check_updata, "field 'relativeSetCheckUpdata'");
    unbinder.relativeSetCheckUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_set_onppl, "field 'relativeSetOnppl' and method 'onViewClicked'");
    target.relativeSetOnppl = finder.castView(view, R.id.relative_set_onppl, "field 'relativeSetOnppl'");
    unbinder.relativeSetOnpplView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvClearCache, like the other listener-less views, is reachable at teardown only through the
    // activity field.
    view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache'");
    target.tvClearCache = finder.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'");
    view = finder.findRequiredView(source, R.id.btn_cancle_loggin, "field 'btnCancleLoggin' and method 'onViewClicked'");
    target.btnCancleLoggin = finder.castView(view, R.id.btn_cancle_loggin, "field 'btnCancleLoggin'");
    unbinder.btnCancleLogginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The binder keeps no reference of its own to the unbinder, so the caller owns the teardown
    // from here on.
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder return an InnerUnbinder subclass whose unbind(T)
   * clears extra bindings; bind only relies on the fields declared below.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MySetActivity> implements Unbinder {
    /**
     * target is the only state that marks whether the bindings are live: it is set in the
     * constructor and cleared after unbinding.
     */
    private T target;

    View imageLoginBackView;

    View relativeSetAccountBindingView;

    View relativeSetChangePasswordView;

    View relativeSetPushMessageView;

    View relativeSetClearCacheView;

    View relativeSetCheckUpdataView;

    View relativeSetOnpplView;

    View btnCancleLogginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call hits this check and throws instead of running the teardown again on
      // the same activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling after the teardown releases the activity reference and arms the check above for
      // any later call.
      target = null;
    }

    /**
     * Listeners are removed through the references recorded in bind, so this does not depend on
     * what the activity's fields hold by now. Fields of views bound without a listener are only
     * nulled.
     */
    protected void unbind(T t) {
      imageLoginBackView.setOnClickListener(null);
      t.imageLoginBack = null;
      t.tvToolbarTitle = null;
      relativeSetAccountBindingView.setOnClickListener(null);
      t.relativeSetAccountBinding = null;
      relativeSetChangePasswordView.setOnClickListener(null);
      t.relativeSetChangePassword = null;
      relativeSetPushMessageView.setOnClickListener(null);
      t.relativeSetPushMessage = null;
      relativeSetClearCacheView.setOnClickListener(null);
      t.relativeSetClearCache = null;
      t.tvSetCheckUpdata = null;
      relativeSetCheckUpdataView.setOnClickListener(null);
      t.relativeSetCheckUpdata = null;
      relativeSetOnpplView.setOnClickListener(null);
      t.relativeSetOnppl = null;
      t.tvClearCache = null;
      btnCancleLogginView.setOnClickListener(null);
      t.btnCancleLoggin = null;
    }
  }
}
