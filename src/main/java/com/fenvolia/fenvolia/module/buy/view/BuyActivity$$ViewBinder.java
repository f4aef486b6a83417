/*
 * Binds the views of BuyActivity's layout to the activity's fields and sends clicks on seven of
 * them to the activity's onViewClicked. bind looks up each view by id in source, casts it to the
 * field's type and stores it on the target. For each clickable view it also keeps the view in the
 * InnerUnbinder and attaches a listener. The unbinder returned at the end is the only way to undo
 * this. Its unbind removes those listeners and nulls every bound field, and it may run just once.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class BuyActivity$$ViewBinder<T extends BuyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each clickable view can be recorded on it as soon as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in source. The text argument names the field in
    // that error, and castView uses the same text if the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = (ImageView) finder.castView(view, R.id.imageview, "field 'imageview'");
    view = (View) finder.findRequiredView(source, R.id.tv_buy_listen_count, "field 'tvBuyListenCount'");
    target.tvBuyListenCount = (TextView) finder.castView(view, R.id.tv_buy_listen_count, "field 'tvBuyListenCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_album_name, "field 'tvAlbumName'");
    target.tvAlbumName = (TextView) finder.castView(view, R.id.tv_album_name, "field 'tvAlbumName'");
    view = (View) finder.findRequiredView(source, R.id.tv_album_story_count, "field 'tvAlbumStoryCount'");
    target.tvAlbumStoryCount = (TextView) finder.castView(view, R.id.tv_album_story_count, "field 'tvAlbumStoryCount'");
    // This and the other six clickable views (the back, music, share, give-away, listen and buy
    // views) all call the same onViewClicked with the clicked view. The activity therefore has to
    // tell them apart by the view it receives.
    view = (View) finder.findRequiredView(source, R.id.checkbox_story_like, "field 'checkboxStoryLike' and method 'onViewClicked'");
    target.checkboxStoryLike = (CheckBox) finder.castView(view, R.id.checkbox_story_like, "field 'checkboxStoryLike'");
    // The view is kept here as well as on the target, so unbind can still reach it to clear the
    // listener after the target field is nulled.
    unbinder.checkboxStoryLikeView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_album_price, "field 'tvAlbumPrice'");
    target.tvAlbumPrice = (TextView) finder.castView(view, R.id.tv_album_price, "field 'tvAlbumPrice'");
    view = (View) finder.findRequiredView(source, R.id.recy_buy, "field 'recyBuy'");
    target.recyBuy = (RecyclerView) finder.castView(view, R.id.recy_buy, "field 'recyBuy'");
    view = (View) finder.findRequiredView(source, R.id.image_storylist_back, "field 'imageStorylistBack' and method 'onViewClicked'");
    target.imageStorylistBack = (ImageView) finder.castView(view, R.id.image_storylist_back, "field 'imageStorylistBack'");
    unbinder.imageStorylistBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    target.tvToolbarStorylistTitle = (TextView) finder.castView(view, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    view = (View) finder.findRequiredView(source, R.id.image_music_music, "field 'imageMusicMusic' and method 'onViewClicked'");
    target.imageMusicMusic = (ImageView) finder.castView(view, R.id.image_music_music, "field 'imageMusicMusic'");
    unbinder.imageMusicMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_buy_share, "field 'imageBuyShare' and method 'onViewClicked'");
    target.imageBuyShare = (ImageView) finder.castView(view, R.id.image_buy_share, "field 'imageBuyShare'");
    unbinder.imageBuyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar, collapsing layout, tabs, app bar and pager are bound only as fields; no listeners
    // are attached to them here.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = (View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = (View) finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = (ViewPager) finder.castView(view, R.id.viewpage, "field 'viewpage'");
    view = (View) finder.findRequiredView(source, R.id.image_give_away, "field 'imageGiveAway' and method 'onViewClicked'");
    target.imageGiveAway = (ImageView) finder.castView(view, R.id.image_give_away, "field 'imageGiveAway'");
    unbinder.imageGiveAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_listen, "field 'btnListen' and method 'onViewClicked'");
    target.btnListen = (Button) finder.castView(view, R.id.btn_listen, "field 'btnListen'");
    unbinder.btnListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = (Button) finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    unbinder.btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.line_bottom_btn, "field 'lineBottomBtn'");
    target.lineBottomBtn = (LinearLayout) finder.castView(view, R.id.line_bottom_btn, "field 'lineBottomBtn'");
    // The caller must keep this unbinder and call unbind when the views go away. Otherwise the
    // activity keeps its view references and the listeners keep the activity.
    return unbinder;
  }

  /**
   * Simplified {@code View} {@link Unbinder} implementation.
   */
  protected static class InnerUnbinder<T extends BuyActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    /**
     * These seven fields hold the views that got click listeners in bind. They are filled there,
     * so unbind must not run on an unbinder that bind did not fill.
     */
    View checkboxStoryLikeView;

    View imageStorylistBackView;

    View imageMusicMusicView;

    View imageBuyShareView;

    View imageGiveAwayView;

    View btnListenView;

    View btnBuyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the stored view before the target
     * field is nulled. This breaks the link from the view back to the target.
     */
    protected void unbind(final T target) {
      target.imageview = null;
      target.tvBuyListenCount = null;
      target.tvAlbumName = null;
      target.tvAlbumStoryCount = null;
      checkboxStoryLikeView.setOnClickListener(null);
      target.checkboxStoryLike = null;
      target.tvAlbumPrice = null;
      target.recyBuy = null;
      imageStorylistBackView.setOnClickListener(null);
      target.imageStorylistBack = null;
      target.tvToolbarStorylistTitle = null;
      imageMusicMusicView.setOnClickListener(null);
      target.imageMusicMusic = null;
      imageBuyShareView.setOnClickListener(null);
      target.imageBuyShare = null;
      target.toolbar = null;
      target.toolbarLayout = null;
      target.tablayout = null;
      target.appBar = null;
      target.viewpage = null;
      imageGiveAwayView.setOnClickListener(null);
      target.imageGiveAway = null;
      btnListenView.setOnClickListener(null);
      target.btnListen = null;
      btnBuyView.setOnClickListener(null);
      target.btnBuy = null;
      target.lineBottomBtn = null;
    }
  }

  /**
   * Protected so that a binder for a subclass of BuyActivity can return its own InnerUnbinder
   * subclass, which clears extra fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
