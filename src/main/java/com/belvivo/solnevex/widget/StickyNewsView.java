/*
 * Shows a strip of pinned news for the park id stored in SharedUtils, paging through them two at a
 * time. The constructor inflates an icon and a ViewFlipper, then reads the icon and label colours
 * from styled attributes. initData must be called to load anything. Its callback passes the parsed
 * list to setStickyNews, which hides the view when the list is empty. Otherwise it builds one
 * vertical page per pair of items and flips pages automatically once there are more than two
 * items. Tapping an item either opens an in-app detail route or, when the item carries a link, a
 * web view.
 */
package com.belvivo.solnevex.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.belvivo.solnevex.R;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.NewsInfoItem;
import com.solnevex.library.bean.ShareBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;

import java.util.List;

/**
 * @ClassName StickyNewsView
 */

public class StickyNewsView extends LinearLayout {

    private Context mContext;
    private ImageView mIvHead;
    /**
     * Holds one vertical LinearLayout per page, each with up to two item rows.
     */
    private ViewFlipper mLlContain;
    /**
     * Header icon resource from attribute index 0, defaulting to R.mipmap.home_msg.
     */
    private int mHomeMsg;
    /**
     * Text and background colours applied to each item's type label, from attribute indexes 1 and
     * 2.
     */
    private int mTextColor;
    private int mBackgroundColor;

    public StickyNewsView(Context context) {
        this(context, null);
    }

    public StickyNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyNewsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Inflation must come first so mIvHead exists when the attribute icon is applied below.
        init();
        // Values are read by raw index, so they depend on the entry order in
        // R.styleable.StickyNewsView.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.StickyNewsView);
        mHomeMsg = t.getResourceId(0, R.mipmap.home_msg);
        mTextColor = t.getColor(1, ContextCompat.getColor(context, R.color.travel_blue));
        mBackgroundColor = t.getColor(2, ContextCompat.getColor(context, R.color.sticky_bg));
        t.recycle();
        if (mHomeMsg != -1) {
            mIvHead.setImageResource(mHomeMsg);
        }
    }

    private void init() {
        View view = inflate(mContext, R.layout.sticky_new, this);
        mLlContain = (ViewFlipper) view.findViewById(R.id.ll_contain);
        mIvHead = (ImageView) view.findViewById(R.id.iv_head);
    }

    public void initData() {
        String url = SolneVexConfig.getApiUrl("/api/NewsInfo/GetStickyNews");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parses the response payload as a JSON array of NewsInfoItem and renders it at
                // once.
                List<NewsInfoItem> newsInfos = JSONObject.parseArray(result.getRepData(), NewsInfoItem.class);
                setStickyNews(newsInfos);
            }
        });
    }

    private void setStickyNews(List<NewsInfoItem> newsInfos) {
        if (mContext != null) {
            // An empty result hides the whole view, but the flipper is still cleared below so old
            // pages do not linger.
            if (newsInfos.size() == 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
            mLlContain.removeAllViews();
            // Ceiling of size / 2: 5 items give 2 + 1 = 3 pages, 4 items give 2.
            int size = newsInfos.size() / 2 + newsInfos.size() % 2;
            for (int i = 0; i < size; i++) {
                LinearLayout linearLayout = addLayout();
                for (int j = 0; j < 2; j++) {
                    // Item index for slot j of page i: with 5 items, page 2 gets index 4 and skips
                    // index 5, so the last page holds a single row.
                    int position = i * 2 + j;
                    if (position < newsInfos.size()) {
                        NewsInfoItem newsInfoItem = newsInfos.get(position);
                        linearLayout.addView(addItem(newsInfoItem));
                    }
                }
                mLlContain.addView(linearLayout);
            }
            // Two or fewer items fit on one page, so flipping starts only with three or more.
            if (newsInfos.size() <= 2) {
                mLlContain.setAutoStart(false);
            } else {
                mLlContain.setAutoStart(true);
                mLlContain.startFlipping();
            }
        }
    }

    /**
     * Builds a page container that fills the flipper and centres its rows vertically.
     */
    private LinearLayout addLayout() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    @NonNull
    private View addItem(final NewsInfoItem newsInfoItem) {
        // Rows are inflated without a parent and given match-width, wrap-height params so two can
        // stack in a page.
        View view = View.inflate(mContext, R.layout.sticky_new_item, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
        tvType.setTextColor(mTextColor);
        tvType.setBackgroundColor(mBackgroundColor);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(newsInfoItem.getNewsinfo_title());
        // Type "1" is labelled 新闻 (news); any other value, including null, is labelled 公告
        // (announcement).
        if ("1".equals(newsInfoItem.getNewsinfo_type())) {
            tvType.setText("新闻");
        } else {
            tvType.setText("公告");
        }
        // With no connect_url the item opens the "/info/detail" route by id. Otherwise it opens
        // WebViewActivity on that URL, with a ShareBean that uses the title as both share title
        // and content.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(newsInfoItem.getConnect_url())) {
                    ARouter.getInstance()
                            .build("/info/detail")
                            .withString("newsinfo_id", newsInfoItem.getNewsinfo_id())
                            .navigation();
                } else {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", newsInfoItem.getConnect_url());
                    ShareBean mShareBean = new ShareBean();
                    mShareBean.setShareUrl(newsInfoItem.getConnect_url());
                    mShareBean.setShareTitle(newsInfoItem.getNewsinfo_title());
                    mShareBean.setShareContent(newsInfoItem.getNewsinfo_title());
                    intent.putExtra(ShareBean.class.getSimpleName(), mShareBean);
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }
}
