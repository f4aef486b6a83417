/*
 * Search screen host: it supplies the activity_search layout and, in initPresenter, adds a new
 * SearchFragment to the frame_srarch container.
 */
package com.fenvolia.fenvolia.module.search.view;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;

public class SearchActivity extends BaseActivity {


    @Override
    protected int getLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initPresenter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // commit is asynchronous, so the fragment is attached after this method returns, not
        // immediately.
        ft.add(R.id.frame_srarch, new SearchFragment()).commit();

    }
}
