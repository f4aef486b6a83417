/*
 * Contract for a results-only screen: the presenter's start takes the query parameters, and the
 * view receives the parsed SearchListBean through getSearchListData.
 */
package com.fenvolia.fenvolia.module.search;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.SearchListBean;

import java.util.Map;

public interface SearchListContract {
    interface SearchView extends BaseView {
        void getSearchListData(SearchListBean data);
    }

    interface SearchPresenter extends BasePresenter {
        void start(Map<String,String> params);
    }

}
