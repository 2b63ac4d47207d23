/*
 * Shows a bottom-sheet dialog where the user picks one support level of a crowdfunding item and a
 * quantity, then opens the order screen. The item arrives through the newInstance arguments.
 * initData builds the level grid, resets the quantity and requests the levels; on success the
 * first level fills the detail views. Tapping a grid cell moves index, repaints the grid and
 * refills the details, and the step buttons and typed text both keep count equal to the edit box.
 * Confirm checks login, ownership and the quantity limits before passing the level, item and count
 * on.
 */
package com.solnevex.crowdfunding.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.view.OrderInformActivity;
import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CFSupportDialogFragment extends BaseDialogFragment {

    /**
     * The view fields below are filled in by CFSupportDialogFragment_ViewBinding when the view is
     * bound, and are set back to null by its unbind.
     */
    @BindView(com.solnevex.crowdfunding.R.id.search_src_text)
    ImageView mIvIcon;
    @BindView(R.id.rl_publish_time)
    TextView mTvTitle;
    @BindView(R.id.magic_indicator)
    TextView mTvPrice;
    @BindView(R.id.tv_publish_time)
    TextView mTvSupportNum;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.select_emoji)
    EditText mEtNum;
    @BindView(R.id.iv_review)
    TextView mTvType;
    @BindView(R.id.head)
    TextView mTvTime;
    @BindView(R.id.add_rv)
    ImageView mIvPlus;
    @BindView(R.id.rl_review)
    ImageView mIvAdd;
    @BindView(R.id.review_rv)
    TextView mTvMaxNum;
    // 选中目前项
    private int index = 0;
    // 目前众筹级别
    private List<CrowdLevel> mCrowdLevels = new ArrayList<>();
    /**
     * Created in initRv. initWidget and the request callback both dereference it, so initRv must
     * have run before either of them.
     */
    private CrowdLevelAdapter mCrowdLevelAdapter;

    // 当前众筹项目
    private CrowdItem mCrowdItem;

    /**
     * MIN and MAX bound count for the step buttons and for the confirm check. Typed text is not
     * clamped here; only confirm turns down an out-of-range value.
     */
    private static final int MIN = 1;
    private static final int MAX = 9999;

    /**
     * Current quantity, kept equal to the parsed edit-box text by the text watcher; it is 0 while
     * the box is empty.
     */
    private int count;

    /**
     * Builds the dialog from cf_support_dialog, pinned to the bottom edge at full width and 540 dp
     * tall. It returns null when the fragment has no activity yet.
     */
    @Override
    protected Dialog setDialogView(Bundle savedInstanceState) {
        Dialog dialog = null;
        if (mActivity != null) {
            View inflate = LayoutInflater.from(mActivity).inflate(com.solnevex.crowdfunding.R.layout.cf_support_dialog, null);
            dialog = new Dialog(mActivity, com.solnevex.crowdfunding.R.style.ActionSheetDialogStyle);
            dialog.setContentView(inflate);
            // 是否能点击对话框外取消
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setWindowAnimations(com.solnevex.crowdfunding.R.style.AnimBottom); // 添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = DensityUtils.dp2px(mActivity, 540);
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * The item travels as a Serializable under the key "crowd", which initBundle reads back. With
     * no bundle mCrowdItem stays null, and the level request and the confirm path both dereference
     * it.
     */
    public static CFSupportDialogFragment newInstance(CrowdItem crowdItem) {
        CFSupportDialogFragment cfSupportDialogFragment = new CFSupportDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("crowd", crowdItem);
        cfSupportDialogFragment.setArguments(args);
        return cfSupportDialogFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mCrowdItem = (CrowdItem) bundle.getSerializable("crowd");
        }
    }

    @Override
    protected void initData() {
        // Order matters: initRv creates the adapter that the request callback notifies, and
        // resetNum sets count to 1 before any level data arrives.
        initRv();

        // 重置数量
        resetNum();

        crowdLevelJoinCrowdToList();
    }

    // 重置数量
    private void resetNum() {
        // Setting the text fires the watcher, which parses "1" back into count and refreshes the
        // button states. The selection call then puts the cursor after the digit.
        count = 1;
        mEtNum.setText("1");
        mEtNum.setSelection(mEtNum.length());
    }

    @Override
    protected void initWidget() {

        // 点击切换对应级别
        mCrowdLevelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Selecting a cell records its position and rebinds every cell so convert repaints
                // the highlight. The quantity restarts at 1, so a count chosen for one level is
                // not carried over to another.
                index = position;
                mCrowdLevelAdapter.notifyDataSetChanged();
                // 重置数量
                resetNum();

                CrowdLevel crowdLevel = mCrowdLevels.get(position);
                initSupportItem(crowdLevel);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Runs on every edit, including the setText calls from resetNum and resetNumber, so count
        // always follows the box. Example: typing 12 parses to count 12, and setNum then enables
        // both step buttons because 12 is neither MIN nor MAX.
        mEtNum.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end of the text after each change.
                mEtNum.setSelection(mEtNum.length());
                if (mEtNum.length() > 0) {
                    CFSupportDialogFragment.this.count = Integer.parseInt(mEtNum.getText().toString());
                } else {
                    // An empty box counts as 0, which is below MIN. Confirm then refuses it.
                    CFSupportDialogFragment.this.count = 0;
                }

                setNum();
            }
        });
    }

    /**
     * 重置数量
     *
     * @param type 0 增加，1 减少
     */
    public void resetNumber(int type) {
        // At a bound the call is a no-op: count 9999 with type 0 stays 9999, and count 1 with type
        // 1 stays 1. Any type other than 0 or 1 does nothing.
        switch (type) {
            case 0:
                if (count < MAX) {
                    count++;
                    mEtNum.setText(count + "");
                    setNum();
                }
                break;
            case 1:
                if (count > MIN) {
                    count--;
                    mEtNum.setText(count + "");
                    setNum();
                }
                break;
        }
    }

    // 设置数量
    private void setNum() {
        // mIvPlus is the decrement control and is disabled at MIN; mIvAdd increments and is
        // disabled at MAX.
        if (count == MIN) {
            mIvPlus.setEnabled(false);
        } else {
            mIvPlus.setEnabled(true);
        }
        if (count == MAX) {
            mIvAdd.setEnabled(false);
        } else {
            mIvAdd.setEnabled(true);
        }

    }

    // iv_close, tv_confirm, iv_plus, iv_add
    @OnClick({2131755370, 2131755377, 2131755374, 2131755375})
    @Override
    public void limitClick(View view) {
        // Dispatches by view id. Close and confirm go through super.limitClick first, while the
        // step buttons do not. mIvPlus passes MIN, which is 1 and so selects the decrement case of
        // resetNumber.
        int i = view.getId();
        if (i == com.solnevex.crowdfunding.R.id.iv_close) {
            super.limitClick(view);
            dismiss();
        } else if (i == com.solnevex.crowdfunding.R.id.iv_plus) {
            resetNumber(MIN);
        } else if (i == com.solnevex.crowdfunding.R.id.iv_add) {
            resetNumber(0);
        } else if (i == com.solnevex.crowdfunding.R.id.tv_confirm) {
            super.limitClick(view);
            // When the user is not logged in, this method does nothing further.
            if (LoginUtils.isLogin(mContext)) {
                User user = SharedUtils.getUser(mContext);
				// Refuses the user's own item by comparing user ids; an empty user id skips this
				// check.
				if (StringUtils.isNotEmpty(user.getUser_id()) && user.getUser_id().equals(mCrowdItem .getUser_id())) {
					ToastUtils.toast("不能支持自己发起的聚好物");
				} else if (count < MIN || count > MAX || (mCrowdLevels.size() > index
						&& mCrowdLevels.get(index).getMax_num() > 0 && count > mCrowdLevels.get(index).getMax_num())) {
					// Reached when count is outside MIN..MAX, or when the selected level has a
					// positive max_num below count. Example: max_num 5 with count 6 lands here,
					// while max_num 0 sets no per-level cap.
					ToastUtils.toast("请输入有效的数量");
				} else {
					Intent intent = new Intent(mContext, OrderInformActivity.class);
					Bundle bundle = new Bundle();
					// The level is attached only once the levels have loaded; before that the
					// order screen receives just the item and the count.
					if (mCrowdLevels != null && mCrowdLevels.size() > index) {
						bundle.putSerializable(CrowdLevel.class.getSimpleName(), mCrowdLevels.get(index));
					}
					bundle.putSerializable(CrowdItem.class.getSimpleName(), mCrowdItem);
					bundle.putInt("count", count);
					intent.putExtras(bundle);
					startActivityForResult(intent, 1);

					// The dialog closes right after it launches the order screen.
					dismiss();
				}
            }
        }
    }

    private void initRv() {
        // Lays the levels out in a four-column grid. Change animations are turned off so the
        // rebinds triggered by a selection redraw the cells without a cross-fade.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        mSwipeTarget.setLayoutManager(gridLayoutManager);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mCrowdLevelAdapter = new CrowdLevelAdapter(mActivity, com.solnevex.crowdfunding.R.layout.cf_support_item, mCrowdLevels);
        mSwipeTarget.setAdapter(mCrowdLevelAdapter);
    }


    /**
     * Paints each level's amount. The cell whose position equals the fragment's index gets blue
     * text and a blue frame; every other cell gets dark text on a gray shape. convert reads index
     * directly, so notifyDataSetChanged is needed after index changes.
     */
    private class CrowdLevelAdapter extends CommonAdapter<CrowdLevel> {


        private CrowdLevelAdapter(Context context, int layoutId, List<CrowdLevel> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, CrowdLevel crowdLevel, int position) {
            holder.setText(com.solnevex.crowdfunding.R.id.tv_price, crowdLevel.getLevel_amount() + "");
            if (position == index) {
                holder.setTextColorRes(com.solnevex.crowdfunding.R.id.tv_name, com.solnevex.crowdfunding.R.color.travel_blue);
                holder.setTextColorRes(com.solnevex.crowdfunding.R.id.tv_price, com.solnevex.crowdfunding.R.color.travel_blue);
                holder.getConvertView().setBackgroundResource(com.solnevex.crowdfunding.R.drawable.four_blue_frame);
            } else {
                holder.setTextColorRes(com.solnevex.crowdfunding.R.id.tv_name, com.solnevex.crowdfunding.R.color.company_black);
                holder.setTextColorRes(com.solnevex.crowdfunding.R.id.tv_price, com.solnevex.crowdfunding.R.color.black);
                holder.getConvertView().setBackgroundResource(com.solnevex.crowdfunding.R.drawable.light_gray_shape);
            }
        }
    }

    /**
     * 初始化对应级别数据
     *
     * @param crowdLevel
     */
    private void initSupportItem(CrowdLevel crowdLevel) {

        // A null level leaves every detail view as it was.
        if (crowdLevel != null) {
            String loadUrl = SolneVexConfig.getZLThumbUrl(crowdLevel.getLevel_img(), 300);
            GlideUtils.loadImageRoundIcon(mContext, loadUrl, mIvIcon);

            mTvTitle.setText(crowdLevel.getLevel_remark());
            // 众筹金额
            mTvPrice.setText(StringUtils.holdDecimal(crowdLevel.getLevel_amount()));
            // 认购数
            mTvSupportNum.setText(crowdLevel.getNumber() + "");

            // 配送方式,0自提；其他快递发货
            int delivery_way = crowdLevel.getDelivery_way();
            // Delivery way 0 shows self-pickup with the item's pickup address. Any other value
            // shows courier delivery: free when delivery_amount is 0, otherwise the amount is
            // shown, e.g. 12 gives "快递(12元)".
            if (delivery_way == 0) {
                mTvType.setText("配送方式：自提(" + mCrowdItem.getPick_address() + ")");
            } else {
                if (crowdLevel.getDelivery_amount() == 0) {
                    mTvType.setText("配送方式：快递(免运费)");
                } else {
                    mTvType.setText("配送方式：快递(" + crowdLevel.getDelivery_amount() + "元)");
                }
            }

            // 发货时间类型：0 项目支持成功后N天内，其他 项目进度达到100%后
            if (crowdLevel.getShipments_type() == 0) {
                mTvTime.setText("预计回报发送时间：项目支持成功后" + crowdLevel.getDelivery_time() + "天内");
            } else {
                mTvTime.setText("预计回报发送时间：项目进度达到100%后立即发货");
            }

            // 单人最多支持数
            if (crowdLevel.getMax_num() > 0) {
                mTvMaxNum.setVisibility(View.VISIBLE);
                mTvMaxNum.setText("(单人最多支持" + crowdLevel.getMax_num() + "份)");
            } else {
                mTvMaxNum.setVisibility(View.GONE);
            }
        }
    }

    // =======================================================================================
    // RequestFun
    // =======================================================================================

    /**
     * 众筹级别加入众筹
     */
    private void crowdLevelJoinCrowdToList() {
        // Fetches the levels of mCrowdItem with a GET request that also sends the park id from
        // shared storage.
        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdLevelJoinCrowdToList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        params.put("crowd_id", mCrowdItem.getCrowd_id());

        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The list is cleared and refilled in place rather than reassigned. A null or
                // empty result leaves it empty and the detail views untouched. index is not reset
                // here.
                List<CrowdLevel> crowdLevels = JSONArray.parseArray(result.getRepData(), CrowdLevel.class);
                mCrowdLevels.clear();
                if (crowdLevels != null && crowdLevels.size() > 0) {
                    mCrowdLevels.addAll(crowdLevels);

                    initSupportItem(mCrowdLevels.get(0));
                }
                mCrowdLevelAdapter.notifyDataSetChanged();
            }
        });
    }
}
