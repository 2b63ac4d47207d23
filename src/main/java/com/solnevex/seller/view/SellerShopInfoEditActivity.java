/*
 * Lets the seller edit one text of the shop and save it to the server: the notice when the
 * launching intent's stateTxt extra is 1, and the briefing otherwise. initData chooses the mode,
 * fills the edit box and title, and sets the save button's state; a text watcher keeps that state
 * current as the user types. Save posts the text and, on success, returns result code 44 with the
 * new text in the content extra. Back returns RESULT_OK with the launching intent unchanged.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;

public class SellerShopInfoEditActivity extends BaseActivity {


	/**
	 * SellerShopInfoEditActivity_ViewBinding fills these fields, looking each one up by its own
	 * id, for example mEditName from edit_name and mMore from more.
	 */
	@BindView(R.id.account_real_name_more)
	LinearLayout mLlBack;
	@BindView(R.id.radio_no)
	TextView mTvBack;
	@BindView(R.id.ll_unband_wechat)
	ImageView mIvBack;
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.relative_title)
	EditText mEditName;
	@BindView(R.id.admission_time)
	TextView mMore;

	Intent intent;
	private String content = "";
	/**
	 * 1 means notice and anything else means briefing; it is read once in initData and reused by
	 * updateMallBasic to pick the request key.
	 */
	private int type;

	@Override
	public void setRootView() {
		setContentView(com.solnevex.seller.R.layout.seller_shop_info_edit);
	}

	@Override
	protected void initData() {
		super.initData();
		mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
		intent = getIntent();
		if (intent != null) {
			// An absent extra gives 0, which falls into the briefing branch.
			type = intent.getIntExtra("stateTxt", 0);
			if (type == 1) {
				content = intent.getStringExtra("shopInfoNoticeTxt");
				mTitle.setText(getString(com.solnevex.seller.R.string.seller_shop_info_notice));
			} else {
				content = intent.getStringExtra("shopInfoBriefingTxt");
				mTitle.setText(getString(com.solnevex.seller.R.string.seller_shop_info_briefing));
			}
			mEditName.setText(content);
			// Save is enabled only for 1 to 100 characters: 0 or 101 characters disable it and 100
			// enables it. The text watcher applies the same rule.
			if (content.length() > 0 && content.length() <= 100) {
				mMore.setEnabled(true);
				mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
			} else {
				mMore.setEnabled(false);
				mMore.setTextColor(getResources().getColor(com.solnevex.seller.R.color.unable_blue));
			}
			// Runs after setText, so the cursor it places at the end lands after the loaded text.
			setShowBom();
		}

	}

	@Override
	protected void initWidget() {
		super.initWidget();

		//输入框监听
		mEditName.addTextChangedListener(new TextWatcherListener() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0 && s.length() <= 100) {
					mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
					mMore.setEnabled(true);
				} else {
					mMore.setTextColor(getResources().getColor(com.solnevex.seller.R.color.unable_blue));
					mMore.setEnabled(false);
				}

			}
		});
	}

	@Override
	@OnClick({R.id.back, R.id.more})
	public void limitClick(View view) {
		super.limitClick(view);
		if (view.getId() == com.solnevex.seller.R.id.back) {
			KeyBoardUtils.closeKeybord(mEditName, this);
			// Leaving by back reports RESULT_OK with the original intent, which carries no content
			// extra, so the caller can tell this apart from a save with code 44.
			SellerShopInfoEditActivity.this.setResult(RESULT_OK, intent);
			finish();
		} else if (view.getId() == com.solnevex.seller.R.id.more) {
			// Texts longer than 200 characters are refused with a toast and no request is sent.
			if (mEditName.getText().length() > 200) {
				ToastUtils.toast("最多只能输入200个字哦!");
			} else {
				//请求保存接口
				updateMallBasic();
				// The keyboard is closed after the request is issued; the screen stays open until
				// the success callback finishes it.
				KeyBoardUtils.closeKeybord(mEditName, this);
			}
		}
	}

	//弹出输入法
	private void setShowBom() {
		if (mEditName.getVisibility() == View.VISIBLE) {
			KeyBoardUtils.openKeybord(mEditName, this);
			mEditName.setSelection(mEditName.getText().toString().length());

		} else {
			KeyBoardUtils.closeKeybord(mEditName, this);
		}
	}

	@Override
	protected void onDestroy() {
		KeyBoardUtils.closeKeybord(mEditName, this);
		super.onDestroy();
	}

	/**
	 * 提交商铺的介绍或通知
	 */
	public void updateMallBasic() {
		// The role object is read back from seller preferences under its class's simple name. A
		// mall type of 0 switches to the ShoppingCEOManager endpoint, and any other value keeps
		// the ShoppingManager one.
		ParkEntRoleList entRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerShopInfoEditActivity.this, ParkEntRoleList.class.getSimpleName());
		String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_mall_Basic_Edit");
		if (entRoleList.getMallType() == 0) { //type = 0 时 主体
			url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_mall_Basic_Edit");//主体url
		}
		HttpParams params = new HttpParams();
		params.put("CompanyID", entRoleList.getCompany_id());
		if (type == 1) {
			params.put("MallNotice", mEditName.getText().toString());
		} else {
			params.put("MallRemark", mEditName.getText().toString());
		}
		NetHelper.reqPost(SellerShopInfoEditActivity.this, url, params, new HttpCallback() {
			@Override
			public void onSuccess(NetBean result) {
				ToastUtils.toast("保存成功");
				intent.putExtra("content", mEditName.getText().toString());
				// Result code 44 marks a successful save; the same intent now carries the saved
				// text under content.
				SellerShopInfoEditActivity.this.setResult(44, intent);
				finish();
			}
		}, true);
	}
}
