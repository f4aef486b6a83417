/*
 * Shows image files from a list of paths plus one trailing "add image" cell. getItemCount reports
 * one more than the list size, and onBindViewHolder treats the position equal to list.size() as
 * that add cell. A tap on any cell's image is forwarded to the click listener with its position.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;

import java.io.File;
import java.util.ArrayList;

public class Addadapter extends RecyclerView.Adapter<Addadapter.MHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> list;

    public Addadapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onclick(View v, int position);
    }

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged, so the cells change
     * only once the caller refreshes the adapter.
     */
    public void setData(ArrayList<String> list1) {
        list = list1;
    }

    @Override
    public MHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MHolder(inflater.inflate(R.layout.item_image, null));
    }

    @Override
    public void onBindViewHolder(final MHolder holder, final int position) {
        // The extra last item is the "add image" button
        if (position == list.size()) {
            holder.imageView.setImageResource(R.drawable.myset_icon_addimage);
        } else {
            // Every other position holds a file path, which Glide loads from disk.
            File file = new File(list.get(position));
            Glide.with(context)
                    .load(file)
                    .into(holder.imageView);
        }
        if (onItemClickListener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time; for the add cell it equals
                    // list.size(), e.g. 3 with three images, so the listener can tell that cell
                    // apart.
                    onItemClickListener.onclick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With an empty list the count is 1, so only the add cell shows.
        return list.size() + 1;
    }

    class MHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public MHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
        }
    }
}
