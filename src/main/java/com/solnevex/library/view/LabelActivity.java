/*
 * Lets the user pick up to ten labels from two server-fetched lists, then either return them to
 * the caller or save them to the server. Labels passed in as a comma-separated "label" extra seed
 * mSelectedList, which is shown in the top flexbox list. The two lower lists are filled by
 * userTagToListOne and getDictValues, and their callbacks mark entries whose names are already
 * selected. Tapping a lower entry toggles it through updateLabelState; tapping a top entry removes
 * it and unchecks matching lower entries. Both paths refresh the count and enable the save view.
 */
package com.solnevex.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.BaseLabel;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.Label;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity {
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTvTitle;
    @BindView(com.solnevex.apex.R.id.admission_time)
    TextView mTvSave;
    @BindView(com.solnevex.apex.R.id.relativeLayout3)
    TextView mTvCount;
    @BindView(R.id.item_time)
    RecyclerView mFlexBox;
    @BindView(com.solnevex.apex.R.id.location_rv)
    RecyclerView mFlexOne;
    @BindView(com.solnevex.apex.R.id.share_res_name)
    RecyclerView mFlexTwo;

    /**
     * There is one adapter per list: mLabelAdapter shows mSelectedList, mAdapterOne shows mListOne
     * and mAdapterTwo shows mListTwo. Each is handed the list itself, so edits to a list appear
     * after notifyDataSetChanged.
     */
    private LabelAdapter mLabelAdapter;
    private LabelAdapter mAdapterOne;
    private LabelAdapter mAdapterTwo;
    /**
     * Holds the chosen labels. Entries are either Label objects built from the intent or the very
     * objects from mListOne and mListTwo added on tap, so matching across lists is done by name,
     * not by identity.
     */
    private List<BaseLabel> mSelectedList = new ArrayList<>();
    private List<BaseLabel> mListOne = new ArrayList<>();
    private List<BaseLabel> mListTwo = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.layout_label);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText(getResources().getString(R.string.label));
        mTvSave.setText(getResources().getString(R.string.save));
        Intent intent = getIntent();
        if (intent != null) {
            String labels = intent.getStringExtra("label");
            if (!StringUtils.isEmpty(labels)) {
                // Example: "a,b" yields two checked Label objects named a and b; an empty or
                // missing extra leaves the list empty and the count at 0.
                String[] split = labels.split(",");
                for (String tag : split) {
                    Label label = new Label();
                    label.setTag_Name(tag);
                    label.setCheck(true);
                    mSelectedList.add(label);
                }
            }
        }
        mTvCount.setText(String.format("%d", mSelectedList.size()));

        // Each RecyclerView needs its own layout manager instance, since one manager cannot be
        // attached to two views at once.
        mFlexBox.setLayoutManager(getLayoutManager());
        mFlexOne.setLayoutManager(getLayoutManager());
        mFlexTwo.setLayoutManager(getLayoutManager());

        mLabelAdapter = new LabelAdapter(this, R.layout.tag_view, mSelectedList);
        mFlexBox.setAdapter(mLabelAdapter);

        mAdapterOne = new LabelAdapter(this, R.layout.tag_view, mListOne);
        mAdapterTwo = new LabelAdapter(this, R.layout.tag_view, mListTwo);
        mFlexOne.setAdapter(mAdapterOne);
        mFlexTwo.setAdapter(mAdapterTwo);
        // Both requests run asynchronously, so the lower lists start empty and fill in when each
        // response arrives.
        userTagToListOne();
        getDictValues();
    }

    @NonNull
    private FlexboxLayoutManager getLayoutManager() {
        // Wraps labels into left-aligned rows, with each row stretching its items to the height of
        // its tallest label.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager();
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The adapters are created in initData, so that method must run before these listeners are
        // set.
        mLabelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every lower entry with the tapped name is unchecked, not just the first, before
                // the label is removed; removing first would shift position and read the wrong
                // label.
                for (int i = 0; i < mListOne.size(); i++) {
                    if (mListOne.get(i).getName().equals(mSelectedList.get(position).getName())) {
                        mListOne.get(i).setCheck(false);
                    }
                }
                for (int i = 0; i < mListTwo.size(); i++) {
                    if (mListTwo.get(i).getName().equals(mSelectedList.get(position).getName())) {
                        mListTwo.get(i).setCheck(false);
                    }
                }
                mSelectedList.remove(position);
                mTvCount.setText(String.format("%d", mSelectedList.size()));
                mLabelAdapter.notifyDataSetChanged();
                mAdapterOne.notifyDataSetChanged();
                mAdapterTwo.notifyDataSetChanged();
                mTvSave.setEnabled(true);
                mTvSave.setTextColor(getResources().getColor(R.color.blue));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAdapterOne.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                BaseLabel label = mListOne.get(position);
                // Unchecking is always allowed, but checking only while fewer than ten labels are
                // selected. With ten selected, tapping an unchecked entry shows the toast, while
                // tapping a checked one drops the count to nine.
                if (label.isCheck() || mSelectedList.size() < 10) {
                    updateLabelState(label, mAdapterOne);
                } else {
                    ToastUtils.toast("最多只能选择10个标签");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAdapterTwo.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                BaseLabel label = mListTwo.get(position);
                if (label.isCheck() || mSelectedList.size() < 10) {
                    updateLabelState(label, mAdapterTwo);
                } else {
                    ToastUtils.toast("最多只能选择10个标签");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Toggles one lower-list entry: a checked entry is removed from mSelectedList at its first
     * name match, and an unchecked one is appended. The flag is flipped only after the list
     * change, because the branch reads the old value.
     */
    private void updateLabelState(BaseLabel label, CommonAdapter adapter) {
        try {
            if (label.isCheck()) {
                for (int i = 0; i < mSelectedList.size(); i++) {
                    if (label.getName().equals(mSelectedList.get(i).getName())) {
                        mSelectedList.remove(i);
                        break;
                    }
                }
            } else {
                mSelectedList.add(label);
            }
            mTvCount.setText(String.format("%d", mSelectedList.size()));
            label.setCheck(!label.isCheck());
            mLabelAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            mTvSave.setEnabled(true);
            mTvSave.setTextColor(getResources().getColor(R.color.blue));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({2131755239, 2131755571})
    public void limitClick(View view) {
        // Base handling runs first, then the view id picks the action.
        super.limitClick(view);
        ZLLogger.debug("-----" + view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            // An index extra of 1 means the caller wants the selection back rather than a server
            // save; a missing extra defaults to 0 and so takes the save path.
            int index = getIntent().getIntExtra("index", 0);
            if (index == 1) {
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                // The list is stored under Label.class.getSimpleName(), "Label", in the launching
                // intent, which is then returned with result code 999.
                bundle.putSerializable(Label.class.getSimpleName(), (Serializable) mSelectedList);
                intent.putExtras(bundle);
                setResult(999, intent);
                finish();
            } else
                updateUserPersonalLabel();
        }
    }

    private void updateUserPersonalLabel() {
        // Sends the checked names of mListOne as Description and of mListTwo as Hobby. Only the
        // lower lists' check flags are read, so selected labels absent from both fetched lists are
        // not sent.
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/system_register_userUpdate_Hobby_Description");
        HttpParams params = new HttpParams();
        String description = getStringParams(mListOne);
        String hobby = getStringParams(mListTwo);
        params.put("Description", description, new boolean[0]);
        params.put("Hobby", hobby, new boolean[0]);
        // The activity closes with RESULT_OK from onSuccess; no other callback is overridden here.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }, true);
    }

    @NonNull
    private String getStringParams(List<BaseLabel> labels) {
        // Joins the names of checked entries with commas, using count to skip the separator before
        // the first. For example, A checked, B unchecked and C checked gives "A,C", and none
        // checked gives an empty string.
        int count = 0;
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < labels.size(); i++) {
            boolean check = labels.get(i).isCheck();
            if (check) {
                if (count != 0) {
                    buffer.append(",");
                }
                buffer.append(labels.get(i).getName());
                count++;
            }
        }
        return buffer.toString();
    }

    private void userTagToListOne() {
        // Fetches tags with TagTypeId 1 into mListOne; a null or empty parse result leaves the
        // list unchanged.
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/usertagToList");
        HttpParams params = new HttpParams();
        params.put("TagTypeId", "1", new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                List<Label> labels = JSONObject.parseArray(res.getRepData(), Label.class);
                if (labels != null && labels.size() > 0) {
                    mListOne.addAll(labels);
                    // Marks each fetched entry whose name matches a selected label; the inner loop
                    // stops at the first match, so if a name appears twice only its first copy is
                    // marked.
                    for (int i = 0; i < mSelectedList.size(); i++) {
                        for (int j = 0; j < mListOne.size(); j++) {
                            if (mSelectedList.get(i).getName().equals(mListOne.get(j).getName())) {
                                mListOne.get(j).setCheck(true);
                                break;
                            }
                        }
                    }
                    mAdapterOne.notifyDataSetChanged();
                }
            }
        });
    }

    private void getDictValues() {
        // Follows the same pattern as userTagToListOne but loads the company_industry_label
        // dictionary into mListTwo.
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetPlatformDictValues");
        HttpParams params = new HttpParams();
        params.put("type_code", "company_industry_label", new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                List<Dict> dicts = JSONObject.parseArray(res.getRepData(), Dict.class);
                if (dicts != null && dicts.size() > 0) {
                    mListTwo.addAll(dicts);
                    for (int i = 0; i < mSelectedList.size(); i++) {
                        for (int j = 0; j < mListTwo.size(); j++) {
                            if (mSelectedList.get(i).getName().equals(mListTwo.get(j).getName())) {
                                mListTwo.get(j).setCheck(true);
                                break;
                            }
                        }
                    }
                    mAdapterTwo.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Renders one label chip. The check flag chooses a blue background with white text or a gray
     * background with gray text, so any flag change needs a notify to repaint.
     */
    private class LabelAdapter extends CommonAdapter<BaseLabel> {
        private LabelAdapter(Context context, int layoutId, List<BaseLabel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, BaseLabel tag, int position) {
            holder.setText(R.id.tag, tag.getName());
            if (tag.isCheck()) {
                holder.setBackgroundRes(R.id.tag, R.drawable.blue_shape_selector);
                holder.setTextColorRes(R.id.tag, R.color.white);
            } else {
                holder.setBackgroundRes(R.id.tag, R.drawable.gray_shape_selector);
                holder.setTextColorRes(R.id.tag, R.color.gray);
            }
        }
    }
}
