/*
 * Shows a supplier's promotional images in a three-column grid, taking the supplier from the
 * 'item' intent extra. initData splits the item's image string into filePaths, chooses between the
 * empty-state view and the grid, and then builds the grid adapter. The same filePaths list feeds
 * both the adapter and the full-screen viewer opened on a tap. The back view is the only click
 * handled, and it closes the screen.
 */
package com.solnevex.companyservice.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.MultipleImageAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 宣传图册
 */
@Route(path = "/company_service_detail_new_imgs/home")
public class ServiceDetailNewImgsActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.more_one)
    View noData;
    @BindView(R.id.tabs)
    RecyclerView rvData;

    /**
     * Read in initData without a null check, so the launching intent must carry a TopSupplierItem
     * under the key 'item'.
     */
    private TopSupplierItem item;
    /**
     * Shared by the grid adapter and the tap handler, so both see the same paths in the same
     * order.
     */
    private List<String> filePaths;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_service_detail_new_imgs);
    }

    @Override
    protected void initData() {
        mTitle.setText("宣传图册");
        item = (TopSupplierItem) getIntent().getSerializableExtra("item");

        filePaths = StringUtils.splitByComma(item.getSupplier_images());
        // Exactly one of the two views ends up visible: the placeholder when the list is empty,
        // the grid otherwise.
        if (StringUtils.isNotEmpty(filePaths)) {
            noData.setVisibility(View.GONE);
            rvData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
        }

        // The grid and its adapter are set up even when there are no images; the grid just stays
        // hidden.
        initLocPics();
    }

    @Override
    @OnClick({com.solnevex.company.service.R.id.back})
    public void limitClick(View v) {
        // Only the back id is checked, so any other view routed here does nothing.
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        }
    }

    private void initLocPics() {
        RecyclerView.LayoutParams lp_image = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_image.setMargins(0, 20, 0, 0);

        //3列
        rvData.setLayoutManager(new GridLayoutManager(this, 3));
        rvData.setItemAnimator(new DefaultItemAnimator());
        MultipleImageAdapter pushImageAdapter = new MultipleImageAdapter(this,
                com.solnevex.company.service.R.layout.item_push_img, filePaths);
        pushImageAdapter.setSelect(true);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap hands the viewer the whole list plus the tapped index. For example,
                // tapping the fourth tile passes position 3, so the viewer starts at the fourth
                // path in filePaths.
                PicController picController = new PicController(mActivity);
                picController.addImageListUrls(filePaths);
                picController.setPosition(position);
                picController.start();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        rvData.setAdapter(pushImageAdapter);
        pushImageAdapter.notifyDataSetChanged();
    }
}
