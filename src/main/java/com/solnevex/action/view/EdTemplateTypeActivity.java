/*
 * Lets the user pick up to three activity types from a list fetched from the server and returns
 * the choice as JSON. initData reads the previous choice from the launching intent, starts the
 * request and builds a three-column grid over activityTypes; initWidget then attaches the tap
 * handler, so it needs the adapter created in initRv. When the response arrives, each type whose
 * id is in the previous choice is pre-selected and counted, and a handler message refreshes the
 * grid. count drives whether next-step is enabled, and next-step returns the selected types under
 * the class's simple name with result code 15.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.R;
import com.solnevex.action.bean.ActivityType;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑活动类型Activity
 */

public class EdTemplateTypeActivity extends BaseActivity {


    //返回键执行事件文字
    @BindView(R.id.back_text)
    TextView mTvBack;
    //返回键
    @BindView(R.id.back_iv)
    ImageView mIvBack;
    //页面标题
    @BindView(R.id.title)
    TextView mTitle;
    //进入下一个界面
    @BindView(R.id.more)
    TextView mMore;
    /**
     * Message code the response callback sends to mHandler to refresh the grid.
     */
    public final int INIT_FRAGMENT = 11;
    /**
     * Result code for a confirmed choice; back sets no result at all.
     */
    public static final int ACTIVITY_EDTEMPLATETYPE = 15;

    //recyclerview
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    private CommonAdapter adapter;
    /**
     * Launching intent, reused as the result so the new JSON replaces the one the caller sent.
     */
    Intent intent;

    /**
     * Backing list of the adapter; each item's open flag marks it as selected. Only the server
     * response fills it, so the grid is empty until then.
     */
    private List<ActivityType> activityTypes =new ArrayList<>();
    /**
     * Types chosen earlier, parsed from the launching intent; stays null when no previous choice
     * was passed.
     */
    private List<ActivityType> mList =null;
    /**
     * Number of items in activityTypes whose open flag is set; isClick enables next-step only when
     * it is above zero.
     */
    private int count = 0;
    @Override
    public void setRootView() {
        setContentView(R.layout.action_ed_template_type);

    }

    @Override
    protected void initData() {
        super.initData();
        /**
         * 设置标题
         */
        //设置键名字
        mMore.setText(getResources().getString(R.string.next_step));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        //设置标题名字
        mTitle.setText(getResources().getString(R.string.action_type));
        intent = getIntent();
        //获取活动类型
        getActivityType();
        //是否可以点击
        isClick();
        // The adapter wraps the still empty list; the response fills that same list object, so
        // refreshing the adapter is enough to show it.
        initRv();
    }

    private void initRv() {
        // Three types per row.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        mRvType.setLayoutManager(manager);
        adapter = new CommonAdapter<ActivityType>(this, R.layout.action_ed_template_type_item, activityTypes){
            @Override
            protected void convert(ViewHolder holder, ActivityType bean, int position) {
                TextView tag= holder.getView(R.id.tag);
                // Sets gray text first; the branch below then sets color and background from the
                // open flag, so a reused row never keeps the look of its previous item.
                holder.setTextColor(R.id.tag,mContext.getResources().getColor(R.color.gray));
                holder.setText(R.id.tag,bean.getAction_type_name());
                if (bean.isOpen()){
                    tag.setBackgroundResource(R.drawable.blue_small_shape);
                    tag.setTextColor(getResources().getColor(R.color.light_white));

                }else {
                    tag.setBackgroundResource(R.drawable.light_gray_shape);
                    tag.setTextColor(getResources().getColor(R.color.gray));

                }

            }
        };
        mRvType.setAdapter(adapter);

    }

    @Override
    protected void initWidget() {
        MultiItemTypeAdapter.OnItemClickListener listener = new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a selected type always deselects it; tapping an unselected one selects
                // it only while fewer than three are selected. With count at 3, a tap on a fourth
                // type shows the toast and changes nothing, while a tap on a selected one drops
                // count to 2.
                boolean open = activityTypes.get(position).isOpen();
                    if(open){
                        activityTypes.get(position).setOpen(false);
                        count--;
                    }else{
                        //最多选择3个类型
                        if (count>=3){
                            ToastUtils.customToast(EdTemplateTypeActivity.this, R.mipmap.tip, getResources().getString(R.string.more_than_3_type));
                        }else {
                            count++;
                            activityTypes.get(position).setOpen(true);
                        }
                    }
                // Recomputes the next-step state and redraws every row, because the tapped row's
                // colors depend on its new flag.
                isClick();
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long taps are left unconsumed.
                return false;
            }
        };
        adapter.setOnItemClickListener(listener);
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            // Finishing without setResult gives the caller RESULT_CANCELED, so its previous choice
            // is left as it was.
            finish();
        } else if (v.getId() == R.id.more) {
            // Local list that hides the field mList; it collects the currently selected types in
            // grid order.
            List<ActivityType> mList = new ArrayList<>();
            for(ActivityType activityType:activityTypes){
                if(activityType.isOpen()){
                    mList.add(activityType);
                }
            }

            StringBuffer jsonResult =new StringBuffer();
            // fastjson turns the list into a JSON array, the same form getActivityType later
            // parses with parseArray.
            jsonResult.append(JSONObject.toJSON(mList));

            intent.putExtra(EdTemplateTypeActivity.class.getSimpleName(), jsonResult.toString());
            setResult(ACTIVITY_EDTEMPLATETYPE, intent);
            finish();
        }


    }

    /**
     * 获取活动类型列表
     */
    public void getActivityType() {
        // An absent or empty extra leaves mList null, so no type is pre-selected.
        String jsonResult = getIntent().getStringExtra(EdTemplateTypeActivity.class.getSimpleName());
        if (jsonResult!= null&&!"".equals(jsonResult)){
            mList = JSONArray.parseArray(jsonResult,ActivityType.class);
            ZLLogger.msg("mList -- > "+mList.toString());
        }

        HttpParams mHttpParam = new HttpParams();
        // The type list is requested for the park id that SharedUtils returns.
        mHttpParam.put("park_id", SharedUtils.getParkId(this));
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/action/GetActionTypeList"), mHttpParam, new HttpCallback() {
            @Override
            public void onSuccess(NetBean bean) {
                //获取到API对应的JSon串

                activityTypes.clear();
                // repData is parsed as a JSON array; each element is written back to a string and
                // parsed into an ActivityType.
                JSONArray jsonArray = JSONArray.parseArray(bean.getRepData());
                int size = jsonArray.size();
                for (int i = 0; i < size; i++) {
                    String objectStr = jsonArray.getJSONObject(i).toJSONString();
                    ActivityType activityType = JSONObject.parseObject(objectStr, ActivityType.class);

                    // Each element of mList whose id equals the new type's id marks it open and
                    // adds one to count. With a previous choice of ids 2 and 5 and a response
                    // listing ids 1 to 6, items 2 and 5 start open and count becomes 2.
                    if(mList!=null){
                        for (int j=0;j<mList.size();j++){
                            if(activityType.getAction_type_id()==mList.get(j).getAction_type_id()){
                                activityType.setOpen(true);
                                count++;
                            }
                        }

                    }
                    activityTypes.add(activityType);

                }
                //是否可以点击
                isClick();
                //发送message
                mHandler.sendEmptyMessage(INIT_FRAGMENT);
            }

            // Both failure callbacks do nothing, so after an error the grid stays empty and
            // next-step stays disabled.
            @Override
            public void onNetConned(NetBean bean) {
            }

            @Override
            public void onError(NetBean bean) {
            }


        }, false);
    }
    /**
     * Created along with the activity, which Android builds on the main thread, so the handler
     * runs the grid refresh on that thread whatever thread the callback used.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_FRAGMENT:
                    adapter.notifyDataSetChanged();


                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Disables next-step and shows it in the inactive color when nothing is selected; otherwise
     * enables it with the selector colors.
     */
    public void isClick(){
        if(count == 0){
            mMore.setTextColor(getResources().getColor(R.color.unable_blue));
            mMore.setEnabled(false);
        }else{
            mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
            mMore.setEnabled(true);
        }
    }


}
