/*
 * Connects MyFragment to its layout. bind looks up twenty clickable views and four display-only
 * views in `source` and stores each in the matching field of the target fragment. Every clickable
 * view gets a debounced listener that calls the fragment's onViewClicked(View). The InnerUnbinder
 * returned by bind keeps references to the clickable views. Its unbind() later removes their
 * listeners and nulls all twenty-four fragment fields. unbind() works only once per bind.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.view.CircleImageView;

/**
 * Writes straight into MyFragment's fields and calls its onViewClicked(View), so those members
 * must be visible from this package and keep these exact names and types.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single scratch variable is reused for every lookup; after each step it holds only the view
    // just found.
    View view;
    // findRequiredView fails with an exception if no view with this id exists under `source`. The
    // description string names both the field and the click method, so the error message says
    // which binding needs the view.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    // castView casts the found view to the field's declared type and fails if the layout holds a
    // view of a different type under this id.
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    // The view is stored in the unbinder so its click listener can still be removed later, after
    // the fragment's own field has been cleared.
    unbinder.ivBgView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread. A rapid double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty clickable views route to this one method. The fragment has to tell them apart
        // by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_my_message, "field 'imageMyMessage' and method 'onViewClicked'");
    target.imageMyMessage = finder.castView(view, R.id.image_my_message, "field 'imageMyMessage'");
    unbinder.imageMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_user, "field 'imageUser' and method 'onViewClicked'");
    target.imageUser = finder.castView(view, R.id.image_user, "field 'imageUser'");
    unbinder.imageUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    unbinder.tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    unbinder.tvAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_love, "field 'tvLove' and method 'onViewClicked'");
    target.tvLove = finder.castView(view, R.id.tv_love, "field 'tvLove'");
    unbinder.tvLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = finder.castView(view, R.id.tv_download, "field 'tvDownload'");
    unbinder.tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recently_played, "field 'tvRecentlyPlayed' and method 'onViewClicked'");
    target.tvRecentlyPlayed = finder.castView(view, R.id.tv_recently_played, "field 'tvRecentlyPlayed'");
    unbinder.tvRecentlyPlayedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the clickable bindings follow the same four steps as above: find, cast into
    // the field, store in the unbinder, attach a debounced listener.
    view = finder.findRequiredView(source, R.id.relative_my_zb, "field 'relativeMyZb' and method 'onViewClicked'");
    target.relativeMyZb = finder.castView(view, R.id.relative_my_zb, "field 'relativeMyZb'");
    unbinder.relativeMyZbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_shopping, "field 'relativeMyShopping' and method 'onViewClicked'");
    target.relativeMyShopping = finder.castView(view, R.id.relative_my_shopping, "field 'relativeMyShopping'");
    unbinder.relativeMyShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_give, "field 'relativeMyGive' and method 'onViewClicked'");
    target.relativeMyGive = finder.castView(view, R.id.relative_my_give, "field 'relativeMyGive'");
    unbinder.relativeMyGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_integral, "field 'relativeMyIntegral' and method 'onViewClicked'");
    target.relativeMyIntegral = finder.castView(view, R.id.relative_my_integral, "field 'relativeMyIntegral'");
    unbinder.relativeMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_conpan, "field 'relativeMyConpan' and method 'onViewClicked'");
    target.relativeMyConpan = finder.castView(view, R.id.relative_my_conpan, "field 'relativeMyConpan'");
    unbinder.relativeMyConpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_ablum, "field 'relativeMyAblum' and method 'onViewClicked'");
    target.relativeMyAblum = finder.castView(view, R.id.relative_my_ablum, "field 'relativeMyAblum'");
    unbinder.relativeMyAblumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_pplbook, "field 'relativeMyPplbook' and method 'onViewClicked'");
    target.relativeMyPplbook = finder.castView(view, R.id.relative_my_pplbook, "field 'relativeMyPplbook'");
    unbinder.relativeMyPplbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_invite_prize, "field 'relativeMyInvitePrize' and method 'onViewClicked'");
    target.relativeMyInvitePrize = finder.castView(view, R.id.relative_my_invite_prize, "field 'relativeMyInvitePrize'");
    unbinder.relativeMyInvitePrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_feedback, "field 'relativeMyFeedback' and method 'onViewClicked'");
    target.relativeMyFeedback = finder.castView(view, R.id.relative_my_feedback, "field 'relativeMyFeedback'");
    unbinder.relativeMyFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_contact_us, "field 'relativeMyContactUs' and method 'onViewClicked'");
    target.relativeMyContactUs = finder.castView(view, R.id.relative_my_contact_us, "field 'relativeMyContactUs'");
    unbinder.relativeMyContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_goto_score, "field 'relativeMyGotoScore' and method 'onViewClicked'");
    target.relativeMyGotoScore = finder.castView(view, R.id.relative_my_goto_score, "field 'relativeMyGotoScore'");
    unbinder.relativeMyGotoScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_my_setting, "field 'relativeMySetting' and method 'onViewClicked'");
    target.relativeMySetting = finder.castView(view, R.id.relative_my_setting, "field 'relativeMySetting'");
    unbinder.relativeMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views are display-only. They get a field but no listener, so they are not
    // stored in the unbinder.
    view = finder.findRequiredView(source, R.id.image_sex, "field 'imageSex'");
    target.imageSex = finder.castView(view, R.id.image_sex, "field 'imageSex'");
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
    view = finder.findRequiredView(source, R.id.iv_mall_arrow, "field 'ivMallArrow'");
    target.ivMallArrow = finder.castView(view, R.id.iv_mall_arrow, "field 'ivMallArrow'");
    view = finder.findRequiredView(source, R.id.iv_jd_arrow, "field 'ivJdArrow'");
    target.ivJdArrow = finder.castView(view, R.id.iv_jd_arrow, "field 'ivJdArrow'");
    // The returned unbinder is the caller's only handle for releasing these bindings. Losing it
    // leaves the listeners and fields in place.
    return unbinder;
  }

  /**
   * This is a hook, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment and the twenty views that received click listeners, which is
   * everything unbind needs to undo bind.
   */
  protected static class InnerUnbinder<T extends MyFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind(). It is then set to null, which marks the
     * bindings as cleared.
     */
    private T target;

    /**
     * These view fields are package-private so that bind can assign them directly; they are filled
     * in the same order as the lookups.
     */
    View ivBgView;

    View imageMyMessageView;

    View imageUserView;

    View tvUsernameView;

    View tvAgeView;

    View tvLoveView;

    View tvDownloadView;

    View tvRecentlyPlayedView;

    View relativeMyZbView;

    View relativeMyShoppingView;

    View relativeMyGiveView;

    View relativeMyIntegralView;

    View relativeMyConpanView;

    View relativeMyAblumView;

    View relativeMyPplbookView;

    View relativeMyInvitePrizeView;

    View relativeMyFeedbackView;

    View relativeMyContactUsView;

    View relativeMyGotoScoreView;

    View relativeMySettingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call, or a call on an already-cleared unbinder, throws instead of touching a
      // fragment that no longer holds these views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Bindings are cleared first and the target is nulled only afterwards. If clearing throws,
      // the unbinder stays marked as bound.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is detached before the field is nulled, so the view
     * stops holding a reference to the fragment through its listener.
     */
    protected void unbind(T target) {
      ivBgView.setOnClickListener(null);
      target.ivBg = null;

      imageMyMessageView.setOnClickListener(null);
      target.imageMyMessage = null;

      imageUserView.setOnClickListener(null);
      target.imageUser = null;

      tvUsernameView.setOnClickListener(null);
      target.tvUsername = null;

      tvAgeView.setOnClickListener(null);
      target.tvAge = null;

      tvLoveView.setOnClickListener(null);
      target.tvLove = null;

      tvDownloadView.setOnClickListener(null);
      target.tvDownload = null;

      tvRecentlyPlayedView.setOnClickListener(null);
      target.tvRecentlyPlayed = null;

      relativeMyZbView.setOnClickListener(null);
      target.relativeMyZb = null;

      relativeMyShoppingView.setOnClickListener(null);
      target.relativeMyShopping = null;

      relativeMyGiveView.setOnClickListener(null);
      target.relativeMyGive = null;

      relativeMyIntegralView.setOnClickListener(null);
      target.relativeMyIntegral = null;

      relativeMyConpanView.setOnClickListener(null);
      target.relativeMyConpan = null;

      relativeMyAblumView.setOnClickListener(null);
      target.relativeMyAblum = null;

      relativeMyPplbookView.setOnClickListener(null);
      target.relativeMyPplbook = null;

      relativeMyInvitePrizeView.setOnClickListener(null);
      target.relativeMyInvitePrize = null;

      relativeMyFeedbackView.setOnClickListener(null);
      target.relativeMyFeedback = null;

      relativeMyContactUsView.setOnClickListener(null);
      target.relativeMyContactUs = null;

      relativeMyGotoScoreView.setOnClickListener(null);
      target.relativeMyGotoScore = null;

      relativeMySettingView.setOnClickListener(null);
      target.relativeMySetting = null;

      // The four display-only views had no listeners, so only their fields are cleared.
      target.imageSex = null;
      target.llCount = null;
      target.ivMallArrow = null;
      target.ivJdArrow = null;
    }
  }
}
