/*
 * Screen where a company applies to become a service provider. It collects a company name, contact
 * name and phone, and lets the user pick up to three service types from a three-column grid. The
 * types come from GetServiceTypeList and are kept in list, whose last element is the "其他" entry;
 * text typed in etAdd becomes that entry's service name. Item clicks toggle each entry's open flag
 * and keep count in step with them, and both the grid styling and the submit step read these.
 * Submitting checks the fields and posts the selected names, comma-joined, to CreatePreSupplier.
 */
package com.solnevex.companyservice.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.company.service.R;
import com.solnevex.companyservice.bean.ServiceSupport;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ApplyServiceProviderActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.et_add)
    EditText etAdd;

    /**
     * Draws each type cell. It is wrapped by mEmptyWrapper, and refresh calls go to the wrapper.
     */
    private CommonAdapter<ServiceSupport> mCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter is built with this list object and is never given another, so reqData changes it
     * in place with clear and addAll.
     */
    private List<ServiceSupport> list = new ArrayList<>();
    /**
     * Number of entries the click handler has opened and not yet closed. It is capped at 3, and
     * reqCreatePreSupplier refuses to submit while it is 0.
     */
    private int count = 0;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_apply_service_provider);
    }

    /**
     * Both views reach this method through the listeners set up in
     * ApplyServiceProviderActivity_ViewBinding.
     */
    @OnClick({R.id.back, R.id.comfirm})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.comfirm) {
            // park_id is read at submit time; the form fields are read inside
            // reqCreatePreSupplier.
            String park_id = SharedUtils.getParkId(this);
            reqCreatePreSupplier(park_id);
        }
    }


    @Override
    protected void initData() {
        mTitle.setText("成为服务商");
        // Shows the "其他" entry before the type list arrives. reqData clears the list and puts the
        // same entry back at the end.
        addMore();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mCommonAdapter = new CommonAdapter<ServiceSupport>(this, R.layout.item_ed_template_type, list) {
            @Override
            protected void convert(ViewHolder holder, ServiceSupport item, int position) {
                TextView tag = ((TextView) holder.getView(R.id.tag));
                ImageView tagImg = ((ImageView) holder.getView(R.id.tag_img));
                tag.setText(item.getTitle());

                // The open flag alone picks the style. Open gives a blue background, light text
                // and a visible tag image; closed gives a gray background and hides the image.
                if (item.isOpen()) {
                    tag.setBackgroundResource(R.drawable.blue_small_shape);
                    tag.setTextColor(getResources().getColor(R.color.light_white));
                    tagImg.setVisibility(View.VISIBLE);
                } else {
                    tag.setBackgroundResource(R.drawable.light_gray_shape);
                    tag.setTextColor(getResources().getColor(R.color.gray));
                    tagImg.setVisibility(View.GONE);
                }
            }
        };

        // Has to run after mCommonAdapter is created, because the wrapper and the click listener
        // are both attached to it.
        initEmptyView();
        // reqData reads the last list element, so addMore above has to have run first.
        reqData();

    }

    @Override
    protected void initWidget() {
        // Copies the typed text into the last list entry, the "其他" entry. This lets the custom
        // type name be submitted the same way as the server-supplied names.
        etAdd.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The bounds check skips the write if the list is ever empty.
                int index = list.size() - 1;
                if (index >= 0 && index < list.size()) {
                    list.get(index).setService_name(s.toString());
                }
            }
        });

    }

    /**
     * The entry gets only a title; its service name is set later, as text is typed into etAdd.
     */
    private void addMore() {
        ServiceSupport serviceSupport = new ServiceSupport();
        serviceSupport.setTitle("其他");
        list.add(serviceSupport);
    }


    private void initEmptyView() {
        // The RecyclerView is given the wrapper, not mCommonAdapter, so refreshes elsewhere are
        // sent to mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(mCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = ((TextView) emptyView.findViewById(R.id.empty_tv));
        tvEmpty.setText(getResources().getString(R.string.no_data));

        mEmptyWrapper.setEmptyView(emptyView);

        mRecyclerView.setAdapter(mEmptyWrapper);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ServiceSupport itemBean = list.get(position);
                // An open entry closes and count drops by one. A closed entry opens only while
                // count is below 3. With three open, a fourth click shows the limit toast and
                // changes nothing.
                if (itemBean.isOpen()) {
                    itemBean.setOpen(false);
                    count--;
                    // The last position holds the "其他" entry; its input box is visible only while
                    // that entry is open.
                    if (position == list.size() - 1) {
                        etAdd.setVisibility(View.GONE);
                    }
                } else if (count >= 3) {
                    ToastUtils.customToast(ApplyServiceProviderActivity.this, R.mipmap.tip, getResources().getString(R
                            .string.more_than_3_type));
                } else {
                    count++;

                    itemBean.setOpen(true);
                    if (position == list.size() - 1) {
                        etAdd.setVisibility(View.VISIBLE);
                    }
                }

                // Redraws every cell so convert applies the new open state.
                mEmptyWrapper.notifyDataSetChanged();
            }


            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
    }


    /**
     * 请求数据
     */
    private void reqData() {
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/sp_service/GetServiceTypeList"), params, new
                HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        List<ServiceSupport> supportList = JSONArray.parseArray(result.getRepData(),
                                ServiceSupport.class);
                        // Saves the "其他" entry that addMore placed last before the list is
                        // cleared. It is put back at the end after the server types, keeping its
                        // open flag and typed name.
                        ServiceSupport other = list.get(list.size() - 1);
                        list.clear();
                        // A null or empty response leaves only the "其他" entry.
                        if (supportList != null && supportList.size() > 0) {
                            list.addAll(supportList);

                            for (int i = 0; i < list.size(); i++) {
                                // The grid shows title, so each server entry's service_name is
                                // copied into it.
                                list.get(i).setTitle(list.get(i).getService_name());
                            }
                        }

                        list.add(other);
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                }, true);
    }


    /**
     * 申请成为服务商
     *
     * @param park_id
     */
    private void reqCreatePreSupplier(String park_id) {
        String mCompanyName = companyName.getText().toString();
        String mName = name.getText().toString();
        String mTel = tel.getText().toString();

        // Only exactly empty fields are rejected; whitespace counts as content.
        if ("".equals(mCompanyName) || "".equals(mName) || "".equals(mTel)) {
            ToastUtils.toast("内容不能为空");
            return;
        }
        String descName = "";

        // count is 0 while nothing is open, so at least one type must be picked.
        if (count == 0) {
            ToastUtils.toast("请选择服务项");
            return;
        }
        if (list.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (ServiceSupport s : list) {
                if (s.isOpen()) {
                    buffer.append(s.getService_name()).append(",");
                }
            }
            // Each open entry adds its name plus a comma, and the final comma is cut off. For
            // example, open entries named A and B build "A,B," and send "A,B".
            descName = buffer.toString().substring(0, buffer.length() - 1);
        }


        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("company_name", mCompanyName);
        params.put("contact_name", mName);
        params.put("contact_mobie", mTel);
        params.put("service_types", descName);

        NetHelper.reqPost(this, SolneVexConfig.getApiUrl("/api/sp_service/CreatePreSupplier"), params, new
                HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // On success a toast is shown and the screen closes; no failure method is
                        // overridden here.
                        ToastUtils.toast("提交成功");
                        finish();
                    }
                }, false);
    }

}
