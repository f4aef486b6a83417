/*
 * Builds the home story list, where each entry of a floor list becomes one row of a RecyclerView,
 * with optional banner and navigation header views placed at positions 0 and 1. getItemViewType
 * maps each floor's st value to a row kind, and onCreateViewHolder and onBindViewHolder dispatch
 * on that kind. Most floor rows host an inner RecyclerView with a CommonAdapter wrapped in a
 * HeaderAndFooterWrapper, plus a title header whose "more" link opens MoreActivity. Tapping a
 * story opens BuyActivity. The infinite floor keeps adapter-wide state (its growing story list,
 * holder, page counter and wrapper), which initdata appends to as scrolling asks for more pages.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.StoryFloorBean;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.story.view.MoreActivity;
import com.fenvolia.fenvolia.module.story.view.NavigationDetailsActivity;
import com.fenvolia.fenvolia.module.webactivity.view.WebActivity;
import com.fenvolia.fenvolia.network.okhttputils.OkHttpUtils;
import com.fenvolia.fenvolia.network.okhttputils.callback.StringCallback;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.Intentutils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.view.listener.EndLessOnScrollListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Outer adapter for the story page; each item in items is one floor row, and any floor row that
 * has a nested list gets a freshly built inner adapter on every bind.
 */
public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * 头View 轮播图
     */

    private View header_banner;
    /**
     * 头View 导航
     */
    private View header_navigation;
    private int HEADER_CONUNT = 2;
    /**
     * Banner header view type; getItemViewType returns it only for position 0 and only while a
     * banner view has been set.
     */
    private int HEADER_BANNER = 0;
    /**
     * Navigation header view type; returned only for position 1 and only while a navigation view
     * has been set.
     */
    private int HEADER_NAVIGATION = 1;

    /**
     * Floor list whose size is the row count, header rows included, so the headers take the
     * entries at indices 0 and 1 and those entries are never bound as floors.
     */
    private List<StoryFloorBean.ItemsBean> items;
    private RecyclerView storyRecycler;
    /**
     * Wrapper of the infinite floor, kept so initdata can notify it after appending a page; it is
     * replaced on every bind of that floor.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private LayoutInflater inflater;

    public RvAdapter(Context context, List<StoryFloorBean.ItemsBean> items, RecyclerView storyRecycler) {
        this.context = context;
        this.items = items;
        this.storyRecycler = storyRecycler;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Stores the banner view as is; onCreateViewHolder wraps this same instance, so only one
     * banner row can exist.
     */
    public void setHeadBanner(View view) {
        header_banner = view;
    }

    /**
     * Stores the navigation view used for position 1; getItemViewType checks it for null each time
     * it is asked, so it must be set before position 1 is laid out to appear there.
     */
    public void addHeadNavigation(View view) {
        header_navigation = view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Resolves view types in order: the two header types first, then the floor constants, and
        // anything unmatched, INFINITE included, becomes a FloorInfiniteHolder. FLOORFIVE,
        // FLOORFOUR and SINGLEROW share the recycler_splashing layout and differ only in how they
        // are bound.
        return viewType == HEADER_BANNER ? new RvAdapter.BannerHolder(header_banner) :
                viewType == HEADER_NAVIGATION ? new RvAdapter.NavigationHolder(header_navigation) :
                        viewType == Constants.FLOORFIVE ? new FloorFiveHolder(inflater.inflate(R.layout.recycler_splashing, null)) :
                                viewType == Constants.FLOORFOUR ? new FloorFourHolder(inflater.inflate(R.layout.recycler_splashing, null)) :
                                        viewType == Constants.LEFTORRIGHT ? new FloorLeftOrRightHolder(inflater.inflate(R.layout.recy_today, null)) :
                                                viewType == Constants.SINGLEROW ? new FloorSinglerowHolder(inflater.inflate(R.layout.recycler_splashing, null)) :

                                                        viewType == Constants.ADVERTISING ? new AdvertisingHolder(inflater.inflate(R.layout.item_story_activity, null)) :
                                                                new FloorInfiniteHolder(inflater.inflate(R.layout.recycler_xrecycler, null));
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here rather than read from the holder, and it routes to the
        // matching init method, each of which casts the holder to the class onCreateViewHolder
        // made for that type.
        int consumType = this.getItemViewType(position);
        Log.d("RvAdapter", "holder位置---》" + holder.getLayoutPosition());
            if (consumType == HEADER_BANNER || consumType == HEADER_NAVIGATION) {
                // 头部View由外部传入，这里无需绑定

            } else if (consumType == Constants.ADVERTISING) {
                initWebView(holder, position);
            } else if (consumType == Constants.FLOORFIVE) {
                initFloorFive(holder, position);
            } else if (consumType == Constants.FLOORFOUR) {
                initFloorFour(holder, position);
            } else if (consumType == Constants.SINGLEROW) {
                initSinglerow(holder, position);
            } else if (consumType == Constants.LEFTORRIGHT) {
                initLeftOrRight(holder, position);
            } else if (consumType == Constants.INFINITE) {
                //内容上拉要用
                initMore(holder, position);
            }
    }

    /**
     * Two-column grid of the floor's stories under a title header; the story at adapter position 1
     * is drawn as a wide 150dp banner spanning both columns, and the rest as 125dp tiles with name
     * and label.
     */
    private void initFloorFive(final RecyclerView.ViewHolder holder, final int position) {
        FloorFiveHolder fiveHolder = (FloorFiveHolder) holder;
        //换成HeaderAndFooterWrapper adapter
        CommonAdapter<StoryMusic> commonAdapter = new CommonAdapter<StoryMusic>(context, R.layout.item_storylayout, items.get(position).getItems()) {
            @Override
            protected void convert(final ViewHolder holder, final StoryMusic itemsBeans, int position) {
                ImageView view = holder.getView(R.id.image_story_cover);
                // Position here is the one the CommonAdapter passes to convert; the wide layout is
                // chosen from it, and the span lookup below uses the same index, so the two must
                // stay in step.
                if (position == 1) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DpUtils.dp2px(context, 150));
                    view.setLayoutParams(lp);
                    Glide.with(context)
                            .load(itemsBeans.getLongpp())
                            .placeholder(R.drawable.rectangle_home_story)
                            .into(view);
                    // The wide banner shows only the long image, so the name and label text are
                    // hidden for it.
                    holder.getView(R.id.tv_story_name).setVisibility(View.GONE);
                    holder.getView(R.id.tv_story_content).setVisibility(View.GONE);
                } else {
                    // The tile path never resets name or label visibility, so a view that was GONE
                    // for the wide item stays hidden if it is later reused for a tile.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DpUtils.dp2px(context, 125));
                    view.setLayoutParams(lp);
                    Glide.with(context)
                            .load(itemsBeans.getPp())
                            .placeholder(R.drawable.rectangle_home_story)
                            .into(view);

                    holder.setText(R.id.tv_story_name, itemsBeans.getNm());
                    holder.setText(R.id.tv_story_content, itemsBeans.getLb());

                    // Sets the pay badge and type icon from the story's fields through the shared
                    // helper.
                    Intentutils.initimage(itemsBeans, (ImageView) holder.getView(R.id.image_pay), (ImageView) holder.getView(R.id.image_story_type));

                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initBuyActivity(itemsBeans);
                    }
                });
            }

            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                // The span rule is set only under a GridLayoutManager: in the two-column grid,
                // position 1 returns span 2 and fills a whole row, and every other position takes
                // one cell.
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    GridLayoutManager gridManager = ((GridLayoutManager) manager);
                    gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // 设置 第二个item 占 一行
                            return position == 1 ? 2 : 1;
                        }
                    });
                }
            }
        };
        // Local wrapper, separate from the field of the same name, so binding this floor never
        // touches the wrapper of the infinite floor.
        HeaderAndFooterWrapper mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(commonAdapter);
        View title = inflater.inflate(R.layout.recycler_today_header, null);
        ImageView imageView = (ImageView) title.findViewById(R.id.image_home_header);
        TextView textView = (TextView) title.findViewById(R.id.tv_home_header);
        TextView more = (TextView) title.findViewById(R.id.tv_more);
        more.setVisibility(View.VISIBLE);
        // The more link reads items at the bound position when clicked and passes the floor link
        // as "lk" and its name as "title" to MoreActivity.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreActivity.class);
                intent.putExtra("lk", items.get(position).getLk());
                intent.putExtra("title", items.get(position).getNm());
                context.startActivity(intent);
            }
        });
        imageView.setImageResource(R.drawable.icon_main_more);
        textView.setText(items.get(position).getNm());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Title margins are 0dp at the sides, 30dp above and 5dp below, converted to pixels for
        // the current screen density.
        lp.setMargins(DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 30), DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 5));
        title.setLayoutParams(lp);

        mHeaderAndFooterWrapper.addHeaderView(title);
        // A new grid layout manager and adapter are set on each bind, replacing what a reused
        // holder showed before.
        fiveHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        fiveHolder.recyclerView.setAdapter(mHeaderAndFooterWrapper);
        // Nested scrolling is turned off so the inner grid does not take part in nested scrolling
        // with the outer list.
        fiveHolder.recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Same two-column grid and title header as the five-story floor, but every story is a plain
     * tile with no wide item, no span rule and a different header icon.
     */
    private void initFloorFour(final RecyclerView.ViewHolder holder, final int position) {

        CommonAdapter<StoryMusic> commonAdapter = new CommonAdapter<StoryMusic>(context, R.layout.item_storylayout, items.get(position).getItems()) {
            @Override
            protected void convert(final ViewHolder holder, final StoryMusic itemsBeans, int position) {

                Glide.with(context)
                        .load(itemsBeans.getPp())
                        .placeholder(R.drawable.rectangle_home_story)
                        .into((ImageView) holder.getView(R.id.image_story_cover));
                holder.setText(R.id.tv_story_name, itemsBeans.getNm());
                holder.setText(R.id.tv_story_content, itemsBeans.getLb());

                Intentutils.initimage(itemsBeans, (ImageView) holder.getView(R.id.image_pay), (ImageView) holder.getView(R.id.image_story_type));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initBuyActivity(itemsBeans);
                    }
                });
            }
        };

        HeaderAndFooterWrapper mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(commonAdapter);
        View title = inflater.inflate(R.layout.recycler_today_header, null);
        ImageView imageView = (ImageView) title.findViewById(R.id.image_home_header);
        TextView textView = (TextView) title.findViewById(R.id.tv_home_header);
        TextView more = (TextView) title.findViewById(R.id.tv_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreActivity.class);
                intent.putExtra("lk", items.get(position).getLk());
                intent.putExtra("title", items.get(position).getNm());
                context.startActivity(intent);
            }
        });
        imageView.setImageResource(R.drawable.icon_main_lk);
        textView.setText(items.get(position).getNm());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.setMargins(DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 30), DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 5));
        title.setLayoutParams(lp);

        mHeaderAndFooterWrapper.addHeaderView(title);

        // The cast comes after the adapter is built; onCreateViewHolder gives FLOORFOUR a
        // FloorFourHolder, so the cast matches.
        FloorFourHolder floorFourHolder = (FloorFourHolder) holder;
        floorFourHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        floorFourHolder.recyclerView.setAdapter(mHeaderAndFooterWrapper);
        floorFourHolder.recyclerView.setNestedScrollingEnabled(false);

    }


    /**
     * Floor shown as a three-column grid using the jiugongge item layout, whose image and badge
     * views have their own ids.
     */
    private void initSinglerow(RecyclerView.ViewHolder holder, final int position) {
        CommonAdapter<StoryMusic> commonAdapter = new CommonAdapter<StoryMusic>(context, R.layout.item_story_jiugongge, items.get(position).getItems()) {
            @Override
            protected void convert(ViewHolder holder, final StoryMusic itemsBeans, int position) {

                Glide.with(context)
                        .load(itemsBeans.getPp())
                        .placeholder(R.drawable.rectangle_imge)
                        .into((ImageView) holder.getView(R.id.image_jiugong_cover));

                holder.setText(R.id.tv_story_name, itemsBeans.getNm());
                holder.setText(R.id.tv_story_content, itemsBeans.getLb());

                // Badge views here use the jiugone ids from the item_story_jiugongge layout, not
                // the ids used by the other floors.
                Intentutils.initimage(itemsBeans, (ImageView) holder.getView(R.id.image_jiugone_pay), (ImageView) holder.getView(R.id.image_jiugone_type));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initBuyActivity(itemsBeans);
                    }
                });
            }
        };
        HeaderAndFooterWrapper mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(commonAdapter);
        View title = inflater.inflate(R.layout.recycler_today_header, null);
        ImageView imageView = (ImageView) title.findViewById(R.id.image_home_header);
        TextView textView = (TextView) title.findViewById(R.id.tv_home_header);
        imageView.setImageResource(R.drawable.icon_main_lxx);
        TextView more = (TextView) title.findViewById(R.id.tv_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreActivity.class);
                intent.putExtra("lk", items.get(position).getLk());
                intent.putExtra("title", items.get(position).getNm());
                context.startActivity(intent);
            }
        });
        textView.setText(items.get(position).getNm());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.setMargins(DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 30), DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 5));
        title.setLayoutParams(lp);

        mHeaderAndFooterWrapper.addHeaderView(title);
        FloorSinglerowHolder floorSinglerowHolder = (FloorSinglerowHolder) holder;
        // Three columns, against two in the other grid floors.
        floorSinglerowHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        floorSinglerowHolder.recyclerView.setAdapter(mHeaderAndFooterWrapper);
        floorSinglerowHolder.recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Horizontal strip of stories using long images; the title sits in the holder's own header
     * layout instead of a wrapper header, so this wrapper has no header views and the more link is
     * not wired.
     */
    private void initLeftOrRight(RecyclerView.ViewHolder holder, final int position) {
        FloorLeftOrRightHolder floorLeftOrRightHolder = (FloorLeftOrRightHolder) holder;
        CommonAdapter<StoryMusic> commonAdapter = new CommonAdapter<StoryMusic>(context, R.layout.item_story_today, items.get(position).getItems()) {
            @Override
            protected void convert(ViewHolder holder, final StoryMusic itemsBeans, int position) {
                Glide.with(context)
                        .load(itemsBeans.getLongpp())
                        .placeholder(R.drawable.rectangle_home_story)
                        .into((ImageView) holder.getView(R.id.image_story_cover));
                holder.setText(R.id.tv_story_name, itemsBeans.getNm());
                holder.setText(R.id.tv_story_content, itemsBeans.getLb());

                Intentutils.initimage(itemsBeans, (ImageView) holder.getView(R.id.image_today_pay), (ImageView) holder.getView(R.id.image_today_type));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initBuyActivity(itemsBeans);
                    }
                });
            }
        };
        //title
        floorLeftOrRightHolder.mRelativeLayout.setVisibility(View.VISIBLE);
        // The title is set on every bind, so a reused holder shows the current floor's name.
        floorLeftOrRightHolder.titleTextView.setText(items.get(position).getNm());
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(commonAdapter);

        // Horizontal, non-reversed linear layout, so stories scroll sideways inside the vertical
        // outer list.
        floorLeftOrRightHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        floorLeftOrRightHolder.recyclerView.setAdapter(headerAndFooterWrapper);

    }


    //内容上拉要用到
    private List<StoryMusic> itemsBeanses = new ArrayList<>();
    /**
     * Infinite floor state shared across binds: itemsBeanses builds up every loaded story, and the
     * holder and page counter are read later by the scroll listener and initdata.
     */
    private FloorInfiniteHolder floorInfiniteHolder;
    /**
     * Last page requested; it starts at 1 because the floor's own items are the first page, so the
     * first load asks for page 2.
     */
    private int page = 1;

    /**
     * Binds the endless two-column floor: it seeds the shared list, builds an adapter over it and
     * attaches a scroll listener that fetches the next page through initdata.
     */
    private void initMore(RecyclerView.ViewHolder holder, final int position) {
        // A floor with a null or empty item list is left unbound, with no adapter or listener
        // attached.
        if (!EmptyUtils.isNullOrEmpty(items.get(position).getItems())) {
            // Seeding only when the shared list is empty keeps a rebind from adding the first page
            // again, so stories are not duplicated.
            if (itemsBeanses.isEmpty()) {
                itemsBeanses.addAll(items.get(position).getItems());
            }
            // Captured as final so the scroll listener can read the floor link after this call
            // returns.
            final StoryFloorBean.ItemsBean itemsBean = items.get(position);
            floorInfiniteHolder = (FloorInfiniteHolder) holder;
            CommonAdapter<StoryMusic> commonAdapter = new CommonAdapter<StoryMusic>(context, R.layout.item_storylayout, itemsBeanses) {
                @Override
                protected void convert(ViewHolder holder, final StoryMusic itemsBeans, int position) {
                    Glide.with(context)
                            .load(itemsBeans.getPp())
                            .placeholder(R.drawable.rectangle_home_story)
                            .into((ImageView) holder.getView(R.id.image_story_cover));
                    holder.setText(R.id.tv_story_name, itemsBeans.getNm());
                    holder.setText(R.id.tv_story_content, itemsBeans.getLb());

                    Intentutils.initimage(itemsBeans, (ImageView) holder.getView(R.id.image_pay), (ImageView) holder.getView(R.id.image_story_type));

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initBuyActivity(itemsBeans);
                        }
                    });
                }
            };
            // Assigned to the field so initdata can notify this wrapper when a page arrives.
            mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(commonAdapter);
            View title = inflater.inflate(R.layout.recycler_today_header, null);
            ImageView imageView = (ImageView) title.findViewById(R.id.image_home_header);
            TextView textView = (TextView) title.findViewById(R.id.tv_home_header);
            TextView more = (TextView) title.findViewById(R.id.tv_more);
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MoreActivity.class);
                    intent.putExtra("lk", items.get(position).getLk());
                    intent.putExtra("title", items.get(position).getNm());
                    context.startActivity(intent);
                }
            });
            imageView.setImageResource(R.drawable.icon_main_more);
            textView.setText(items.get(position).getNm());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lp.setMargins(DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 30), DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 5));
            title.setLayoutParams(lp);
            // The title is added only when the XRecyclerView has no header yet, so repeated binds
            // do not stack copies of the header.
            if (floorInfiniteHolder.xRecyclerView.getHeaderView() == null) {
                floorInfiniteHolder.xRecyclerView.addHeaderView(title);
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            floorInfiniteHolder.xRecyclerView.setLayoutManager(gridLayoutManager);
            floorInfiniteHolder.xRecyclerView.setAdapter(mHeaderAndFooterWrapper);
            // Old listeners are removed first; otherwise each bind would add one more listener and
            // a single scroll would fire several page loads.
            floorInfiniteHolder.xRecyclerView.clearOnScrollListeners();
            floorInfiniteHolder.xRecyclerView.addOnScrollListener(new EndLessOnScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    // The field counter, not currentPage, picks the page: from 1 the first trigger
                    // requests page 2, the next page 3. currentPage is only logged.
                    page++;
                    LogUtil.i("RvAdapter", currentPage + "");
                    initdata(itemsBean.getLk(), page, floorInfiniteHolder.xRecyclerView);

                }
            });
        }
    }

    /**
     * Opens BuyActivity with the whole story object under the "story" key; every story tile in
     * every floor routes its clicks here.
     */
    private void initBuyActivity(StoryMusic music) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra("story", music);
        context.startActivity(intent);
    }

    /**
     * Advertising row: loads the floor's ad picture with a banner placeholder and routes clicks
     * through initstart for the same floor.
     */
    private void initWebView(RecyclerView.ViewHolder holder, final int position) {
        AdvertisingHolder advertisingHolder = (RvAdapter.AdvertisingHolder) holder;
        Glide.with(context).load(items.get(position).getAdpic())
                .placeholder(R.drawable.rectangle_home_banner)
                .into(advertisingHolder.image_activity);
        advertisingHolder.image_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initstart(items.get(position));
            }
        });
    }

    /**
     * Chooses the destination from the floor's adjt jump type; 0 and any value not listed below do
     * nothing.
     */
    private void initstart(StoryFloorBean.ItemsBean itemsBean) {
        switch (itemsBean.getAdjt()) {
            case 0:
                break;
            // Web jump opens WebActivity with the floor link as "path".
            case Constants.NAVIGATION_H5://h5
                Intent h5 = new Intent(context, WebActivity.class);
                h5.putExtra("path", itemsBean.getLk());
                context.startActivity(h5);
                break;
            // Story and album jumps both open BuyActivity with an int "pid" parsed from adjv; adjv
            // must be a decimal integer string or parseInt throws NumberFormatException, which is
            // not caught here.
            case Constants.NAVIGATION_STORY:
                String pid = itemsBean.getAdjv();
                Intent story = new Intent(context, BuyActivity.class);
                story.putExtra("pid", Integer.parseInt(pid));
                context.startActivity(story);
                break;
            case Constants.NAVIGATION_ALBUM:
                Intent album = new Intent(context, BuyActivity.class);
                album.putExtra("pid", Integer.parseInt(itemsBean.getAdjv()));
                context.startActivity(album);
                break;
            // Category jump parses adjv into an int "cid" for NavigationDetailsActivity, with the
            // same parseInt rule on adjv.
            case Constants.NAVIGATION_CLASSIFICATION:
                Intent classification = new Intent(context, NavigationDetailsActivity.class);
                String jv = itemsBean.getAdjv();
                int i = Integer.parseInt(jv);
                classification.putExtra("cid", i);
                context.startActivity(classification);
                break;
            // More jump passes only "lk" to MoreActivity, with no title extra, unlike the floor
            // header links.
            case Constants.NAVIGATION_MORE:
                Intent more = new Intent(context, MoreActivity.class);
                more.putExtra("lk", itemsBean.getLk());
                context.startActivity(more);
                break;
        }
    }

    /**
     * Fetches one page of the infinite floor with a GET to the floor link, sending page as a
     * string parameter, then appends the results to the shared list and updates the
     * XRecyclerView's no-more flag.
     */
    private void initdata(String url, int page, final XRecyclerView xRecycler) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        OkHttpUtils.get().url(url).params(map).build().execute(new StringCallback() {
            // A failed request is ignored: nothing is appended and the no-more flag stays as it
            // was, so a later scroll can try again with the next page number.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                // Parsed with a new Gson instance; if the body parses to null, the toString call
                // on the next line throws.
                StoryFloorMoreBean storyFloorMoreBean = gson.fromJson(response, StoryFloorMoreBean.class);
                LogUtil.i("TAG", storyFloorMoreBean.toString());
                // Non-empty page: stories are appended and loading stays on unless the page is
                // short. For example, 8 items leaves no-more false, while 4 items sets it true
                // after appending.
                if (storyFloorMoreBean.getItems() != null) {
                    if (storyFloorMoreBean.getItems().size() > 0) {
                        itemsBeanses.addAll(storyFloorMoreBean.getItems());
                        xRecycler.setNoMore(false);
                        LogUtil.i("RvAdapter", "------------->还有更多");
                        // Any page with fewer than 6 items is taken as the last one.
                        if (storyFloorMoreBean.getItems().size() < 6) {
                            xRecycler.setNoMore(true);
                            LogUtil.i("RvAdapter", "------------->没有更多了");
                        }
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                } else {
                    // A null item list also ends loading. An empty but non-null list falls through
                    // both branches and changes nothing.
                    xRecycler.setNoMore(true);
                    mHeaderAndFooterWrapper.notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 or 1 counts as a header only if its view is set; otherwise that position
        // falls back to its floor's st value. Floors whose st matches no known constant are
        // treated as INFINITE.
        return position == HEADER_BANNER && header_banner != null ? HEADER_BANNER :
                position == HEADER_NAVIGATION && header_navigation != null ? HEADER_NAVIGATION :
                        items.get(position).getSt() == Constants.FLOORFIVE ? Constants.FLOORFIVE : items.get(position).getSt() == Constants.ADVERTISING ? Constants.ADVERTISING :
                                items.get(position).getSt() == Constants.FLOORFOUR ? Constants.FLOORFOUR :
                                        items.get(position).getSt() == Constants.LEFTORRIGHT ? Constants.LEFTORRIGHT :
                                                items.get(position).getSt() == Constants.SINGLEROW ? Constants.SINGLEROW : Constants.INFINITE;
    }

    @Override
    public int getItemCount() {
        // Count covers header positions too, since they take the first entries of items rather
        // than being added on top.
        return items.size();
    }

    class BannerHolder extends RecyclerView.ViewHolder {

        public BannerHolder(View itemView) {
            super(itemView);
            // ButterKnife binds annotated members of this holder to the banner view; the holder
            // itself declares none.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps the navigation view as is; it needs no binding because onBindViewHolder skips header
     * types.
     */
    class NavigationHolder extends RecyclerView.ViewHolder {


        public NavigationHolder(View itemView) {
            super(itemView);

        }
    }

    class AdvertisingHolder extends RecyclerView.ViewHolder {

        /**
         * Ad image that initWebView loads and makes clickable.
         */
        ImageView image_activity;

        public AdvertisingHolder(View itemView) {
            super(itemView);
            image_activity = (ImageView) itemView.findViewById(R.id.image_activity);
        }
    }

    class FloorInfiniteHolder extends RecyclerView.ViewHolder {
        /**
         * Endless list view from recycler_xrecycler; it keeps its own header and no-more state
         * across rebinds of the same holder.
         */
        private XRecyclerView xRecyclerView;

        public FloorInfiniteHolder(View itemView) {
            super(itemView);
            xRecyclerView = (XRecyclerView) itemView.findViewById(R.id.recycler_x);
        }
    }

    class FloorFiveHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public FloorFiveHolder(View itemView) {
            super(itemView);
            // Five-story and four-story holders both look up the xrecy view in recycler_splashing.
            recyclerView = (RecyclerView) itemView.findViewById(R.id.xrecy);
        }
    }

    class FloorFourHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public FloorFourHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.xrecy);
        }
    }

    /**
     * Holder for recy_today, whose header views (layout, icon, title, more link) belong to the row
     * layout; only the layout and title are used when binding.
     */
    class FloorLeftOrRightHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private RelativeLayout mRelativeLayout;
        private ImageView mImageView;
        private TextView titleTextView;
        private TextView more;

        public FloorLeftOrRightHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recy_today);
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.relative_today);
            mImageView = (ImageView) itemView.findViewById(R.id.image_home_header);
            titleTextView = (TextView) itemView.findViewById(R.id.tv_home_header);
            more= (TextView) itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * Three-column floor holder, also using xrecy from recycler_splashing.
     */
    class FloorSinglerowHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public FloorSinglerowHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.xrecy);
        }
    }

}
