/*
 * Vertical list container that builds rows on demand. Each addItemView overload fills in defaults
 * and passes them to the eight-argument version, which inflates one item_lin_view row, styles and
 * fills its title, content and optional more_content text, then appends the row. Title and content
 * size and colour come from four fields set beforehand through the setters, so a change affects
 * only rows added after it.
 */
package com.solnevex.door.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.door.R;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;

public class LinItemView extends LinearLayout {

  private Context mContext;
  /**
   * Zero in any of these four fields keeps the layout's own size or colour; a non-zero colour is a
   * resource id, resolved through ContextCompat when a row is added.
   */
  private float mTitleSize=0;
  private float mContentSize=0;
  private int   mTitleColorRes=0;
  private int   mContentColorRes=0;

  public void setTitleSize(float titleSize) {
    mTitleSize = titleSize;
  }

  public void setContentSize(float contentSize) {
    mContentSize = contentSize;
  }

  public void setTitleColorRes(int titleColorRes) {
    mTitleColorRes = titleColorRes;
  }

  public void setContentColorRes(int contentColorRes) {
    mContentColorRes = contentColorRes;
  }

  public LinItemView(Context context) {
    this(context,null);
  }

  public LinItemView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs,0);
  }

  public LinItemView(Context context, @Nullable AttributeSet attrs,int defStyleAttr) {
    super(context, attrs,defStyleAttr);
    mContext=context;
    init();
  }

  private void init() {
    setOrientation(LinearLayout.VERTICAL);
  }

  public void addItemView(String title, String content) {
    addItemView(title,content,"",false);
  }

  public void addItemView(String title, String content,boolean line) {
    addItemView(title,content,"",line);
  }

  /**
   * This is the only short overload that passes a listener, and the listener is attached only when
   * ifNext is true.
   */
  public void addItemView(String title, String content,boolean line,boolean ifNext, OnClickListener listener) {
    addItemView(title,content,"",-1,line,false,ifNext,listener);
  }

  public void addItemView(String title, String content, String moreContent){
    addItemView(title,content,moreContent,-1,false,false,false,null);
  }

  public void addItemViewTel(String title, String content, String moreContent,boolean isTel){
    addItemView(title,content,moreContent,-1,false,isTel,false,null);
  }

  public void addItemView(String title, String content, String moreContent,boolean line){
    addItemView(title,content,moreContent,-1,line,false,false,null);
  }

  /**
   * moreRes goes straight to setTextColor as a colour value, and -1 leaves the colour alone; every
   * shorter overload passes -1.
   */
  public void addItemView(String title, String content, final String moreContent, int moreRes, boolean line, boolean isTel, boolean ifNext, OnClickListener listener){
    View view = View.inflate(mContext, R.layout.item_lin_view, null);
    TextView tvTitle=view.findViewById(R.id.title);
    TextView tvContent=view.findViewById(R.id.content);
    TextView tvMore=view.findViewById(R.id.more_content);
    if (mTitleSize != 0) {
      tvTitle.setTextSize(mTitleSize);
    }
    if (mTitleColorRes != 0) {
      tvTitle.setTextColor(ContextCompat.getColor(mContext,mTitleColorRes));
    }
    if (mContentSize != 0) {
      tvContent.setTextSize(mContentSize);
    }
    if (mContentColorRes != 0) {
      tvContent.setTextColor(ContextCompat.getColor(mContext,mContentColorRes));
    }
    // Passing true hides the divider and false shows it.
    if(line) {
      view.findViewById(R.id.line).setVisibility(GONE);
    }else{
      view.findViewById(R.id.line).setVisibility(VISIBLE);
    }
    if (ifNext) {
      view.findViewById(R.id.iv_next).setVisibility(VISIBLE);
      // The listener goes on the row's item_view child, not on the inflated root; when ifNext is
      // false it is ignored.
      if (listener != null) {
        view.findViewById(R.id.item_view).setOnClickListener(listener);
      }
    } else {
      view.findViewById(R.id.iv_next).setVisibility(GONE);
    }
    tvTitle.setText(title);
    tvContent.setText(content);
    // With the empty default from the shorter overloads, more_content keeps its layout visibility.
    if(StringUtils.isNotEmpty(moreContent)) {
      tvMore.setVisibility(VISIBLE);
      tvMore.setText(moreContent);
      if (moreRes!=-1) {
        tvMore.setTextColor(moreRes);
      }
    }
    // Runs after the moreContent branch, so a tel row is always shown and coloured blue,
    // overriding moreRes, even when moreContent is empty.
    if (isTel) {
      tvMore.setVisibility(VISIBLE);
      tvMore.setText(moreContent);
      tvMore.setTextColor(ContextCompat.getColor(mContext,R.color.blue));
      tvMore.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Requires the view's context to be an Activity; otherwise the cast throws when the
          // number is tapped.
          PermissionUtils.requestCall((Activity) mContext,moreContent);
        }
      });
    }
    addView(view);
  }
}
