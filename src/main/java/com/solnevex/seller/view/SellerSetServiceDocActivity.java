/*
 * Screen for editing the service provider description. It loads the current text from the
 * launching intent, lets the confirm view act only while the text is non-empty, and sends the text
 * back to the caller. initData fills the editor and sets the confirm view's initial state, the
 * watcher added in initWidget refreshes that state on every edit, and limitClick ends the screen
 * with either the incoming intent or the edited text. The keyboard is opened at start when the
 * editor is visible, and it is closed in limitClick and in onDestroy.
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

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.utils.KeyBoardUtils;

public class SellerSetServiceDocActivity extends BaseActivity{
	
	@BindView(R.id.account_real_name_more)
	LinearLayout mLlBack;
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.ll_unband_wechat)
	ImageView mIvBack;
	@BindView(R.id.radio_no)
	TextView mTvBack;
	@BindView(R.id.admission_time)
	TextView mMore;
	@BindView(R.id.relative_title)
	EditText mEditName;
	
	Intent intent;
	
	@Override
	public void setRootView(){
		setContentView(com.solnevex.seller.R.layout.seller_ed_template_detail);
	}
	@Override
	protected void initData(){
		super.initData();
		mMore.setText(getResources().getString(com.solnevex.seller.R.string.comfirm));
		mIvBack.setVisibility(View.GONE);
		mTvBack.setText(getResources().getString(com.solnevex.seller.R.string.cancel));
		mTitle.setText("服务商简介");
		intent = getIntent();
		if (intent!=null){
			// Reads the extra stored under "SellerSetServiceDocActivity". An empty string leaves
			// confirm disabled and greyed with unable_blue.
			String name = intent.getStringExtra(SellerSetServiceDocActivity.class.getSimpleName());
			mEditName.setText(name);
			mEditName.setSelection(name.length());
			if (name.length()>0){
				mMore.setEnabled(true);
				mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
			}else{
				mMore.setEnabled(false);
				mMore.setTextColor(getResources().getColor(com.solnevex.seller.R.color.unable_blue));
			}
		}
		setShowBom();
	}
	
	@Override
	protected void initWidget(){
		super.initWidget();
		mEditName.addTextChangedListener(new TextWatcherListener(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){
				if (s.length()>0){
					mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
					mMore.setEnabled(true);
				}else{
					mMore.setTextColor(getResources().getColor(com.solnevex.seller.R.color.unable_blue));
					mMore.setEnabled(false);
				}
			}
		});
	}
	
	@Override
	@OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.more})
	public void limitClick(View view){
		super.limitClick(view);
		if (view.getId()==com.solnevex.seller.R.id.back){
			KeyBoardUtils.closeKeybord(mEditName, this);
			setResult(RESULT_OK,intent);
			finish();
		}else if (view.getId()==com.solnevex.seller.R.id.more){
			KeyBoardUtils.closeKeybord(mEditName, this);
			intent.putExtra(SellerSetServiceDocActivity.class.getSimpleName(), mEditName.getText().toString());
			// Result code 22 marks an edit. The caller reads the new text under the same
			// class-name key that supplied the original value.
			setResult(22,intent);
			finish();
		}
	}
	private void setShowBom(){
		if (mEditName.getVisibility() == View.VISIBLE){
			KeyBoardUtils.openKeybord(mEditName, this);
		}else{
			KeyBoardUtils.closeKeybord(mEditName, this);
		}
	}
	
	@Override
	protected void onDestroy(){
		// Closes the soft keyboard tied to the editor before the base teardown runs.
		KeyBoardUtils.closeKeybord(mEditName, this);
		super.onDestroy();
	}
}
