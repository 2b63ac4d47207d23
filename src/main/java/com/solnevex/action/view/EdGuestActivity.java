/*
 * Edits a guest list passed in as a JSON array under "list". Each row shows avatar, name, position
 * and organisation and has a delete button. Tapping a row opens EdGuestAddActivity with that
 * guest, and the add button opens it empty. onActivityResult appends the returned guest for result
 * code 11, or copies it into the row stored in index for code 22. Save writes the whole list as
 * JSON into the starting intent and returns result code 17; back returns RESULT_OK without writing
 * the list.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.action.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionGuest;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * 嘉宾信息
 */

public class EdGuestActivity extends BaseActivity {


    /**
     * Result code sent with the saved list.
     */
    public static final int ACTIVITY_GUESTTYPE = 17;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private List<ActionGuest> list;
    private CommonAdapter<ActionGuest> adapter;
    /**
     * Set only in the save branch.
     */
    Intent intent;
    /**
     * Position of the row opened for editing; it stays -1 until a row is tapped, and code 22
     * results are applied only when it is set.
     */
    private int index = -1;


    @Override
    public void setRootView() {
        setContentView(R.layout.action_ed_guest);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.save));
        mTitle.setText(getResources().getString(R.string.action_guest));
        mMore.setEnabled(true);
        mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));

        // A JSON array that ZLJson parses into the ActionGuest list the adapter shows.
        String ledads = getIntent().getStringExtra("list");

        list = ZLJson.list(ledads, ActionGuest.class);
        bindAdapter();

    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.tv_add})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.more) {
            intent = getIntent();
            // Stores the list as JSON text under the key "EdGuestActivity", this class's simple
            // name.
            intent.putExtra(EdGuestActivity.class.getSimpleName(), JSONObject.toJSON(list).toString());
            setResult(ACTIVITY_GUESTTYPE, intent);
            finish();
        }else if (view.getId() == R.id.tv_add) {

            // Adding and editing both use request code 1; onActivityResult tells them apart by
            // result code only.
            Intent dialog = new Intent(this, EdGuestAddActivity.class);
            startActivityForResult(dialog, 1);
        }
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        adapter = new CommonAdapter<ActionGuest>(this, R.layout.action_ed_guest_item, list) {
            @Override
            protected void convert(ViewHolder holder, final ActionGuest item, final int i) {
                ImageView ivIcon = holder.getView(R.id.iv_icon);
                GlideUtils.loadImageCircle(mContext, item.getAvatar(), ivIcon);
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_position, item.getPosition());
                holder.setText(R.id.tv_org, item.getOrg());

                holder.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The guest is removed only after the user confirms this dialog.
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(mActivity).builderSelectTipDialog();
                        zlDialog.setTitle("确定删除此嘉宾信息？");
                        zlDialog.show();
                        zlDialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // i is the row's position at bind time; notifyDataSetChanged
                                // rebinds every row, so later rows get their new positions.
                                list.remove(i);
                                adapter.notifyDataSetChanged();
                                zlDialog.dismiss();
                            }
                        });
                    }
                });

            }

        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // The position is stored before the editor opens so the code 22 result can be
                // written back to this row.
                index = i;
                Intent intent = new Intent(mActivity, EdGuestAddActivity.class);
                intent.putExtra("item", (Serializable) list.get(i));
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        rvData.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A new guest's index is the list size before the append, so with 3 guests it gets "3",
        // its position after the append.
        if (resultCode == 11) {
            ActionGuest guest = (ActionGuest) data.getSerializableExtra("item");
            guest.setIndex("" + list.size());
            list.add(guest);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 22) {
            ActionGuest guest = (ActionGuest) data.getSerializableExtra("item");
            // The returned fields are copied onto the stored object, so the list keeps the same
            // ActionGuest instance.
            if (index != -1) {
                ActionGuest storedGuest = list.get(index);
                storedGuest.setAvatar(guest.getAvatar());
                storedGuest.setPosition(guest.getPosition());
                storedGuest.setOrg(guest.getOrg());
                storedGuest.setName(guest.getName());
                storedGuest.setType(guest.getType());
                storedGuest.setIndex(guest.getIndex());
                adapter.notifyDataSetChanged();
            }
        }
    }

}
