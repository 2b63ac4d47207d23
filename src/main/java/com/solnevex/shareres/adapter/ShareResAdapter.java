/*
 * Builds one section per string in the list, with that string as heading, a "more" view that opens
 * ShareResHomeActivity, and a horizontal strip of items. Every section's strip is backed by the
 * same five-entry itemDatas list built in the constructor.
 */
package com.solnevex.shareres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solnevex.library.utils.ZLLogger;
import com.solnevex.shareres.R;
import com.solnevex.shareres.view.ShareResHomeActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShareResAdapter extends CommonAdapter<String> {

    private Context context;
    private List<String> datas;
    private List<String> itemDatas;

    /**
     * datas must not be null, since its size is logged right away.
     */
    public ShareResAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;

        // Shared by all sections; filled once here and never changed by this class.
        itemDatas = new ArrayList<>();
        itemDatas.add("测试1");
        itemDatas.add("测试2");
        itemDatas.add("测试3");
        itemDatas.add("测试4");
        itemDatas.add("测试5");

        ZLLogger.msg("走到这   " + datas.size());

    }


    @Override
    protected void convert(ViewHolder holder, String s, int row) {
        View view = holder.getView(R.id.more);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launching from this context without FLAG_ACTIVITY_NEW_TASK works only when the
                // adapter was given an Activity context.
                context.startActivity(new Intent(context, ShareResHomeActivity.class));
            }
        });

        holder.setText(R.id.share_res_head_title, s);

        RecyclerView recyclerView = holder.getView(R.id.share_img_rv);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // A new inner adapter is created on every bind, each reading the shared itemDatas list.
        recyclerView.setAdapter(new CommonAdapter<String>(context, R.layout.layout_share_res_item, itemDatas) {
            @Override
            protected void convert(ViewHolder holder, final String s, final int row) {
            }
        });


    }

}
