/*
 * Adapts StoryClassificationPresenter for the add-story page. It attaches an inner view that
 * forwards each loaded category tree to AddStoryActivity.getclassification, and getclassification
 * starts the load. onDestory is passed through; the activity is bound in the constructor rather
 * than through attachView.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryClassificationBean;
import com.fenvolia.fenvolia.module.my.AddStoryActivityContract;
import com.fenvolia.fenvolia.module.my.view.addstory.AddStoryActivity;
import com.fenvolia.fenvolia.module.story.StoryClassificationContract;
import com.fenvolia.fenvolia.module.story.Presenter.StoryClassificationPresenter;

/**
 * 添加故事页的分类，取自全部分类
 */
public class AddStoryActivityPresenter implements AddStoryActivityContract.AddStoryActivityPresenter {
    /**
     * Created with the field, so it already exists when the constructor attaches the forwarding
     * view.
     */
    private final StoryClassificationPresenter classificationPresenter = new StoryClassificationPresenter();

    public AddStoryActivityPresenter(final AddStoryActivity addStoryActivity) {
        classificationPresenter.attachView(new StoryClassificationContract.StoryClassificationView() {
            @Override
            public void initData(StoryClassificationBean bean) {
                addStoryActivity.getclassification(bean);
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
    }

    @Override
    public void onDestory() {
        classificationPresenter.onDestory();
    }

    @Override
    public void getclassification() {
        classificationPresenter.start();
    }
}
