/*
 * Builds a category detail screen as an outer RecyclerView of up to four stacked rows: an optional
 * caller-supplied top view, a three-column grid of hot products, a list of albums, and a paged
 * story list. getItemViewType maps each outer position to a row type, onCreateViewHolder inflates
 * a holder that wraps its own inner list, and onBindViewHolder fills that inner list from the
 * NavigationDetailsBean given to the constructor. Only the story row pages: its scroll listener
 * bumps the shared page counter and calls initdata, which appends the next server page to the
 * shared products list and refreshes the wrapper stored in mHeaderAndFooterWrapper. Tapping any
 * hot product, album or story opens BuyActivity with that item attached.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.story.model.StoryModelService;
import com.fenvolia.fenvolia.module.story.view.StoryListActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:分类详情
 */

public class NavigationDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;

    /**
     * Count of fixed data rows ahead of the story list; getItemCount adds one for the story list
     * and one more when headView0 is set, giving 3 or 4 rows.
     */
    private int HEADER_CONUNT = 2;
    private Context context;
    /**
     * Last requested story page. The bean's own products count as page 1, so the first load-more
     * asks for page 2; the counter only grows.
     */
    private int page =1;
    /**
     * Category id sent as cid with every load-more request.
     */
    private String cid = "";
    /**
     * Wrapper around the story adapter, replaced on each bind of the story row. initdata calls
     * notifyDataSetChanged on it, and it is set by then because initdata is only called from the
     * scroll listener added in that same bind.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private LoveAlbumOnClickListener loveAlbumOnClickListener;
    /**
     * Backing list of the story adapter: seeded once from the bean, then grown by each loaded
     * page. The adapter holds this same list, so appended items show after a notify.
     */
    private List<StoryMusic> products = new ArrayList<>();
    private NavigationDetailsBean navigationDetailsBean;
    /**
     * Optional top row; when null, position 0 becomes the hot-products grid and every later row
     * shifts up by one.
     */
    private View headView0;
    /**
     * View types: HEADER0 is the optional top view, HEADER1 the hot-products grid, HEADER1 + 1 the
     * albums, HEADER1 + 2 the story list.
     */
    private int HEADER0 = 0;
    private int HEADER1 = 1;

    public void setLoveAlbumOnClickListener(LoveAlbumOnClickListener loveAlbumOnClickListener) {
        this.loveAlbumOnClickListener = loveAlbumOnClickListener;
    }

    /**
     * Must be set before the outer RecyclerView first asks for its count; changing it later needs
     * a notifyDataSetChanged so that the row count and types update.
     */
    public void setHeadView0(View headView0) {
        this.headView0 = headView0;;
    }

    public interface LoveAlbumOnClickListener {
        public void OnClickListener(int key);
    }



    /**
     * The bean supplies the first data for all three data rows; cid is kept for paging requests.
     */
    public NavigationDetailsAdapter(Context context, NavigationDetailsBean navigationDetailsBean,String cid) {
        this.navigationDetailsBean = navigationDetailsBean;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cid = cid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == HEADER0) {
            viewHolder = new NormalHolder(headView0);
        } else if (viewType == HEADER1) {
            viewHolder = new Hot_productsHolder(inflater.inflate(R.layout.recycler_splashing, null));
        } else if (viewType == HEADER1 + 1) {
            viewHolder = new AlbumsHolder(inflater.inflate(R.layout.recycler_splashing, null));
        } else {
            viewHolder = new ProductsHolder(inflater.inflate(R.layout.recycler_xrecycler, null));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Works out the row type from the position again, so the same mapping as getItemViewType
        // decides what to fill.
        int viewType = getItemViewType(position);

        if (viewType == HEADER1) {
            // A null or empty hot-products list leaves the inner list without an adapter, so the
            // row shows only its inflated layout.
            if (!EmptyUtils.isNullOrEmpty(navigationDetailsBean.getHot_products())) {
                final Hot_productsHolder headlinesHolder = (Hot_productsHolder) holder;

                // A new inner adapter and wrapper are built on every bind of this row, and each
                // reads the bean's list directly.
                CommonAdapter jiugonggeAdapter = new CommonAdapter<StoryMusic>(context, R.layout.item_story_jiugongge, navigationDetailsBean.getHot_products()) {
                    @Override
                    protected void convert(ViewHolder holder, final StoryMusic productsBean, int position) {
                        Glide.with(context).load(productsBean.getPp())
                                .placeholder(R.drawable.rectangle_imge)
                                .into((ImageView) holder.getView(R.id.image_jiugong_cover));
                        holder.setText(R.id.tv_story_name, productsBean.getNm());
                        holder.setText(R.id.tv_story_content, productsBean.getLb());
                        Intentutils.initimage(productsBean, (ImageView) holder.getView(R.id.image_jiugone_pay), (ImageView) holder.getView(R.id.image_jiugone_type));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                intentstart(productsBean);
                            }
                        });

                    }
                };
                // Local wrapper for this grid only, separate from the mHeaderAndFooterWrapper
                // field used for paging. It puts the section title ahead of the items.
                HeaderAndFooterWrapper<StoryMusic> mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(jiugonggeAdapter);
                View title = inflater.inflate(R.layout.recycler_navigationdetails_header, null);
                ImageView headerImage = (ImageView) title.findViewById(R.id.image_home_header);
                TextView headerTitle = (TextView) title.findViewById(R.id.tv_home_header);
                headerTitle.setText("经典故事");
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 30 dp top margin separates this title from the row above.
                lp2.setMargins(DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 30), DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 0));
                title.setLayoutParams(lp2);
                mHeaderAndFooterWrapper.addHeaderView(title);

                headlinesHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                headlinesHolder.recyclerView.setAdapter(mHeaderAndFooterWrapper);
            }
        }
        if (viewType == HEADER1 + 1) {
            final AlbumsHolder headlinesHolder = (AlbumsHolder) holder;

            // With no albums, the inner list is left without an adapter.
            if (!EmptyUtils.isNullOrEmpty(navigationDetailsBean.getAlbums())) {
                CommonAdapter albumsAdapter = new CommonAdapter<StoryMusic>(context, R.layout.item_story_list, navigationDetailsBean.getAlbums()) {
                    // context.getDrawable below exists only from API 21, hence the annotation.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    protected void convert(ViewHolder holder, final StoryMusic productsBean, int position) {
                        Glide.with(context).load(productsBean.getPp())
                                .placeholder(R.drawable.rectangle_three)
                                .into((ImageView) holder.getView(R.id.image_story_list));
                        holder.setText(R.id.tv_story_list_title, productsBean.getNm());
                        holder.setText(R.id.tv_story_list_content, productsBean.getLb());
                        // Wraps the album's abc value in the count text; for example, an abc of 12
                        // gives 共12个故事.
                        holder.setText(R.id.tv_story_list_count, "共" + productsBean.getAbc() + "个故事");
                        TextView tv_count = (TextView) holder.getView(R.id.tv_story_list_count);
                        Drawable drawable = context.getDrawable(R.drawable.icon_search_compilation);
                        tv_count.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        holder.setText(R.id.tv_story_list_play_count, productsBean.getVes() + "");
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentstart(productsBean);
                            }
                        });
                    }
                };

                HeaderAndFooterWrapper<StoryMusic> mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(albumsAdapter);
                View title = inflater.inflate(R.layout.recycler_navigationdetails_header, null);
                ImageView headerImage = (ImageView) title.findViewById(R.id.image_home_header);
                TextView tv_more = (TextView) title.findViewById(R.id.tv_more);
                TextView headerTitle = (TextView) title.findViewById(R.id.tv_home_header);
                // Only the album title shows the more link. It opens StoryListActivity with no
                // extras.
                tv_more.setVisibility(View.VISIBLE);
                tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,StoryListActivity.class);
                        context.startActivity(intent);
                    }
                });

                headerTitle.setText("专辑");
                LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp3.setMargins(DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 30), DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 0));
                title.setLayoutParams(lp3);
                mHeaderAndFooterWrapper.addHeaderView(title);

                headlinesHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                headlinesHolder.recyclerView.setAdapter(mHeaderAndFooterWrapper);
            }
        }
        if (viewType == HEADER1 + 2) {

            final ProductsHolder headlinesHolder = (ProductsHolder) holder;

            if (!EmptyUtils.isNullOrEmpty(navigationDetailsBean.getProducts())) {
                // Seeds only when the list is empty. A rebind after pages were appended must not
                // add the first page again or drop the loaded pages.
                if (products.isEmpty()) {
                    products.addAll(navigationDetailsBean.getProducts());
                }
                // Resets the flag, then sets it again: a first page of 1 to 9 items marks the list
                // as ended, while 10 or more items, the request count, leaves loading on.
                headlinesHolder.xRecyclerView.setNoMore(false);
                if (products.size()>0&&products.size()<10){
                    headlinesHolder.xRecyclerView.setNoMore(true);
                }
                // The adapter holds the field list itself, so later addAll calls in initdata
                // appear after notifyDataSetChanged.
                CommonAdapter productsAdapter = new CommonAdapter<StoryMusic>(context, R.layout.item_story_list, products) {
                    @Override
                    protected void convert(ViewHolder holder, final StoryMusic productsBean, int position) {
                        Glide.with(context).load(productsBean.getPp()).placeholder(R.drawable.rectangle_three).into((ImageView) holder.getView(R.id.image_story_list));
                        holder.setText(R.id.tv_story_list_title, productsBean.getNm());
                        holder.setText(R.id.tv_story_list_content, productsBean.getSn());
                        holder.setText(R.id.tv_story_list_count, productsBean.getDur());
                        holder.setText(R.id.tv_story_list_play_count, productsBean.getVes() + "");
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentstart(productsBean);
                            }
                        });
                    }
                };
                // Assigned to the field, replacing the previous wrapper; initdata notifies
                // whichever wrapper the latest bind stored.
                mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(productsAdapter);
                View title = inflater.inflate(R.layout.recycler_navigationdetails_header, null);
                ImageView headerImage = (ImageView) title.findViewById(R.id.image_home_header);
                TextView headerTitle = (TextView) title.findViewById(R.id.tv_home_header);
                headerTitle.setText("故事");

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                lp.setMargins(DpUtils.dp2px(context, 10), DpUtils.dp2px(context, 30), DpUtils.dp2px(context, 0), DpUtils.dp2px(context, 5));
                title.setLayoutParams(lp);

                // Adds the title only when the XRecyclerView has no header yet, so rebinding does
                // not stack titles.
                if (headlinesHolder.xRecyclerView.getHeaderView() == null) {
                    headlinesHolder.xRecyclerView.addHeaderView(title);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

                headlinesHolder.xRecyclerView.setLayoutManager(linearLayoutManager);
                headlinesHolder.xRecyclerView.setAdapter(mHeaderAndFooterWrapper);

                // Clearing first leaves one listener per bind. Otherwise each rebind would add
                // another, and a single scroll could start several page loads.
                headlinesHolder.xRecyclerView.clearOnScrollListeners();
                headlinesHolder.xRecyclerView.addOnScrollListener(new EndLessOnScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int currentPage) {
                        // The shared counter, not currentPage, picks the page to request.
                        page++;
                        LogUtil.i("TAG",currentPage+"");
                        initdata(cid,page,headlinesHolder.xRecyclerView);
                    }
                });
            }
        }
    }

    /**
     * Requests one page of ten items for the category, with pbuy fixed at -1, and appends the
     * result to products. The call is asynchronous, so the list changes later, inside the
     * callback.
     */
    private void initdata(String cid, int page, final XRecyclerView xRecyclerView) {
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("cid",cid+"");
        map.put("pbuy","-1");
        map.put("count","10");
        RetrofitClient.getLogingRetrofit()
                .create(StoryModelService.NavigationDetailsService.class)
                .getNavigationDetails(map)
                .enqueue(new Callback<NavigationDetailsBean>() {
                    @Override
                    public void onResponse(Call<NavigationDetailsBean> call, Response<NavigationDetailsBean> response) {
                        // A null body or an empty product list changes nothing, so the footer
                        // keeps its previous state.
                        if (response.body() != null && !EmptyUtils.isNullOrEmpty(response.body().getProducts())){
                            if (response.body().getProducts().size()>0){
                                products.addAll(response.body().getProducts());
                                xRecyclerView.setNoMore(false);
                                // A short page means the list has ended: for example, 4 items set
                                // no-more, while 10 keep loading enabled.
                                if (response.body().getProducts().size()<10){
                                    xRecyclerView.setNoMore(true);
                                }
                                mHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NavigationDetailsBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends the whole StoryMusic as the story extra; since putExtra accepts it, StoryMusic is
     * Serializable or Parcelable.
     */
    private void intentstart(StoryMusic storyMusic) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra("story", storyMusic);
        context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int viewType) {
        int dataType;
        if (headView0 != null) {
            if (viewType == 0 && headView0 != null) {
                dataType = HEADER0;
            } else if (viewType == 1) {
                dataType = HEADER1;
            } else if (viewType == 2) {
                dataType = HEADER1 + 1;
            } else {
                dataType = HEADER1 + 2;
            }
        } else {
            if (viewType == 0) {
                dataType = HEADER1;
            } else if (viewType == 1) {
                dataType = HEADER1 + 1;
            } else {
                dataType = HEADER1 + 2;
            }
        }
        return dataType;
    }

    @Override
    public int getItemCount() {
        return headView0 == null ? HEADER_CONUNT + 1 : HEADER_CONUNT + 2;
    }

    /**
     * Same effect as setHeadView0.
     */
    public void addHeadView0(View headView) {
        this.headView0 = headView;
    }

    class ProductsHolder extends RecyclerView.ViewHolder {
        private XRecyclerView xRecyclerView;

        public ProductsHolder(View itemView) {
            super(itemView);
            xRecyclerView = (XRecyclerView) itemView.findViewById(R.id.recycler_x);
        }
    }

    /**
     * Album and hot-product rows share the recycler_splashing layout and its inner list with id
     * xrecy; only onBindViewHolder tells them apart.
     */
    class AlbumsHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public AlbumsHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.xrecy);

        }
    }

    class Hot_productsHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public Hot_productsHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.xrecy);
        }
    }

    /**
     * Holds headView0 as it is; nothing is bound into it.
     */
    class NormalHolder extends RecyclerView.ViewHolder {

        public NormalHolder(View itemView) {
            super(itemView);
        }

    }
}
