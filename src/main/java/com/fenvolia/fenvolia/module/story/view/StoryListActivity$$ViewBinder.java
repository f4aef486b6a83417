/*
 * Wires the views of a StoryListActivity to its fields and click handler. bind looks up each
 * required view by id in the given source and casts it into the matching field of target. For the
 * back, music and share views it also attaches a click listener that forwards to
 * target.onViewClicked. The InnerUnbinder that bind returns keeps only those three clickable
 * views, so that unbind can detach their listeners before nulling every bound field. bind must run
 * before the fields are read, and unbind may run only once.
 */
package com.fenvolia.fenvolia.module.story.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.wang.avi.AVLoadingIndicatorView;

public class StoryListActivity$$ViewBinder<T extends com.fenvolia.fenvolia.module.story.view.StoryListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as bind
    // proceeds; createUnbinder is protected so that a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the field and method in the error Butter Knife reports
    // when this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.image_storylist_back, "field 'imageStorylistBack' and method 'onViewClicked'");
    target.imageStorylistBack = finder.castView(view, R.id.image_storylist_back, "field 'imageStorylistBack'");
    unbinder.backView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    target.tvToolbarStorylistTitle = finder.castView(view, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    view = finder.findRequiredView(source, R.id.image_music_animation, "field 'imageMusicAnimation'");
    target.imageMusicAnimation = finder.castView(view, R.id.image_music_animation, "field 'imageMusicAnimation'");
    view = finder.findRequiredView(source, R.id.image_music, "field 'imageMusic' and method 'onViewClicked'");
    target.imageMusic = finder.castView(view, R.id.image_music, "field 'imageMusic'");
    unbinder.musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_story_list_share, "field 'imageStoryListShare' and method 'onViewClicked'");
    target.imageStoryListShare = finder.castView(view, R.id.image_story_list_share, "field 'imageStoryListShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // storyList gets no click listener here; its paging events reach the activity through
    // setLoadingListener instead.
    view = finder.findRequiredView(source, R.id.story_list, "field 'storyList'");
    target.storyList = finder.castView(view, R.id.story_list, "field 'storyList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.story.view.StoryListActivity> implements Unbinder {
    private T target;

    /**
     * This view is held only so its click listener can be cleared in unbind; musicView and
     * shareView are kept for the same reason.
     */
    View backView;

    View musicView;

    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null after clearing the
      // bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed before the fields are nulled, so a view that outlives the activity
      // no longer holds a listener that references target.
      backView.setOnClickListener(null);
      target.imageStorylistBack = null;
      target.tvToolbarStorylistTitle = null;
      target.imageMusicAnimation = null;
      musicView.setOnClickListener(null);
      target.imageMusic = null;
      shareView.setOnClickListener(null);
      target.imageStoryListShare = null;
      target.storyList = null;
    }
  }
}
