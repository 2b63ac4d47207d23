/*
 * Horizontal row of equal-width cells built from a list of CompanyMode items, each an icon above a
 * label. addButtonView clears the row and, for each item in order, the private addView builds a
 * vertical cell, tags it with the item's title and appends it. Each cell routes its clicks to
 * onClick, which logs the tag and shows a coming-soon toast.
 */
package com.belvivo.solnevex.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvivo.solnevex.R;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

import java.util.List;

/**
 * 自定义多个button在横向排列view
 */
public class MultiButtonView extends LinearLayout implements View.OnClickListener{
    private Context mContext;

    public MultiButtonView(Context context) {
        this(context,null);
    }

    public MultiButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * 根据列表添加按钮
     * @param modeList
     */
    public void addButtonView(List<CompanyMode> modeList){
        //全部删除从新添加
        removeAllViews();
        // A null or empty list leaves the row empty, since all views were already removed.
        if (null != modeList && modeList.size() > 0 ){
            for (int i = 0; i < modeList.size(); i++) {
                LinearLayout layout = new LinearLayout(mContext);
                CompanyMode companyMode = modeList.get(i);
                // Calls the private overload below, not ViewGroup.addView; the cell is appended in
                // list order.
                addView(companyMode, i, layout);
            }
        }
    }

    /**
     * Builds one vertical cell (icon, 9dp gap, 13sp label) centred in its share of the row.
     */
    private void addView(CompanyMode companyMode,int position, LinearLayout layout){
        String content = companyMode.getText();
        layout.setOrientation(VERTICAL);
        //字体
        TextView textView = new TextView(mContext);
        textView.setText(content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.gray_text_selector));
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(tvParams);

        //图片
        ImageView image = new ImageView(mContext);
        GlideUtils.loadImageRoundGray(mContext, companyMode.getIcon(), image);//根据icon获取

        //图片大小
        int imageSize = (int)mContext.getResources().getDimension(R.dimen.service_item_height);

        LinearLayout.LayoutParams imageParams = new LayoutParams(imageSize, imageSize);
        //图片与文字的间距
        imageParams.bottomMargin = DensityUtils.dp2px(mContext,9);
        image.setLayoutParams(imageParams);

        //图片 文字
        layout.addView(image);
        layout.addView(textView);
        layout.setGravity(Gravity.CENTER);

        // Width 0 with weight 1 splits the row equally: four items each get a quarter of the
        // width, and every cell fills the row's height.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;//设置每个子控件占父容器的权重是1，这样就可以均分了
        layout.setLayoutParams(params);

        // onClick casts this tag to String, so the title must be a String or null.
        layout.setTag(companyMode.getTitle());
        layout.setOnClickListener(this);
        addView(layout);
    }

    @Override
    public void onClick(View v) {
        // Reads back the title set in the private addView.
        String tag = (String) v.getTag();
        ZLLogger.debug(tag);
        ToastUtils.toast(mContext.getString(R.string.coming_soon));
    }


}
