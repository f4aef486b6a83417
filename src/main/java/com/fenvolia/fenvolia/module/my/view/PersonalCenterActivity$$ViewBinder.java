/*
 * Binds PersonalCenterActivity's views to its fields and click handler, and later undoes it. bind
 * resolves each id in source and casts the view into the activity field of the matching name. The
 * back image and the picture, name, sex, birthday and area rows get a debouncing listener that
 * calls onViewClicked, while the title, the circle image and the four value text views are bound
 * as fields only. bind returns an InnerUnbinder holding the six clickable views. Its unbind
 * removes those listeners and nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.view.CircleImageView;

public class PersonalCenterActivity$$ViewBinder<T extends com.fenvolia.fenvolia.module.my.view.PersonalCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    com.fenvolia.fenvolia.module.my.view.PersonalCenterActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_login_back, "field 'imageLoginBack' and method 'onViewClicked'");
    target.imageLoginBack = finder.castView(view, R.id.image_login_back, "field 'imageLoginBack'");
    // Recorded on the unbinder so the listener can be cleared later through the view itself rather
    // than the target field.
    viewBinding.imageLoginBackView = view;
    // All six listeners forward to the same onViewClicked, passing the clicked view as its
    // argument. Butter Knife's debouncing listener drops further clicks until the main thread has
    // run again, so a quick double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.relative_change_picture, "field 'relativeChangePicture' and method 'onViewClicked'");
    target.relativeChangePicture = finder.castView(view, R.id.relative_change_picture, "field 'relativeChangePicture'");
    viewBinding.relativeChangePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_name, "field 'relativeName' and method 'onViewClicked'");
    target.relativeName = finder.castView(view, R.id.relative_name, "field 'relativeName'");
    viewBinding.relativeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_sex, "field 'relativeSex' and method 'onViewClicked'");
    target.relativeSex = finder.castView(view, R.id.relative_sex, "field 'relativeSex'");
    viewBinding.relativeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_birthday, "field 'relativeBirthday' and method 'onViewClicked'");
    target.relativeBirthday = finder.castView(view, R.id.relative_birthday, "field 'relativeBirthday'");
    viewBinding.relativeBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_area, "field 'relativeArea' and method 'onViewClicked'");
    target.relativeArea = finder.castView(view, R.id.relative_area, "field 'relativeArea'");
    viewBinding.relativeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get no listener and are not recorded on the unbinder, because unbind
    // only has to null their fields.
    view = finder.findRequiredView(source, R.id.circle_user_image, "field 'circleUserImage'");
    target.circleUserImage = finder.castView(view, R.id.circle_user_image, "field 'circleUserImage'");
    view = finder.findRequiredView(source, R.id.tv_my_setname, "field 'tvMySetname'");
    target.tvMySetname = finder.castView(view, R.id.tv_my_setname, "field 'tvMySetname'");
    view = finder.findRequiredView(source, R.id.tv_my_setsex, "field 'tvMySetsex'");
    target.tvMySetsex = finder.castView(view, R.id.tv_my_setsex, "field 'tvMySetsex'");
    view = finder.findRequiredView(source, R.id.tv_my_setbirthday, "field 'tvMySetbirthday'");
    target.tvMySetbirthday = finder.castView(view, R.id.tv_my_setbirthday, "field 'tvMySetbirthday'");
    view = finder.findRequiredView(source, R.id.tv_my_setarea, "field 'tvMySetarea'");
    target.tvMySetarea = finder.castView(view, R.id.tv_my_setarea, "field 'tvMySetarea'");
    // The caller must keep this unbinder to release the bindings later.
    return viewBinding;
  }

  /**
   * Factory for the unbinder that bind fills and returns; protected and non-final, so it can be
   * overridden.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until unbinding, plus the six views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends com.fenvolia.fenvolia.module.my.view.PersonalCenterActivity> implements Unbinder {
    private T target;

    View imageLoginBackView;

    View relativeChangePictureView;

    View relativeNameView;

    View relativeSexView;

    View relativeBirthdayView;

    View relativeAreaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed through its stored view before the matching field is nulled. The
      // stored views themselves are not nulled, so the unbinder still references them after
      // unbinding.
      imageLoginBackView.setOnClickListener(null);
      target.imageLoginBack = null;
      target.tvToolbarTitle = null;
      relativeChangePictureView.setOnClickListener(null);
      target.relativeChangePicture = null;
      relativeNameView.setOnClickListener(null);
      target.relativeName = null;
      relativeSexView.setOnClickListener(null);
      target.relativeSex = null;
      relativeBirthdayView.setOnClickListener(null);
      target.relativeBirthday = null;
      relativeAreaView.setOnClickListener(null);
      target.relativeArea = null;
      target.circleUserImage = null;
      target.tvMySetname = null;
      target.tvMySetsex = null;
      target.tvMySetbirthday = null;
      target.tvMySetarea = null;
    }
  }
}
