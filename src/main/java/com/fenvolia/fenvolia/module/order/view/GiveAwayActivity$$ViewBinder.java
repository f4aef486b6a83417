/*
 * Wires the views of a give-away order screen into fields of a GiveAwayActivity, using
 * ButterKnife's Finder to look each view up by resource ID and cast it to the field's type. bind
 * fills every field and attaches click handlers to the back image and the pay button, both routed
 * to the activity's onViewClicked. It returns an InnerUnbinder that keeps those two clickable
 * views, so that unbinding can later detach their listeners and null every bound field.
 */
package com.fenvolia.fenvolia.module.order.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.view.FJEditTextCount;
import com.fenvolia.fenvolia.view.NumberAddSubView;

public class GiveAwayActivity$$ViewBinder<T extends GiveAwayActivity> implements ViewBinder<T> {

    /**
     * Every lookup is required, so a layout missing any of these IDs fails during binding instead
     * of leaving a null field. The quoted description strings only label that failure.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
        target.imageLoginBack = (ImageView) finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
        unbinder.imageLoginBackView = view;
        // The debouncing listener ignores a second click that arrives before the first has
        // finished dispatching, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field \'tvToolbarTitle\'");
        target.tvToolbarTitle = (TextView) finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");


        view = finder.findRequiredView(source, R.id.image_give_away_story, "field 'imageGiveAwayStory'");
        target.imageGiveAwayStory = (ImageView) finder.castView(view, R.id.image_give_away_story, "field 'imageGiveAwayStory'");


        view = finder.findRequiredView(source, R.id.number_add_sub_view, "field 'numberAddSubView'");
        target.numberAddSubView = (NumberAddSubView) finder.castView(view, R.id.number_add_sub_view, "field 'numberAddSubView'");

        view = finder.findRequiredView(source, R.id.tv_give_away_storyname, "field 'tvGiveAwayStoryname'");
        target.tvGiveAwayStoryname = (TextView) finder.castView(view, R.id.tv_give_away_storyname, "field 'tvGiveAwayStoryname'");

        view = finder.findRequiredView(source, R.id.tv_give_away_price, "field 'tvGiveAwayPrice'");
        target.tvGiveAwayPrice = (TextView) finder.castView(view, R.id.tv_give_away_price, "field 'tvGiveAwayPrice'");

        view = finder.findRequiredView(source, R.id.fjEdit, "field 'fjEdit'");
        target.fjEdit = (FJEditTextCount) finder.castView(view, R.id.fjEdit, "field 'fjEdit'");

        view = finder.findRequiredView(source, R.id.btn_give_away_pay_immediately, "field 'btnGiveAwayPayImmediately' and method 'onViewClicked'");
        target.btnGiveAwayPayImmediately = (Button) finder.castView(view, R.id.btn_give_away_pay_immediately, "field 'btnGiveAwayPayImmediately'");
        // The view is kept in the unbinder because unbind nulls the activity's field and could no
        // longer reach the view to detach its listener.
        unbinder.btnGiveAwayPayImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder carrying extra view references.
     */
    protected GiveAwayActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new GiveAwayActivity$$ViewBinder.InnerUnbinder<>(target);
    }


    protected static class InnerUnbinder<T extends GiveAwayActivity> implements Unbinder {
        private T target;
        View imageLoginBackView;
        View btnGiveAwayPayImmediatelyView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws because target is already null. The method is final, so subclasses
         * extend unbind(T) and keep this guard.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clearing the two listeners drops the anonymous handlers, which capture the activity, so
         * the views no longer hold a reference to it.
         */
        protected void unbind(T target) {
            imageLoginBackView.setOnClickListener(null);
            target.imageLoginBack = null;
            target.tvToolbarTitle = null;
            target.imageGiveAwayStory = null;
            target.numberAddSubView = null;
            target.tvGiveAwayStoryname = null;
            target.tvGiveAwayPrice = null;
            target.fjEdit = null;
            btnGiveAwayPayImmediatelyView.setOnClickListener(null);
            target.btnGiveAwayPayImmediately = null;
        }

    }
}
