/*
 * Lets the user type an order remark or pick a preset tag, and returns the text to the caller as
 * the "result" extra with RESULT_OK. initData fills in any "content" extra and builds eight
 * placeholder labels for the tag layout. initWidget makes a tag tap replace the text and keeps an
 * n/50 length counter in sync.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.adapter.TagBaseAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Label;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.TagLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderRemarkActivity extends BaseActivity {

  private TagBaseAdapter mAdapter;

  @BindView(R.id.radio_ok)
  TextView mMore;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.order_create_time)
  EditText mEtRemark;
  @BindView(R.id.ll_order_grop)
  TextView mTextNum;
  @BindView(R.id.alert_title)
  TagLayout mTagLayout;


  /**
   * Backs both the tag adapter and the tap handler, which reads the tapped label by position.
   */
  private List<Label> mLabels = new ArrayList<>();


  @Override
  public void setRootView() {
    setContentView(com.solnevex.luncheon.R.layout.order_remark);
  }

  @Override
  protected void initData() {
    mTitle.setText("添加备注");
    mMore.setText("完成");

    String content = getIntent().getStringExtra("content");
    // The cursor is moved to the end so editing continues after the existing text. The counter
    // uses the same n/50 format as the text watcher.
    if (content != null) {
      mEtRemark.setText(content);
      mEtRemark.setSelection(content.length());
      mTextNum.setText(content.length() + "/50");
    }

    // Creates eight labels, named name0 through name7.
    for (int i = 0; i < 8; i++) {
      Label label = new Label();
      label.setTag_Name("name" + i);
      mLabels.add(label);
    }

    mAdapter = new TagBaseAdapter(this, mLabels);
    mTagLayout.setAdapter(mAdapter, true);

  }

  @Override
  protected void initWidget() {

    mTagLayout.setItemClickListener(new TagLayout.TagItemClickListener() {
      @Override
      public void itemClick(int position) {
        // Replaces the current text with the tapped label's name rather than appending to it.
        mEtRemark.setText(mLabels.get(position).getTag_Name());
        mEtRemark.setSelection(mEtRemark.length());
      }
    });


    mEtRemark.addTextChangedListener(new TextWatcherListener() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts characters, so "abc" shows 3/50. The 50 is only displayed here.
        mTextNum.setText(s.length() + "/50");
      }
    });
  }

  @OnClick({R.id.back, R.id.more})
  @Override
  public void limitClick(View v) {
    // The base class handling runs before the id checks.
    super.limitClick(v);
    if (v.getId() == com.solnevex.luncheon.R.id.back) {
      finish();
    } else if (v.getId() == com.solnevex.luncheon.R.id.more) {
      // Empty text is rejected with a toast and the screen stays open.
      if (mEtRemark.length() > 0) {
        Intent intent = new Intent();
        intent.putExtra("result", mEtRemark.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
      } else {
        ToastUtils.toast("请输入备注！");
      }

    }
  }


}
