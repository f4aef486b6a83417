/*
 * Fills a spinner with eleven fixed Chinese text labels: getLayoutID names the layout, and
 * initPresenter finds the spinner and attaches an adapter over the labels.
 */
package com.fenvolia.fenvolia.module.my.view.myset;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class MyInviteActivity extends BaseActivity{
    @Override
    protected int getLayoutID() {
        return R.layout.activity_writing_theme;
    }

    @Override
    protected void initPresenter() {
        // If the layout has no view with this ID, spinner is null and setAdapter throws.
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        final String [] str = {"情商培养","习惯养成","开拓视野","启发想象",
                "睡前伴侣","课后必听","日常故事","奇幻冒险",
                "科普故事","校园生活","短篇寓言"};
        // Arrays.asList returns a fixed-size list over str, so calling add or remove on the
        // adapter would throw UnsupportedOperationException.
        final List<String> list=Arrays.asList(str);
        //将可选内容与ArrayAdapter连接起来
        ArrayAdapter<String> arr_adapter=new ArrayAdapter<String>(this, R.layout.tv,list);
        //设置下拉列表的风格
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner.setAdapter(arr_adapter);
    }
}
