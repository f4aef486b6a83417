/*
 * Click callbacks shared by the dialog classes. They are generic in the dialog type, so each
 * handler gets the dialog it came from plus the clicked view and, for lists, the item position.
 */
package com.fenvolia.fenvolia.view.dialog;

/**
 * 对话框的回调
 */
public interface DialogInterface {

    interface OnSingleClickListener<T> {
        void clickSingleButton(T dialog, android.view.View view);
    }

    interface OnLeftAndRightClickListener<T> {
        void clickLeftButton(T dialog, android.view.View view);

        void clickRightButton(T dialog, android.view.View view);
    }

    interface OnItemClickListener<T> {
        void onItemClick(T dialog, android.view.View button, int position);
    }
}
