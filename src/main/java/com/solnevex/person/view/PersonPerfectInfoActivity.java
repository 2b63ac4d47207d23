/*
 * Lets the user tick labels in two tag groups and save the choices to the server. initData wraps
 * the two label lists in adapters, then starts two GET requests whose replies reach the Handler,
 * which matches each reply by its message code, parses the JSON array and appends the items to the
 * matching list. Tapping a tag flips that label's check flag. Confirm joins the checked names of
 * each list into a comma-separated string and needs both strings to be non-empty before posting
 * them. A successful save, or the ignore button, routes to the main home screen with
 * "main_position" set to "mine".
 */
package com.solnevex.person.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.TagBaseLabelAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.BaseLabel;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.Label;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.TagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息完善
 *
 */
@Route(path = "/perfect_person/info")
public class PersonPerfectInfoActivity extends BaseActivity {
    /**
     * 自我评级
     */
    private List<BaseLabel> mPendingListOne = new ArrayList<>();
    /**
     * 获取的兴趣爱好
     */
    private List<BaseLabel> mPendingListTwo = new ArrayList<>();
    @BindView(R.id.pending_tag_one)
    TagLayout mPendingTagOne;
    @BindView(R.id.pending_tag_two)
    TagLayout mPendingTagTwo;
    /**
     * Each adapter wraps the list object itself, so appending to the list and calling
     * notifyDataSetChanged is enough to refresh the tags.
     */
    private TagBaseLabelAdapter mPendingAdapterOne;
    private TagBaseLabelAdapter mPendingAdapterTwo;
    /**
     * Comma-joined names of the checked labels, rebuilt from the lists on every confirm click and
     * then sent as the request parameters.
     */
    private String mDescription;
    private String mHobby;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.person.R.layout.person_perfect_info);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapters are created before the requests below are started, because the Handler
        // calls notifyDataSetChanged on them when a reply arrives.
        mPendingAdapterOne = new TagBaseLabelAdapter(this, mPendingListOne);
        mPendingAdapterTwo = new TagBaseLabelAdapter(this, mPendingListTwo);
        mPendingTagOne.setAdapter(mPendingAdapterOne, true);
        mPendingTagTwo.setAdapter(mPendingAdapterTwo, true);

        userTagToListOne();
        getDictValues();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mPendingTagOne.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The check flag lives on the label object in the list, not in the view, so
                // getStringParams later reads the state the user toggled here.
                BaseLabel label = mPendingListOne.get(position);
                label.setCheck(!label.isCheck());
                mPendingAdapterOne.notifyDataSetChanged();
            }
        });


        mPendingTagTwo.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                BaseLabel label = mPendingListTwo.get(position);
                label.setCheck(!label.isCheck());
                mPendingAdapterTwo.notifyDataSetChanged();
            }
        });
    }

    // tv_confirm, tv_ignore
    @OnClick({2131755444, 2131755683})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        // For example, with "A" and "C" ticked in the first group and "B" ticked in the second,
        // Description is "A,C" and Hobby is "B".
        if (id == com.solnevex.person.R.id.tv_confirm) {
            mDescription = getStringParams(mPendingListOne);
            mHobby = getStringParams(mPendingListTwo);
            // At least one label must be ticked in each group; the same toast is shown whichever
            // group is empty, and no request is sent.
            if (StringUtils.isEmpty(mDescription)) {
                ToastUtils.toast("请完善信息");
            } else if (StringUtils.isEmpty(mHobby)) {
                ToastUtils.toast("请完善信息");
            } else {
                updateUserPersonalLabel();
            }
        } else if (id == com.solnevex.person.R.id.tv_ignore) {
            ARouter.getInstance().build("/main/main_home").withString("main_position", "mine").navigation();
        }
    }

    /**
     * 保存自我评价和兴趣爱好，成功后与“跳过”一样进入“我的”
     */
    private void updateUserPersonalLabel() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/system_register_userUpdate_Hobby_Description");
        HttpParams params = new HttpParams();
        params.put("Description", mDescription);
        params.put("Hobby", mHobby);
        // Only onSuccess is overridden, so if the save does not succeed the user stays on this
        // screen with their ticks intact.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ARouter.getInstance().build("/main/main_home").withString("main_position", "mine").navigation();
            }
        }, true);
    }

    /**
     * 获取自我评价列表
     */
    private void userTagToListOne() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/usertagToList");
        HttpParams params = new HttpParams();
        // The reply is delivered to the Handler with ZLConstants.USERTAGTOLIST1 as the message
        // code, and it fills the first list.
        params.put("TagTypeId", "1");
        NetHelper.reqGet(this, url, params, handler, ZLConstants.USERTAGTOLIST1);
    }

    /**
     * 获取公司行业标签
     */
    private void getDictValues() {
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetPlatformDictValues");
        HttpParams params = new HttpParams();
        params.put("type_code", "company_industry_label");
        // The Handler's second case matches 0x1b, so the two values must stay equal for the reply
        // to fill the second list.
        NetHelper.reqGet(this, url, params, handler, 0x1b);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json;
            switch (msg.what) {
                case ZLConstants.USERTAGTOLIST1:
                    try {
                        // msg.obj must be a JSON array string; a bad cast or a parse error is
                        // caught and printed, and the list is left unchanged.
                        json = (String) msg.obj;
                        List<Label> labels = JSONObject.parseArray(json, Label.class);
                        // Items are appended and never deduplicated, so a repeated reply would add
                        // the same labels a second time; a null or empty result changes nothing.
                        if (labels != null && labels.size() > 0) {
                            mPendingListOne.addAll(labels);
                            mPendingAdapterOne.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0x1b:
                    try {
                        json = (String) msg.obj;
                        // Dict items go into the second list, which is the one sent as Hobby on
                        // confirm.
                        List<Dict> labels = JSONObject.parseArray(json, Dict.class);
                        if (labels != null && labels.size() > 0) {
                            mPendingListTwo.addAll(labels);
                            mPendingAdapterTwo.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @NonNull
    private String getStringParams(List<BaseLabel> labels) {
        // n counts the names appended so far, so the comma goes only before the second and later
        // names. For example, A checked, B unchecked and C checked gives "A,C"; if none are
        // checked the result is "", which limitClick rejects.
        int n = 0;
        StringBuilder builder = new StringBuilder();
        boolean isCheck;
        for (int i = 0; i < labels.size(); i++) {
            isCheck = labels.get(i).isCheck();
            if (isCheck) {
                if (n != 0) {
                    builder.append(",");
                }
                builder.append(labels.get(i).getName());
                n += 1;
            }
        }
        return builder.toString();
    }

}
