/*
 * Pairs the search screen's view callbacks with its presenter: start triggers the hot-list fetch
 * delivered to GetData, and initdata triggers a search delivered to listdata.
 */
package com.fenvolia.fenvolia.module.search;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.HotListBean;
import com.fenvolia.fenvolia.model.SearchListBean;

import java.util.Map;

public interface SearchContract {
    interface SearchView extends BaseView {
        void GetData(HotListBean data);
        void listdata(SearchListBean data);

    }


    interface SearchPresenter extends BasePresenter {
        void start();
        void initdata(Map<String,String> map);

    }

}
