/*
 * Supports the resource detail screen in two ways. It forwards a detail request whose reply
 * arrives on the screen's Handler, and it turns a comma-separated service string into a row of
 * small blue-framed labels. The park id always comes from SharedUtils, so the screen supplies only
 * the resource id.
 */
package com.solnevex.shareres.presenter;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.shareres.R;
import com.solnevex.shareres.model.ShareResDetailModel;

import java.util.List;

public class ShareResDetailPresenter {

    private Context mContext;
    private ShareResDetailModel mShareResDetailModel;

    private Handler mHandler;

    public ShareResDetailPresenter(Context mContext, Handler mHandler) {
        this.mContext = mContext;
        mShareResDetailModel = new ShareResDetailModel();
        this.mHandler = mHandler;
    }


    /**
     * The reply is not returned here. It reaches the Handler given to the constructor through
     * ShareResDetailModel.
     */
    public void getResourcesDetail( int resource_id) {
        String park_id = SharedUtils.getParkId(mContext);
        mShareResDetailModel.getResourcesDetail(mContext, mHandler, park_id, resource_id);
    }

    /**
     * Adds one TextView per comma-separated entry to group without clearing it first, so calling
     * this twice on the same layout adds the labels twice. Each label gets a 4dp padding converted
     * to pixels and 10sp text.
     */
    public void addSupportService(LinearLayout group, String supportService) {
        List<String> services = StringUtils.splitByComma(supportService);
        for (int i = 0;i<services.size();i++){
            TextView textView = new TextView(mContext);
            textView.setBackgroundResource(R.drawable.blue_frame);
            textView.setTextColor(mContext.getResources().getColor(R.color.information_blue));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            int padding = DensityUtils.dp2px(mContext, 4);
            textView.setPadding(padding,padding,padding,padding);
            textView.setText(services.get(i));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The left margin reuses the padding value, which spaces the labels 4dp apart and also
            // indents the first one.
            params.leftMargin = padding;
            textView.setLayoutParams(params);
            group.addView(textView);
        }
    }


}
