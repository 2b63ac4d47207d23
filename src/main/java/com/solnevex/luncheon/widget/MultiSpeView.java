/*
 * Renders a product's SKU choices as tags and lets the user add or remove units of the selected
 * SKU. setData copies the item's SKUs into the list the tag adapter reads, totals every SKU's
 * selectNum into count, picks the checked SKU, then refreshes the price labels and the add/stepper
 * controls. Tag clicks change mulPosition and re-run the same refreshes. Add and subtract clicks
 * change the current SKU's selectNum and count together, report the SKU to the OnAddSubClick
 * callback, and update both the inline count and the caller-supplied badge. setData must run
 * before any button is pressed, since those handlers read mItem and the badge view.
 */
package com.solnevex.luncheon.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.adapter.LuncheonTagAdapter;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.solnevex.luncheon.widget.shop.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

public class MultiSpeView extends FrameLayout implements TagLayout.TagItemClickListener {

    TextView mSkuTitle;

    TagLayout mTagLayout;

    TextView mSkuPrice;

    TextView mTvSku;

    TextView mTvLimit;

    TextView mAddShopCar;

    LinearLayout mLlAddWidget;

    ImageView mIvSub;

    TextView mTvCount;

    ImageView mIvAdd;

    private Context mContext;

    private LuncheonTagAdapter mLunAdapter;

    /**
     * The adapter is given this same list instance in initData, so the list is refilled in place
     * with clear and addAll rather than replaced; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<SKUList> mGoodsSizeList = new ArrayList<>();

    private AddWidget.OnAddSubClick onAddClick;

    /**
     * Total units selected across all of the item's SKUs, not just the shown one; it drives the
     * badge text and blocks subtracting when it is zero.
     */
    private int count = 0;

    private StoreGood mItem;

    /**
     * Index of the SKU whose price, limit and stepper are shown; every handler reads the SKU at
     * this index.
     */
    private int mulPosition = 0;

    private int position;

    /**
     * Badge view owned by the caller; addNum and subNum write to it without a null check, so it
     * must be supplied through setData first.
     */
    private TextView mTvItemBadge;

    public MultiSpeView(Context context) {
        this(context, null);
    }

    public MultiSpeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSpeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initView must run first because initData and initWidget use the views it looks up, and
        // the adapter must exist before setData calls notifyDataSetChanged.
        initView();
        initData();
        initWidget();
    }

    public void setData(StoreGood item, int mulPosition,AddWidget.OnAddSubClick onAddClick,TextView mTvItemBadge){
        mItem = item;
        position = mulPosition;
        this.onAddClick = onAddClick;
        this.mTvItemBadge = mTvItemBadge;
        // When the item has no SKUs nothing is refreshed, so the view keeps whatever it showed
        // before.
        if(item!=null && item.getSKUList().size()>0){
            mGoodsSizeList.clear();
            mGoodsSizeList.addAll(item.getSKUList());
            List<SKUList> skuList = item.getSKUList();
            // count is set to the sum of every SKU's selectNum. For example, SKUs with 2
            // and 1 selected give 3.
            count = 0;
            for(int i = 0 ; i < skuList.size(); i ++){
                count += skuList.get(i).getSelectNum();
            }
            // Selects the first checked SKU. If none is checked, the previous index (0 at first)
            // is kept, or 0 when it is beyond the new list.
            if(this.mulPosition >= mGoodsSizeList.size()){
                this.mulPosition = 0;
            }
            for(int i = 0 ; i<mGoodsSizeList.size() ; i++){
                boolean isCheck = mGoodsSizeList.get(i).isCheck();
                if(isCheck){
                    this.mulPosition = i;
                    break;
                }
            }
            // setMultiSpe and setBadgeNum both read this.mulPosition, so they run only after the
            // index has been settled above.
            setMultiSpe();
            setBadgeNum();
            // Marks the chosen index as checked, so when no SKU was checked the fallback index
            // becomes the highlighted tag before the adapter redraws.
            mGoodsSizeList.get(this.mulPosition).setCheck(true);
            mLunAdapter.notifyDataSetChanged();

        }
    }

    public void setTitle(String title){
        if(mSkuTitle!=null){
            mSkuTitle.setText(title);
        }
    }

    private void initView() {
        inflate(mContext, R.layout.sku_dialog, this);
        mSkuTitle = findViewById(R.id.sku_title);
        mTagLayout = findViewById(R.id.tag_layout);
        mSkuPrice = findViewById(R.id.sku_price);
        mTvSku = findViewById(R.id.tv_sku);
        mTvLimit = findViewById(R.id.tv_limit);
        mAddShopCar = findViewById(R.id.add_shop_car);
        mLlAddWidget = findViewById(R.id.ll_add_widget);
        mIvSub = findViewById(R.id.iv_sub);
        mTvCount = findViewById(R.id.tv_count);
        mIvAdd = findViewById(R.id.iv_add);
    }

    private void initWidget() {
        mTagLayout.setItemClickListener(this);

        mAddShopCar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap hides the add button, shows the stepper row with its unfold
                // animation, and then adds one unit through addNum.
                mAddShopCar.setVisibility(GONE);
                mLlAddWidget.setVisibility(VISIBLE);
                openView();
                addNum();
            }
        });

        mIvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addNum();
            }
        });

        mIvSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracting is ignored once the item total is zero, which keeps count from going
                // below zero.
                if(count != 0) {
                    subNum();
                }
            }
        });
    }

    /**
     * Removes one unit of the current SKU and reports the SKU to the callback after its selectNum
     * is lowered. When the SKU had exactly one unit, the add button returns in place of the
     * stepper row. For example selectNum 2 with count 5 become 1 and 4, and the badge then shows
     * 4.
     */
    private void subNum(){
        SKUList skuList = mItem.getSKUList().get(mulPosition);
        int selectNum = skuList.getSelectNum();
        if(selectNum==1){
            mAddShopCar.setVisibility(VISIBLE);
            mLlAddWidget.setVisibility(GONE);
        }
        --selectNum;
        --count;
        skuList.setSelectNum(selectNum);
        if(onAddClick!=null){
            onAddClick.onSubGoodNum(skuList);
        }
        mTvCount.setText(selectNum==0 ? ("1") :(selectNum+""));
        mTvItemBadge.setText(count==0 ? ("1") :(count+""));
        // The badge is hidden once the item total reaches zero and shown for any positive total.
        if(count>0) {
            mTvItemBadge.setVisibility(VISIBLE);
        }else {
            mTvItemBadge.setVisibility(GONE);
        }
    }

    /**
     * Adds one unit of the current SKU unless its selectNum has already reached stockCount. Both
     * checks use the same comparison; the limit flag only selects which toast is shown, and either
     * check returns without changing anything.
     */
    private void addNum(){
        SKUList skuList = mItem.getSKUList().get(mulPosition);
        int stockCount = skuList.getStockCount();
        if(skuList.getIsLimitCount()==1 && skuList.getSelectNum()>=stockCount){
            ToastUtils.toast("此商品限购" + stockCount + "件哦");
            return;
        }
        if(skuList.getSelectNum()>=stockCount){
            ToastUtils.toast("库存不足，亲！请选择其他商品吧～");
            return;
        }
        ++count;
        int selectNum = skuList.getSelectNum();
        ++ selectNum;
        skuList.setSelectNum(selectNum);
        // Before the callback the SKU is stamped with the parent item's type IDs, name and image,
        // so the receiver gets a self-contained entry; for example selectNum 1 with stockCount 3
        // becomes 2 and is then passed on.
        if(onAddClick!=null){
            skuList.setBigTypeID(mItem.getBigTypeID());
            skuList.setSmallTypeID(mItem.getSmallTypeID());
            skuList.setGoodsName(mItem.getGoodsName());
            skuList.setGoodsImg(mItem.getGoodsImg());
            onAddClick.onAddGoodNum(skuList);
        }
        mTvCount.setText(String.valueOf(selectNum));
        mTvItemBadge.setText(String.valueOf(count));
        if(count>0) {
            mTvItemBadge.setVisibility(VISIBLE);
        }else {
            mTvItemBadge.setVisibility(GONE);
        }
    }

    /**
     * The adapter is built over mGoodsSizeList while it is still empty; its content arrives later
     * through setData followed by notifyDataSetChanged.
     */
    private void initData() {
        mLunAdapter = new LuncheonTagAdapter(mContext, mGoodsSizeList);
        mTagLayout.setAdapter(mLunAdapter, true);
    }

    @Override
    public void itemClick(int position) {
        // Clicks before setData are ignored, since there is no item to read prices from.
        if (mItem != null) {
            mulPosition = position;
            setBadgeNum();
            setMultiSpe();
            // Checking is exclusive: every tag is cleared and only the clicked one is checked,
            // while an already checked tag is left as is.
            if(!mGoodsSizeList.get(position).isCheck()){
                for(int i =0 ;i<mGoodsSizeList.size() ; i++){
                    mGoodsSizeList.get(i).setCheck(false);
                }
                mGoodsSizeList.get(position).setCheck(true);
            }
            mLunAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the current SKU's price; for a discount SKU the sale price also appears, struck
     * through. The limit label uses stockCount as the limit figure and is shown only when the SKU
     * is limited and that figure is above zero.
     */
    private void setMultiSpe() {
        SKUList skuList = mItem.getSKUList().get(mulPosition);
        mSkuPrice.setText("¥" + StringUtils.holdDecimal(skuList.getCurrentPrice()));
        if (skuList.getIsDiscountSKU() == 1) {
            mTvSku.setVisibility(VISIBLE);
            mTvSku.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //加删除线
            mTvSku.setText("¥" + StringUtils.holdDecimal(skuList.getSalePrice()));
        } else {
            mTvSku.setVisibility(View.GONE);
        }
        if (skuList.getIsLimitCount() == 1 && skuList.getStockCount()>0) {
            mTvLimit.setVisibility(VISIBLE);
            mTvLimit.setText("限购" + skuList.getStockCount() + "份");
        } else {
            mTvLimit.setVisibility(GONE);
        }
    }

    /**
     * Chooses one of three states for the current SKU. A stockCount of zero shows a disabled
     * sold-out button. A selectNum of zero shows the enabled add button with the stepper hidden.
     * Any other case shows the stepper with selectNum in the count text. The local count here is
     * the SKU's selectNum and shadows the item total field.
     */
    public void setBadgeNum() {
            SKUList skuList = mGoodsSizeList.get(mulPosition);
            int stockCount = skuList.getStockCount();
            int count = skuList.getSelectNum();
            if(stockCount==0){
                mIvSub.setAlpha(0);
                mTvCount.setAlpha(0);
                mLlAddWidget.setVisibility(GONE);
                mAddShopCar.setVisibility(VISIBLE);
                mAddShopCar.setText("已售完");
                mAddShopCar.setBackgroundResource(R.drawable.gray_big_shape);
                mAddShopCar.setEnabled(false);
            }else{
                mAddShopCar.setEnabled(true);
                mAddShopCar.setText("加入购物车");
                mAddShopCar.setBackgroundResource(R.drawable.blue_shape_selector);
                if (count == 0) {
                    mIvSub.setAlpha(0);
                    mTvCount.setAlpha(0);
                    mLlAddWidget.setVisibility(GONE);
                    mAddShopCar.setVisibility(VISIBLE);

                } else {
                    mIvSub.setAlpha(1);
                    mTvCount.setAlpha(1);
                    mTvCount.setText("" + count);
                    mLlAddWidget.setVisibility(VISIBLE);
                    mAddShopCar.setVisibility(GONE);

                }
            }
    }
    /**
     * Reverse of openView: slides the subtract icon and the count text toward the add icon's left
     * edge over 300 ms while rotating and fading them out.
     */
    private void closeView() {
        ViewAnimator.animate(mIvSub)
                .translationX(0, mIvAdd.getLeft() - mIvSub.getLeft())
                .rotation(-360)
                .alpha(255, 0)
                .duration(300)
                .interpolator(new AccelerateInterpolator())
                .andAnimate(mTvCount)
                .translationX(0, mIvAdd.getLeft() - mTvCount.getLeft())
                .rotation(-360)
                .alpha(255, 0)
                .interpolator(new AccelerateInterpolator())
                .duration(300)
                .start();
    }

    /**
     * Slides the subtract icon and the count text from the add icon's left edge to their own
     * positions over 300 ms, rotating once and fading in, so the stepper appears to unfold from
     * the add icon.
     */
    private void openView() {
        ViewAnimator.animate(mIvSub)
                .translationX(mIvAdd.getLeft() - mIvSub.getLeft(), 0)
                .rotation(+360)
                .alpha(0, 255)
                .duration(300)
                .interpolator(new DecelerateInterpolator())
                .andAnimate(mTvCount)
                .translationX(mIvAdd.getLeft() - mTvCount.getLeft(), 0)
                .rotation(+360)
                .alpha(0, 255)
                .interpolator(new DecelerateInterpolator())
                .duration(300)
                .start();
    }
}
