/* Stand-in for zhy baseAdapter (com.zhy.adapter.recyclerview), not served by any registry here. */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
