/*
 * Shows a three-column grid of icon tiles for party affairs management and routes tile taps.
 * initData fills list with three IconManage entries, then bindAdapter puts a ModelAdapter inside
 * an EmptyWrapper on the RecyclerView, and ModelAdapter.convert draws each entry's icon and label.
 * A tap is handled by its position, so the order in which initData adds entries decides what each
 * tile does. Only the second tile opens a page; the other two show a toast, and the back button
 * closes the screen.
 */
package com.solnevex.party.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 党建服务---党务管理
 */
public class PartyManageActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    /**
     * Tile data in display order: grid position i is entry i here, which the click switch in
     * bindAdapter depends on.
     */
    private List<IconManage> list = new ArrayList<>();
    ModelAdapter modelmAdapter;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.party.R.layout.activity_party_manage);
    }

    /**
     * mTitle and swipeTarget are used without null checks, so both must already be bound. Entries
     * are added before bindAdapter hands list to the adapter, which gives three tiles.
     */
    @Override
    protected void initData() {
        mTitle.setText(getString(com.solnevex.party.R.string.party_manage));
        list.add(new IconManage(com.solnevex.party.R.mipmap.party_fee_pay, "党费缴纳"));
        list.add(new IconManage(com.solnevex.party.R.mipmap.party_org_framework, "组织架构"));
        list.add(new IconManage(com.solnevex.party.R.mipmap.party_recommend, "推荐积极份子"));
        bindAdapter();
    }

    /**
     * The annotation routes only the back view here, and a click on it finishes the activity.
     */
    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.party.R.id.back) {
            finish();
        }
    }


    private void bindAdapter() {
        // A span count of 3 puts the three entries on one row; a fourth entry would wrap to a
        // second row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelmAdapter = new ModelAdapter(this, com.solnevex.party.R.layout.item_party_manage, list);
        modelmAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = null;
                // Position follows list order from initData. Positions 0 and 2 show the
                // coming-soon toast, and 1 builds an intent for WebViewActivity with the page
                // address in the "url" extra. Any other position leaves intent null, so nothing
                // starts.
                switch (position) {
                    case 0:
                        ToastUtils.toast(getString(com.solnevex.party.R.string.coming_soon));
                        break;
                    case 1:
                        intent = new Intent(PartyManageActivity.this, WebViewActivity.class);
                        intent.putExtra("url", "http://party.example/comEvaluate/master");
                        break;
                    case 2:
                        ToastUtils.toast(getString(com.solnevex.party.R.string.coming_soon));
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        initEmptyView();
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(modelmAdapter);
        emptyView = View.inflate(this, com.solnevex.party.R.layout.no_content_view, null);
        // MATCH_PARENT params let the no-content view fill the RecyclerView when the wrapper shows
        // it in place of tiles.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.party.R.id.empty_tv);
        tvEmpty.setText(getString(com.solnevex.party.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        // The RecyclerView is given the wrapper rather than modelmAdapter, so the wrapper chooses
        // between the tiles and the empty view.
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * One tile: a drawable resource id and the label text shown under it.
     */
    class IconManage {
        int resId;
        String nmae;

        public IconManage(int resId, String nmae) {
            this.resId = resId;
            this.nmae = nmae;
        }
    }

    public class ModelAdapter extends CommonAdapter<IconManage> {

        public ModelAdapter(Context context, int layoutId, List<IconManage> datas) {
            super(context, layoutId, datas);
        }

        protected void convert(ViewHolder holder, IconManage item, int position) {
            // Runs for each bound row, so a recycled view gets both its image and its sub_title
            // text replaced with this item's resId and nmae.
            GlideUtils.loadImageViewGray(PartyManageActivity.this, item.resId, (ImageView) holder.getView(com.solnevex.party.R.id.img));
            holder.setText(com.solnevex.party.R.id.sub_title, item.nmae);
        }
    }

}
