/*
 * Shows one store category's sub-types and swaps in a StoreGoodFragment for the sub-type the user
 * picks. The picker has two synchronized parts: a horizontal MagicIndicator title strip, and a
 * 3-column tag grid in a panel that the more_type arrow expands and collapses. Arguments from
 * initBundle and the setters must be in place before initData runs, because changeStoreFragment
 * copies them into each new child. Child callbacks (load finished, open state) come back through
 * this fragment and are forwarded to its own listeners. mPosition remembers the shown sub-type so
 * that re-selecting it does nothing.
 */
package com.solnevex.luncheon.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.luncheon.R;
import com.solnevex.luncheon.R2;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.SmallTypeList;
import com.solnevex.library.bean.ceo.BigTypeList;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class StoreTypeFragment extends BaseFragment implements StoreGoodFragment.LoadSuccess, StoreGoodFragment.InOpen {

    @BindView(R2.id.tag_rv)
    RecyclerView mTagRv;
    @BindView(R2.id.more_type)
    ImageView mMoreType;
    @BindView(R2.id.top_tag)
    LinearLayout mTopTag;
    @BindView(R2.id.no_content_view)
    LinearLayout mNoContentView;
    @BindView(R2.id.ll_all_type)
    LinearLayout mLlAllType;
    @BindView(R2.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.empty_tv)
    TextView mEmptyTv;
    /**
     * Passed to each new child fragment; a child created before this is set keeps the old value.
     */
    private AppBarLayout mAppBarLayout;
    private AddWidget.OnAddSubClick mAddSubClick;
    private LoadSuccess mLoadSuccess;
    private InOpen mIsOpen;
    private CommonNavigator mCommonNavigator;
    /**
     * Whether the full tag panel is expanded; setTopHeight reads it to choose the animation
     * direction.
     */
    private boolean isOpen = false;
    private List<SmallTypeList> mSmallTypeLists = new ArrayList<>();
    private BigTypeList mBigTypeList;
    private double mStartPrice;
    private double mDeliveryFee;
    /**
     * Index of the sub-type now shown; -1 means none yet, so the first changeStoreFragment call is
     * never skipped.
     */
    private int mPosition = -1;
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root element's layout_ attributes are not applied from a
        // container.
        return inflater.inflate(R.layout.luncheon_store_small_type,null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // All three keys are read with no fallback; a missing price key yields 0.0 from getDouble.
        mBigTypeList = (BigTypeList) bundle.getSerializable("BigTypeList");
        mStartPrice = bundle.getDouble("startPrice");
        mDeliveryFee = bundle.getDouble("deliveryFee");
    }

    @Override
    protected void initData() {
        mEmptyTv.setText("暂无商品");
        // With no sub-types, only the empty view is shown and no child fragment, grid or indicator
        // is built.
        List<SmallTypeList> smallTypeList = mBigTypeList.getSmallTypeList();
        if (smallTypeList != null && smallTypeList.size() > 0) {
            mNoContentView.setVisibility(View.GONE);
            mSmallTypeLists.clear();
            mSmallTypeLists.addAll(smallTypeList);
            // A single sub-type needs no picker, so the tag bar and the expand arrow are hidden.
            if (smallTypeList.size() == 1) {
                mTopTag.setVisibility(View.GONE);
                mMoreType.setVisibility(View.GONE);
            } else {
                mTopTag.setVisibility(View.VISIBLE);
                mMoreType.setVisibility(View.VISIBLE);
            }
            // Shows the first sub-type before the pickers are built; since mPosition is still -1,
            // this call always proceeds when an activity is attached.
            changeStoreFragment(0);
            initView();
            initMagicIndicator();
        } else {
            mNoContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R2.id.more_type})
    public void limitClick(View view) {
        if (view.getId() == R.id.more_type) {
            isOpen = !isOpen;
            setTopHeight();
        }
    }

    private void changeStoreFragment(int position) {
        // Re-selecting the current index does not rebuild the child; with no activity there is no
        // fragment manager to use.
        if (getActivity() == null || mPosition == position) {
            return;
        }
        // Set before the transaction, so later calls compare against this index even though the
        // commit runs asynchronously.
        mPosition = position;
        // Uses the activity's manager, not a child manager, so R.id.ft_content is looked up in the
        // activity's view hierarchy.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        StoreGoodFragment fragment = new StoreGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyID", mSmallTypeLists.get(position).getCompanyID());
        bundle.putInt("bigTypeID", mSmallTypeLists.get(position).getBigTypeID());
        bundle.putInt("smallTypeID", mSmallTypeLists.get(position).getID());
        bundle.putString("smallTypeName", mSmallTypeLists.get(position).getSmallTypeName());
        bundle.putDouble("startPrice", mStartPrice);
        bundle.putDouble("deliveryFee", mDeliveryFee);
        fragment.setArguments(bundle);
        fragment.setAppBarLayout(mAppBarLayout);
        fragment.setOnAddSubClick(mAddSubClick);
        // Passing this as both callbacks lets the child's events reach the outer listeners through
        // loadSuccess and getIsOpen.
        fragment.setOnLoadSuccess(this);
        fragment.setIsOpen(this);
        ft.replace(R.id.ft_content, fragment);
        // Allows the commit even after the activity has saved its state, instead of throwing; the
        // swap may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * 顶部类型转换
     */
    private void setTopHeight() {
        //动画
        if (isOpen) {
            // Both branches take 300 ms: opening grows the panel and turns the arrow 0 to 180
            // degrees, closing reverses both.
            AnimatorUtil.animHeightToView(getActivity(), mLlAllType, true, 300L);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mMoreType, "rotation", 0F, 180F).setDuration(300L);
            animator.start();
        } else {
            AnimatorUtil.animHeightToView(getActivity(), mLlAllType, false, 300L);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mMoreType, "rotation", 180F, 0F).setDuration(300L);
            animator.start();
        }
    }

    /**
     * 自动添加tag
     */
    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(mContext);
        CommonTypeAdapter commonAdapter = new CommonTypeAdapter();
        mCommonNavigator.setAdapter(commonAdapter);

        mMagicIndicator.setNavigator(mCommonNavigator);

    }

    private void initView() {
        // Tags are laid out three per row, so for example 7 sub-types take 3 rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mTagRv.setLayoutManager(manager);
        CommonAdapter<SmallTypeList> mTypeAdapter = new CommonAdapter<SmallTypeList>(mContext, R.layout.store_tag_top, mSmallTypeLists) {
            @Override
            protected void convert(ViewHolder holder, SmallTypeList smallTypeList, int position) {
                // Every tag gets the same gray style; the grid does not mark the current sub-type.
                holder.setBackgroundRes(R.id.tag, R.drawable.gray_shape_selector);
                holder.setTextColor(R.id.tag, ContextCompat.getColor(mContext, R.color.gray));

                holder.setText(R.id.tag, smallTypeList.getSmallTypeName());
            }
        };
        mTagRv.setAdapter(mTypeAdapter);
        //点击监听
        mTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps that StringUtils.isFastClick rejects are ignored.
                if(!StringUtils.isFastClick()) {
                    // Always runs the collapse animation, even if the panel was already closed.
                    isOpen = false;
                    setTopHeight();
                    changeStoreFragment(position);
                    // Moves the title strip to the picked index, then redraws it so the title
                    // colours follow.
                    mMagicIndicator.onPageSelected(position);
                    mMagicIndicator.getNavigator().notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        mAppBarLayout = appBarLayout;
    }

    @Override
    public void loadSuccess() {
        if (mLoadSuccess != null) {
            mLoadSuccess.loadSuccess();
        }
    }

    @Override
    public boolean getIsOpen() {
        // Reports the outer listener's answer, or false when none is set; this fragment's own
        // isOpen flag is not consulted.
        return mIsOpen != null ? mIsOpen.getIsOpen() : false;
    }

    /**
     * Builds one coloured title per sub-type for the strip; a tapped title switches the child like
     * a grid tap but leaves the tag panel as it is.
     */
    private class CommonTypeAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mSmallTypeLists.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // ColorTransitionPagerTitleView shifts colour between light_black when normal and blue
            // when selected.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mSmallTypeLists.get(index).getSmallTypeName());
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.light_black));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.blue));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeStoreFragment(index);
                    mMagicIndicator.onPageSelected(index);
                    mMagicIndicator.getNavigator().notifyDataSetChanged();
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Returning null supplies no indicator view, so only the title colour shows which
            // sub-type is selected.
            return null;
        }
    }

    public void setOnAddSubClick(AddWidget.OnAddSubClick addSubClick) {
        mAddSubClick = addSubClick;
    }

    public void setOnLoadSuccess(LoadSuccess loadSuccess) {
        mLoadSuccess = loadSuccess;
    }

    public void setIsOpen(InOpen isOpen) {
        mIsOpen = isOpen;
    }

    public interface LoadSuccess {
        void loadSuccess();
    }

    public interface InOpen {
        boolean getIsOpen();
    }

}
