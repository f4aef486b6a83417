/*
 * Pairs a news view that receives a loaded NewsModel with a presenter whose start call takes a
 * count limit.
 */
package com.fenvolia.fenvolia.module.news;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.NewsModel;

public interface NewsConstract {
    interface NewsView extends BaseView {
        void getdata(NewsModel data);
    }

    interface NewsPresenter extends BasePresenter {
        void start(int limit);
    }
}
