/*
 * Binds a list of StoryMusic entries into item_storylayout cards that show a cover, name, content
 * and price. The RecyclerView asks onCreateViewHolder for a FloorFourPalaces holder, which looks
 * up the four views once. onBindViewHolder then fills those views from the entry at the given
 * position.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.StoryMusic;

import java.util.List;

public class StoryFloorFourAdapter extends RecyclerView.Adapter<StoryFloorFourAdapter.FloorFourPalaces> {
   private List<StoryMusic> items;
   private LayoutInflater inflater;
   private Context context;
    public StoryFloorFourAdapter(Context context, List<StoryMusic> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public FloorFourPalaces onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so nothing is attached here; the RecyclerView attaches the
        // returned view itself.
        return new FloorFourPalaces(inflater.inflate(R.layout.item_storylayout, null));
    }

    @Override
    public void onBindViewHolder(final FloorFourPalaces holder, final int position) {
        Glide.with(context).load(items.get(position).getPp()).into(holder.image_story_cover);
        holder.tv_story_name.setText(items.get(position).getNm());
        holder.tv_story_content.setText(items.get(position).getLb());
        // A price of 0 shows as blank text, and any other price shows as its plain number, e.g. 5
        // becomes "5". The explicit blank clears a price left over from a reused row.
        if (items.get(position).getPr()!=0){
            holder.tv_story_price.setText(items.get(position).getPr()+"");
        } else {
            holder.tv_story_price.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed in, so later changes to that list show up
        // only after the adapter is notified.
        return items.size();
    }

    public static class FloorFourPalaces extends RecyclerView.ViewHolder {
       private   ImageView image_story_cover;
       private TextView tv_story_name,tv_story_content,tv_story_price;
        public FloorFourPalaces(View itemView) {
            super(itemView);
            image_story_cover= (ImageView) itemView.findViewById(R.id.image_story_cover);
            tv_story_name= (TextView) itemView.findViewById(R.id.tv_story_name);
            tv_story_content= (TextView) itemView.findViewById(R.id.tv_story_content);
            tv_story_price= (TextView) itemView.findViewById(R.id.tv_story_price);
        }
    }


}
