/*
 * Builds a service-feedback form of four fixed questions, each with a single-choice set of
 * options, plus a free-text box, and posts the answers to the repair-feedback API. initComment
 * fills mComments, and bindAdapter shows one row per question through ModelAdapter. Each row nests
 * an ItemModelAdapter grid over that question's own option list. Taps in the grid change the click
 * flags on those shared CheckboxItem objects, and submit later reads the same flags, so that list
 * is the state linking the screen to the request. On success the activity returns RESULT_OK and
 * closes.
 */
package com.solnevex.property.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.property.bean.CheckboxItem;
import com.solnevex.property.bean.Comment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务评价
 */

@Route(path = "/work_order/comment")
public class CommentActivity extends BaseActivity {
    @BindView(R.id.text)
    EditText text;
    /**
     * Filled once by initComment and handed by reference to ModelAdapter; submit reads the
     * selections back from it.
     */
    private List<Comment> mComments;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.item_add_car)
    TextView more;
    ModelAdapter modelAdapter;
    @BindView(R.id.title)
    TextView title;

    /**
     * Comes from the "repairs_id" intent extra and is sent as-is, so it is null when the caller
     * omits the extra.
     */
    private String mRepairsId;

    {
        // Runs before initData, so the list exists when initComment adds to it.
        mComments = new ArrayList<>();
    }


    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_comment);
    }

    @Override
    protected void initData() {
        more.setVisibility(View.VISIBLE);
        title.setText("服务评价");
        more.setTextColor(getResources().getColorStateList(com.solnevex.property.R.color.light_black_text_selector));
        more.setText(getString(com.solnevex.property.R.string.submit));
        mRepairsId = getIntent().getStringExtra("repairs_id");
        // initComment must run first, because the adapter built in bindAdapter wraps mComments and
        // shows whatever it holds at that time.
        initComment();
        bindAdapter();
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        // back closes the screen without sending anything; more triggers submit.
        super.limitClick(v);
        if (v.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.property.R.id.more) {
            submit();
        }
    }


    /**
     * 初始化评价选项
     */
    private void initComment() {
        // Each question starts with its first option flagged, so every question has an answer even
        // if the user taps nothing; the sn strings here must match the keys submit reads.
        mComments.add(new Comment("measures", "服务人员有无采取入户措施（限住宅：换拖鞋、着鞋套等）：", newListItem(new CheckboxItem("有", true), new CheckboxItem("无", false))));
        mComments.add(new Comment("spot_clean", "服务人员离开时有无对作业现场进行清理：", newListItem(new CheckboxItem("有", true), new CheckboxItem("无", false))));
        mComments.add(new Comment("intime", "服务人员达到现场时间：", newListItem(new CheckboxItem("很快", true), new CheckboxItem("比较及时", false), new CheckboxItem("不及时", false))));
        mComments.add(new Comment("charge", "收费价格：", newListItem(new CheckboxItem("可接受", true), new CheckboxItem("偏高", false))));
    }

    /**
     * Copies the options into a new modifiable list in argument order; no arguments gives an empty
     * list.
     */
    public List<CheckboxItem> newListItem(CheckboxItem... c) {
        List<CheckboxItem> itemList = new ArrayList<>();
        for (CheckboxItem item : c) {
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * 绑定评论adapter
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelAdapter = new ModelAdapter(CommentActivity.this, com.solnevex.property.R.layout.item_property_comment, mComments);
        swipeTarget.setAdapter(modelAdapter);

    }


    private void submit() {
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/RepairFeedback");
        String park_id = SharedUtils.getParkId(this);
        Map<String, String> maps = new HashMap<>();
        // Maps each question's sn to the name of its flagged option. If more than one option were
        // flagged, the later one would overwrite the earlier. A question with no flag leaves no
        // entry, so its get below yields null.
        for (Comment comment : mComments) {
            for (CheckboxItem c : comment.getItem()) {
                if (c.isClick())
                    maps.put(comment.getSn(), c.getItemName());
            }
        }
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("repairs_id", mRepairsId);
        // For example, after tapping "偏高" the charge entry is "偏高", while the other three
        // questions keep their default first options.
        params.put("measures", maps.get("measures"));
        params.put("spot_clean", maps.get("spot_clean"));
        params.put("intime", maps.get("intime"));
        params.put("charge", maps.get("charge"));
        // Sent even when the box is empty, as an empty string.
        params.put("requirements", text.getText().toString());

        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("提交成功，感谢您的回访!");
                // Lets a caller that started this screen for a result know the feedback was
                // accepted.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(NetBean error) {
                // The form stays open with its selections, so the user can submit again.
                ToastUtils.toast(error.getRepMsg());
            }

            @Override
            public void onNetConned(NetBean error) {

            }
        }, true);

    }

    public class ModelAdapter extends CommonAdapter<Comment> {

        public ModelAdapter(Context context, int layoutId, List<Comment> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final Comment item, int position) {

            holder.setText(com.solnevex.property.R.id.title, item.getTitle());
            RecyclerView commmentRc = holder.getView(com.solnevex.property.R.id.commment_swipe_target);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            commmentRc.setLayoutManager(gridLayoutManager);
            commmentRc.setAdapter(new ItemModelAdapter(CommentActivity.this, com.solnevex.property.R.layout.item_property_comment_radio, item.getItem()));

        }

        class ItemModelAdapter extends CommonAdapter<CheckboxItem> {
            /**
             * Same list object as the question's item list, so flag changes made here are what
             * submit sees.
             */
            List<CheckboxItem> list;

            private ItemModelAdapter(Context context, int layoutId, List<CheckboxItem> list) {
                super(context, layoutId, list);
                this.list = list;
            }

            @Override
            protected void convert(ViewHolder holder, final CheckboxItem comment, int position) {
                holder.setText(com.solnevex.property.R.id.item_name, comment.getItemName());
                ImageView itemRadio = holder.getView(com.solnevex.property.R.id.item_radio);
                // Unflagged options show the order_radio_ed image and the flagged one shows
                // radio_ed_click.
                if (!comment.isClick()) {
                    itemRadio.setImageResource(com.solnevex.property.R.mipmap.order_radio_ed);
                } else {
                    itemRadio.setImageResource(com.solnevex.property.R.mipmap.radio_ed_click);
                }
                itemRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every option of this question before flagging the tapped one, so
                        // exactly one stays selected; notifyDataSetChanged then redraws all radio
                        // images to match.
                        for (CheckboxItem item : list) {
                            item.setClick(false);
                        }
                        comment.setClick(true);
                        notifyDataSetChanged();
                    }
                });
                // Tapping the label has the same effect as tapping the radio image.
                holder.setOnClickListener(com.solnevex.property.R.id.item_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (CheckboxItem item : list) {
                            item.setClick(false);
                        }
                        comment.setClick(true);
                        notifyDataSetChanged();
                    }
                });
            }
        }


    }
}
