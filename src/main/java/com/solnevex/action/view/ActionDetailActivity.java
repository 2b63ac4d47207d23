/*
 * Shows the detail page for one activity. initData reads the activity id and an optional state
 * from the launching intent and fetches the ActionItem. When that arrives, the screen fills the
 * title and the state-dependent controls, loads the detail web page, and fetches the like state
 * and count. The fetched mAction is shared by most handlers, and each entry point that reads it
 * returns early while it is null. Clicks go through limitClick to sharing, the comment screen, the
 * registration screen or the like request, and several of them set REQUEST_REFRESH as the result
 * so the caller can reload.
 */
package com.solnevex.action.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.UMShareAPI;
import com.solnevex.action.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

/**
 * 活动详情页
 **/
@Route(path = "/action_of/detail")
public class ActionDetailActivity extends BaseActivity {
  @BindView(com.solnevex.apex.R.id.rl_end_time)
  LinearLayout mBack;
  @BindView(com.solnevex.apex.R.id.title)
  TextView mTitle;
  @BindView(com.solnevex.apex.R.id.tv_add)
  TextView mMore;
  @BindView(com.solnevex.apex.R.id.tv_finger_auth)
  TextView mTvActionLin;
  @BindView(com.solnevex.apex.R.id.ll_account_real_name)
  TextView mTvFabulous;
  @BindView(com.solnevex.apex.R.id.pwd_more)
  ZLWebView mWebView;//内容

  @BindView(com.solnevex.apex.R.id.unband_wechat_more)
  TextView fabulousTxtDetail;
  @BindView(com.solnevex.apex.R.id.account_phone)
  LinearLayout notBar;
  @BindView(com.solnevex.apex.R.id.ll_account_password)
  ProgressBar progressBar;
  @BindView(com.solnevex.apex.R.id.bind_email_more)
  TextView detailPre;
  @BindView(com.solnevex.apex.R.id.ll_account_bind_email)
  RelativeLayout relativeLayout3;
  @BindView(com.solnevex.apex.R.id.account_bind_email)
  LinearLayout dialogLL;
  @BindView(com.solnevex.apex.R.id.aunband_wechat)
  ImageView fabulousImgDetail;
  @BindView(com.solnevex.apex.R.id.finger_auth)
  TextView commentTxtDetail;

  private ActionItem mAction;
  /**
   * Taken from the intent. When empty, initActionDetail fills it from the fetched item's state
   * text. It decides the sign-up styling and the share visibility, and it is passed on to
   * registration.
   */
  private String mActionState;//状态

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case ZLConstants.QUERYNEWSINFOASSENT:
          try {
            String str = (String) msg.obj;
            JSONObject jsonObject = JSON.parseObject(str);
            // A reply without IsAssent makes this unboxing throw; the catch below swallows the
            // error and the icon stays as it was.
            boolean isAssent = jsonObject.getBoolean("IsAssent");
            Drawable dra;
            if (isAssent) {
              dra = getResources().getDrawable(R.mipmap.action_already_zan);
            } else {
              dra = getResources().getDrawable(R.mipmap.action_fabulous);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
            // from its minimum size first.
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            mTvFabulous.setCompoundDrawables(null, dra, null, null);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case ZLConstants.ADDNEWSINFOASSENT:
          ToastUtils.toast(getResources().getString(R.string.assent_success));
          // Tells the calling screen that the like count changed and it should refresh.
          setResult(ZLConstants.REQUEST_REFRESH);
          break;
      }
    }
  };
  /**
   * Carries the load progress as msg.what; for example, message 40 sets the bar to 40.
   */
  private Handler handler = new Handler() {
    public void handleMessage(android.os.Message msg) {
      progressBar.setProgress(msg.what);
    }
  };

  @Override
  public void setRootView() {
    setContentView(R.layout.action_detail);
  }

  @Override
  protected void initData() {
    super.initData();
    Intent intent = getIntent();
    String actionId = intent.getStringExtra("action_id");
    mActionState = intent.getStringExtra("actionState");
    // The rest of the screen is filled only after this request succeeds and sets mAction.
    getActionModel(actionId);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    initActionWebView();
  }

  private void initActionWebView() {
    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value shows it and posts the value to handler, so
        // partial loads keep it visible.
        if (newProgress == 100) {
          progressBar.setVisibility(View.GONE);
        } else {
          progressBar.setVisibility(View.VISIBLE);
          handler.sendEmptyMessage(newProgress);
        }
      }

    });
  }

  /**
   * 初始化活动详情数据并加载详情页面
   */
  private void initActionDetail() {
    // Called only from the fetch callback; without an item there is nothing to show.
    if (mAction == null)
      return;
    mTitle.setText(mAction.getAction_title());
    // An empty intent state falls back to the item's own state text, so the checks below always
    // compare against a value from one source or the other.
    if (StringUtils.isEmpty(mActionState)) {
      mActionState = mAction.getAction_stateStr();
    }
    // Only in these two literal states is the sign-up view restyled: a blue selector when is_sign
    // is set, light gray otherwise. Other states keep the layout's background.
    if ("报名中".equals(mActionState) || "活动中".equals(mActionState)) {
      if (mAction.isIs_sign()) {
        mTvActionLin.setBackgroundResource(R.drawable.blue_selector);
      } else {
        mTvActionLin.setBackgroundResource(R.color.lightgray);
      }
    }
    // Share and the lower controls appear unless the state equals one of the three string
    // resources for pending review, unreleased or refused; in those states all three are hidden.
    if (!getResources().getString(R.string.action_pending_audit).equals(mActionState)
            && !getResources().getString(R.string.action_un_release).equals(mActionState)
            && !getResources().getString(R.string.action_already_refuse).equals(mActionState)) {

      mMore.setVisibility(View.VISIBLE);
      mMore.setText(R.string.share);
      mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));

      // A scene id of -1 shows the bottom bar with the comment count and hides detailPre and
      // relativeLayout3. Any other scene id shows detailPre and hides the bar.
      if (mAction.getSceneid_bigint() == -1) {
        detailPre.setVisibility(View.GONE);
        relativeLayout3.setVisibility(View.GONE);
        notBar.setVisibility(View.VISIBLE);
        commentTxtDetail.setText(String.valueOf(mAction.getComment_count()));
      } else {
        detailPre.setVisibility(View.VISIBLE);
        notBar.setVisibility(View.GONE);
      }

    } else {
      detailPre.setVisibility(View.GONE);
      mMore.setVisibility(View.GONE);
      notBar.setVisibility(View.GONE);
    }

    String parkId = SharedUtils.getParkId(this);
    String url;
    // The same scene test picks the URL builder. This page passes 2 as the mode argument, while
    // shareMsg passes 4 for the shared link.
    if (mAction.getSceneid_bigint() == -1) {
      url = SolneVexConfig.getActionUrl_0(mAction.getAction_id(), 2, parkId);
    } else {
      url = SolneVexConfig.getActionUrl(mAction.getSceneid_bigint(), mAction.getAction_id(), mAction.getAction_status(), 2, parkId);
    }
    ZLLogger.debug("html-----" + url);
    mWebView.loadSolneVexUrl(url);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The WebView is emptied and destroyed, then the share SDK instance for this activity is
    // released.
    mWebView.removeAllViews();
    mWebView.destroy();
    UMShareAPI.get(this).release();
  }

  @OnClick({R.id.back, R.id.more,
          R.id.action_detail_pre, R.id.action_detaiil_dialog_rl, R.id.action_comment_txt,
          R.id.action_fabulous_txt, R.id.action_signup_txt,
          R.id.action_fabulous_lin, R.id.action_comment_lin, R.id.action_signup_lin})
  @Override
  public void limitClick(View v) {
    // The base class runs first. Each id below then picks one branch, and ids not listed do
    // nothing here.
    super.limitClick(v);
    if (v.getId() == R.id.back) {
      finish();
    } else if (v.getId() == R.id.more) {
      shareMsg();
    } else if (v.getId() == R.id.action_detail_pre) {
      // Swaps detailPre for the dialog panel; the branch below swaps them back.
      dialogLL.setVisibility(View.VISIBLE);
      detailPre.setVisibility(View.GONE);
    } else if (v.getId() == R.id.action_detaiil_dialog_rl) {
      detailPre.setVisibility(View.VISIBLE);
      dialogLL.setVisibility(View.GONE);
    } else if (v.getId() == R.id.action_comment_txt) {
      if (mAction == null)
        return;
      if (LoginUtils.isLogin(this)) {
        Intent action = new Intent(this, ActionCommentActivity.class);
        action.putExtra("action", mAction);
        startActivity(action);
        // Opening the comment screen also marks the result for refresh, which the bottom-bar
        // comment path below does not do.
        setResult(ZLConstants.REQUEST_REFRESH);
      }
    } else if (v.getId() == R.id.action_fabulous_txt) { //detail_dialog点赞
      if (LoginUtils.isLogin(this)) {
        // Marks the view as liked on this screen only: it disables the view and swaps the icon
        // without sending a request.
        mTvFabulous.setEnabled(false);
        Drawable dra = getResources().getDrawable(R.mipmap.action_already_zan);
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        mTvFabulous.setCompoundDrawables(null, dra, null, null);
        ToastUtils.toast("点赞成功！");
        setResult(ZLConstants.REQUEST_REFRESH);
      }
    } else if (v.getId() == R.id.action_signup_txt) {  //detail_dialog报名
      if (mAction == null)
        return;
      if (LoginUtils.isLogin(this)) {
        Intent intent = new Intent(this, ActionRegistrationActivity.class);
        intent.putExtra("action", mAction);
        intent.putExtra("actionState", mActionState);
        startActivity(intent);
        setResult(ZLConstants.REQUEST_REFRESH);
      }
    } else if (v.getId() == R.id.action_fabulous_lin) { //detail 点赞
      if (LoginUtils.isLogin(this)) {
        // Goes through addCommentAssent, which checks the server state before adding a like.
        addCommentAssent();
      }
    } else if (v.getId() == R.id.action_signup_lin) {    //detail互动评论
      if (mAction == null)
        return;
      if (LoginUtils.isLogin(this)) {
        Intent action = new Intent(this, ActionCommentActivity.class);
        action.putExtra("action", mAction);
        startActivity(action);
      }
    } else if (v.getId() == R.id.action_comment_lin) { //detail报名
      if (mAction == null)
        return;
      // Registration is blocked while the item's state text is the preheat literal; only the toast
      // is shown.
      if ("预热中".equals(mAction.getAction_stateStr())) {
        ToastUtils.toast("活动预热中，敬请期待！");
      } else {
        if (LoginUtils.isLogin(this)) {
          Intent intent = new Intent(this, ActionRegistrationActivity.class);
          intent.putExtra("action", mAction);
          intent.putExtra("actionState", mActionState);
          startActivity(intent);
        }
      }
    }
  }

  /**
   * 分享
   */
  private void shareMsg() {
    if (mAction == null)
      return;
    // The share link's action_stateStr is 1 only when the item's state text equals the sign-up
    // literal, and 0 otherwise.
    int type = 0;
    if ("报名中".equals(mAction.getAction_stateStr())) {
      type = 1;
    }
    String parkId = SharedUtils.getParkId(this);
    String shareUrl;
    if (mAction.getSceneid_bigint() == -1) {
      shareUrl = SolneVexConfig.getActionUrl_0(mAction.getAction_id(), 4, parkId);
    } else {
      shareUrl = SolneVexConfig.getActionUrl(mAction.getSceneid_bigint(), mAction.getAction_id(), mAction.getAction_status(), 4, parkId);
    }
    String content = StringUtils.doEmptyHtml(mAction.getAction_details());
    UMShareUtils shareUtils = new UMShareUtils(this);
    // For example, with status 3 and type 1 this appends "&appshowbtn=3&action_stateStr=1&ish5=2"
    // to the share URL.
    String shareLink = shareUrl + "&appshowbtn=" + mAction.getAction_status() + "&action_stateStr=" + type + "&ish5=2";
    shareUtils.setUMWeb(mAction.getAction_title(), content, mAction.getAction_img(), shareLink);
    shareUtils.openShareBoard();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards results to the share SDK so it can finish share flows that returned to this
    // activity.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * 查询是否点过赞
   */
  public void queryAssent() {
    // Sends the scene id as infoType, plus the user id when one is stored. The reply reaches
    // mHandler under QUERYNEWSINFOASSENT.
    if (mAction == null)
      return;
    HttpParams params = new HttpParams();
    params.put("park_id", mAction.getPark_id());
    params.put("infoBigType", "2");
    params.put("infoType", mAction.getSceneid_bigint());
    params.put("infoID", mAction.getAction_id());
    User user = SharedUtils.getUser(this);
    if (user != null) {
      params.put("User_id", user.getUser_id());
    }
    params.put("comment_Id", "0");
    NetHelper.reqPost(this, SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/QueryAssent"), params, mHandler, ZLConstants.QUERYNEWSINFOASSENT, false);
  }


  /**
   * 新点赞
   */
  private void addAssent() {
    // Posts a like with the scene id as infoType. The reply reaches mHandler under
    // ADDNEWSINFOASSENT, which shows a toast and sets the refresh result.
    if (mAction == null)
      return;
    String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/AddAssent");
    HttpParams params = new HttpParams();
    params.put("park_id", mAction.getPark_id());
    params.put("infoBigType", 2);
    params.put("infoType", mAction.getSceneid_bigint());
    params.put("infoID", mAction.getAction_id());

    User user = SharedUtils.getUser(this);
    if (user != null) {
      params.put("User_id", user.getUser_id());
    }

    params.put("comment_Id", 0);
    NetHelper.reqPost(this, url, params, mHandler, ZLConstants.ADDNEWSINFOASSENT);
  }

  /**
   * 点赞数加载
   */
  public void loadNewAssent() {
    // Shows the server's liked flag and count in the lower bar once the item is loaded.
    selectNewAssent(new HttpCallback() {
      @Override
      public void onSuccess(NetBean result) {
        JSONObject jsonObject = JSON.parseObject(result.getRepData());
        boolean isAssent = jsonObject.getBoolean("IsAssent");
        int assentNum = jsonObject.getInteger("AssentNum");
        setCommentNumber(isAssent, "" + assentNum);
      }
    });
  }


  /**
   * 查询点赞数
   */
  public void selectNewAssent(HttpCallback httpCallback) {
    // infoType is fixed at "0" and no user id is sent. When mAction is null the request is skipped
    // and the callback is never called.
    if (mAction == null)
      return;
    HttpParams params = new HttpParams();
    params.put("park_id", mAction.getPark_id());
    params.put("infoBigType", "2");
    params.put("infoType", "0");
    params.put("infoID", mAction.getAction_id());
    NetHelper.reqPost(this, SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/QueryAssent"), params, httpCallback, false);
  }


  /**
   * 获取详情
   */
  public void getActionModel(String actionId) {
    String url = SolneVexConfig.getApiUrl("/api/action/GetActionModel");
    HttpParams params = new HttpParams();
    params.put("action_id", actionId);
    NetHelper.reqGet(this, url, params, new HttpCallback() {
      @Override
      public void onSuccess(NetBean result) {
        // The item must be stored before the two calls below, since both return early while
        // mAction is null.
        mAction = JSONObject.parseObject(result.getRepData(), ActionItem.class);
        initActionDetail();
        loadNewAssent();
      }
    });
  }

  /**
   * Queries first and adds a like only if the server says it is not liked yet, so repeated taps do
   * not add more likes.
   */
  public void addCommentAssent() {
    if (mAction == null)
      return;
    selectNewAssent(new HttpCallback() {
      @Override
      public void onSuccess(NetBean result) {
        JSONObject jsonObject = JSON.parseObject(result.getRepData());
        boolean isAssent = jsonObject.getBoolean("IsAssent");
        int assentNum = jsonObject.getInteger("AssentNum");
        // Already liked: the shown count is refreshed from the reply and no request is sent.
        if (isAssent) {
          setCommentNumber(isAssent, "" + assentNum);
          ToastUtils.toast("已经点过了哦...");
        } else {
          HttpParams params = new HttpParams();
          params.put("park_id", mAction.getPark_id());
          params.put("infoBigType", "2");
          params.put("infoType", "0");
          params.put("infoID", mAction.getAction_id());
          params.put("comment_Id", "0");
          // On success the reply's flag and count replace the display, and the caller is told to
          // refresh.
          NetHelper.reqPost(ActionDetailActivity.this, SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/AddAssent"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
              JSONObject jsonObject = JSON.parseObject(result.getRepData());
              boolean isAssent = jsonObject.getBoolean("IsAssent");
              int assentNum = jsonObject.getInteger("AssentNum");
              ToastUtils.toast("点赞成功");
              setCommentNumber(isAssent, "" + assentNum);
              setResult(ZLConstants.REQUEST_REFRESH);
            }
          });
        }
      }

      // Only the query failing shows this toast; a failed add request uses the default handling of
      // HttpCallback.
      @Override
      public void onError(NetBean error) {
        ToastUtils.toast("点赞失败");
      }

      @Override
      public void onNetConned(NetBean error) {

      }
    });
  }

  /**
   * Picks the filled or empty like icon from the flag and shows the count text exactly as given.
   */
  public void setCommentNumber(boolean isAssent, String assentNum) {
    if (isAssent) {
      fabulousImgDetail.setImageResource(R.mipmap.action_detail_fabulous);
    } else {
      fabulousImgDetail.setImageResource(R.mipmap.action_detail_fabulous_not);
    }
    fabulousTxtDetail.setText(assentNum);
  }
}
