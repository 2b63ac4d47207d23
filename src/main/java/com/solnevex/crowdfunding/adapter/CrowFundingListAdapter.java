/*
 * Binds each crowdfunding project to a list row. A row shows a rounded thumbnail from the first
 * comma-separated image, the name, an optional category tag and the first reward tier's amount. It
 * also shows a progress bar and percentage from raised versus target amount, and a status label
 * chosen from the audit status code. Bar width is scaled from a full width computed once per
 * adapter from the screen width.
 */
package com.solnevex.crowdfunding.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

public class CrowFundingListAdapter extends CommonAdapter<CrowdItem> {
    public CrowFundingListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    /**
     * Pixel width of a full progress bar: screen width minus dp2px of 146, set once in the
     * instance initializer.
     */
    private int mWidth;

    /**
     * Defaults to true and is read on every bind, so a change shows only on rows bound after it.
     */
    private boolean itemTypeVisible = true;

    public void setItemTypeVisible(boolean visible) {
        this.itemTypeVisible = visible;
    }

    {
        // This instance initializer runs right after super(...) returns, so mContext is whatever
        // the superclass constructor stored.
        int width = DensityUtils.getScreenWidth(mContext);
        mWidth = width - DensityUtils.dp2px(mContext, 146.0F);
    }

    @Override
    protected void convert(ViewHolder holder, CrowdItem item, int position) {

        //加载图片
        List<String> strings = StringUtils.splitByComma(item.getCrowd_img());
        // When splitting yields no entries, the raw field is passed on as the image; either way a
        // 300 thumbnail URL is built.
        if (strings.size() >= 1) {
            String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
            GlideUtils.loadImageRoundGray(mContext, url, (ImageView) holder.getView(R.id.item_head));
        } else {
            String url = SolneVexConfig.getZLThumbUrl(item.getCrowd_img(), 300);
            GlideUtils.loadImageRoundGray(mContext, url, (ImageView) holder.getView(R.id.item_head));
        }
        //标题
        holder.setText(R.id.item_title, item.getCrowd_name());
        //类型
        holder.setText(R.id.tv_type, item.getCrowd_type_name());
        holder.setVisible(R.id.tv_type, itemTypeVisible);
        //价格
        List<CrowdLevel> crowd_levelEntitys = item.getCrowd_levelEntitys();
        TextView tvPrice= (TextView) holder.getView(R.id.item_price);
        // Only the first tier's amount is shown; an empty tier list shows a dash.
        if (crowd_levelEntitys.size() > 0) {
            String levelAmout = StringUtils.holdDecimal(crowd_levelEntitys.get(0).getLevel_amount());
            tvPrice.setText(levelAmout);
        }else {
            tvPrice.setText("-");
        }
        //百分比
        BigDecimal grossAmount = item.getGrossamount();
        BigDecimal targetAmount = item.getTarget_amount();
        // The ratio is rounded to 16 significant digits, whatever grossAmount's scale. A zero target
        // amount shows 0%. Example: 350.00 / 1000.00 gives 0.35.
        BigDecimal bigDecimal = targetAmount.signum() == 0 ? BigDecimal.ZERO : grossAmount.divide(targetAmount, MathContext.DECIMAL64);
        View percentagLine = holder.getView(R.id.percentage_line);
        int width;
        // At 100% or more the width is -1, which equals MATCH_PARENT, so the bar fills the row.
        // Below that it is a fraction of mWidth, e.g. mWidth 642 and ratio 0.35 give 224.7,
        // truncated to 224 px.
        if (bigDecimal.compareTo(new BigDecimal(1.0)) >= 0) {
            width = -1;
        } else {
            width = (int) (mWidth * bigDecimal.doubleValue());
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        percentagLine.setLayoutParams(layoutParams);
        // The percentage is truncated, not rounded: 0.357 becomes 35.7, then 35%.
        holder.setText(R.id.percentage_num, bigDecimal.multiply(new BigDecimal(100)).intValue() + "%");
        // intValue drops the fraction, so only a ratio of at least 1 turns the text blue; 0.99
        // stays gray.
        if (bigDecimal.intValue() >= 1) {
            holder.setTextColor(R.id.percentage_num, mContext.getResources().getColor(R.color.blue));
        } else {
            holder.setTextColor(R.id.percentage_num, mContext.getResources().getColor(R.color.lightgray));
        }
        holder.setVisible(R.id.item_type, true);
        // A code outside 0 to 8 matches no case and leaves the label's previous text, which in a
        // reused row may belong to another project.
        switch (item.getAudit_status()) {
            case 0:
                //待审核
                holder.setText(R.id.item_type, "审批中");
                break;
            case 1:
                //审核失败
                holder.setText(R.id.item_type, "审批未通过");
                break;
            case 2:
                //审核通过
                holder.setText(R.id.item_type, "审批通过");
                break;
            // Case 3 has no break, so it continues into case 4, and the end-time check sets the
            // final text.
            case 3:
                holder.setText(R.id.item_type, "筹资中");
            case 4:
                // An end time of exactly "0天" marks the project ended; any other string shows it
                // as still raising.
                if (item.getCrowdendtime().equals("0天")) {
                    holder.setText(R.id.item_type, "筹资结束");
                }else {
                    holder.setText(R.id.item_type, "筹资中");
                }
                break;
            case 5:
                //筹资成功
                holder.setText(R.id.item_type, "筹资成功");
                break;
            case 6:
                //项目完成
                holder.setText(R.id.item_type, "项目完成");
                break;
            case 7:
                //筹资失败
                holder.setText(R.id.item_type, "筹资失败");
                break;
            case 8:
                //下架
                holder.setText(R.id.item_type, "已下架");
                break;

        }


    }
}
