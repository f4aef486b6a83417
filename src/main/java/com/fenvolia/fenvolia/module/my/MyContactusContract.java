/*
 * Pairs a no-argument presenter start call with the view callback that receives the loaded data as
 * a ContactusBean.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.ContactusBean;

/**
 * 联系我们
 */
public interface MyContactusContract {
    interface  MyContactusView extends BaseView{
        void getdata(ContactusBean  dataBean);
    }
    interface  MyContactusPresenter extends BasePresenter{
        void start();
    }
}
