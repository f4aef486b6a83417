/*
 * Wires a Story_Classification_Activity's back, title, music, share and xrecy views to its fields.
 * bind finds each required view by id, casts it into the field, and attaches debounced click
 * listeners only to back and music. Those listeners forward to onViewClicked. The InnerUnbinder
 * keeps just those two views so unbind can remove their listeners before nulling every bound
 * field. A second unbind throws.
 */
package com.fenvolia.fenvolia.module.story.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;

public class Story_Classification_Activity$$ViewBinder<T extends com.fenvolia.fenvolia.module.story.view.Story_Classification_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_storylist_back, "field 'imageStorylistBack' and method 'onViewClicked'");
    target.imageStorylistBack = finder.castView(view, R.id.image_storylist_back, "field 'imageStorylistBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    target.tvToolbarStorylistTitle = finder.castView(view, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
    view = finder.findRequiredView(source, R.id.image_music, "field 'imageMusic' and method 'onViewClicked'");
    target.imageMusic = finder.castView(view, R.id.image_music, "field 'imageMusic'");
    unbinder.musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share view is bound as a plain field with no click handler, which is why InnerUnbinder
    // keeps no reference to it.
    view = finder.findRequiredView(source, R.id.image_story_list_share, "field 'imageStoryListShare'");
    target.imageStoryListShare = finder.castView(view, R.id.image_story_list_share, "field 'imageStoryListShare'");
    view = finder.findRequiredView(source, R.id.xrecy, "field 'xrecy'");
    // castView fails if the view with id xrecy is not of the field's declared type.
    target.xrecy = finder.castView(view, R.id.xrecy, "field 'xrecy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.story.view.Story_Classification_Activity> implements Unbinder {
    private T target;

    View backView;

    View musicView;

    /**
     * The target stays set until the first unbind, which nulls it to mark the bindings as cleared.
     */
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
     * Listeners are detached before the fields are nulled; the target passed in is never null,
     * since the public unbind checks it first.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.imageStorylistBack = null;
      target.tvToolbarStorylistTitle = null;
      musicView.setOnClickListener(null);
      target.imageMusic = null;
      target.imageStoryListShare = null;
      target.xrecy = null;
    }
  }
}
