/*
 * Backs the shared resource list fragment: it loads a page of resources of one type for the
 * current park, and it builds grey service tags for list items. getResourcesList reads the park id
 * from SharedUtils, asks ShareResourcesModel for the page, and passes the parsed ShareResList to
 * the fragment. Server errors and connection failures both go to the fragment's onError.
 * addSupportService splits a comma-separated string and appends one styled TextView per entry to
 * the given LinearLayout.
 */
package com.solnevex.shareres.presenter;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.shareres.R;
import com.solnevex.shareres.bean.ShareResList;
import com.solnevex.shareres.fragment.ShareResListFragment;
import com.solnevex.shareres.model.ShareResourcesModel;

import java.util.List;

public class ShareResourcesPresenter {

    private Context mContext;
    private ShareResourcesModel mShareResourcesModel;

    private ShareResListFragment shareResListFragment;

    private Handler mHandler;

    public ShareResourcesPresenter(Context mContext, ShareResListFragment fragment) {
        // The context is passed in separately from the fragment, and it is the one used for the
        // park id lookup, for requests and for creating tag views.
        this.mContext = mContext;
        mShareResourcesModel = new ShareResourcesModel();
        this.shareResListFragment = fragment;
    }

    public void getResourcesList(int typeId, int currentPage,boolean flag) {

        String park_id = SharedUtils.getParkId(mContext);
        // The model takes the page before the type id, the reverse of this method's own
        // parameters, so currentPage and typeId are swapped into that order here.
        mShareResourcesModel.getResourcesList(mContext,park_id,currentPage,typeId,new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ShareResList shareResList = JSONObject.parseObject(result.getRepData(),ShareResList.class);
                shareResListFragment.onSuccess(shareResList);
            }

            @Override
            public void onError(NetBean error) {
                shareResListFragment.onError();
            }

            // A connection failure is handled like a server error, so the fragment sees a single
            // onError for both.
            @Override
            public void onNetConned(NetBean error) {
                shareResListFragment.onError();
            }
        },flag);
    }

    /**
     * Works like the detail screen's tags but with a grey rounded background and grey text.
     * Existing children of group are kept, so a layout that is reused gains another set of tags.
     */
    public void addSupportService(LinearLayout group, String supportService) {
        List<String> services = StringUtils.splitByComma(supportService);
        for (int i = 0;i<services.size();i++){
            TextView textView = new TextView(mContext);
            textView.setBackgroundResource(R.drawable.grey4_radius);
            textView.setTextColor(mContext.getResources().getColor(R.color.gray));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            int padding = DensityUtils.dp2px(mContext, 4);
            textView.setPadding(padding,padding,padding,padding);
            textView.setText(services.get(i));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // With the 4dp margin equal to the padding, each tag starts 4dp after the previous
            // one, and the first tag starts 4dp from the layout's edge.
            params.leftMargin = padding;
            textView.setLayoutParams(params);
            group.addView(textView);
        }
    }


}
