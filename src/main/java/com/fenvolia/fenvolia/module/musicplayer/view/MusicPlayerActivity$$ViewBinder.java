/*
 * Connects the music player screen's layout to fields and click handling on a MusicPlayerActivity
 * through ButterKnife's binder interfaces. bind looks up each view by resource id in the given
 * source and casts it into the matching field of the target. For seventeen of the twenty-eight
 * views it also installs a debounced click listener that forwards to the target's single
 * onViewClicked(View). Each view that gets a listener is kept on the InnerUnbinder that bind
 * returns, so a later unbind call can detach those listeners and null every field. bind must run
 * before the fields are read, and each returned unbinder may be unbound only once.
 */
package com.fenvolia.fenvolia.module.musicplayer.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.view.ProgressWheel;

/**
 * The type parameter lets one binder serve MusicPlayerActivity and any subclass, since it only
 * writes fields and calls the click method reachable through MusicPlayerActivity.
 */
public class MusicPlayerActivity$$ViewBinder<T extends com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view that gets a listener can be
    // recorded on it as soon as it is found. createUnbinder is overridable, so a subclass binder
    // can supply its own unbinder.
    MusicPlayerActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each value holds only until the next
    // findRequiredView overwrites it. That is why each clickable view is copied to the unbinder
    // right after its lookup.
    View view;
    // findRequiredView throws an exception naming the description string when the id is absent
    // from source, so the layout must contain every id bound here. castView then throws if the
    // found view's type does not fit the field.
    view = finder.findRequiredView(source, R.id.albumArt, "field 'albumArt'");
    target.albumArt = finder.castView(view, R.id.albumArt, "field 'albumArt'");
    // The description names both the field and the method, so an error for a missing view also
    // reports that the click binding is affected.
    view = finder.findRequiredView(source, R.id.tv_music_news_count, "field 'tvMusicNewsCount' and method 'onViewClicked'");
    target.tvMusicNewsCount = finder.castView(view, R.id.tv_music_news_count, "field 'tvMusicNewsCount'");
    unbinder.tvMusicNewsCountView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the next main-thread frame, so a fast double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binder calls this same method, so the target has to tell
        // the controls apart from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_music_news, "field 'imageMusicNews' and method 'onViewClicked'");
    target.imageMusicNews = finder.castView(view, R.id.image_music_news, "field 'imageMusicNews'");
    unbinder.imageMusicNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_music_contribution, "field 'imageMusicContribution' and method 'onViewClicked'");
    target.imageMusicContribution = finder.castView(view, R.id.image_music_contribution, "field 'imageMusicContribution'");
    unbinder.imageMusicContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, like this seek bar, are not stored on the unbinder, because
    // unbinding only has to null their fields.
    view = finder.findRequiredView(source, R.id.play_seek, "field 'playSeek'");
    target.playSeek = finder.castView(view, R.id.play_seek, "field 'playSeek'");
    view = finder.findRequiredView(source, R.id.music_duration_played, "field 'musicDurationPlayed'");
    target.musicDurationPlayed = finder.castView(view, R.id.music_duration_played, "field 'musicDurationPlayed'");
    view = finder.findRequiredView(source, R.id.music_duration, "field 'musicDuration' and method 'onViewClicked'");
    target.musicDuration = finder.castView(view, R.id.music_duration, "field 'musicDuration'");
    unbinder.musicDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_music_timer, "field 'relativeMusicTimer'");
    target.relativeMusicTimer = finder.castView(view, R.id.relative_music_timer, "field 'relativeMusicTimer'");
    view = finder.findRequiredView(source, R.id.tv_music_scratch_play, "field 'tvMusicScratchPlay' and method 'onViewClicked'");
    target.tvMusicScratchPlay = finder.castView(view, R.id.tv_music_scratch_play, "field 'tvMusicScratchPlay'");
    unbinder.tvMusicScratchPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_music_title, "field 'tvMusicTitle'");
    target.tvMusicTitle = finder.castView(view, R.id.tv_music_title, "field 'tvMusicTitle'");
    view = finder.findRequiredView(source, R.id.image_music_play_mode, "field 'imageMusicPlayMode' and method 'onViewClicked'");
    target.imageMusicPlayMode = finder.castView(view, R.id.image_music_play_mode, "field 'imageMusicPlayMode'");
    unbinder.imageMusicPlayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playing_mode, "field 'playingMode' and method 'onViewClicked'");
    target.playingMode = finder.castView(view, R.id.playing_mode, "field 'playingMode'");
    unbinder.playingModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playing_pre, "field 'playingPre' and method 'onViewClicked'");
    target.playingPre = finder.castView(view, R.id.playing_pre, "field 'playingPre'");
    unbinder.playingPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playing_play, "field 'playingPlay' and method 'onViewClicked'");
    target.playingPlay = finder.castView(view, R.id.playing_play, "field 'playingPlay'");
    unbinder.playingPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playing_next, "field 'playingNext' and method 'onViewClicked'");
    target.playingNext = finder.castView(view, R.id.playing_next, "field 'playingNext'");
    unbinder.playingNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // playingPlaylist is bound as a field only, and this binder does not route its clicks to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.playing_playlist, "field 'playingPlaylist'");
    target.playingPlaylist = finder.castView(view, R.id.playing_playlist, "field 'playingPlaylist'");
    view = finder.findRequiredView(source, R.id.playing_love, "field 'playingLove' and method 'onViewClicked'");
    target.playingLove = finder.castView(view, R.id.playing_love, "field 'playingLove'");
    unbinder.playingLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playing_timer, "field 'playingTimer' and method 'onViewClicked'");
    target.playingTimer = finder.castView(view, R.id.playing_timer, "field 'playingTimer'");
    unbinder.playingTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playing_download, "field 'playingDownload' and method 'onViewClicked'");
    target.playingDownload = finder.castView(view, R.id.playing_download, "field 'playingDownload'");
    unbinder.playingDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playing_add, "field 'playingAdd' and method 'onViewClicked'");
    target.playingAdd = finder.castView(view, R.id.playing_add, "field 'playingAdd'");
    unbinder.playingAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_music_list, "field 'imageMusicList' and method 'onViewClicked'");
    target.imageMusicList = finder.castView(view, R.id.image_music_list, "field 'imageMusicList'");
    unbinder.imageMusicListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.music_tool, "field 'musicTool'");
    target.musicTool = finder.castView(view, R.id.music_tool, "field 'musicTool'");
    view = finder.findRequiredView(source, R.id.bottom_control, "field 'bottomControl'");
    target.bottomControl = finder.castView(view, R.id.bottom_control, "field 'bottomControl'");
    view = finder.findRequiredView(source, R.id.download_pregress, "field 'downloadPregress'");
    target.downloadPregress = finder.castView(view, R.id.download_pregress, "field 'downloadPregress'");
    view = finder.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
    target.lineProgress = finder.castView(view, R.id.line_progress, "field 'lineProgress'");
    view = finder.findRequiredView(source, R.id.image_music_back, "field 'imageMusicBack' and method 'onViewClicked'");
    target.imageMusicBack = finder.castView(view, R.id.image_music_back, "field 'imageMusicBack'");
    unbinder.imageMusicBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_music_title, "field 'tvToolbarMusicTitle'");
    target.tvToolbarMusicTitle = finder.castView(view, R.id.tv_toolbar_music_title, "field 'tvToolbarMusicTitle'");
    view = finder.findRequiredView(source, R.id.image_music_share, "field 'imageMusicShare' and method 'onViewClicked'");
    target.imageMusicShare = finder.castView(view, R.id.image_music_share, "field 'imageMusicShare'");
    unbinder.imageMusicShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder holds the target and the seventeen clickable views until its unbind is
    // called.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * extra bindings and then calls up.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target plus its own reference to each view that received a listener, so unbinding
   * can clear those listeners through these references.
   */
  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity> implements Unbinder {
    /**
     * This is set to null after the first unbind and then acts as the flag that blocks a second
     * unbind.
     */
    private T target;

    /**
     * Each of these view fields had a debouncing listener set in bind, and unbind(T) sets a null
     * listener on it. The field itself is not cleared.
     */
    View tvMusicNewsCountView;

    View imageMusicNewsView;

    View imageMusicContributionView;

    View musicDurationView;

    View tvMusicScratchPlayView;

    View imageMusicPlayModeView;

    View playingModeView;

    View playingPreView;

    View playingPlayView;

    View playingNextView;

    View playingLoveView;

    View playingTimerView;

    View playingDownloadView;

    View playingAddView;

    View imageMusicListView;

    View imageMusicBackView;

    View imageMusicShareView;

    /**
     * Called from createUnbinder before any view is looked up, so the view fields start null and
     * are filled in while bind runs.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here rather than running unbind(T) on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears the bindings before dropping the target, so if unbind(T) throws, target stays set.
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having completed, since each stored view is dereferenced without a null
     * check. For each clickable view it detaches the listener and then nulls the matching target
     * field, in the same order bind set them.
     */
    protected void unbind(T target) {
      target.albumArt = null;
      // Removing the listener stops later clicks on this view from reaching target.onViewClicked
      // once the screen's fields are cleared.
      tvMusicNewsCountView.setOnClickListener(null);
      target.tvMusicNewsCount = null;
      imageMusicNewsView.setOnClickListener(null);
      target.imageMusicNews = null;
      imageMusicContributionView.setOnClickListener(null);
      target.imageMusicContribution = null;
      // Fields that have no listener only need to be nulled.
      target.playSeek = null;
      target.musicDurationPlayed = null;
      musicDurationView.setOnClickListener(null);
      target.musicDuration = null;
      target.relativeMusicTimer = null;
      tvMusicScratchPlayView.setOnClickListener(null);
      target.tvMusicScratchPlay = null;
      target.tvMusicTitle = null;
      imageMusicPlayModeView.setOnClickListener(null);
      target.imageMusicPlayMode = null;
      playingModeView.setOnClickListener(null);
      target.playingMode = null;
      playingPreView.setOnClickListener(null);
      target.playingPre = null;
      playingPlayView.setOnClickListener(null);
      target.playingPlay = null;
      playingNextView.setOnClickListener(null);
      target.playingNext = null;
      target.playingPlaylist = null;
      playingLoveView.setOnClickListener(null);
      target.playingLove = null;
      playingTimerView.setOnClickListener(null);
      target.playingTimer = null;
      playingDownloadView.setOnClickListener(null);
      target.playingDownload = null;
      playingAddView.setOnClickListener(null);
      target.playingAdd = null;
      imageMusicListView.setOnClickListener(null);
      target.imageMusicList = null;
      target.musicTool = null;
      target.bottomControl = null;
      target.downloadPregress = null;
      target.lineProgress = null;
      imageMusicBackView.setOnClickListener(null);
      target.imageMusicBack = null;
      target.tvToolbarMusicTitle = null;
      imageMusicShareView.setOnClickListener(null);
      target.imageMusicShare = null;
    }
  }
}
