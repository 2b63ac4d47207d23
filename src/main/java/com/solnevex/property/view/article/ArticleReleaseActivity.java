/*
 * Runs a form that creates or edits a goods release pass. The user picks a company unit, a date at
 * most two days ahead, one or more named items with quantities, and at least one photo, then
 * submits. When started with an ArticleItem extra, the form is prefilled and submitting updates
 * that pass; otherwise submitting creates a new one. On submit the form is validated and the
 * photos are split into local paths and already hosted URLs. Local files are uploaded through
 * UploadHelper, whose outcome reaches the handler, which then calls addArticle or updateArticle.
 * Both build a JSON body from the shared state (mCompanyPropertyItem, alist, mDay, user), post a
 * refresh event on success and close the screen.
 */
package com.solnevex.property.view.article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.ArticleItemBean;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialogUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.property.adapter.ArticleItemAdapter;
import com.solnevex.property.bean.CompanyProperty;
import com.solnevex.property.bean.CompanyPropertyItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path so it can be opened by a path string.
 */
@Route(path = "/property_article/release")
public class ArticleReleaseActivity extends BaseActivity {
    /**
     * Recycler listing the editable item rows, backed by alist through ModelAdapter.
     */
    @BindView(R.id.ll_cancel_account)
    RecyclerView contentTarget;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.account_bind_email)
    TextView userName;
    @BindView(R.id.unband_wechat_more)
    TextView userTel;
    /**
     * Shows the chosen unit's room name, or the company short name when the placeholder "no
     * property" item is chosen; submit treats empty text here as nothing chosen.
     */
    @BindView(R.id.action_detaiil_dialog_rl)
    TextView nature;
    /**
     * Shows mDay, the chosen pass date.
     */
    @BindView(R.id.action_fabulous_txt)
    TextView startTime;
    /**
     * Three-column photo grid backed by mUrls through mCommonAdapter.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Title-bar button relabelled as submit; its click runs the validation and upload path in
     * limitClick.
     */
    @BindView(R.id.item_add_car)
    TextView more;

    /**
     * Companies returned by getCompanyList; mCompanyList holds their short names in the same
     * order, and both lists are only appended to.
     */
    private List<CompanyProperty> mPropertyItems = new ArrayList<>();
    private List<String> mCompanyList = new ArrayList<>();
    private DialogLoading mDialog;
    ArticleItemAdapter mCommonAdapter;
    ModelAdapter modelAdapter;
    /**
     * Current selection sent with the pass: company, room id and room name. It is replaced by
     * getCompanyList or by the unit picker result, and filled from articleItem in edit mode.
     */
    private CompanyPropertyItem mCompanyPropertyItem;
    private User user;
    private String picName;

    /**
     * Never changed here, so the check in addArticle reduces to requiring at least one loaded
     * company.
     */
    private int currentIndex = 0;
    private List<ArticleItemBean> alist = new ArrayList<>();
    /**
     * Backs the photo grid adapter; its refreshData changes the content, and the last index is
     * treated as the add-photo cell.
     */
    private List<String> mUrls = new ArrayList<>();
    /**
     * Pass date in PATTERN_YMD form; an empty string blocks submission.
     */
    private String mDay = "";
    private ZLDateDialogUtils mDialogUtils;
    private List<String> dateList;
    /**
     * Local file paths still to upload, filled at submit time.
     */
    private List<String> imgPostlocat = new ArrayList<>();
    /**
     * Hosted image URLs: at submit it holds those already hosted, and after a successful upload it
     * holds the URLs the uploader returned.
     */
    private List<String> imgPostList = new ArrayList<>();
    /**
     * Non-null only in edit mode; it selects updateArticle over addArticle and supplies pass_id.
     */
    private ArticleItem articleItem;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread constructing
     * the activity, the main thread; upload outcomes arrive here by message code.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADERROR: //上传失败
                    ToastUtils.toast("文件上传失败，请检查文件地址是否正确！");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case ZLConstants.REQUEST_UPLOADSUCCESS: // success
                    // msg.obj carries the list of URLs of the files just uploaded.
                    imgPostList = (List<String>) msg.obj;
                    // In create mode only the fresh upload URLs are sent.
                    if (articleItem == null) {
                        addArticle(imgPostList);
                    } else {
                        // In edit mode the body must list every photo, so hosted URLs still in the
                        // grid are kept and the new uploads appended; e.g. a grid with two hosted
                        // URLs and one local file gives three entries, hosted ones first.
                        List<String> imagesList = mCommonAdapter.getImages();
                        List<String> postList = new ArrayList<>();
                        for (int i = 0; i < imagesList.size(); i++) {
                            String s = imagesList.get(i);
                            if (s.contains("aliyuncs.com")) {
                                postList.add(s);
                            }
                        }
                        postList.addAll(imgPostList);
                        updateArticle(postList);

                    }

                    break;
                case ZLConstants.REQUEST_UPLOADCANCEL: //取消
                    ToastUtils.toast("文件上传已取消！");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_article_release);
    }

    @Override
    protected void initData() {
        // The title comes from saved model titles under the key "pms_granted", falling back to the
        // string resource.
        String title = SharedUtils.getModelTitle(this, "pms_granted", getString(com.solnevex.property.R.string.property_artivle_release));
        mTitle.setText(title);
        more.setText(getString(com.solnevex.property.R.string.submit));
        // Without a login the screen closes at once, and none of the adapters or requests below
        // are set up.
        if (!LoginUtils.isLogin(this)) {
            finish();
        } else {
            user = SharedUtils.getUser(this);
            if (user != null) {
                userName.setText(user.getUser_name());
                userTel.setText(user.getUser_account());
            }

            // The first entry of the date picker list, converted from PATTERN_Z to PATTERN_YMD,
            // becomes the default date, so submission works without picking one.
            dateList = DateUtil.initDateTimePicker();
            if (dateList.size() > 0) {
                mDay = DateUtil.formatString(dateList.get(0), DateUtil.PATTERN_Z, DateUtil.PATTERN_YMD);
                startTime.setText(mDay);
            }
            // The extra is keyed by the ArticleItem simple class name; its presence switches the
            // screen into edit mode.
            articleItem = (ArticleItem) getIntent().getSerializableExtra(ArticleItem.class.getSimpleName());
            if (articleItem == null) {
                // A new pass starts with one blank item row, since the delete button refuses to
                // remove the last row.
                alist.add(new ArticleItemBean());
            } else {
                // Edit mode prefills the rows and rebuilds the company and room selection from the
                // article, so updateArticle can send it even before the company list loads.
                alist.addAll(articleItem.getItems());
                CompanyProperty mCompanyProperty = new CompanyProperty();
                mCompanyProperty.setCompany_short_name(articleItem.getCompany_name());
                mCompanyProperty.setCompany_id(articleItem.getCompany_id());
                if (mCompanyPropertyItem == null) {
                    mCompanyPropertyItem = new CompanyPropertyItem();
                }
                mCompanyPropertyItem.setCompanyProperty(mCompanyProperty);
                mCompanyPropertyItem.setRoom_id(articleItem.getRoom_id());
                mCompanyPropertyItem.setRoom_full_name(articleItem.getRoom_name());
            }
            // The adapters must exist before initWidget attaches its click listener to
            // mCommonAdapter.
            bindAdapter();
            bindItemAdapter();
            // The company request is asynchronous and its callback may overwrite
            // mCompanyPropertyItem, so the article data is re-applied there.
            getCompanyList();
        }
    }

    @Override
    protected void initWidget() {
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A position equal to the last index of mUrls is taken as the add-photo cell and
                // is refused once MAXIMGCOUNT images are held; any other position opens the image
                // viewer over all grid images, starting at the tapped one.
                if (position == mUrls.size() - 1) {
                    if (mCommonAdapter.getImagesSize() >= ZLConstants.MAXIMGCOUNT) {
                        ToastUtils.toast("最多只能选择6张照片");
                    } else {
                        showBottomDialog();
                    }
                } else {
                    PicController p = new PicController(ArticleReleaseActivity.this);
                    p.addImageListUrls(mCommonAdapter.getImages());
                    p.setPosition(position);
                    p.start();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Offers camera or gallery. The gallery request asks only for the slots left, MAXIMGCOUNT
     * minus the images held; e.g. a limit of 6 with 2 held allows 4.
     */
    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this)
                .builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(com.solnevex.property.R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // requestCamera stores picName so onActivityResult can rebuild the photo path.
                requestCamera();
            }
        });

        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.property.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(ArticleReleaseActivity.this, ZLConstants.MAXIMGCOUNT - mCommonAdapter.getImagesSize(), ZLConstants.REQUEST_CODE_CHOOSE);
            }
        });
        dialog.show();

    }

    /**
     * Reached from getCompanyList when no companies come back; with an empty name list it shows a
     * dialog offering to join a company, and both choices close this screen.
     */
    private void initCompanyList() {
        if (mCompanyList.size() > 0) {
            nature.setText(mCompanyList.get(0));
        } else {
            final ZLBaseDialog dialogMsg = new ZLBaseDialog(this);
            dialogMsg.builderSelectTipDialog();
            dialogMsg.setTitle("温馨提示");
            dialogMsg.setContent("您还没有加入企业，请先加入企业");
            dialogMsg.setConfirm("前往加入", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogMsg.dismiss();
                    ARouter.getInstance().build("/join/company")
                            .withBoolean("switch", false)
                            .navigation();
                    finish();
                }
            });

            dialogMsg.setCancel("暂不加入", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogMsg.dismiss();
                    finish();
                }
            });
            dialogMsg.show();
        }
    }


    /**
     * Loads the user's companies in the current park together with their properties (with_property
     * true) and sets the initial unit selection from how many come back.
     */
    private void getCompanyList() {
        String parkId = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/company_user/GetCompanies");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("with_property", "true");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON array of CompanyProperty; a null or empty result
                // leads to the join-company dialog.
                List<CompanyProperty> items = JSONArray.parseArray(result.getRepData(), CompanyProperty.class);
                if (items != null && items.size() > 0) {
                    mPropertyItems.addAll(items);
                    for (int i = 0; i < mPropertyItems.size(); i++) {
                        mCompanyList.add(mPropertyItems.get(i).getCompany_short_name());
                    }

                    // With exactly one company that has rooms, the first room becomes the
                    // selection: its name is shown if it is the only room, otherwise a hint asks
                    // for a choice. With no rooms, a placeholder item named with the "no property"
                    // text carries the company, and its short name is shown.
                    if (items.size() == 1) {
                        CompanyProperty companyProperty = items.get(0);
                        if (companyProperty != null) {
                            List<CompanyPropertyItem> property = companyProperty.getProperty();
                            // Set before the room check so the company is kept even when no room
                            // exists; it is replaced by the first room when there is one.
                            mCompanyPropertyItem = new CompanyPropertyItem();
                            mCompanyPropertyItem.setCompanyProperty(companyProperty);
                            if (property.size() > 0) {
                                mCompanyPropertyItem = property.get(0);
                                mCompanyPropertyItem.setCompanyProperty(companyProperty);
                                if (property.size() == 1) {
                                    nature.setText(mCompanyPropertyItem.getRoom_full_name());
                                } else {
                                    nature.setHint("请选择放行单元");
                                }
                            } else {
                                mCompanyPropertyItem.setRoom_full_name("未绑定房产（无房产请勾选此项）");
                                nature.setText(companyProperty.getCompany_short_name());
                            }
                        }
                    } else {
                        // With several companies nothing is preselected; the hint is set only when
                        // the first company has rooms, so the user must open the picker.
                        CompanyProperty companyProperty = items.get(0);
                        if (companyProperty != null) {
                            List<CompanyPropertyItem> property = companyProperty.getProperty();
                            if (property.size() > 0) {
                                nature.setHint("请选择放行单元");
                            }
                        }
                    }
                } else {
                    initCompanyList();
                }
                // In edit mode the article's company and room override whatever the single-company
                // branch chose, keeping the edited pass bound to its own unit.
                if (articleItem != null) {
                    CompanyProperty mCompanyProperty = new CompanyProperty();
                    mCompanyProperty.setCompany_short_name(articleItem.getCompany_name());
                    mCompanyProperty.setCompany_id(articleItem.getCompany_id());
                    mCompanyPropertyItem.setCompanyProperty(mCompanyProperty);
                    mCompanyPropertyItem.setRoom_id(articleItem.getRoom_id());
                    mCompanyPropertyItem.setRoom_full_name(articleItem.getRoom_name());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.more, R.id.start_time, R.id.add_article, R.id.select_rel})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.property.R.id.more) {
            // Submit checks run in order: unit chosen, user name present (otherwise name editing
            // is offered), date set, no item row with an empty name, at least one photo. The first
            // failure shows its message and stops.
            if (user != null) {
                if (StringUtils.isEmpty(nature.getText().toString())) {
                    ToastUtils.toast("请选择放行单元");
                    return;
                }
                if (StringUtils.isEmpty(user.getUser_name())) {
                    showNameDialog();
                    return;
                }
                if (StringUtils.isEmpty(nature.getText().toString())) {
                    ToastUtils.toast("请选择企业");
                    return;
                }
                if (mDay.equals("")) {
                    ToastUtils.toast("请选择放行日期");
                    return;
                }
                boolean hasEmptyItem = false;
                for (ArticleItemBean bean : alist) {
                    // Only an exact empty string counts as empty, and the loop stops at the first
                    // such row.
                    if ("".equals(bean.getResource_name())) {
                        hasEmptyItem = true;
                        break;
                    } else {
                        hasEmptyItem = false;
                    }
                }
                if (hasEmptyItem) {
                    ToastUtils.toast("内容不能为空");
                    return;
                }
                final List<String> imagesList = mCommonAdapter.getImages();
                if (imagesList.size() <= 0) {
                    ToastUtils.toast("至少要一张图片");
                    return;
                }
                // Both lists are rebuilt from the grid on every submit, so a repeated submit
                // starts from the current photos.
                imgPostList.clear();
                imgPostlocat.clear();
                for (int i = 0; i < imagesList.size(); i++) {
                    String s = imagesList.get(i);
                    // Entries containing "aliyuncs.com" count as already hosted and are not
                    // uploaded again; e.g. a grid of [hosted URL, local path] puts the path in
                    // imgPostlocat and the URL in imgPostList.
                    if (!s.contains("aliyuncs.com")) {
                        imgPostlocat.add(s);
                    } else {
                        imgPostList.add(s);
                    }
                }
                // The loading dialog is dismissed by the upload failure or cancel messages, or by
                // the request callbacks in addArticle and updateArticle.
                showLoadDialog();
                // Any local file forces an upload, and the request is then sent from the handler.
                if (imgPostlocat.size() > 0) {
                    uploadImages(imgPostlocat);
                } else {
                    // With nothing to upload, create mode sends files as null and edit mode sends
                    // the hosted URLs as they are.
                    if (articleItem == null) {
                        addArticle(null);
                    } else {
                        updateArticle(imgPostList);
                    }
                }
            }
        } else if (view.getId() == com.solnevex.property.R.id.add_article) {
            // Appends a blank row and redraws the whole list so the positions captured in convert
            // stay current.
            alist.add(new ArticleItemBean());
            modelAdapter.notifyDataSetChanged();
        } else if (view.getId() == com.solnevex.property.R.id.select_rel) {
            // The picker gets all loaded companies and the current selection; it answers with
            // result code 111, handled in onActivityResult.
            Intent intent = new Intent(this, ArticleSwitchActivity.class);
            intent.putExtra("mItems", (Serializable) mPropertyItems);
            intent.putExtra("type", 1);
            intent.putExtra(CompanyPropertyItem.class.getSimpleName(), mCompanyPropertyItem);
            startActivityForResult(intent, 111);
        } else if (view.getId() == com.solnevex.property.R.id.start_time) {
            if (mDialogUtils == null) {
                mDialogUtils = new ZLDateDialogUtils();
            }
            // The picked date replaces mDay only after checkDate accepts it.
            mDialogUtils.getPickOneDate(ArticleReleaseActivity.this, new ZLDateDialogUtils.DateListener() {
                @Override
                public void onDateCallBack(String time) {
                    ZLLogger.debug("time=======" + time);
                    checkDate(time);
                }
            });
        }
    }

    /**
     * Request code 66 returns to onActivityResult, which reloads the user so the new name shows
     * and passes the next submit check.
     */
    private void showNameDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("您的姓名未填写");
        dialog.setConfirm("去填写", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ARouter.getInstance().build("/edit/name")
                        .withInt("type", 2)
                        .withString("name", user == null ? "" : user.getUser_name())
                        .navigation(mActivity, 66);
            }
        });
        dialog.show();
    }


    /**
     * Vertical list of item rows. ModelAdapter edits the ArticleItemBean objects in alist
     * directly, so the request builders read the latest values.
     */
    private void bindAdapter() { //创建CommonAdapter模型

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentTarget.setLayoutManager(linearLayoutManager);
        modelAdapter = new ModelAdapter(this, com.solnevex.property.R.layout.item_artivle_release, alist);
        contentTarget.setAdapter(modelAdapter);
    }

    private void bindItemAdapter() { //创建CommonAdapter模型

        // The grid adapter works on mUrls; in edit mode it is seeded with the pass's existing file
        // list.
        mCommonAdapter = new ArticleItemAdapter(this, com.solnevex.property.R.layout.gridview_img_item, mUrls);
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) swipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        if (articleItem == null) {
            mCommonAdapter.refreshData(null);
        } else {
            mCommonAdapter.refreshData(articleItem.getFiles());
        }
        swipeTarget.setAdapter(mCommonAdapter);

    }


    /**
     * Binds one item row: a quantity counter kept between 1 and 99, a delete button that keeps at
     * least one row, and a name field written back into the bean on every edit.
     */
    public class ModelAdapter extends CommonAdapter<ArticleItemBean> {
        public ModelAdapter(Context context, int layoutId, List<ArticleItemBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final ArticleItemBean s, final int i) {
            holder.setText(com.solnevex.property.R.id.tv_count, "" + s.getQuantity());
            holder.setOnClickListener(com.solnevex.property.R.id.iv_sub, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrement stops at 1: from 1 the result 0 fails the check and nothing
                    // changes.
                    int num = s.getQuantity() - 1;
                    if (num >= 1) {
                        holder.setText(com.solnevex.property.R.id.tv_count, "" + num);
                        s.setQuantity(num);
                    }

                }
            });
            holder.setOnClickListener(com.solnevex.property.R.id.iv_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increment stops at 99: from 99 the result 100 is rejected.
                    int num = s.getQuantity() + 1;
                    if (num <= 99) {
                        holder.setText(com.solnevex.property.R.id.tv_count, "" + num);
                        s.setQuantity(num);
                    }

                }
            });
            holder.setOnClickListener(com.solnevex.property.R.id.iv_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alist.size() == 1) {
                        ToastUtils.toast(getString(com.solnevex.property.R.string.toast_select_one));
                    } else {
                        // i is the position captured when this row was bound; notifyDataSetChanged
                        // rebinds every row so the captured positions match alist again.
                        alist.remove(i);
                        ModelAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            final EditText etLegal = holder.getView(com.solnevex.property.R.id.edit);
            // Rows are recycled, so the watcher left by an earlier binding is removed first;
            // otherwise the setText below would write this bean's name into the previously bound
            // bean.
            if (etLegal.getTag() instanceof TextWatcher) {
                etLegal.removeTextChangedListener((TextWatcher) etLegal.getTag());
            }
            etLegal.setText(s.getResource_name());
            TextWatcher etLegalWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable ss) {
                    // Writes the field's text into the bean captured as s for this binding; the
                    // parameter named s in the other callbacks shadows it there.
                    s.setResource_name(etLegal.getText().toString());
                }
            };
            etLegal.addTextChangedListener(etLegalWatcher);
            // The tag holds the current watcher so the next binding of this view can find and
            // remove it.
            etLegal.setTag(etLegalWatcher);

        }


    }

    /**
     * Accepts the picked day only when it lies at most two calendar days after today. The day
     * after tomorrow gives 2 and is accepted; three days ahead gives 3 and is rejected with a
     * toast, leaving mDay unchanged.
     */
    private void checkDate(String end) {
        Date startDate = new Date();
        Date endDate = DateUtil.formatDate(end, DateUtil.PATTERN_YMD);
        int gapCount = getGapCount(startDate, endDate);
        if (gapCount > 2) {
            ToastUtils.toast("请选择最近三天");
            return;
        }
        mDay = end;
        startTime.setText(mDay);

    }

    /**
     * 计算两个日期之间相差的天数
     */
    public static int getGapCount(Date startDate, Date endDate) {

        // Both dates are truncated to local midnight, so the time of day cannot shift the result;
        // e.g. 23:00 today and 01:00 tomorrow give 86,400,000 ms / 86,400,000 = 1. The division
        // truncates, and an end before the start gives a negative count.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * The dialog is built once and reused; touches outside cannot dismiss it while a submit is
     * running.
     */
    private void showLoadDialog() {
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.property.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在提交数据...");
        }
        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception while handling a result, such as a missing extra, is printed and swallowed
        // instead of ending the screen.
        try {
            if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                // Gallery picks are added to the grid through refreshData.
                List<String> filePaths = PermissionUtils.getImagePathList(data);
                mCommonAdapter.refreshData(filePaths);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == RESULT_OK) {
                List<String> filePaths = new ArrayList<>();
                // The camera wrote to SDCardUtils.PHOTOPATH under the picName saved by
                // requestCamera; that path is added to the grid.
                filePaths.add(SDCardUtils.PHOTOPATH + File.separator + picName);
                mCommonAdapter.refreshData(filePaths);
            } else if (requestCode == 66 && resultCode == RESULT_OK) {
                user = SharedUtils.getUser(mActivity);
                if (user != null) {
                    userName.setText(user.getUser_name());
                }
            } else if (requestCode == 111 && resultCode == 111) {
                // The unit picker reply is matched on result code 111 as well as request code 111.
                mCompanyPropertyItem = (CompanyPropertyItem) data.getSerializableExtra(CompanyPropertyItem.class.getSimpleName());
                if (mCompanyPropertyItem != null) {
                    // The placeholder item stands for "no property", so the company short name is
                    // shown instead of the placeholder text; addArticle sends room_id "0" for it.
                    if ("未绑定房产（无房产请勾选此项）".equals(mCompanyPropertyItem.getRoom_full_name())) {
                        nature.setText(mCompanyPropertyItem.getCompanyProperty().getCompany_short_name());
                    } else {
                        nature.setText(mCompanyPropertyItem.getRoom_full_name());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the hosted list so it can take the new upload URLs; the outcome reaches the handler
     * as a success, error or cancel message.
     */
    private void uploadImages(List<String> images) {
        imgPostList.clear();
        UploadHelper.reqUploadFileList(this, images, handler);
    }

    /**
     * Sends the edited pass as JSON. resultPaths is the full photo list, since both the handler
     * and the no-upload path pass every hosted URL.
     */
    private void updateArticle(List<String> resultPaths) {
        if (user != null) {
            String url = SolneVexConfig.getApiUrl("/api/PmsServices/UpdatePropertyPassport");
            HashMap<String, Object> params = new HashMap<>();
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            // pass_id identifies the pass to change; articleItem is non-null here because only
            // edit mode calls this method.
            params.put("pass_id", articleItem.getPass_id());
            // The company sent when updating is taken from mCompanyPropertyItem, which holds the
            // article's company or the one chosen through select_rel.
            params.put("company_id", mCompanyPropertyItem.getCompanyProperty().getCompany_id() + "");
            params.put("company_name", mCompanyPropertyItem.getCompanyProperty().getCompany_short_name());
            params.put("created_user_name", user.getUser_name());
            params.put("created_userid", user.getUser_id());
            params.put("files", resultPaths);
            // Each row becomes a map holding its quantity as a string and its name, in list order;
            // e.g. a row of 3 "boxes" yields quantity "3" and resource_name "boxes".
            List<Map<String, String>> mlist = new ArrayList<>();
            for (int i = 0; i < alist.size(); i++) {
                ArticleItemBean a = alist.get(i);
                Map<String, String> map = new HashMap<>();
                map.put("quantity", a.getQuantity() + "");
                map.put("resource_name", a.getResource_name());
                mlist.add(map);
            }
            params.put("items", mlist);

            // mDay is reformatted with PATTERN_YMD_HMS before sending.
            params.put("pass_date", DateUtil.formatStringZ(mDay, DateUtil.PATTERN_YMD_HMS));
            params.put("user_mobile", user.getUser_account());

            NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) { //成功
                    ToastUtils.toast("编辑成功");
                    mDialog.dismiss();
                    // The refresh event lets any subscriber of MessageEvent reload before this
                    // screen closes.
                    EventBus.getDefault().post(new MessageEvent(ZLConstants.REQUEST_REFRESH));
                    finish();
                }

                @Override
                public void onError(NetBean error) {
                    ToastUtils.toast(error.getRepMsg() + "");
                    mDialog.dismiss();
                }

                // The loading dialog is closed on this callback as well, so the form stays usable.
                @Override
                public void onNetConned(NetBean error) {
                    mDialog.dismiss();
                }
            }, false, 0);
        }
    }

    /**
     * Creates a pass. It needs a user and at least one loaded company (currentIndex stays 0);
     * otherwise nothing is sent.
     */
    private void addArticle(List<String> resultPaths) {
        if (user != null && currentIndex < mPropertyItems.size()) {
            String url = SolneVexConfig.getApiUrl("/api/PmsServices/AppendCompanyPassport");
            HashMap<String, Object> params = new HashMap<>();
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            // A missing selection sends only room_id "0" and an empty room_name with no company
            // fields, while a selection without a company sends empty company fields.
            if (mCompanyPropertyItem != null) {
                CompanyProperty mCompanyProperty = mCompanyPropertyItem.getCompanyProperty();
                if (mCompanyProperty != null) {
                    params.put("company_id", mCompanyPropertyItem.getCompanyProperty().getCompany_id());
                    params.put("company_name", mCompanyPropertyItem.getCompanyProperty().getCompany_short_name());
                } else {
                    params.put("company_id", "");
                    params.put("company_name", "");
                }
                String mRoomFullName = mCompanyPropertyItem.getRoom_full_name();
                if (mRoomFullName == null) {
                    params.put("room_id", "0");
                    params.put("room_name", "");
                } else {
                    // The placeholder room name means no property, so it is sent as room 0 with no
                    // name instead of its text.
                    if ("未绑定房产（无房产请勾选此项）".equals(mRoomFullName)) {
                        params.put("room_id", "0");
                        params.put("room_name", "");
                    } else {
                        params.put("room_id", mCompanyPropertyItem.getRoom_id() + "");
                        params.put("room_name", mCompanyPropertyItem.getRoom_full_name());
                    }
                }
            } else {
                params.put("room_id", "0");
                params.put("room_name", "");
            }
            params.put("created_user_name", user.getUser_name());
            params.put("created_userid", user.getUser_id());
            // files may be null when no photo needed uploading.
            params.put("files", resultPaths);
            List<Map<String, String>> mlist = new ArrayList<>();
            for (int i = 0; i < alist.size(); i++) {
                ArticleItemBean a = alist.get(i);
                Map<String, String> map = new HashMap<>();
                map.put("quantity", a.getQuantity() + "");
                map.put("resource_name", a.getResource_name());
                mlist.add(map);
            }
            params.put("items", mlist);

            params.put("pass_date", DateUtil.formatStringZ(mDay, DateUtil.PATTERN_YMD_HMS));
            params.put("user_mobile", user.getUser_account());

            NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) { //成功
                    ToastUtils.toast("提交成功");
                    mDialog.dismiss();
                    // After a create, the record list opens with user_type "1" and this form
                    // closes.
                    Intent intent = new Intent(ArticleReleaseActivity.this, ArtivleRecordActivity.class);
                    intent.putExtra("user_type", "1");
                    startActivity(intent);
                    EventBus.getDefault().post(new MessageEvent(ZLConstants.REQUEST_REFRESH));
                    finish();
                }

                @Override
                public void onError(NetBean error) { //创建失败
                    ToastUtils.toast(error.getRepMsg() + "");
                    mDialog.dismiss();
                }

                @Override
                public void onNetConned(NetBean error) {
                    mDialog.dismiss();
                }
            }, false, 0);
        }
    }


    /**
     * 拍照调用系统的拍照功能
     */
    private void requestCamera() {

        // The returned file name is kept in picName so onActivityResult can build the captured
        // photo's path.
        this.picName = PermissionUtils.requestCamera(this, "add_artivle");
    }


}
