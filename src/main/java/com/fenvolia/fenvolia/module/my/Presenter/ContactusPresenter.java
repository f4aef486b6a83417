/*
 * Fetches contact information with a parameterless request and passes a non-empty ContactusBean to
 * MyContactUsActivity.getdata. The request runs asynchronously, so start returns at once and the
 * activity is filled in later.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.ContactusBean;
import com.fenvolia.fenvolia.module.my.MyContactusContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyContactUsActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactusPresenter implements MyContactusContract.MyContactusPresenter {
    private MyContactUsActivity myContactUsActivity;

    public ContactusPresenter(MyContactUsActivity myContactUsActivity) {
        this.myContactUsActivity = myContactUsActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start() {
        // No arguments are sent, so every call issues the same request, and calling start twice
        // delivers the data to the activity twice.
        RetrofitClient.getLogingRetrofit().create(MyServices.ContactusServices.class).queryDistributeRequest().enqueue(new Callback<ContactusBean>() {
            @Override
            public void onResponse(Call<ContactusBean> call, Response<ContactusBean> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    myContactUsActivity.getdata(response.body());
                }
            }

            // Failures are neither logged nor reported, leaving the activity with whatever it
            // showed before.
            @Override
            public void onFailure(Call<ContactusBean> call, Throwable t) {

            }
        });
    }
}
