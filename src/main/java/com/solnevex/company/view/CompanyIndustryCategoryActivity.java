/*
 * Shows the industry categories fetched from the gateway as a vertical checklist and returns the
 * checked ones to the caller. initData builds the RecyclerView and its adapter over the shared
 * mCyLbData list, then requests the categories. The response replaces the list's contents and
 * pre-checks each category whose code matches an entry in the "curList" intent extra. initWidget
 * uses mAdapter, so it needs initData to have run first. Tapping a row toggles its check flag; the
 * confirm click returns the checked items as "curList" with RESULT_OK, or shows a toast when none
 * is checked.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.company.bean.CcwCylbData;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyIndustryCategoryActivity extends BaseActivity {
    @BindView(R.id.sign_end_time)
    RecyclerView mRvType;
    @BindView(R.id.rl_sign_end_time)
    TextView mMore;
    private TypeAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so it is changed in place, never replaced, and
     * notifyDataSetChanged is enough to show the changes.
     */
    private List<CcwCylbData> mCyLbData = new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_industry_category);
    }

    @Override
    protected void initData() {
        initRv();
        getCylbDataList();
    }

    @Override
    protected void initWidget() {
        // A tap toggles the row's check flag and redraws the whole list; any number of rows may be
        // checked at once.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A position outside 0..size-1 is ignored rather than indexing the list.
                if (position >= 0 && position < mCyLbData.size()){
                    boolean check = mCyLbData.get(position).isCheck();
                    mCyLbData.get(position).setCheck(!check);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void initRv() {
        LinearLayoutManager mCategoryLayoutManager = new LinearLayoutManager(this);
        mCategoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvType.setLayoutManager(mCategoryLayoutManager);
        mRvType.addItemDecoration(new ZLDividerItemDecoration(this, 12, 12));

        mAdapter = new TypeAdapter(this, com.solnevex.company.R.layout.company_category_item, mCyLbData);
        mRvType.setAdapter(mAdapter);
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);

        int id = v.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        } else if (id == com.solnevex.company.R.id.more) {
            // Collects only the checked items, in list order; for example, with three categories
            // where the first and third are checked, the result holds those two.
            List<CcwCylbData> list = new ArrayList<>();
            for (CcwCylbData c : mCyLbData){
                if (c.isCheck()){
                    list.add(c);
                }
            }

            if (list.size() > 0) {
                Intent intent = new Intent();
                // The list goes in as a Serializable extra, so the CcwCylbData items must also be
                // serializable for the result to be written.
                intent.putExtra("curList", (Serializable)list);
                setResult(RESULT_OK, intent);
                finish();
            }else{
                // When nothing is checked the screen stays open and a toast asks the user to
                // choose a category.
                ToastUtils.toast("请选择企业所属产业类别");
            }
        }
    }

    private void getCylbDataList() {
        // POST with an empty parameter map; only the success callback is handled.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/ccwDict/getCcwCylbList");
        Map<String, Object> params = new HashMap<>();
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                String repData = result.getRepData();
                List<CcwCylbData> ccwCylbList = JSONObject.parseArray(repData, CcwCylbData.class);
                // A null or empty response leaves the current list and its checks as they were.
                if(ccwCylbList !=null && ccwCylbList.size()>0){
                    mCyLbData.clear();
                    // The caller's earlier selection arrives in the "curList" extra; the fetched
                    // items are separate objects, so the selection is matched again by cylbCode.
                    Serializable curSerializable = getIntent().getSerializableExtra("curList");
                    List<CcwCylbData> curList = (List<CcwCylbData>) curSerializable;
                    if(curList!=null&&curList.size()!=0){
                        // Compares each fetched item with each current item and stops at the first
                        // match; for example, fetched codes A, B, C with current B leave only B
                        // checked.
                        for (int i = 0; i < ccwCylbList.size(); i++) {
                            CcwCylbData ccwCylbData=ccwCylbList.get(i);
                            if(ccwCylbData!=null){
                                for (int j = 0; j < curList.size(); j++) {
                                    CcwCylbData curData = curList.get(j);
                                    if(curData!=null){
                                        if(ccwCylbData.getCylbCode().equals(curData.getCylbCode())){
                                            ccwCylbData.setCheck(true);
                                            break;
                                        }
                                    }
                                }
                                mCyLbData.add(ccwCylbData);

                            }
                        }
                    }else{
                        // With no earlier selection, every fetched item is added with whatever
                        // check state the parsed data gives it.
                        mCyLbData.addAll(ccwCylbList);

                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }



    /**
     * Draws each row with the category name and a checked or unchecked icon chosen from isCheck,
     * so flipping the flag and notifying is all it takes to update a row.
     */
    private class TypeAdapter extends CommonAdapter<CcwCylbData> {

        private TypeAdapter(Context context, int layoutId, List<CcwCylbData> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CcwCylbData cyLbData, int position) {
            holder.setText(com.solnevex.company.R.id.tv_title, cyLbData.getCylbName());
            if (cyLbData.isCheck()){
                holder.setImageResource(com.solnevex.company.R.id.iv_icon, com.solnevex.company.R.mipmap.category_check);
            }else{
                holder.setImageResource(com.solnevex.company.R.id.iv_icon, com.solnevex.company.R.mipmap.category_normal);
            }
        }
    }
}
