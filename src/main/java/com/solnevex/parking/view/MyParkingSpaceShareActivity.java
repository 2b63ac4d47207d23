/*
 * Lets the user share a parking space's lock with another registered user for a chosen time
 * window. initData reads the lock id and space name from the launching intent. Typing in the name
 * field queries matching users and lists them in a dropdown popup; picking one fills the user id,
 * name and phone fields. Start and end pickers set the time window. canSubtract() recomputes
 * whether the confirm button is enabled after every relevant change, and confirm posts the share
 * order and finishes with RESULT_OK on success. A global layout listener scrolls the form up while
 * the soft keyboard covers the confirm button.
 */
package com.solnevex.parking.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialogUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.bean.SearchUser;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 共享车位
 */
public class MyParkingSpaceShareActivity extends BaseActivity implements LicenseKeyboardView.ItemClick {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_icon_img7)
    TextView mTvSpace;
    @BindView(R.id.order_end)
    TextView mTvModel;
    @BindView(R.id.bg_advertisement)
    TextView mTvStart;
    @BindView(R.id.order_status)
    TextView mTvEnd;
    /**
     * Enabled and restyled only by canSubtract(), so its state always reflects the last
     * recomputation.
     */
    @BindView(com.solnevex.parking.R.id.search_adr)
    TextView mTvConfirm;
    @BindView(R.id.tv_add)
    EditText mEtName;
    @BindView(R.id.ll_finger_auth)
    CarNumView mCarNumView;
    @BindView(R.id.tv_finger_auth)
    LicenseKeyboardView mKeyboardView;
    @BindView(R.id.show_order_detail_img)
    NestedScrollView mScrollingView;

    /**
     * Must be set before the end picker opens; choosing a new start clears the end time.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Plate input flag: set to true on any plate-keyboard key press or an accepted paste, and
     * false on delete. It is one of the six conditions canSubtract() checks.
     */
    private boolean canSubtract = false;
    /**
     * Created lazily on first use and then shared by the start and end pickers.
     */
    private ZLDateDialogUtils mDialogUtils;
    /**
     * The same list instance is handed to the adapter, so queryUserPage refills it in place and
     * notifyDataSetChanged shows the new rows.
     */
    private List<SearchUser> mUserList = new ArrayList<>();
    private PersonItemAdapter mItemAdapter;
    private PopupWindow mPopupWindow;
    /**
     * An empty id means no user is chosen, and createShareOrder refuses to submit in that case.
     * Any typed edit clears all three user fields.
     */
    private String mUserId = "";
    private String mUserName = "";
    private String mUserTel = "";
    /**
     * Set just before the popup pick calls setText, so the single text change that call fires is
     * consumed here instead of wiping the chosen user.
     */
    private boolean selected;// 用于标记选择的别人之后就不再去激活查询
    /**
     * Sent as parkCarBluetoothLockId when the share order is created.
     */
    private String mLockId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_card_space_share);
    }

    @Override
    protected void initData() {
        mTitle.setText("共享车位");
        // Attaches the plate keyboard to the plate view and starts with the keyboard hidden.
        mKeyboardView.setCarNumView(mCarNumView, null);
        mKeyboardView.close();
        mLockId = getIntent().getStringExtra("lockId");
        String carCarportName = getIntent().getStringExtra("carCarportName");
        mTvSpace.setText(carCarportName);
        // The scroll view is the content that moves, and the confirm button is the view that must
        // stay visible above the keyboard.
        addLayoutListener(mScrollingView, mTvConfirm);
    }

    @Override
    protected void initWidget() {
        mEtName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before the selected check, so the button state follows every edit,
                // including the text set by a popup pick.
                canSubtract();
                if (selected) {
                    selected = false;
                } else {
                    // Red text marks unconfirmed free text; a pick switches the colour back to
                    // res_text.
                    mEtName.setTextColor(ContextCompat.getColor(mActivity, com.solnevex.parking.R.color.red_1));
                    mUserId = "";
                    mUserName = "";
                    mUserTel = "";
                    // For example, typing "Li" searches with keyword "Li", while clearing the
                    // field only closes the popup.
                    if (s.length() > 0) {
                        queryUserPage();
                    } else {
                        dismissPop();
                    }
                }
            }
        });
        mEtName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the plate keyboard so it never overlaps the soft keyboard. Returning false
                // lets the EditText still take focus and place the cursor.
                mKeyboardView.close();
                return false;
            }
        });

        mKeyboardView.setKeyBoardClick(new LicenseKeyboardView.KeyBoardClick() {
            @Override
            public void keyboardClick() {
                canSubtract = true;
                canSubtract();
            }

            @Override
            public void keyboardDel() {
                canSubtract = false;
                canSubtract();
            }
        });
        mKeyboardView.setItemClick(this);
    }

    /**
     * The button is enabled only when the plate flag is set and the space, model, start, end and
     * name texts are all non-empty. For example, a filled form with an empty end time keeps the
     * button disabled with the disabled background.
     */
    private void canSubtract() {
        if (canSubtract && mTvSpace.length() > 0 && mTvModel.length() > 0
                && mTvStart.length() > 0 && mTvEnd.length() > 0 && mEtName.length() > 0) {
            mTvConfirm.setEnabled(true);
            mTvConfirm.setBackgroundResource(com.solnevex.parking.R.drawable.blue_tick_big_shape_selector);
        } else {
            mTvConfirm.setEnabled(false);
            mTvConfirm.setBackgroundResource(com.solnevex.parking.R.drawable.blue_enable_big_shape);
        }
    }

    @Override
    @OnClick({com.solnevex.parking.R.id.back, com.solnevex.parking.R.id.ll_start, com.solnevex.parking.R.id.ll_end,
            com.solnevex.parking.R.id.tv_confirm, com.solnevex.parking.R.id.tv_copy, com.solnevex.parking.R.id.tv_paste})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.parking.R.id.back) {
            finish();
        } else if (id == com.solnevex.parking.R.id.ll_start) {
            showDateDialog();
        } else if (id == com.solnevex.parking.R.id.ll_end) {
            showEndDialog();
        } else if (id == com.solnevex.parking.R.id.tv_confirm) {
            createShareOrder();
        } else if (id == com.solnevex.parking.R.id.tv_copy) {
            // Copies the plate built by the plate view to the clipboard.
            SystemTool.copyText(this, mCarNumView.getCarNum());
        } else if (id == com.solnevex.parking.R.id.tv_paste) {
            String text = SystemTool.pasteText(this);
            mCarNumView.setKeyText(text);
            // The flag is raised only when checkCarNum() returns false after the pasted text is
            // applied.
            if (!mCarNumView.checkCarNum()) {
                canSubtract = true;
                canSubtract();
            }
        }
    }

    private void showDateDialog() {
        if (mDialogUtils == null) {
            mDialogUtils = new ZLDateDialogUtils();
        }
        mDialogUtils.getPickTime(mActivity, "开始时间", new ZLDateDialogUtils.DateListener() {
            @Override
            public void onDateCallBack(String time) {
                // Picking a start clears any earlier end, because that end was only checked
                // against the old start.
                mStartTime = time;
                mTvStart.setText(time);
                mEndTime = "";
                mTvEnd.setText("");
                canSubtract();
            }
        });
    }

    private void showEndDialog() {
        // Without a start there is nothing to compare the end against, so the picker is not
        // opened.
        if (StringUtils.isEmpty(mStartTime)) {
            ToastUtils.toast("请先选择开始时间");
        } else {
            if (mDialogUtils == null) {
                mDialogUtils = new ZLDateDialogUtils();
            }
            mDialogUtils.getPickTime(mActivity, "结束时间", new ZLDateDialogUtils.DateListener() {
                @Override
                public void onDateCallBack(String time) {
                    // An end that isAfterTime rejects is discarded, and the previous end, if any,
                    // stays in place.
                    if (!DateUtil.isAfterTime(mStartTime, time)) {
                        ToastUtils.toast("结束时间需大于开始时间");
                    } else {
                        mEndTime = time;
                        mTvEnd.setText(time);
                        canSubtract();
                    }
                }
            });
        }
    }

    /**
     * 新建共享订单
     */
    private void createShareOrder() {
        // Only the chosen user is checked here; the times and plate are guarded by the confirm
        // button's enabled state.
        if (StringUtils.isEmpty(mUserId)) {
            ToastUtils.toast("请选择共享人员！");
        } else {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockOrder/createParkCarBluetoothLockShareOrder");
            Map<String, Object> params = new HashMap<>();
            params.put("parkId", SharedUtils.getParkId(this));
            params.put("parkCarBluetoothLockId", mLockId);
            params.put("subscribeStartTime", mStartTime);
            params.put("subscribeEndTime", mEndTime);
            params.put("userId", mUserId);// 共享用户自己注册后的user_id
            params.put("userName", mUserName); //共享用户名
            params.put("tel", mUserTel); //共享用户联系方式
            params.put("carNo", mCarNumView.getCarNumParams());// 车牌号
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("共享成功！");
                    // RESULT_OK tells the launching screen that a share was created.
                    MyParkingSpaceShareActivity.this.setResult(RESULT_OK);
                    MyParkingSpaceShareActivity.this.finish();
                }
            }, true);
        }
    }


    /**
     * Always requests the first page of up to 50 users in this park whose data matches the current
     * field text.
     */
    private void queryUserPage() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/user/queryUserPage");
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", SharedUtils.getParkId(this));
        params.put("keyword", mEtName.getText().toString());
        params.put("pageNo", 1);
        params.put("pageSize", 50);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<SearchUser> page = ZLJson.page(result.getRepData(), SearchUser.class);
                mUserList.clear();
                // If no rows come back, the list stays empty and the popup is still shown with no
                // entries.
                if (page.getRows() != null) {
                    mUserList.addAll(page.getRows());
                }
                showPopupWindow();
            }
        });
    }

    /**
     * 关闭PopupWindow
     */
    private void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 显示PopupWindow,选择搜索人员
     */
    private void showPopupWindow() {
        // On the first call the popup and its list are built. Later calls only refresh the adapter
        // over the refilled list.
        if (mPopupWindow == null) {
            View topView = LayoutInflater.from(this).inflate(com.solnevex.parking.R.layout.company_search_list, null);
            mPopupWindow = new PopupWindow(topView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These modes keep the soft keyboard usable while the popup is shown. The popup is not
            // focusable, so typing stays in the name field.
            // Touching outside the popup dismisses it.
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.setFocusable(false);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            RecyclerView rvContent = (RecyclerView) topView.findViewById(com.solnevex.parking.R.id.rv_content);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvContent.setLayoutManager(manager);
            rvContent.addItemDecoration(new ZLDividerItemDecoration(this));
            mItemAdapter = new PersonItemAdapter(this, com.solnevex.parking.R.layout.company_search_item, mUserList);
            rvContent.setAdapter(mItemAdapter);
        } else {
            mItemAdapter.notifyDataSetChanged();
        }
        // The popup is anchored below the name field, and a popup that is already open is left in
        // place.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(mEtName);
        }
        // Re-registered on every call, which replaces the earlier listener.
        mItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions outside the current list, for example a stale click after the
                // list was refilled.
                if (position < 0 || position >= mUserList.size()) return;
                dismissPop();
                // Must be set before setText below, or the text watcher would clear the user just
                // chosen.
                selected = true;
                SearchUser user = mUserList.get(position);
                if (user != null) {
                    mUserId = user.getUserId();
                    // Falls back to the nickname when there is no user name. The account is used
                    // as the phone value.
                    mUserName = StringUtils.isEmpty(user.getUserName()) ? user.getNickname() : user.getUserName();
                    mUserTel = user.getUserAccount();
                    if (StringUtils.isNotEmpty(mUserName)) {
                        // Long names are cut to four characters; for example, "Alexandra" with
                        // account T shows as "Alex / T".
                        if (mUserName.length() > 4) {
                            mEtName.setText(mUserName.substring(0, 4) + " / " + mUserTel);
                        } else {
                            mEtName.setText(mUserName + " / " + mUserTel);
                        }
                    } else {
                        mEtName.setText(mUserTel);
                    }
                    // Puts the cursor after the inserted text.
                    mEtName.setSelection(mEtName.length());
                    mEtName.setTextColor(ContextCompat.getColor(mActivity, com.solnevex.parking.R.color.res_text));
                    KeyBoardUtils.closeKeybord(mEtName, mActivity);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public void clickListener() {
        KeyBoardUtils.closeKeybord(mEtName, mActivity);
    }


    private class PersonItemAdapter extends CommonAdapter<SearchUser> {

        private PersonItemAdapter(Context context, int layoutId, List<SearchUser> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, SearchUser searchUser, int position) {
            String name = getUserName(searchUser);
            // getUserName supplies either "name / " or an empty prefix, so a row with no name
            // shows just the account.
            holder.setText(com.solnevex.parking.R.id.tv_name, name + searchUser.getUserAccount());
        }
    }

    @Nullable
    private String getUserName(SearchUser user) {
        String name = "";
        if (StringUtils.isNotEmpty(user.getUserName())) {
            name = user.getUserName();
        } else if (StringUtils.isNotEmpty(user.getNickname())) {
            name = user.getNickname();
        }
        if (StringUtils.isNotEmpty(name)) {
            if (name.length() > 4) {
                name = name.substring(0, 4) + " / ";
            } else {
                name = name + " / ";
            }
        }
        return name;
    }

    /**
     * Runs on every layout pass of main and treats a hidden height above 100 px as the keyboard
     * being up. The hidden height is root height minus visible bottom minus status bar; e.g. 1920
     * - 1100 - 60 = 760.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                        int mainInvisibleHeight = main.getRootView().getHeight()
                                - rect.bottom - statusBarHeight;
                        if (mainInvisibleHeight > 100) {
                            // Measured only once. For example, if scroll's top is at 1000, its
                            // height is 120 and the visible bottom is 1100, then 1120 - 1100 = 20
                            // px is stored and reused afterwards.
                            if (mScrollHeight == 0) {
                                int[] location = new int[2];
                                scroll.getLocationInWindow(location);
                                int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                                if (srollHeight > 0) {
                                    mScrollHeight = srollHeight;
                                }
                            }
                            // 如果界面中加入EditText键盘跳出时，需要将界面上移
                            main.scrollTo(0, mScrollHeight);
                        } else {
                            // keyboard probably just became hidden
                            // 当不出现键盘时 将界面归到初始位置
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    /**
     * Zero until the first positive measurement in addLayoutListener; it is not recomputed after
     * that.
     */
    private int mScrollHeight;
}
