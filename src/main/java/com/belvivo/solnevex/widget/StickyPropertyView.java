/*
 * Shows pinned items for the current park, one per page, in a ViewFlipper that is itself the view.
 * initData requests them with newsinfo_type 2 and hands the parsed list to setStickyProperty. That
 * method hides the view when the list is empty, adds one page per item, and flips automatically
 * once there are two or more. Every item opens the same "/house/property" route for the logged-in
 * user, whatever the item's content.
 */
package com.belvivo.solnevex.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.belvivo.solnevex.R;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.NewsInfoItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;

import java.util.List;

/**
 * @ClassName StickyPropertyView
 */

public class StickyPropertyView extends ViewFlipper {
    private Context mContext;

    public StickyPropertyView(Context context) {
        this(context, null);
    }

    public StickyPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Nothing loads at construction; callers must invoke initData.
        mContext = context;
    }

    public void initData() {
        String url = SolneVexConfig.getApiUrl("/api/NewsInfo/GetStickyNews");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        // Same endpoint as StickyNewsView, with an added type filter of 2.
        params.put("newsinfo_type", 2);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<NewsInfoItem> newsInfos = JSONObject.parseArray(result.getRepData(), NewsInfoItem.class);
                setStickyProperty(newsInfos);
            }
        });
    }


    /**
     * Unlike StickyNewsView, each item becomes its own page, so three items give three pages.
     */
    private void setStickyProperty(List<NewsInfoItem> newsInfos) {
        if (mContext != null) {
            if (newsInfos.size() == 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
            removeAllViews();
            for (int i = 0; i < newsInfos.size(); i++) {
                addView(addItem(newsInfos.get(i)));
            }
            // A single item needs no flipping, so auto-start is enabled only from two items up.
            if (newsInfos.size() <= 1) {
                setAutoStart(false);
            } else {
                setAutoStart(true);
                startFlipping();
            }
        }
    }

    @NonNull
    private View addItem(final NewsInfoItem newsInfoItem) {
        View view = View.inflate(mContext, R.layout.sticky_property_item, null);
        // ViewFlipper is a FrameLayout, so FrameLayout params are used to fill it and centre the
        // row vertically.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(newsInfoItem.getNewsinfo_title());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is read at tap time rather than when the row is built. The route gets
                // owner_type 2, ralated_type 0 and this user's id; the tapped item is not passed
                // on.
                User user = SharedUtils.getUser(mContext);
                ARouter.getInstance()
                        .build("/house/property")
                        .withInt("ralated_type", 0)
                        .withInt("owner_type", 2)
                        .withString("owner_id", user.getUser_id())
                        .navigation();
            }
        });
        return view;
    }
}
