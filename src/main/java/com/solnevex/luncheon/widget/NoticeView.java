/*
 * Builds a ViewFlipper of one-line store notices from a CeoGoodBean and cycles through them.
 * setNotice appends up to two children: the mall notice text after a fixed label, and a row with a
 * reduce icon followed by the joined activity names. It then flips only when more than one child
 * is present. Each call appends without removing earlier children.
 */
package com.solnevex.luncheon.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solnevex.library.bean.CeoGoodBean;
import com.solnevex.library.bean.FullActivityList;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.luncheon.R;

import java.util.List;

public class NoticeView extends ViewFlipper {

    private Context mContext;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setAutoStart(true);
        // 设置间隔时间
        setFlipInterval(3000);
        // 加入进出动画
        setInAnimation(mContext, R.anim.anim_in);
        // The anim_in and anim_out resources supply the transitions used each time the flipper
        // advances.
        setOutAnimation(mContext, R.anim.anim_out);
    }

    /**
     * Each notice row fills the flipper and centers its children vertically, so the icon and the
     * text line up.
     */
    private LinearLayout addLayout(){
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Text is fixed to one line at 13 sp and ellipsized at the end, so long notices are cut rather
     * than wrapped.
     */
    public TextView addNotice(String str){
        TextView textView = new TextView(mContext);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(str);
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    public LinearLayout setFullCut(String content){
        LinearLayout linearLayout = addLayout();
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.shop_reduce);
        // The icon is a 16 dp square with 5 dp of space before the text, converted to pixels for
        // the current screen density.
        int dp2px = DensityUtils.dp2px(mContext, 16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px, dp2px);
        layoutParams.rightMargin = DensityUtils.dp2px(mContext,5);
        linearLayout.addView(imageView,layoutParams);
        linearLayout.addView(addNotice(content));
        return linearLayout;
    }

    public void setNotice(CeoGoodBean ceoGoodBean){
        if(ceoGoodBean!=null){
            if(StringUtils.isNotEmpty(ceoGoodBean.getMallNotice())){
                addView(addNotice("店铺公告:"+ceoGoodBean.getMallNotice()));
                // The view becomes visible only when some notice was added; otherwise its
                // visibility is left as it was.
                setVisibility(VISIBLE);
            }
            List<FullActivityList> fullActivityList = ceoGoodBean.getFullActivityList();
            if(fullActivityList!=null && fullActivityList.size()>0){
                String content = "";
                // Names are joined with semicolons and no trailing separator; for example "A" and
                // "B" give "A;B".
                for (int i = 0; i < fullActivityList.size(); i++) {
                    FullActivityList fullActivityList1 = fullActivityList.get(i);
                    if(i==0){
                        content += fullActivityList1.getActivityName();
                    }else {
                        content += (";"+fullActivityList1.getActivityName());
                    }
                }
                addView(setFullCut(content));
                setVisibility(VISIBLE);
            }
            // With one child or none there is nothing to flip to, so auto start is turned off;
            // with two children the flipper starts cycling at the interval set in init.
            if(getChildCount()<=1){
                setAutoStart(false);
            }else {
                setAutoStart(true);
                startFlipping();
            }
        }
    }
}
