/*
 * Binds a LeaveCommentsActivity's view fields to views looked up by resource id in a source, and
 * routes clicks on three of them (back image, music image, send text) to the activity's single
 * onViewClicked method. bind fills the fields and returns an InnerUnbinder that records the three
 * clickable views. Calling unbind later detaches those listeners and nulls all seventeen fields,
 * so bind must run before the fields are used, and unbind may run only once.
 */
package com.fenvolia.fenvolia.module.musicplayer.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type bound lets a subclass of LeaveCommentsActivity be bound with the same field set.
 */
public class LeaveCommentsActivity$$ViewBinder<T extends LeaveCommentsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field, and the method where there is one, so a missing
        // view produces a failure that says which binding broke.
        view = finder.findRequiredView(source, R.id.image_storylist_back, "field 'imageStorylistBack' and method 'onViewClicked'");
        // castView converts the found View to the field's declared type, for example ImageView for
        // imageStorylistBack.
        target.imageStorylistBack = finder.castView(view, R.id.image_storylist_back, "field 'imageStorylistBack'");
        // Kept so unbind can remove this listener without looking the view up again.
        unbinder.view1 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method with the clicked view, so the activity
                // has to tell them apart by p0, such as by its id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are only assigned to the target and are not recorded in the
        // unbinder.
        view = finder.findRequiredView(source, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
        target.tvToolbarStorylistTitle = finder.castView(view, R.id.tv_toolbar_storylist_title, "field 'tvToolbarStorylistTitle'");
        view = finder.findRequiredView(source, R.id.image_music_animation, "field 'imageMusicAnimation'");
        target.imageMusicAnimation = finder.castView(view, R.id.image_music_animation, "field 'imageMusicAnimation'");
        view = finder.findRequiredView(source, R.id.image_music, "field 'imageMusic' and method 'onViewClicked'");
        target.imageMusic = finder.castView(view, R.id.image_music, "field 'imageMusic'");
        unbinder.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is attached to the share or leave-comments images here, so their clicks are
        // not routed to onViewClicked by this binder.
        view = finder.findRequiredView(source, R.id.image_story_list_share, "field 'imageStoryListShare'");
        target.imageStoryListShare = finder.castView(view, R.id.image_story_list_share, "field 'imageStoryListShare'");
        view = finder.findRequiredView(source, R.id.image_leave_comments, "field 'imageLeaveComments'");
        target.imageLeaveComments = finder.castView(view, R.id.image_leave_comments, "field 'imageLeaveComments'");
        view = finder.findRequiredView(source, R.id.tv_leave_comments_name, "field 'tvLeaveCommentsName'");
        target.tvLeaveCommentsName = finder.castView(view, R.id.tv_leave_comments_name, "field 'tvLeaveCommentsName'");
        view = finder.findRequiredView(source, R.id.tv_leave_comments_title, "field 'tvLeaveCommentsTitle'");
        target.tvLeaveCommentsTitle = finder.castView(view, R.id.tv_leave_comments_title, "field 'tvLeaveCommentsTitle'");
        view = finder.findRequiredView(source, R.id.tv_leave_send, "field 'tvLeaveSend' and method 'onViewClicked'");
        target.tvLeaveSend = finder.castView(view, R.id.tv_leave_send, "field 'tvLeaveSend'");
        unbinder.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_leave, "field 'editLeave'");
        target.editLeave = finder.castView(view, R.id.edit_leave, "field 'editLeave'");
        view = finder.findRequiredView(source, R.id.relative_leave, "field 'relativeLeave'");
        target.relativeLeave = finder.castView(view, R.id.relative_leave, "field 'relativeLeave'");
        view = finder.findRequiredView(source, R.id.tv_leave_count, "field 'tvLeaveCount'");
        target.tvLeaveCount = finder.castView(view, R.id.tv_leave_count, "field 'tvLeaveCount'");
        view = finder.findRequiredView(source, R.id.music_no_music, "field 'musicNoMusic'");
        target.musicNoMusic = finder.castView(view, R.id.music_no_music, "field 'musicNoMusic'");
        view = finder.findRequiredView(source, R.id.image_no_music, "field 'imageNoMusic'");
        target.imageNoMusic = finder.castView(view, R.id.image_no_music, "field 'imageNoMusic'");
        view = finder.findRequiredView(source, R.id.tv_news_album, "field 'tvNewsAlbum'");
        target.tvNewsAlbum = finder.castView(view, R.id.tv_news_album, "field 'tvNewsAlbum'");
        view = finder.findRequiredView(source, R.id.relative_no_music, "field 'relativeNoMusic'");
        target.relativeNoMusic = finder.castView(view, R.id.relative_no_music, "field 'relativeNoMusic'");
        // This is the last lookup, and every field assigned above is nulled again in
        // InnerUnbinder.unbind(T).
        view = finder.findRequiredView(source, R.id.recy_leave_comments, "field 'recyLeaveComments'");
        target.recyLeaveComments = finder.castView(view, R.id.recy_leave_comments, "field 'recyLeaveComments'");
        // The returned unbinder keeps a reference to the target until unbind is called.
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears additional bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound activity and the three views that received click listeners.
     */
    protected static class InnerUnbinder<T extends LeaveCommentsActivity> implements Unbinder {
        private T target;

        /**
         * view1, view2 and view3 are set by bind in the order back image, music image, send text.
         */
        View view1;

        View view2;

        View view3;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the "already unbound" flag, so a second unbind call throws instead
            // of running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the activity and makes any later call hit the check
            // above.
            target = null;
        }

        /**
         * Listeners are removed as well as fields cleared, so the views no longer hold anonymous
         * listeners that capture the activity.
         */
        protected void unbind(T target) {
            view1.setOnClickListener(null);
            target.imageStorylistBack = null;
            target.tvToolbarStorylistTitle = null;
            target.imageMusicAnimation = null;
            view2.setOnClickListener(null);
            target.imageMusic = null;
            target.imageStoryListShare = null;
            target.imageLeaveComments = null;
            target.tvLeaveCommentsName = null;
            target.tvLeaveCommentsTitle = null;
            view3.setOnClickListener(null);
            target.tvLeaveSend = null;
            target.editLeave = null;
            target.relativeLeave = null;
            target.tvLeaveCount = null;
            target.musicNoMusic = null;
            target.imageNoMusic = null;
            target.tvNewsAlbum = null;
            target.relativeNoMusic = null;
            target.recyLeaveComments = null;
        }
    }
}
