/*
 * Shows one photo report fetched from the server by id, then fills the image, text, poster, like
 * count and a list of process logs from the response. initData sets up the list, reads either a
 * serialized ReadilyPhotoBean or a string id from the intent, and calls getRPDetail. Its success
 * callback replaces readilyPhoto and calls initRPDetail, which picks what to show from the current
 * user and the item's states. A tap on the like row calls doLike or disLike depending on is_like.
 * Each success sets isRefresh and fetches again, so the screen shows server values, and isRefresh
 * makes both back paths return RESULT_OK.
 */
package com.solnevex.readilyphoto.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.readilyphoto.bean.ProcessLog;
import com.solnevex.readilyphoto.bean.ReadilyPhotoBean;
import com.solnevex.readilyphoto.bean.RpImg;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opened through this ARouter path; callers pass either "rp_detail" holding a ReadilyPhotoBean or
 * "id" holding a String.
 */
@Route(path = "/readily_photo/detail")
public class ReadilyPhotoDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;//标题
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.rp_remark)
    TextView mRpRemark;
    @BindView(R.id.rp_time)
    TextView mRpTime;
    @BindView(R.id.rp_type)
    TextView mRpType;
    @BindView(R.id.rp_state)
    ImageView mIvState;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_zan)
    ImageView mIvZan;
    @BindView(R.id.tv_zan)
    TextView mTvZan;
    @BindView(R.id.return_text)
    TextView mReturnText;
    @BindView(R.id.rv_flow)
    RecyclerView mRvFlow;

    /**
     * Backing list handed to FlowItemAdapter by reference; initRPDetail clears and refills this
     * same instance so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<ProcessLog> mProcessLogList = new ArrayList<>();
    private FlowItemAdapter mFlowItemAdapter;
    /**
     * Current item; overwritten by every detail response and read by the like click to choose
     * between liking and unliking.
     */
    private ReadilyPhotoBean readilyPhoto;
    /**
     * URL and type of the first RpImg, kept for the full-screen viewer on icon click; type 2 is
     * handled as video.
     */
    private String mImgUrl;
    private int mImgType;
    /**
     * Set once a like or unlike succeeds, so leaving the screen reports RESULT_OK to the caller.
     */
    private boolean isRefresh = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.rp_item_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("详情");

        // The adapter must exist before any fetch completes, because initRPDetail calls
        // notifyDataSetChanged on it.
        initRv();

        // A passed bean supplies only its id; all shown values come from the fresh server
        // response. The instanceof check also rules out null.
        Serializable serializable = getIntent().getSerializableExtra("rp_detail");
        if (serializable != null && serializable instanceof ReadilyPhotoBean) {
            readilyPhoto = (ReadilyPhotoBean) serializable;
            getRPDetail(readilyPhoto.getId() + "");
        } else {
            // Without a bean, the id is read as a String extra and sent unchanged.
            String id = getIntent().getStringExtra("id");
            getRPDetail(id);
        }
    }

    /**
     * Renders readilyPhoto into the views and does nothing if the response parsed to null. The
     * reply text and process list start hidden, and each branch below shows only what applies.
     */
    private void initRPDetail() {
        if (readilyPhoto != null) {
            mRvFlow.setVisibility(View.GONE);
            mReturnText.setVisibility(View.GONE);

            //图片
            List<RpImg> rpImgs = JSONObject.parseArray(readilyPhoto.getImageUrl(), RpImg.class);
            if (rpImgs != null && rpImgs.size() > 0) {
                RpImg rpImg = rpImgs.get(0);
                mImgUrl = rpImg.getUrl();
                mImgType = rpImg.getType();
                // Type 2 shows the play overlay and requests the thumbnail with size argument 900;
                // every other type hides the overlay and uses 800.
                if (mImgType == 2) {
                    //视频
                    mIvPlay.setVisibility(View.VISIBLE);
                    String url = SolneVexConfig.getZLThumbUrl(mImgUrl, 900);
                    GlideUtils.loadImageViewGray(ReadilyPhotoDetailActivity.this, url, mIvIcon);
                } else {
                    //图片
                    mIvPlay.setVisibility(View.GONE);
                    String url = SolneVexConfig.getZLThumbUrl(mImgUrl, 800);
                    GlideUtils.loadImageViewGray(ReadilyPhotoDetailActivity.this, url, mIvIcon);
                }
            }

            mRpRemark.setText(readilyPhoto.getRemark());
            // Reformats the creation time from the full date-time pattern to the pattern without
            // seconds.
            String time = DateUtil.formatString(readilyPhoto.getCreatedTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            mRpTime.setText(time);
            mRpType.setText(readilyPhoto.getTypeName());

            User user = SharedUtils.getUser(ReadilyPhotoDetailActivity.this);
            String mReply = readilyPhoto.getReply();
            // With no logged-in user the state icon stays hidden; state 1 shows the process list,
            // and state 2 shows the park reply only when it is non-empty.
            if (user == null) {
                mRvFlow.setVisibility(View.GONE);
                mIvState.setVisibility(View.GONE);

                switch (readilyPhoto.getStates()) {
                    case 0://未处理
                        break;
                    case 1://受理中
                        mRvFlow.setVisibility(View.VISIBLE);
                        break;
                    case 2://已处理
                        if (!StringUtils.isEmpty(mReply)) {
                            mReturnText.setVisibility(View.VISIBLE);
                            mReturnText.setText("园区回复：" + mReply);
                        } else {
                            mReturnText.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                // The viewer counts as the poster only when their user id is non-empty and equals
                // createdUserId. Only in that case is the state icon shown, with a separate image
                // for states 0, 1 and 2.
                if (StringUtils.isNotEmpty(user.getUser_id())
                        && user.getUser_id().equals(readilyPhoto.getCreatedUserId())) {
                    //本人发布
                    mReturnText.setVisibility(View.GONE);
                    mIvState.setVisibility(View.VISIBLE);

                    switch (readilyPhoto.getStates()) {
                        case 0://未处理
                            mRvFlow.setVisibility(View.GONE);
                            mIvState.setImageResource(R.mipmap.rp_processed);
                            break;
                        case 1://受理中
                            mRvFlow.setVisibility(View.GONE);
                            mRvFlow.setVisibility(View.VISIBLE);
                            mIvState.setImageResource(R.mipmap.rp_admissible);
                            break;
                        case 2://已处理
                            if (!StringUtils.isEmpty(mReply)) {
                                mReturnText.setVisibility(View.VISIBLE);
                                mReturnText.setText("园区回复：" + mReply);
                            } else {
                                mReturnText.setVisibility(View.GONE);
                            }
                            mRvFlow.setVisibility(View.GONE);
                            mIvState.setImageResource(R.mipmap.rp_reviewed);
                            break;
                    }
                } else {
                    //他人发布
                    mRvFlow.setVisibility(View.GONE);
                    mIvState.setVisibility(View.GONE);

                    switch (readilyPhoto.getStates()) {
                        case 0://未处理
                            break;
                        case 1://受理中
                            mRvFlow.setVisibility(View.VISIBLE);
                            break;
                        case 2://已处理
                            if (!StringUtils.isEmpty(mReply)) {
                                mReturnText.setVisibility(View.VISIBLE);
                                mReturnText.setText("园区回复：" + mReply);
                            } else {
                                mReturnText.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }

            //头像
            String url = SolneVexConfig.getZLThumbUrl(readilyPhoto.getPhoto(), 100);
            GlideUtils.loadImageRoundGray(ReadilyPhotoDetailActivity.this, url, mIvHead);

            //点赞
            if (readilyPhoto.isIs_like()) {
                mIvZan.setImageResource(R.mipmap.give_thumbs_up_blue);
            } else {
                mIvZan.setImageResource(R.mipmap.comment_zan);
            }

            mTvName.setText(readilyPhoto.getNike_name());
            mTvZan.setText(readilyPhoto.getLike_count() + "");

            // Replacing the list on every render keeps repeated fetches after like or unlike from
            // piling up duplicate rows.
            mProcessLogList.clear();
            mProcessLogList.addAll(readilyPhoto.getProcess_logs());
            mFlowItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 详情网络请求
     */
    private void getRPDetail(String id) {
        String url = SolneVexConfig.getApiUrl("/api/CasualPicture/get_casualpicturedetails");
        HttpParams params = new HttpParams();
        params.put("id", id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                readilyPhoto = JSONObject.parseObject(result.getRepData(), ReadilyPhotoBean.class);
                initRPDetail();
            }
        });
    }

    /**
     * 点赞
     */
    private void doLike(final String id) {
        String url = SolneVexConfig.getApiUrl("/api/CasualPicture/dolike");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(ReadilyPhotoDetailActivity.this);
        params.put("park_id", parkId);
        params.put("id", id);
        // The parameters are appended to the URL as a query string, and the POST itself carries
        // null params.
        url = url + StringUtils.getParamsUrl(params);
        NetHelper.reqPost(ReadilyPhotoDetailActivity.this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Marks the item as changed and fetches it again, so is_like and like_count come
                // from the server instead of being adjusted locally.
                isRefresh = true;
                getRPDetail(id + "");
            }
        });
    }

    /**
     * 取消点赞
     */
    private void disLike(final String id) {
        // Mirrors doLike against the DisLike endpoint, with the same query-string parameters,
        // refresh flag and re-fetch.
        String url = SolneVexConfig.getApiUrl("/api/CasualPicture/DisLike");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(ReadilyPhotoDetailActivity.this);
        params.put("park_id", parkId);
        params.put("id", id);
        url = url + StringUtils.getParamsUrl(params);
        NetHelper.reqPost(ReadilyPhotoDetailActivity.this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                isRefresh = true;
                getRPDetail(id + "");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK only after a like change; otherwise the default result is left as it
        // is.
        if (isRefresh) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }


    @Override
    @OnClick({R.id.back, R.id.iv_icon, R.id.ll_zan})
    public void limitClick(final View view) {
        switch (view.getId()) {
            case R.id.back:
                super.limitClick(view);
                if (isRefresh) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.iv_icon:
                super.limitClick(view);
                // Builds a one-item list for the viewer: type 3 when mImgType is 2, otherwise type
                // 1. mImgUrl stays null if no image was parsed.
                PicController p = new PicController(ReadilyPhotoDetailActivity.this);
                MultiMedia multiMedia = new MultiMedia();
                if (mImgType == 2) {
                    multiMedia.setType(3);
                } else {
                    multiMedia.setType(1);
                }
                multiMedia.setUrl(mImgUrl);
                List<MultiMedia> list = new ArrayList<>();
                list.add(multiMedia);

                p.addMultiMediaList(list);
                p.start();
                break;
            case R.id.ll_zan:
                //防止频繁点赞，800毫秒内只能做一次操作
                view.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 800);
                // Before the first successful fetch there is nothing to like, so the tap only
                // starts the re-enable timer.
                if (readilyPhoto == null) {
                    break;
                }
                // The action follows is_like from the last fetch, so an unlike is sent only if the
                // server said the item was liked.
                if (readilyPhoto.isIs_like()) {//取消
                    disLike(readilyPhoto.getId() + "");
                } else {
                    doLike(readilyPhoto.getId() + "");
                }
                break;
        }
    }

    /**
     * Creates a vertical list backed by mProcessLogList; it must run before the first render.
     */
    protected void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvFlow.setLayoutManager(manager);

        mFlowItemAdapter = new FlowItemAdapter(this, R.layout.rp_flow_item, mProcessLogList);
        mRvFlow.setAdapter(mFlowItemAdapter);
    }

    /**
     * Draws each ProcessLog as a row with connector views above and below.
     */
    private class FlowItemAdapter extends CommonAdapter<ProcessLog> {

        private FlowItemAdapter(Context context, int layoutId, List<ProcessLog> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, ProcessLog item, int position) {
            View top = holder.getView(R.id.top);
            View bottom = holder.getView(R.id.bottom);
            // The top connector is hidden on the first row and the bottom one on the last row;
            // with a single item both are hidden. INVISIBLE keeps their space in the layout.
            if (position == 0) {
                top.setVisibility(View.INVISIBLE);
            } else {
                top.setVisibility(View.VISIBLE);
            }

            if (position == mDatas.size() - 1) {
                bottom.setVisibility(View.INVISIBLE);
            } else {
                bottom.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.tv_state, item.getTo_node_name());
            holder.setText(R.id.tv_name, item.getAudit_user_name());
            holder.setText(R.id.tv_remark, item.getAudit_comments());
            // audit_result values 0 to 5 each set a fixed label; any other value skips setText, so
            // the view keeps whatever text it held before.
            switch (item.getAudit_result()) {
                case 0:
                    holder.setText(R.id.tv_result, "未审批");
                    break;
                case 1:
                    holder.setText(R.id.tv_result, "通过");
                    break;
                case 2:
                    holder.setText(R.id.tv_result, "驳回");
                    break;
                case 3:
                    holder.setText(R.id.tv_result, "不通过");
                    break;
                case 4:
                    holder.setText(R.id.tv_result, "被召回");
                    break;
                case 5:
                    holder.setText(R.id.tv_result, "重新提交");
                    break;
            }
            holder.setText(R.id.tv_time, item.getCreated_time());

        }
    }
}
