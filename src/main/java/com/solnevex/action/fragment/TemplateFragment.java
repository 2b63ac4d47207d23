/*
 * Shows the templates available for one action motif in a grid, with a built-in default entry
 * first, and opens a preview screen for the tapped template. The caller must set the public
 * mActionMotif before initData runs, since getList reads its motif id. initData starts the
 * request, then creates the adapter and the click handler; the request callback fills the shared
 * list and refreshes the adapter. Clicking the help view opens a web page with the release tips.
 */
package com.solnevex.action.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.bean.ActionMotif;
import com.solnevex.action.bean.ActionMotifTemplate;
import com.solnevex.action.view.TemplatePreviewActivity;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TemplateFragment extends BaseFragment {
    /**
     * Must be set before initData; getList dereferences it to build the request.
     */
    public ActionMotif mActionMotif;
    @BindView(R.id.action_title)
    TextView mReleaseTips;
    @BindView(R.id.action_confirm)
    GridView mGridView;

    /**
     * Shared by the adapter and the click handler; after a successful load, index 0 is always the
     * default template.
     */
    private List<ActionMotifTemplate> list = new ArrayList<>();
    private CommonAdapter adapter;
    private AdapterView.OnItemClickListener gridViewItemClick;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.action.R.layout.action_template, container, false);
    }

    @Override
    @OnClick({R.id.release_tips})
    public void limitClick(View v) {
        super.limitClick(v);
        // The help page is opened in WebViewActivity with the release-tips string as its title.
        String url = SolneVexConfig.getAgreementUrl("activity_help");
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", getString(com.solnevex.action.R.string.action_release_tips));
        startActivity(intent);
    }

    @Override
    protected void initData() {
        getList();
        bindAdapter();
        bindClick();
    }

    private void getList() {
        final HttpParams params = new HttpParams();
        params.put("template_motif_id", "" + mActionMotif.getMotif_id());
        NetHelper.reqGet(getActivity(), SolneVexConfig.getApiUrl("/api/action/GetTemplateList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing first keeps repeated loads from duplicating entries.
                list.clear();
                // 添加默认
                ActionMotifTemplate actionMotifTemplate = new ActionMotifTemplate();
                // A scene id of -1 marks the default entry; convert checks it to show a bundled
                // image instead of loading one.
                actionMotifTemplate.setSceneid_bigint(-1);
                actionMotifTemplate.setTemplate_name("常规模板");
                actionMotifTemplate.setTemplate_remark("常规模板");
                list.add(actionMotifTemplate);

                // 添加列表
                List<ActionMotifTemplate> actionMotifTemplateList = JSONArray.parseArray(result.getRepData(), ActionMotifTemplate.class);
                list.addAll(actionMotifTemplateList);

                adapter.notifyDataSetChanged();
            }
        }, false);
    }

    private void bindAdapter() {
        adapter = new CommonAdapter<ActionMotifTemplate>(mContext, com.solnevex.action.R.layout.action_template_item, list) {

            @Override
            protected void convert(ViewHolder viewHolder, ActionMotifTemplate motif, int position) {
                viewHolder.setText(com.solnevex.action.R.id.template_name, motif.getTemplate_name());
                ImageView imgBg = (ImageView) viewHolder.getView(com.solnevex.action.R.id.template_icon);

                // The default entry uses a bundled image; every other template loads a thumbnail
                // of size 300 from its image path.
                if (motif.getSceneid_bigint() == -1) {
                    imgBg.setImageResource(com.solnevex.action.R.mipmap.action_def_template_click);
                } else {
                    String url = SolneVexConfig.getZLThumbUrl(motif.getTemplate_img(), 300);
                    GlideUtils.loadImageViewGray(mContext, url, imgBg);
                }
            }
        };

        View mDraftsView = View.inflate(mContext, com.solnevex.action.R.layout.no_content_view, null);
        LinearLayout.LayoutParams mDraftsparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mDraftsView.setLayoutParams(mDraftsparams);

        TextView tvEmpty = mDraftsView.findViewById(com.solnevex.action.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.action.R.string.no_data));

        // The empty view is added to the grid's parent and hidden; the grid shows it only while
        // the adapter has no items.
        ViewGroup parent = (ViewGroup) mGridView.getParent();
        parent.addView(mDraftsView);
        mDraftsView.setVisibility(View.GONE);
        mGridView.setEmptyView(mDraftsView);

        mGridView.setAdapter(adapter);
    }

    private void bindClick() {
        gridViewItemClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto the list, so position 0 previews the default
                // template.
                ActionMotifTemplate actionMotifTemplate = list.get(position);
                Intent intent = new Intent(mContext, TemplatePreviewActivity.class);
                Bundle bundle = new Bundle();
                // The template is passed under its class's simple name, "ActionMotifTemplate",
                // which the preview screen must read back with the same key.
                bundle.putSerializable(ActionMotifTemplate.class.getSimpleName(), actionMotifTemplate);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        mGridView.setOnItemClickListener(gridViewItemClick);
    }
}
