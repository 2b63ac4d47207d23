/*
 * Screen for editing the service provider's contact phone number. It shows the value passed in the
 * launching intent, keeps the confirm (more) view enabled only while the field is non-empty, and
 * returns the result to the caller. initData fills the field and sets the starting enabled state,
 * the text watcher added in initWidget updates that state on each edit, and limitClick closes the
 * keyboard and finishes with either the unchanged intent or the edited number. The launching
 * intent is kept in a field because both result paths reuse it.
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
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.ToastUtils;

public class SellerSetPhoneActivity extends BaseActivity{
	
	@BindView(R.id.back)
	LinearLayout mLlBack;
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.back_iv)
	ImageView mIvBack;
	@BindView(R.id.back_text)
	TextView mTvBack;
	@BindView(R.id.more)
	TextView mMore;
	@BindView(R.id.edit_name)
	EditText mEditName;
	private User mUser;
	private int mType;
	
	Intent intent;
	private int len=0;
	
	@Override
	public void setRootView(){
		setContentView(com.solnevex.seller.R.layout.seller_ed_template_title);
	}
	@Override
	protected void initData(){
		super.initData();
		mMore.setText(getResources().getString(com.solnevex.seller.R.string.comfirm));
		mIvBack.setVisibility(View.GONE);
		mTvBack.setText(getResources().getString(com.solnevex.seller.R.string.cancel));
		mTitle.setText("服务商联系方式");
		intent = getIntent();
		if (intent!=null){
			// The extra key is the class's simple name, "SellerSetPhoneActivity", and limitClick
			// uses the same key to carry the edited value back.
			String name = intent.getStringExtra(SellerSetPhoneActivity.class.getSimpleName());
			mEditName.setText(name);
			mEditName.setSelection(name.length());
			if(name.length()>0){
				mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
				mMore.setEnabled(true);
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
				if (s.length()>=1){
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
			// Cancel returns RESULT_OK with the launching intent untouched, so the caller still
			// reads the original number under the same key.
			setResult(RESULT_OK,intent);
			finish();
		}else if (view.getId()==com.solnevex.seller.R.id.more){
			if(mEditName.getText().toString().equals("")){
				ToastUtils.toast("请输入电话号码");
			}else{
				KeyBoardUtils.closeKeybord(mEditName, this);
				intent.putExtra(SellerSetPhoneActivity.class.getSimpleName(), mEditName.getText().toString());
				// Result code 11 tells the caller that the extra now holds the edited text. For
				// example, after typing 5551234, the returned intent carries "5551234" under the
				// class-name key.
				setResult(11,intent);
				finish();
			}
		}
	}
	private void setShowBom(){
		if (mEditName.getVisibility() == View.VISIBLE){
			KeyBoardUtils.openKeybord(mEditName, this);
		}else{
			KeyBoardUtils.closeKeybord(mEditName, this);
		}
	}
}
