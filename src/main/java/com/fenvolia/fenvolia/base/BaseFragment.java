/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife, then
 * lets the subclass set up its presenter. It also holds at most one progress dialog, which show
 * creates and dismiss closes.
 */
package com.fenvolia.fenvolia.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenvolia.fenvolia.util.ProgressRoundUtils;

public abstract class BaseFragment extends Fragment {
    protected abstract int getLayoutID();
    //做一些初始化操作等
    protected abstract void initPresenter();
    private View view;
    private ProgressRoundUtils progressRoundUtils;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutID(), null);
        // Binding runs before initPresenter, so a subclass's setup code can already use its bound
        // view fields.
        ButterKnife.bind(this,view);
        initPresenter();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The new dialog replaces the stored reference, so if show is called twice, dismiss only
     * reaches the latest dialog.
     */
    public ProgressRoundUtils show( String msg){
        progressRoundUtils=ProgressRoundUtils.show(getActivity(),msg,true,null);
       return  progressRoundUtils;
      }

      /**
       * Does nothing when show was never called or the dialog is already hidden.
       */
      public void dismiss(){
        if (progressRoundUtils!=null&&progressRoundUtils.isShowing()){
         progressRoundUtils.dismiss();
        }
      }


}
