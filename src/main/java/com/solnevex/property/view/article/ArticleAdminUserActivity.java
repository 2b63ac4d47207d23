/*
 * Lists the administrator users of the company whose id arrives in the "company_id" intent extra,
 * showing each one's name and contact phone. The RecyclerView adapter reads mCompanyAuthAdminList,
 * which a single GET request fills. Tapping a phone number hands it to
 * PermissionUtils.requestCall. initRv must run before the request so the adapter exists when the
 * callback notifies it.
 */
package com.solnevex.property.view.article;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyAuthAdmin;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.property.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业——企业授权页面
 */
public class ArticleAdminUserActivity extends BaseActivity {
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.link)
	RecyclerView mRvAuthAdmin;

	private AdminAdapter mAdminAdapter;
	/**
	 * Backing list shared with AdminAdapter; the callback appends to it.
	 */
	private List<CompanyAuthAdmin> mCompanyAuthAdminList = new ArrayList<>();

	@Override
	public void setRootView() {
		setContentView(R.layout.property_article_admin_user);
	}

	@Override
	protected void initData() {
		mTitle.setText("企业管理员");
		initRv();
		getCompanyAdminUser();
	}

	@Override
	@OnClick({R.id.back})
	public void limitClick(View v) {
		// The base handler runs before back is checked.
		super.limitClick(v);
		int i = v.getId();
		if (i == R.id.back) {
			finish();
		}
	}

	private void initRv() {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRvAuthAdmin.addItemDecoration(new ZLDividerItemDecoration(this, 15));
		mRvAuthAdmin.setLayoutManager(manager);
		mAdminAdapter = new AdminAdapter(this, R.layout.property_auth_admin_item, mCompanyAuthAdminList);
		mRvAuthAdmin.setAdapter(mAdminAdapter);
	}

	/**
	 * 获取企业拥有管理员(网络请求)
	 */
	private void getCompanyAdminUser() {
		// The id comes from the starting intent under the key "company_id".
		String companyid = getIntent().getStringExtra("company_id");
		String url = SolneVexConfig.getApiUrl("/api/company_role_user/GetCompanyAdminUsersByID");
		HttpParams params = new HttpParams();
		params.put("company_id",companyid);
		NetHelper.reqGet(this, url, params, new HttpCallback() {
			@Override
			public void onSuccess(NetBean result) {
				// repData is parsed as a JSON array of CompanyAuthAdmin.
				List<CompanyAuthAdmin> companyAuthAdmins = JSONObject.parseArray(result.getRepData(), CompanyAuthAdmin.class);
				if (companyAuthAdmins != null && companyAuthAdmins.size() > 0) {
					// Results are appended to what is already there, and notifyDataSetChanged runs
					// even when nothing was added.
					mCompanyAuthAdminList.addAll(companyAuthAdmins);
				}
				mAdminAdapter.notifyDataSetChanged();
			}
		});
	}

	private class AdminAdapter extends CommonAdapter<CompanyAuthAdmin> {
		private AdminAdapter(Context context, int layoutId, List<CompanyAuthAdmin> datas) {
			super(context, layoutId, datas);
		}

		@Override
		protected void convert(ViewHolder holder, final CompanyAuthAdmin companyAuthAdmin, int position) {
			holder.setText(R.id.tv_name, companyAuthAdmin.getUser_name());
			holder.setText(R.id.tv_tel, companyAuthAdmin.getContact_phone());
			// The listener captures this row's admin, so the tap uses the number shown in that
			// row.
			holder.setOnClickListener(R.id.tv_tel, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PermissionUtils.requestCall(mActivity, companyAuthAdmin.getContact_phone());
				}
			});
		}
	}
}
