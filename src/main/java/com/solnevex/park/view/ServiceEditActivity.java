/*
 * Lets the user edit a list of favourite services, capped at seven and shown as a four-column
 * grid, above a list of all services grouped by category. The favourites start from the stored
 * "loc_service" list or fall back to "common_service". The category tree comes from "all_service",
 * and its children that match a favourite by title get their add flag set. Add taps append to
 * mCommonList, remove taps drop from it and clear the matching flags, and long-press drags reorder
 * it. isChange decides whether leaving asks to save; saving writes mCommonList to SharedUtils and
 * to the user cache config.
 */
package com.solnevex.park.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.solnevex.library.AppContext;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.CompanyModeList;
import com.solnevex.library.bean.User;
import com.solnevex.library.bean.admin.UserConfig;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.park.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 常用应用编辑
 */
public class ServiceEditActivity extends BaseActivity {
    /**
     * With mCommonList already holding 7 entries, an add tap shows a toast and changes nothing, so
     * the list never grows past this count through the add button.
     */
    public static final int MAXSERVICECOUNT = 7;
    @BindView(R.id.common_rv)
    RecyclerView                    mCommonRv;
    @BindView(R.id.all_service_rv)
    RecyclerView                    mAllServiceRv;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.title)
    TextView                        mTitle;
    /**
     * Shared by reference with mCommonAdapter, so in-place edits here followed by a notify call
     * update the grid; its contents at save time are what gets persisted.
     */
    private List<CompanyMode>       mCommonList     = new ArrayList<>();
    /**
     * Each entry is a category whose children fill a nested grid; those children's add flags track
     * membership in mCommonList by title.
     */
    private List<CompanyMode>       mAllServiceList = new ArrayList<>();
    private CommonAdapter<CompanyMode> mCommonAdapter;
    private CommonAdapter<CompanyMode> mAllAdapter;
    /**
     * Set only by a successful add or remove; a session that only reorders by dragging leaves it
     * false, so leaving then skips the save prompt.
     */
    private boolean                 isChange        = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.service_edit);
    }

    @Override
    protected void initData() {
        mTitle.setText("常用编辑");
        mMore.setText(getResources().getString(R.string.complete));
        // initAllService reads mCommonList to mark added items, so the favourites must be loaded
        // first.
        initCommonRv();
        initAllService();
    }

    /**
     * The back key follows the same rule as the toolbar back button in limitClick.
     */
    @Override
    public void onBackPressed() {
        if (isChange) {
            showBackDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both buttons dismiss and finish; only the confirm button also writes mCommonList under
     * "loc_service" and into the user cache through saveCache.
     */
    private void showBackDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("是否保存已编辑的内容");
        dialog.setConfirm("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                SharedUtils.putObjectWithPark(ServiceEditActivity.this, mCommonList,
                        "loc_service");
                saveCache();
            }
        });
        dialog.setCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Relies on mCommonAdapter, which initData creates, so it must run after initData; it then
     * enables drag reordering of the favourites grid.
     */
    @Override
    protected void initWidget() {
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        attachToRecyclerView();
    }

    private void attachToRecyclerView() {
        // Dragging is allowed in all four directions and swiping is disabled by passing 0 as the
        // swipe flags.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                ZLLogger.debug("getMovementFlags");
                // Each time ItemTouchHelper queries the flags, the touched cell plays a Tada
                // animation lasting 500 ms after a 100 ms delay.
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(viewHolder.itemView);
                // 设置拖动的方向：上、下、左、右，不支持滑动
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            // The swap in mCommonList keeps the data in the on-screen order, which is the order
            // saving persists.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                ZLLogger.debug("onMove");
                // 交换两个Item在数据中的位置
                Collections.swap(mCommonList, viewHolder.getAdapterPosition(), target.getAdapterPosition());

                // 通知适配器Item已移动
                mCommonAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                ZLLogger.debug("onSwiped");
            }

            @Override
            public boolean isLongPressDragEnabled() {
                ZLLogger.debug("isLongPressDragEnabled");
                // A long press starts the drag, so no explicit startDrag call is needed.
                return true;
            }
        });
        itemTouchHelper.attachToRecyclerView(mCommonRv);
    }

    /**
     * A stored "loc_service" value wins whenever it is a List, even an empty one; otherwise
     * "common_service" is used only if non-empty, and with neither the grid starts empty.
     */
    private void initCommonRv() {
        Object savedLocService = SharedUtils.getObjectWithPark(this, "loc_service");
        if (savedLocService != null && savedLocService instanceof List) {
            // The cast is unchecked, so the elements are not verified to be CompanyMode here.
            List<CompanyMode> locCompanyModes = (List<CompanyMode>) savedLocService;
            mCommonList.addAll(locCompanyModes);
        } else {
            List<CompanyMode> companyModes = (List<CompanyMode>) SharedUtils.getObjectWithPark(this,
                    "common_service");
            if (companyModes != null && companyModes.size() > 0) {
                mCommonList.addAll(companyModes);
            }
        }

        mCommonRv.setNestedScrollingEnabled(false);
        // Four columns mean the seven-item cap fills at most two rows, 4 plus 3.
        mCommonRv.setLayoutManager(new GridLayoutManager(this, 4));
        mCommonAdapter = new CommonScAdapter(this, R.layout.service_item, mCommonList);
        mCommonRv.setAdapter(mCommonAdapter);
    }

    /**
     * For each favourite, scans every category's children and flags the first child with an equal
     * title as added. A null child, or a child that is the very object held in the favourites,
     * ends that category's scan without flagging.
     */
    private void initAllService() {
        List<CompanyMode> companyModes = (List<CompanyMode>) SharedUtils.getObjectWithPark(this,
                "all_service");
        if (companyModes != null && companyModes.size() > 0) {

            for (CompanyMode commonMode : mCommonList) {
                for (CompanyMode allModes : companyModes) {
                    List<CompanyMode> modes = allModes.getChildren();
                    if (modes == null) {
                        continue;
                    }
                    for (CompanyMode mode : modes) {
                        if (mode == null || commonMode == mode) {
                            break;
                        }
                        if (mode.getTitle().equals(commonMode.getTitle())) {
                            mode.setAdd(true);
                            break;
                        }
                    }
                }
            }
            // The tree is shown even when no favourite matched; if "all_service" is absent or
            // empty, the lower list stays empty.
            mAllServiceList.addAll(companyModes);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAllServiceRv.setLayoutManager(manager);
        mAllServiceRv.setNestedScrollingEnabled(false);

        mAllAdapter = new AllServiceAdapter(this, R.layout.type_service_item, mAllServiceList);
        mAllServiceRv.setAdapter(mAllAdapter);
    }

    /**
     * Handles the back view and the more view, whose text initData sets to the complete string;
     * only the back case calls super.limitClick.
     */
    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                super.limitClick(view);
                if (isChange) {
                    showBackDialog();
                } else {
                    finish();
                }
                break;
            // Completing saves whether or not isChange is set, then closes.
            case R.id.more:
                SharedUtils.putObjectWithPark(ServiceEditActivity.this, mCommonList,
                        "loc_service");
                saveCache();
                finish();
                break;
        }
    }


    /**
     * 保存常用应用至用户缓存配置
     */
    public void saveCache() {
        // Finds the CompanyModeList in the current user's cached config whose park id and user id
        // match, gives it mCommonList, or appends a new entry when none matches, then writes the
        // whole config back. Without a user or a config nothing is saved.
        User user = SharedUtils.getUser(this);
        if (user != null) {
            UserConfig userConfig = ZLCacheConfig.getConfig(AppContext.get(), user.getUser_id());
            if (null != userConfig) {
                String parkId = SharedUtils.getParkId(this);
                List<CompanyModeList> commonList = userConfig.getCommonList();
                boolean isFlag = false;
                // Every matching entry is updated, not only the first, so duplicate entries all
                // receive the same list.
                for (CompanyModeList modeList : commonList) {
                    if (modeList.getParkId().equals(parkId) && user.getUser_id().equals(modeList.getUserId())) {
                        modeList.setParkId(parkId);
                        modeList.setUserId(user.getUser_id());
                        modeList.setList(mCommonList);
                        isFlag = true;
                    }
                }
                if (!isFlag) {
                    CompanyModeList modeList = new CompanyModeList();
                    modeList.setParkId(parkId);
                    modeList.setUserId(user.getUser_id());
                    modeList.setList(mCommonList);
                    commonList.add(modeList);
                }
                ZLCacheConfig.putCacheConfig(this, userConfig);
            }
        }
    }

    /**
     * 分类下服务适配器
     */
    private class ServiceAdapter extends CommonAdapter<CompanyMode> {
        private ServiceAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Binds one category's child; the add icon shows whether the item is already a favourite,
         * and tapping it appends this same object to mCommonList.
         */
        @Override
        protected void convert(final ViewHolder holder, final CompanyMode companyMode, final int position) {
            holder.setText(R.id.content, companyMode.getText());
            holder.setVisible(R.id.ll_edit_mode, true);
            // Both branches set the icon because cells are recycled; a reused cell would otherwise
            // keep the previous item's icon.
            if (companyMode.isAdd()) {
                holder.setImageResource(R.id.is_edit, R.mipmap.already_add);
            } else {
                holder.setImageResource(R.id.is_edit, R.mipmap.add);
            }
            ImageView pic = holder.getView(R.id.pic);
            String url = SolneVexConfig.getZLThumbUrl(companyMode.getIcon(), 100);
            GlideUtils.loadImageViewGray(mContext, url, pic);
            holder.setOnClickListener(R.id.is_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on already-added items do nothing; removal happens only from the
                    // favourites grid.
                    if (!companyMode.isAdd()) {
                        if (mCommonList.size() >= MAXSERVICECOUNT) {
                            ToastUtils.toast("最多可添加" + MAXSERVICECOUNT + "个常用应用");
                        } else {
                            isChange = true;
                            companyMode.setAdd(true);
                            // The icon is changed on the holder directly, so this cell updates
                            // without rebinding its nested adapter, while the favourites grid is
                            // refreshed in full.
                            holder.setImageResource(R.id.is_edit, R.mipmap.already_add);
                            mCommonList.add(companyMode);
                            mCommonAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * 所有服务适配器
     */
    private class AllServiceAdapter extends CommonAdapter<CompanyMode> {

        private AllServiceAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Binds one category row: its label plus a nested four-column grid. A new ServiceAdapter
         * is built on every bind, which is how mAllAdapter.notifyDataSetChanged after a removal
         * redraws the add flags.
         */
        @Override
        protected void convert(ViewHolder holder, final CompanyMode companyMode, final int position) {

            holder.setText(R.id.type, companyMode.getText());

            RecyclerView recyclerview = holder.getView(R.id.server_rv);
            recyclerview.setLayoutManager(new GridLayoutManager(ServiceEditActivity.this, 4));
            if (companyMode.getChildren() != null) {
                ServiceAdapter commonAdapter = new ServiceAdapter(ServiceEditActivity.this, R.layout.service_item, companyMode.getChildren());
                recyclerview.setAdapter(commonAdapter);
            }
        }
    }

    /**
     * 常用服务适配器
     */
    private class CommonScAdapter extends CommonAdapter<CompanyMode> {
        private CommonScAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Favourites cells always show the remove icon; a remove tap on the last remaining
         * favourite only shows a toast, so the list never drops below one entry.
         */
        @Override
        protected void convert(final ViewHolder holder, final CompanyMode companyMode, final int position) {
            holder.setImageResource(R.id.is_edit, R.mipmap.remove);
            holder.setText(R.id.content, companyMode.getText());
            ImageView pic = holder.getView(R.id.pic);
            String url = SolneVexConfig.getZLThumbUrl(companyMode.getIcon(), 100);
            GlideUtils.loadImageViewGray(mContext, url, pic);
            holder.setOnClickListener(R.id.is_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCommonList.size() == 1) {
                        ToastUtils.toast("至少保留一个常用应用！");
                    } else {
                        // The current adapter position is read at click time, since a drag moves
                        // rows without rebinding them, and it is checked against the current size.
                        int current = holder.getAdapterPosition();
                        if (current >= 0 && current < mCommonList.size()) {
                            isChange = true;
                            mCommonList.remove(current);
                            mCommonAdapter.notifyItemRemoved(current);
                            // Rebinds the cells from the removed index onward; removing index 1 of
                            // 4 leaves 3 entries, whose later cells have moved up one place.
                            mCommonAdapter.notifyItemRangeChanged(current, mCommonList.size());
                            // Flags are cleared by title rather than by identity, so a category
                            // child equal in title to the removed favourite is unmarked even if it
                            // is a different object; a null child ends that category's scan.
                            for (CompanyMode service : mAllServiceList) {
                                List<CompanyMode> companyModes = service.getChildren();
                                if (companyModes == null) {
                                    continue;
                                }
                                for (int i = 0; i < companyModes.size(); i++) {
                                    CompanyMode mode = companyModes.get(i);
                                    if (mode == null) {
                                        break;
                                    }
                                    String title = mode.getTitle();
                                    if (companyMode.getTitle().equals(title)) {
                                        mode.setAdd(false);
                                    }
                                }
                            }
                            // A full refresh rebinds every category row with a fresh nested
                            // adapter, so the cleared add icons appear.
                            mAllAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
