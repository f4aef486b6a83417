/*
 * Wires the views of a MyZbActivity layout into the activity, following the same bind and unbind
 * path as the MySetActivity binder. bind finds each required view in source, casts it into the
 * activity field, and for clickable views sets a debouncing listener that calls onViewClicked. Six
 * views take clicks and are remembered in the returned InnerUnbinder. Its single allowed unbind
 * call detaches those listeners and nulls the fields.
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

public class MyZbActivity$$ViewBinder<T extends MyZbActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded right after its
    // listener is attached.
    MyZbActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, with the description naming the field and method.
    // The back view then gets the same debounced onViewClicked forwarding as every other clickable
    // view here.
    view = finder.findRequiredView(source, R.id.image_storylist_back, "field 'imageStorylistBack' and method 'onViewClicked'");
    target.imageStorylistBack = finder.castView(view, R.id.image_storylist_back, "field 'imageStorylistBack'");
    unbinder.imageStorylistBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view gets only a field and no listener, so the unbinder does not track it.
    view = finder.findRequiredView(source, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    target.tvToolbarStorylistTitle = finder.castView(view, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    view = finder.findRequiredView(source, R.id.image_music, "field 'imageMusic' and method 'onViewClicked'");
    target.imageMusic = finder.castView(view, R.id.image_music, "field 'imageMusic'");
    unbinder.imageMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZbConut likewise gets only a field, so at teardown it is just nulled.
    view = finder.findRequiredView(source, R.id.tv_zb_conut, "field 'tvZbConut'");
    target.tvZbConut = finder.castView(view, R.id.tv_zb_conut, "field 'tvZbConut'");
    view = finder.findRequiredView(source, R.id.btn_zb_recharge, "field 'btnZbRecharge' and method 'onViewClicked'");
    target.btnZbRecharge = finder.castView(view, R.id.btn_zb_recharge, "field 'btnZbRecharge'");
    unbinder.btnZbRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike tvToolbarStorylistTitle and tvZbConut, this view gets a listener, so it is recorded
    // in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_zb_protocol, "field 'tvZbProtocol' and method 'onViewClicked'");
    target.tvZbProtocol = finder.castView(view, R.id.tv_zb_protocol, "field 'tvZbProtocol'");
    unbinder.tvZbProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_transaction_record, "field 'relativeTransactionRecord' and method 'onViewClicked'");
    target.relativeTransactionRecord = finder.castView(view, R.id.relative_transaction_record, "field 'relativeTransactionRecord'");
    unbinder.relativeTransactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // image_music_animation is looked up only for its click handler. The activity has no field for
    // it, so the description names just the method, and only the unbinder keeps the reference.
    view = finder.findRequiredView(source, R.id.image_music_animation, "method 'onViewClicked'");
    unbinder.imageMusicAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the caller's only handle for removing these six listeners.
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder supply an InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyZbActivity> implements Unbinder {
    /**
     * target set to null is what marks the bindings as cleared.
     */
    private T target;

    View imageStorylistBackView;

    View imageMusicView;

    View btnZbRechargeView;

    View tvZbProtocolView;

    View relativeTransactionRecordView;

    View imageMusicAnimationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws here rather than running the teardown a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T t) {
      imageStorylistBackView.setOnClickListener(null);
      t.imageStorylistBack = null;
      t.tvToolbarStorylistTitle = null;
      imageMusicView.setOnClickListener(null);
      t.imageMusic = null;
      t.tvZbConut = null;
      btnZbRechargeView.setOnClickListener(null);
      t.btnZbRecharge = null;
      tvZbProtocolView.setOnClickListener(null);
      t.tvZbProtocol = null;
      relativeTransactionRecordView.setOnClickListener(null);
      t.relativeTransactionRecord = null;
      // The animation view has no activity field, so removing its listener is the whole cleanup
      // for it. The recorded reference is the only way to reach it here.
      imageMusicAnimationView.setOnClickListener(null);
    }
  }
}
