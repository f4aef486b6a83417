/*
 * Feeds a RecyclerView of albums behind one fixed header row. Row 0 is the new-album entry, built
 * from the local icon and title arrays, and every later row shows the album at list index position
 * minus HEADER_CONUNT. The first list album is drawn with the liked icon and the default badge,
 * and the others with their own cover or a fallback drawable. getItemCount and onBindViewHolder
 * both rely on the same offset, and clicks go to an optional listener that must be set before rows
 * bind.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.AlbumListBean;
import com.fenvolia.fenvolia.util.EmptyUtils;

import java.util.List;

/**
 * Describe:收藏专辑adapter
 */
public class LoveAlbumAdapter extends RecyclerView.Adapter<LoveAlbumAdapter.HeadlinesHolder> {
    private Context context;

    private LayoutInflater inflater;

    /**
     * 专辑item
     */
    private List<AlbumListBean.ItemsBean> normalGoodsTitls;

    /**
     * 收藏item点击监听
     */
    private LoveAlbumOnClickListener loveAlbumOnClickListener;

    /**
     * 设置收藏item点击监听
     * @param loveAlbumOnClickListener
     */
    public void setLoveAlbumOnClickListener(LoveAlbumOnClickListener loveAlbumOnClickListener) {
        this.loveAlbumOnClickListener = loveAlbumOnClickListener;

    }
    /**
     *  头部item 的数量
     */
    private int HEADER_CONUNT = 1;
    
    /**
     * Index 0 serves the header row and index 1 the first list album, in step with titles below.
     */
    private int[] imgs = {
            R.drawable.play_icn_albm_add,R.drawable.play_rdi_icn_love
    };
    private String titles[] = {
            "新建专辑","我喜欢的"
    };
    
    public LoveAlbumAdapter(Context context,List<AlbumListBean.ItemsBean> normalGoodsTitls) {
        this.normalGoodsTitls = normalGoodsTitls;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public void onBindViewHolder(HeadlinesHolder holder, int position) {
        Log.d("alan", "holder位置---》" + holder.getLayoutPosition());
        // The header row reads no list data, so it binds even when the list is empty.
        if(position == 0) {  //新建专辑
            holder.imageView.setImageResource(imgs[0]);
            holder.title.setText(titles[0]);
        } else {
            // Row 1 maps to list index 0, which keeps the liked icon instead of its own cover.
            if((position-1) == 0){  //我收藏的就是默认第一个
                Glide.with(context).load(imgs[1]).into(holder.imageView);
                holder.moren.setVisibility(View.VISIBLE);
            } else  {
                // A null or empty cover falls back to the default album drawable; the badge is
                // hidden here because a recycled holder may still show it from row 1.
                if(!EmptyUtils.isNullOrEmpty(normalGoodsTitls.get(position-1).getPic())){
                    Glide.with(context).load(normalGoodsTitls.get(position - HEADER_CONUNT).getPic()).into(holder.imageView);
                }else {
                    Glide.with(context).load(R.drawable.icon_album_default).into(holder.imageView);
                }
                holder.moren.setVisibility(View.GONE);
            }

            holder.title.setText(normalGoodsTitls.get(position - HEADER_CONUNT).getName());
            holder.count.setText(normalGoodsTitls.get(position - HEADER_CONUNT).getNum()+"个故事");
        }

        // Rows bound before a listener is set get no click handler; a tap on the header reports a
        // null item.
        if (loveAlbumOnClickListener != null) {
            // 为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(position == 0){
                        loveAlbumOnClickListener.OnClickListener(position,null);
                    }else {
                        loveAlbumOnClickListener.OnClickListener(position,normalGoodsTitls.get(position - HEADER_CONUNT));
                    }
                }
            });
        }
    }

    @Override
    public HeadlinesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadlinesHolder(inflater.inflate(R.layout.popwindow_item_love,null));
    }


    @Override
    public int getItemCount() {
        // One header row plus one per album, so an empty list still yields one row.
        return HEADER_CONUNT + normalGoodsTitls.size() ;
    }

    class HeadlinesHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView title;
        private TextView count;
        private TextView moren;

        public HeadlinesHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.image_love);
            this.title = (TextView) itemView.findViewById(R.id.tv_love_title);
            this.count = (TextView) itemView.findViewById(R.id.tv_love_story_count);
            this.moren = (TextView) itemView.findViewById(R.id.tv_love_moren);
        }

    }

    /**
     *
     * Describe: 收藏item监听
     *
     */
    public interface LoveAlbumOnClickListener{

        void OnClickListener(int position,AlbumListBean.ItemsBean item);
    }

}
