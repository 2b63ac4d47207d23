/*
 * Shows one pass record and, while it is pending, lets the viewer approve or reject it. initData
 * takes the ids either from a serialized ArticleItem extra or from string extras, and in both
 * cases calls getDataAll. The success callback of getDataAll replaces item, empties both lists and
 * calls initView. initView fills the text views, picks the visible panels and button handlers from
 * the status string, refills the lists, builds imageUrls and rebuilds both adapters. postUpdate
 * sends the audit result and then calls getDataAll again, so the screen is redrawn from the server
 * copy; the QR image arrives later through handler.
 */
package com.solnevex.property.view.article;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.property.R;
import com.solnevex.library.adapter.IdPhotoAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.ArticleItemBean;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers supply either an ArticleItem extra keyed by its simple class name, or park_id, pass_id
 * and company_id strings, plus an optional int user_type.
 */
@Route(path = "/person_record/detail")
public class ArticleNoticeDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scroll_view) // 滚动
            NestedScrollView scrollView;
    @BindView(R.id.content_target)
    RecyclerView contentTarget;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.article_id)
    TextView articleId;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_tel)
    TextView userTel;
    @BindView(R.id.type)              //状态
    TextView type;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.audit_name)
    TextView auditName;
    @BindView(R.id.audit_time)
    TextView auditTime;
    @BindView(R.id.pass_user_name)
    TextView passUserName;
    @BindView(R.id.pass_addr)
    TextView passAddr;
    @BindView(R.id.pass_time)
    TextView passTime;
    @BindView(R.id.user_pass_date)
    TextView userPassDate;
    @BindView(R.id.audit_content)
    TextView audit_content;
    @BindView(R.id.forbidden_user_name)
    TextView forbiddenUserName;
    @BindView(R.id.forbidden_addr)
    TextView forbiddenAddr;
    @BindView(R.id.forbidden_time)
    TextView forbiddenTime;
    @BindView(R.id.forbidden_content)
    TextView forbiddenContent;
    @BindView(R.id.code_img_lin)          //二维码整体
    LinearLayout codeImgLin;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.detail_one_lin)
    LinearLayout detailOneLin;
    @BindView(R.id.detail_two_lin)        //内容部分
    LinearLayout detailTwoLin;
    @BindView(R.id.detail_three_lin)      //放行部分
    LinearLayout detailThreeLin;
    @BindView(R.id.detail_four_lin)       //禁行部分
    LinearLayout detailFourLin;
    @BindView(R.id.bottom_show)           //底部按钮
    LinearLayout bottomShow;
    @BindView(R.id.order_left)            //左侧按钮
    TextView orderLeft;
    @BindView(R.id.order_right)           //右侧按钮
    TextView orderRight;
    @BindView(R.id.location_unit)         //房间号
    TextView locationUnit;
    /**
     * Row that opens the admin-user list; it starts disabled, and only showAdminUser enables it
     * and shows mIvNext.
     */
    @BindView(R.id.ll_next)
    LinearLayout mLlNext;
    @BindView(R.id.next)
    ImageView mIvNext;

    /**
     * Rows of contentTarget; onSuccess clears it, then initView refills it before bindAdapter
     * wraps it in a new adapter.
     */
    private List<ArticleItemBean> alist = new ArrayList<>();
    CommonAdapter modelAdapter;
    /**
     * File URLs shown in the three-column photo grid; initView also joins them into imageUrls for
     * the full-screen viewer.
     */
    private List<String> idPhotoList = new ArrayList<>();
    /**
     * Current record; each successful fetch replaces it, and the click handlers created in
     * initView read this field rather than a copy.
     */
    private ArticleItem item;

    /**
     * Ids used by every fetch, including the refetch after postUpdate; initData sets them once and
     * later responses do not change them.
     */
    private String parkId;
    private String passId;
    private String companyId;
    /**
     * Comma-joined file URLs, for example a.jpg,b.jpg; empty string when there are no files.
     */
    private String imageUrls;
    /**
     * Read from the user_type extra, 0 when absent; the value 1 selects the alternative button
     * layout in initView.
     */
    private int userType;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_article_notice_detail);
    }

    @Override
    protected void initData() {
        // Stays disabled unless showAdminUser runs, so the admin list cannot be opened from
        // records that never reach that call.
        mLlNext.setEnabled(false);
        title.setText(getString(R.string.property_artivle_detail));
        // Null when the caller passed only ids; in that case the scroll view stays hidden until
        // the fetch succeeds.
        item = (ArticleItem) getIntent().getSerializableExtra(ArticleItem.class.getSimpleName());
        userType = getIntent().getIntExtra("user_type", 0);
        scrollView.setVisibility(View.GONE);
        if (item == null) {
            parkId = getIntent().getStringExtra("park_id");
            passId = getIntent().getStringExtra("pass_id");
            companyId = getIntent().getStringExtra("company_id");
            getDataAll(parkId, passId, companyId);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            // Even with a full record in the extras, the ids are turned into strings and the
            // record is fetched again; initView runs only from that fetch.
            companyId = item.getCompany_id() + "";
            parkId = item.getPark_id() + "";
            passId = item.getPass_id() + "";
            getDataAll(parkId, passId, companyId);
        }
    }

    @Override
    @OnClick({R.id.back, R.id.ll_next})
    public void limitClick(View view) {
        // Base handling runs first; then back closes the screen, and ll_next opens the admin-user
        // list for companyId.
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.ll_next) {
            Intent intent = new Intent(this, ArticleAdminUserActivity.class);
            intent.putExtra("company_id", companyId);
            startActivity(intent);
        }
    }


    /**
     * Creates a fresh vertical adapter over alist on every initView; each row shows the quantity
     * prefixed with x (quantity 3 gives x3) and the resource name.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentTarget.setLayoutManager(linearLayoutManager);

        modelAdapter = new CommonAdapter<ArticleItemBean>(this, R.layout.item_artivle_detail, alist) {
            @Override
            protected void convert(ViewHolder holder, final ArticleItemBean s, int position) {
                holder.setText(R.id.tv_count,"x"+s.getQuantity());
                holder.setText(R.id.edit,""+s.getResource_name());
            }
        };
        contentTarget.setAdapter(modelAdapter);
    }

    private void bindItemAdapter() {
        // Three-column thumbnail grid; change animations are turned off on the default animator.
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) swipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        IdPhotoAdapter modelItemAdapter = new IdPhotoAdapter(this, R.layout.pre_photo_item, idPhotoList);
        swipeTarget.setAdapter(modelItemAdapter);
        modelItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the viewer with every URL in imageUrls and starts at the tapped position,
                // so the order of imageUrls must match idPhotoList.
                PicController p = new PicController(ArticleNoticeDetailActivity.this);
                p.addImageUrl(ArticleNoticeDetailActivity.this.imageUrls); //路径传进去
                p.setPosition(position); //跳到点击的index
                p.start();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    // 获取全部的数据
    private void getDataAll(String parkId, String passId, String companyId) {
        // Fetches one record by park, pass and company id; the result comes back through the
        // callback below.
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetCompanyPassport");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("company_id", companyId);
        params.put("pass_id", passId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Both lists are emptied before initView because initView appends to them; without
                // the clear, each refetch would duplicate rows and photos.
                item = JSONArray.parseObject(result.getRepData(), ArticleItem.class);
                alist.clear();
                idPhotoList.clear();
                scrollView.setVisibility(View.VISIBLE);
                initView();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // A failure hides the content instead of leaving an earlier render visible.
                scrollView.setVisibility(View.GONE);
            }

            @Override
            public void onNetConned(NetBean error) {
                // Handled like onError: the content stays hidden.
                scrollView.setVisibility(View.GONE);
            }
        }, true);
    }

    // 赋值
    private void initView() {
        // Fills the header; status must be non-null, because a switch on a null String throws
        // NullPointerException.
        articleId.setText(item.getPass_id());
        userName.setText(item.getCreated_user_name());
        userTel.setText(item.getUser_mobile());
        String status = item.getStatus(); // 状态码
        // 底部按钮
        orderLeft.setOnClickListener(null);
        // Listeners, the QR block and the bottom bar are reset first, so a redraw after an audit
        // action does not keep buttons from the previous status.
        orderRight.setOnClickListener(null);
        codeImgLin.setVisibility(View.GONE);
        bottomShow.setVisibility(View.GONE);
        // Each status picks the label and panels: 0 pending review, 1 awaiting release, 2
        // rejected, 3 released, 4 expired, 5 banned. Any other value keeps only the reset state.
        switch (status){//"0", "1", "2", "3", "4", "5"
            case "0":   //待审核
                type.setText("待审核");
                bottomShow.setVisibility(View.VISIBLE);
                // Reject: asks for a reason and sends it to postUpdate, which turns a non-empty
                // reason into status 2.
                orderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(ArticleNoticeDetailActivity.this).builderEditTipDialog();
                        zlDialog.setTitle("拒绝原因");
                        zlDialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reason = zlDialog.getEditText().getText().toString();
                                // An empty reason keeps the dialog open with a toast, because
                                // postUpdate would treat an empty reason as approval.
                                if (reason == null || "".equals(reason)) {
                                    ToastUtils.toast("内容不能为空");
                                }else{
                                    zlDialog.dismiss();
                                    postUpdate(reason,item);
                                }
                            }
                        });
                        zlDialog.show();
                    }
                });
                orderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Approve: the empty reason makes postUpdate send status 1.
                        postUpdate("",item);
                    }
                });
                showAdminUser();
                break;
            case "1":   //审核通过
                codeImgLin.setVisibility(View.VISIBLE);

                detailOneLin.setVisibility(View.VISIBLE);
                type.setText("待放行");
                // Only status 1 requests the QR image, which handler draws later.
                requestImage();
                break;
            case "2":   //已驳回
                detailOneLin.setVisibility(View.VISIBLE);
                detailTwoLin.setVisibility(View.VISIBLE);
                type.setText("已驳回");
                break;
            case "3":   //已放行
                detailOneLin.setVisibility(View.VISIBLE);
                detailThreeLin.setVisibility(View.VISIBLE);
                type.setText("已放行");
                break;
            case "4":   //已过期
                type.setText("已过期");
                break;
            case "5":   //已禁行
                detailOneLin.setVisibility(View.VISIBLE);
                detailFourLin.setVisibility(View.VISIBLE);
                type.setText("已禁行");
                break;
        }

        // For user type 1 the audit buttons are hidden again. Only status 0 (admin row enabled)
        // and status 2 (edit-again button) do anything more; the other typeInt values change
        // nothing.
        if (userType == 1) {
            bottomShow.setVisibility(View.GONE);
            int typeInt = -1;
            switch (status){
                case "0":
                    typeInt = 0;
                    break;
                case "1":
                    typeInt = 1;
                    break;
                case "2":
                    typeInt = 2;
                    break;
                case "3":
                    typeInt = 3;
                    break;
                case "5":
                    typeInt = 4;
                    break;
            }
            switch (typeInt) {
                case 0:
                    showAdminUser();
                    break;
                case 2:
                    // Reuses the bottom bar with only the right button, which opens
                    // ArticleReleaseActivity with the current record and closes this screen.
                    bottomShow.setVisibility(View.VISIBLE);
                    orderLeft.setVisibility(View.GONE);
                    orderRight.setText("再次编辑");
                    orderRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ArticleNoticeDetailActivity.this, ArticleReleaseActivity.class);
                            intent.putExtra(ArticleItem.class.getSimpleName(), item);
                            startActivity(intent);
                            finish();
                        }
                    });
                    break;
            }
        } else {
            // For any other user type the QR block is hidden even after case 1 showed it, so the
            // QR appears only for user type 1 with status 1.
            codeImgLin.setVisibility(View.GONE);
        }
        // 待审核部分
        createTime.setText(item.getCreated_time());
        companyName.setText(item.getCompany_name());
        // 审核部分
        auditName.setText(item.getAudit_user_name());
        auditTime.setText(item.getAudit_time());
        // 放行部分
        passUserName.setText("工号" + item.getPass_jobno());
        passAddr.setText(item.getPass_addr());
        passTime.setText(item.getPass_time());
        userPassDate.setText(item.getPass_date());
        // 内容部分
        audit_content.setText(item.getAudit_reason());
        // 禁行部分
        forbiddenUserName.setText("工号" + item.getPass_jobno());
        forbiddenAddr.setText(item.getPass_addr());
        forbiddenTime.setText(item.getPass_time());
        forbiddenContent.setText(item.getPass_reason());
        // 房间号部分
        locationUnit.setText(item.getRoom_name());
        // Appends to lists that onSuccess cleared; the adapters are built after this, so they show
        // the new rows.
        alist.addAll(item.getItems());
        // 图片部分
        idPhotoList.addAll(item.getFiles());
        // Joins the URLs with commas and drops the trailing one: [a.jpg, b.jpg] gives a.jpg,b.jpg,
        // and no files gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < idPhotoList.size(); i++) {
            stringBuffer.append(idPhotoList.get(i)).append(",");

        }
        if (idPhotoList.size() >= 1) {
            imageUrls = stringBuffer.substring(0, stringBuffer.length() - 1);
        } else {
            imageUrls = stringBuffer.toString();
        }
        bindAdapter();
        bindItemAdapter();
    }

    /**
     * 通过和拒绝请求操作
     *
     * @param reason
     */
    public void postUpdate(final String reason, final ArticleItem item) {
        // Does nothing when not logged in. park_id comes from the stored session rather than the
        // parkId field, while the pass and company ids come from the given record.
        if (LoginUtils.isLogin(this)) {
            final User user = SharedUtils.getUser(this);
            String park_id = SharedUtils.getParkId(this);
            final String url = SolneVexConfig.getApiUrl("/api/PmsServices/UpdateCompanyPassport");
            HttpParams params = new HttpParams();
            params.put("park_id", park_id);
            params.put("pass_id", item.getPass_id());
            params.put("company_id", item.getCompany_id());
            // The logged-in user is recorded as the auditor.
            params.put("audit_userid", user.getUser_id());
            params.put("audit_user_name", user.getUser_name());
            params.put("audit_reason", reason);
            // The reason doubles as the decision: empty gives status 1, anything else gives status
            // 2. reason must not be null.
            if (reason.equals("")) {
                params.put("status", "1");
            } else {
                params.put("status", "2");
            }
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    if (reason.equals("")) {
                        ToastUtils.toast("审核通过");
                    } else {
                        ToastUtils.toast("操作成功");
                    }
                    // Refetches with the ids set in initData, which redraws the screen with the
                    // new status, then posts REQUEST_REFRESH on the default EventBus for other
                    // subscribers.
                    getDataAll(parkId, passId, companyId);
                    // 刷新数据
                    EventBus.getDefault().post(new MessageEvent(ZLConstants.REQUEST_REFRESH));
                }
            }, true);
        }
    }

    // 二维码图片赋值
    private void requestImage() {
        // Asks QRCodeUtil for a QR image of the pass id and hands it handler, which draws the
        // result when it arrives.
        QRCodeUtil.getQRCodeImg(this, item.getPass_id(), 0xFF2560E1, handler);
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it handles messages
     * on that thread's looper. It reacts only to what 1688, casting obj to a String path that
     * Glide loads into codeImg.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1688:
                    String path = (String) msg.obj;
                    GlideUtils.loadQRImageView(ArticleNoticeDetailActivity.this, path, codeImg);
                    break;
            }
        }
    };

    // 设置能够点击
    private void showAdminUser() {
        // Enables the admin-user row and shows its arrow; nothing on this screen disables it
        // again.
        mLlNext.setEnabled(true);
        mLlNext.setBackgroundResource(R.drawable.list_item_selector);
        mIvNext.setVisibility(View.VISIBLE);
    }
}
