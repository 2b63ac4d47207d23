/*
 * Shows the handling progress of one photo report. It reads the report id from the launching
 * intent's "id" extra, requests the process record for that id and the stored park, and fills an
 * ItemView with labelled rows. The completion section and its extra rows appear only when the
 * record carries a solve result. The back button finishes the screen.
 */
package com.solnevex.readilyphoto.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.ItemView;
import com.solnevex.readilyphoto.bean.RecordItem;

public class AdmissibleDetailsActivity extends BaseActivity {
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.item_view)
	ItemView mItemView;
	@BindView(R.id.ll_complete)
	LinearLayout mLlComplete;
	@BindView(R.id.content)
	TextView mTvContent;

	@Override
	public void setRootView() {
		setContentView(com.solnevex.readilyphoto.R.layout.rp_admissible_details);
	}

	@Override
	protected void initData() {
		String id = getIntent().getStringExtra("id");
		// The request is asynchronous, so the title is set before any rows arrive and the rows are
		// added later from the callback.
		getRPDetail(id);
		mTitle.setText("受理进度");
	}

	@OnClick(R.id.back)
	@Override
	public void limitClick(View view) {
		super.limitClick(view);
		finish();
	}

	/**
	 * REQ:获取工单受理进度
	 */
	private void getRPDetail(String id) {
		String park_id = SharedUtils.getParkId(this);
		String url = SolneVexConfig.getApiUrl("/api/CasualPicture/GetProcess");
		HttpParams params = new HttpParams();
		params.put("id", id);
		params.put("park_id", park_id);
		NetHelper.reqGet(this, url, params, new HttpCallback() {
			@Override
			public void onSuccess(NetBean result) {
				// Parse errors are not caught here; a null record adds no rows, because initView
				// skips it.
				RecordItem recordItem = JSONObject.parseObject(result.getRepData(), RecordItem.class);
				initView(recordItem);
			}
		});

	}

	private void initView(RecordItem recordItem) {
		if (recordItem != null) {
			mItemView.addItemView("受理工单号", recordItem.getInstance_code());
			mItemView.addItemView("受理人", "工号" + recordItem.getCreated_user_jobnumber());
			mItemView.addItemView("当前节点", recordItem.getNode_name());
			mItemView.addItemView("受理时间", recordItem.getCreated_time());
			mItemView.addItemView("服务地点", recordItem.getLocation());
			String priority = "";
			// Priorities 1 to 4 map to labels; any other value leaves the label as an empty
			// string.
			switch (recordItem.getPriority()) {
				case 1:
					priority = "不急";
					break;
				case 2:
					priority = "平急";
					break;
				case 3:
					priority = "加急";
					break;
				case 4:
					priority = "特急";
					break;
			}
			// A non-empty solve result decides whether the priority row or the handling-time row
			// comes last. The extra true argument goes only to the final row added in each branch.
			if (StringUtils.isNotEmpty(recordItem.getSolve_result())) {
				mItemView.addItemView("紧急程度", priority);
				mItemView.addItemView("处理人", "工号" + recordItem.getSolve_jobnumber());
				mItemView.addItemView("处理时间", recordItem.getSolve_time(), true);
				mLlComplete.setVisibility(View.VISIBLE);
				mTvContent.setText(recordItem.getSolve_result());
			} else {
				mItemView.addItemView("紧急程度", priority, true);
				mLlComplete.setVisibility(View.GONE);
			}
		}
	}
}
