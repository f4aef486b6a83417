/*
 * Binds album rows in a RecyclerView list and switches each row between a browse mode and a
 * selection mode set through setIscheckedHide. In browse mode, tapping a row opens the album's
 * story screen and tapping the edit icon opens the album editor for that aid. In selection mode,
 * tapping a row toggles its checkbox, except row 0, which never shows one. Checked ids build up in
 * one comma-terminated string, and each bound row's id (except position 0) is added to a second
 * one. Both strings go to the registered listener on every checkbox change.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.AlbumListBean;
import com.fenvolia.fenvolia.module.musicplayer.view.NewAlbumActivity;
import com.fenvolia.fenvolia.module.my.view.MyAlbumStoryActivity;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyAlbumAdapter extends CommonAdapter<AlbumListBean.ItemsBean> {
    /**
     * Comma-terminated list of checked album ids, for example "5,9,"; every lookup prefixes a
     * comma so that "5," is never matched inside "15,".
     */
    private String aids = "";
    /**
     * Holds only rows bound at least once by convert, because ids are appended there as rows
     * appear, not from the whole data list.
     */
    private String aids_all = "";
    private boolean ischeckedHide = false;
    private Context context;

    public MyAlbumAdapter(Context context, int layoutId, List<AlbumListBean.ItemsBean> datas) {
        super(context, layoutId, datas);
        this.context = context;

    }

    public void setIscheckedHide(boolean ischeckedHide) {
        this.ischeckedHide = ischeckedHide;
    }

    public void setOnItemCheckedAllListener(OnItemCheckedAllListener onItemCheckedAllListener) {
        this.onItemCheckedAllListener = onItemCheckedAllListener;
    }

    public String getAids_all() {
        return aids_all;
    }

    public void setAids_all(String aids_all) {
        this.aids_all = aids_all;
    }

    private OnItemCheckedAllListener onItemCheckedAllListener;

    public interface OnItemCheckedAllListener {
        void checked(String aids, String aids_all);
    }

    @Override
    protected void convert(ViewHolder holder, final AlbumListBean.ItemsBean itemsBean, final int position) {
        final CheckBox checkBox = holder.getView(R.id.check_my_album);
        ImageView imageView = holder.getView(R.id.image_my_album_edit);
        // The comma prefix makes the search match whole ids: with aids_all "15," and aid 5, ",15,"
        // does not contain ",5,", so "5," is appended, giving "15,5,"; a repeat bind of 5 then
        // adds nothing.
        if (position != 0 && !("," + aids_all).contains("," + itemsBean.getAid() + ",")) {
            aids_all += itemsBean.getAid() + ",";
        }
        // The old listener is cleared first so that restoring a recycled checkbox's state does not
        // fire the previous row's listener and corrupt aids.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(("," + aids).contains("," + itemsBean.getAid() + ","));
        if (ischeckedHide) {
            if (position != 0) {
                checkBox.setVisibility(View.VISIBLE);
                holder.getView(R.id.image_my_album_edit).setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.GONE);
                holder.getView(R.id.image_my_album_edit).setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling here fires the change listener set further down, which is what
                    // updates aids and notifies the owner.
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                }
            });
            // A recycled holder may still carry the edit-icon click from browse mode, so it is
            // removed.
            imageView.setOnClickListener(null);
        } else {
            checkBox.setVisibility(View.GONE);
            holder.getView(R.id.image_my_album_edit).setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyAlbumStoryActivity.class);
                    intent.putExtra("album_story", itemsBean);
                    context.startActivity(intent);

                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewAlbumActivity.class);
                    intent.putExtra("album_type", 1);
                    intent.putExtra("aid", itemsBean.getAid());
                    context.startActivity(intent);

                }
            });
        }
        holder.setText(R.id.tv_my_album_name, itemsBean.getName());
        holder.setText(R.id.tv_my_album_count, "共" + itemsBean.getNum() + "个故事");
        // Rows with a null or empty picture show the default album drawable instead.
        if (!EmptyUtils.isNullOrEmpty(itemsBean.getPic())) {
            Glide.with(context).load(itemsBean.getPic()).into((ImageView) holder.getView(R.id.image_my_album));
        } else {
            Glide.with(context).load(R.drawable.icon_album_default).into((ImageView) holder.getView(R.id.image_my_album));
        }
        // With no listener registered the checkbox still toggles visually, but aids is never
        // updated.
        if (!EmptyUtils.isNullOrEmpty(onItemCheckedAllListener)) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        aids += itemsBean.getAid() + ",";
                    } else {
                        // Removal example: aids "3,5," becomes ",3,5,", replacing ",5," with ","
                        // gives ",3,", and substring(1) drops the added comma to leave "3,".
                        aids = ("," + aids).replace("," + itemsBean.getAid() + ",", ",").substring(1);
                    }
                    onItemCheckedAllListener.checked(aids, aids_all);
                }
            });
        }
    }


}
