/*
 * Lets a seller add or edit a service project with its per-period prices, then posts it to the
 * server as JSON. initData chooses add or edit mode from an intent extra, fills alist with price
 * rows, selects a tab, binds the adapter and requests the pay-period dictionary. ModelAdapter
 * draws each SellerPayList row and writes the typed amount and the chosen period straight back
 * into that row object. limitClick handles back, save, add-row, the service picker and the two
 * tabs. Save checks the rows only when payType is 1, and a picked service comes back through
 * onActivityResult.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.model.DictModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.bean.SellerChildren;
import com.solnevex.seller.bean.SellerChildrenList;
import com.solnevex.seller.bean.SellerPayList;
import com.solnevex.seller.bean.SellerServiceProject;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerArticleReleaseActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.registration)
    TextView shopMgmtClass;
    @BindView(R.id.registration_info)
    TextView contentType;
    @BindView(R.id.workshift)
    LinearLayout tabLeftRadiusLin;
    @BindView(R.id.workshift_date)
    TextView shopMgmtStatus;
    @BindView(R.id.rl_attendance)
    LinearLayout tabRightRadiusLin;
    @BindView(R.id.main_content)
    RecyclerView contentTarget;
    @BindView(R.id.my_signup)
    ImageView natureMore;
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.map_view)
    TextView nature;
    @BindView(R.id.fag_nav)
    TextView addArticle;
    /**
     * Created in bindAdapter, so it is null if initData finished early for a logged-out user.
     */
    ModelAdapter modelAdapter;
    /**
     * One price row per entry; the adapter edits these objects in place and save reads them back,
     * so list and rows are shared state.
     */
    private List<SellerPayList> alist = new ArrayList<SellerPayList>();
    private SellerChildren mSellerChildren;
    private SellerServiceProject articleItem;
    private SellerChildrenList mSellerChildrenList;
    /**
     * Stays empty in add mode and is then sent as an empty string.
     */
    private String supplierSeviceId = "";
    /**
     * Parallel lists filled together in reqDict: entry i of dialogListItem is the display name of
     * listItem entry i. Both stay empty until the dictionary arrives.
     */
    private volatile List<Dict> listItem = new ArrayList<>();
    private volatile List<String> dialogListItem = new ArrayList<>();
    /**
     * Holds the most recently opened picker, which its confirm handler dismisses.
     */
    ZLDateDialog dialog;
    /**
     * 1 means the left tab with the price list, which is sent as pay_list; 0 means the right tab,
     * and no pay_list is sent.
     */
    private int payType = 1;
    /**
     * Empty until a service is known; save refuses to post while it is empty.
     */
    private String serviceId = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_article_release);
    }

    @Override
    protected void initData() {
        more.setText("保存");
        // A logged-out user leaves at once; no adapter is bound and no dictionary is requested.
        if (!LoginUtils.isLogin(this)) {
            finish();
        } else {
            // Edit mode applies when the caller passed a SellerServiceProject under its simple
            // class name; otherwise this is add mode.
            articleItem = (SellerServiceProject) getIntent()
                    .getSerializableExtra(SellerServiceProject.class.getSimpleName());
            if (articleItem == null) {
                title.setText("添加服务项目");
                alist.add(new SellerPayList());
                selectIndex(0);
            } else {
                title.setText("编辑服务项目");
                payType = articleItem.getPay_type();
                nature.setText(articleItem.getService_name());
                // Ids are kept as strings so they can go straight into the request parameters.
                serviceId = "" + articleItem.getService_id();
                supplierSeviceId = "" + articleItem.getSupplier_sevice_id();
                // The picker arrow is hidden because the nature_layout click also does nothing in
                // edit mode.
                natureMore.setVisibility(View.INVISIBLE);
                // With a non-list pay type, one blank row is still added so that switching to the
                // left tab has a row to fill.
                if (payType == 1) {
                    alist.addAll(articleItem.getPay_list());
                    selectIndex(0);
                } else {
                    alist.add(new SellerPayList());
                    selectIndex(1);
                }

            }
            // The adapter is bound after alist is filled. The dictionary request returns later,
            // and until then the period picker does nothing.
            bindAdapter();
            reqDict();
        }
    }

    private void reqDict() {
        DictModel mDictModel = new DictModel(this);
        mDictModel.reqGetPark("fws_payperiod", false, new DictModel.DictResult() {
            @Override
            public void onSuccess(List<Dict> mItems) {
                // Both lists are cleared before refilling so they stay parallel and a repeated
                // response adds no duplicates.
                listItem.clear();
                dialogListItem.clear();
                for (Dict d : mItems) {
                    listItem.add(d);
                    dialogListItem.add(d.getValue_name());
                }
            }

            @Override
            public void onError(NetBean error) {

            }
        });
    }

    /**
     * Only back and save pass through super.limitClick; the other four ids are handled here alone.
     */
    @OnClick({com.solnevex.seller.R.id.add_article, com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.more,
            com.solnevex.seller.R.id.nature_layout, com.solnevex.seller.R.id.tab_left_radius_lin,
            com.solnevex.seller.R.id.tab_right_radius_lin})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.seller.R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            super.limitClick(view);
            // Save checks in this order: a chosen service, then for payType 1 any blank amount,
            // any zero amount and any unpicked period. It posts only after every check passes.
            if ("".equals(serviceId)) {
                ToastUtils.toast("请选择服务项目");
            } else {
                // The company id comes from the stored ParkEntRoleList, and park_id falls back to
                // "1" when nothing is stored.
                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
                String park_id = (String) SellerSpHelper.get(this, "park_id", "1");
                String url = SolneVexConfig.getApiUrl("/api/sp_service/CreateOrUpdateAppServiceMap");
                Map<String, Object> params = new HashMap<>();
                params.put("park_id", park_id);
                params.put("company_id", "" + parkEntRoleList.getCompany_id());
                params.put("pay_type", "" + payType);
                params.put("service_id", "" + serviceId);
                params.put("supplier_sevice_id", "" + supplierSeviceId);

                if (payType == 1) {
                    boolean amountFlag = false;
                    for (SellerPayList list : alist) {
                        // Each loop scans every row without stopping early; one failing row, for
                        // example the second of three, is enough to block the save.
                        if ("".equals(list.getAmount())) {
                            amountFlag = true;
                        }
                    }
                    if (amountFlag) {
                        ToastUtils.toast("请输入价格");
                        return;
                    }

                    boolean amountNotFlag = false;
                    for (SellerPayList a : alist) {
                        // Only the exact texts "0" and "0." count as zero in this check.
                        if ("0".equals(a.getAmount()) || "0.".equals(a.getAmount())) {
                            amountNotFlag = true;
                        }
                    }
                    if (amountNotFlag) {
                        ToastUtils.toast("金额不能为 0");
                        return;
                    }
                    boolean payFlag = false;
                    for (SellerPayList a : alist) {
                        // A row counts as unpicked when its name still equals this fixed text or
                        // its dictionary id is not positive.
                        if ("服务时长".equals(a.getService_pay_dict_value_name())
                                || a.getService_pay_dict_value_id() <= 0) {
                            payFlag = true;
                        }
                    }
                    if (payFlag) {
                        ToastUtils.toast("请选择服务时长");
                        return;
                    }
                    // Each row becomes a map of strings with its id, name and amount, and the
                    // amount is passed through StringUtils.hold2Decimal.
                    List<Map<String, String>> mlist = new ArrayList<>();
                    for (int i = 0; i < alist.size(); i++) {
                        SellerPayList a = alist.get(i);
                        Map<String, String> map = new HashMap<>();
                        map.put("service_pay_dict_value_id", "" + a.getService_pay_dict_value_id());
                        map.put("service_pay_dict_value_name", a.getService_pay_dict_value_name());
                        map.put("amount", StringUtils.hold2Decimal(a.getAmount()));
                        mlist.add(map);
                    }
                    params.put("pay_list", mlist);
                }
                NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // On success the screen closes; failures are left to HttpCallback's own
                        // handling.
                        ToastUtils.toast("保存成功");
                        finish();
                    }
                }, true, 0);
            }

        } else if (view.getId() == com.solnevex.seller.R.id.add_article) {
            // A new blank row is appended and every row is redrawn.
            alist.add(new SellerPayList());
            modelAdapter.notifyDataSetChanged();
        } else if (view.getId() == com.solnevex.seller.R.id.nature_layout) {
            // The service picker opens only in add mode. It gets the current serviceId if one is
            // set, and request code 1 matches the check in onActivityResult.
            if (articleItem == null) {
                Intent intent = new Intent(this, SellerServiceProjectDetailActivity.class);
                if(!"".equals(serviceId)){
                    intent.putExtra("serviceId", serviceId);
                }
                startActivityForResult(intent, 1);
            }
        } else if (view.getId() == com.solnevex.seller.R.id.tab_left_radius_lin) {
            // Switching tabs changes only the view and payType; the rows in alist are kept, so
            // switching back shows them again.
            selectIndex(0);
            payType = 1;
        } else if (view.getId() == com.solnevex.seller.R.id.tab_right_radius_lin) {
            selectIndex(1);
            payType = 0;
        }

    }

    private void bindAdapter() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentTarget.setLayoutManager(linearLayoutManager);
        modelAdapter = new ModelAdapter(this, com.solnevex.seller.R.layout.seller_item_artivle_release, alist);
        contentTarget.setAdapter(modelAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must be 1; any other result leaves the current
        // service unchanged.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            mSellerChildrenList = (SellerChildrenList) data.getSerializableExtra(SellerChildrenList.class.getSimpleName());
            mSellerChildren = (SellerChildren) data.getSerializableExtra(SellerChildren.class.getSimpleName());
            // If no child object came back, the label and serviceId keep their old values.
            if (mSellerChildren != null) {
                nature.setText(mSellerChildren.getService_name());
                serviceId = "" + mSellerChildren.getService_id();
            }
        }
    }

    /**
     * Index 0 shows the price list and the add button and hides contentType; any other index does
     * the reverse.
     */
    private void selectIndex(int index) {
        // Both tabs are first reset to the unselected style, and the branch then styles the
        // selected one.
        clearStyle();
        if (index == 0) {
            shopMgmtStatus.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));
            shopMgmtClass.setTextColor(getResources().getColor(com.solnevex.seller.R.color.blue));
            tabLeftRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_left_radius_blue_tab);
            tabRightRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_right_radius_un_blue_tab);
            contentType.setVisibility(View.GONE);
            contentTarget.setVisibility(View.VISIBLE);
            addArticle.setVisibility(View.VISIBLE);
        } else {
            shopMgmtStatus.setTextColor(getResources().getColor(com.solnevex.seller.R.color.blue));
            shopMgmtClass.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));
            tabLeftRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_left_radius_un_blue_tab);
            tabRightRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_right_radius_blue_tab);
            contentType.setVisibility(View.VISIBLE);
            contentTarget.setVisibility(View.GONE);
            addArticle.setVisibility(View.GONE);

        }
    }

    private void clearStyle() {
        shopMgmtStatus.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));
        shopMgmtClass.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));
        tabLeftRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_left_radius_un_blue_tab);
        tabRightRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_right_radius_un_blue_tab);
    }

    /**
     * Binds each SellerPayList in alist to a row view. convert runs again each time a recycled
     * view is reused, so every listener is attached fresh to match the current row.
     */
    public class ModelAdapter extends CommonAdapter<SellerPayList> {

        public ModelAdapter(Context context, int layoutId, List<SellerPayList> datas) {
            super(context, layoutId, datas);
        }


        @Override
        protected void convert(ViewHolder holder, final SellerPayList s, final int i) {
            // Deleting is refused while only one row remains, so the list cannot be emptied from
            // here. Otherwise the row at the bound position is removed and all rows are bound
            // again.
            holder.setOnClickListener(com.solnevex.seller.R.id.iv_del, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alist.size() == 1) {
                        ToastUtils.toast(getString(com.solnevex.seller.R.string.toast_select_one));
                        return;
                    }
                    alist.remove(i);
                    notifyDataSetChanged();
                }
            });
            final TextView select = holder.getView(com.solnevex.seller.R.id.select);
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZLLogger.debug(listItem.size() + "convert listItem.size()");
                    if (listItem.size() == 0) {
                        return;
                    }
                    dialog = new ZLDateDialog(SellerArticleReleaseActivity.this).buildSexDialog();
                    // The dialog always opens at item 0. The row's index changes only when the
                    // user scrolls, through onItemSelect.
                    dialog.setListItem(dialogListItem, 0);
                    dialog.setLoopListener(new LoopListener() {
                        @Override
                        public void onItemSelect(int item) {
                            s.setIndex(item);
                        }
                    });
                    dialog.setConfirm(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The stored index selects from both parallel lists; for example,
                            // scrolling to item 2 and confirming shows dialogListItem entry 2 and
                            // stores the id and name of listItem entry 2 in the row.
                            select.setText(dialogListItem.get(s.getIndex()));
                            int id = listItem.get(s.getIndex()).getValue_id();
                            String name = listItem.get(s.getIndex()).getValue_name();
                            s.setService_pay_dict_value_id(id);
                            s.setService_pay_dict_value_name(name);
                        }
                    });
                    dialog.show();
                }
            });
            // The stored period name is shown on every bind, so a recycled view shows this row's
            // value.
            select.setText(s.getService_pay_dict_value_name());


            // A recycled EditText may still carry the watcher of the row it showed before, which
            // is kept in its tag.
            final EditText etLegal = (EditText) holder.getView(com.solnevex.seller.R.id.edit);
            //先通过getTag获取已存在的watcher并将其移除
            if (etLegal.getTag() instanceof TextWatcher) {
                etLegal.removeTextChangedListener((TextWatcher) etLegal.getTag());
            }
            //给定初始值
            etLegal.setText(s.getAmount());
            //创建对应的watcher
            TextWatcher etLegalWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable ss) {
                    // The amount is written into the row object on every edit, so save reads what
                    // was typed without looking at the views.
                    s.setAmount(etLegal.getText().toString());
                }
            };

            // Opens a numeric keyboard that allows a decimal point.
            etLegal.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            etLegal.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    // Typing "." at the very start rewrites the field to "0." followed by the
                    // existing text and puts the cursor after "0."; for example, "5" becomes
                    // "0.5".
                    if (source.toString().equals(".")){
                        if (dstart == 0 && dend==0) {
                            etLegal.setText("0" + source + dest);
                            etLegal.setSelection(2);
                        }
                    }
                    // When the text already has two digits after the point, insertions in the last
                    // two positions are rejected. Example: "1.25" has length 4 and the point at 1,
                    // and 4 - 1 = 3 > 2; typing at position 4 gives 0 < 3 and is rejected, while
                    // typing at position 1, before the point, gives 3 and is allowed.
                    if (dest.toString().indexOf(".") != -1) {
                        if (dest.length() - dest.toString().indexOf(".") > 2) {
                            if (dest.length() - dstart < 3) {
                                return "";
                            }
                        }
                    }
                    // Returning null keeps the typed input unchanged.
                    return null;
                }
            }});
            //将新的watcher添加并设置标签
            etLegal.addTextChangedListener(etLegalWatcher);
            // The watcher is stored in the tag so the next bind of this view can find and remove
            // it.
            etLegal.setTag(etLegalWatcher);
        }
    }
}
