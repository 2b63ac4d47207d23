/*
 * Shows the full detail of one inspection record chosen in the inspection list. initData reads the
 * record from the launching intent and fills in the texts, the first photo, the formatted times
 * and a status badge. limitClick either closes the screen or opens every photo of the record in a
 * viewer, starting at the first. The record is kept in a field so the click handler can reach its
 * image paths.
 */
package com.solnevex.property.view.decoration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.property.bean.Inspection;

import java.util.List;

public class DecorationDetailActivity extends BaseActivity {
    @BindView(R.id.rl_icon)
    ImageView mDefaultImg;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_position)
    TextView mConcealedTime;

    @BindView(R.id.tv_update)
    TextView mDescription;
    @BindView(R.id.tv_name)
    TextView mConcealed;
    @BindView(R.id.iv_del)
    TextView mRectification;
    @BindView(R.id.tv_org)
    LinearLayout mLlRectification;
    @BindView(R.id.rv_type)
    TextView mStatus;
    @BindView(R.id.edit_name_tip)
    TextView mTime;
    /**
     * Read from the intent extra keyed by the class's simple name, the same key the list uses when
     * it starts this screen. initData uses it without a null check, so the extra must be present.
     */
    private Inspection item;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_decoration_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText(getString(com.solnevex.property.R.string.property_my_decoration));
        item = (Inspection) getIntent().getSerializableExtra(Inspection.class.getSimpleName());
        List<String> strings = StringUtils.splitByComma(item.getImg_path());
        // Only the first image path is shown here, loaded through the gray variant of the image
        // helper. With no paths the image view is removed from the layout.
        if (strings.size() > 0) {
            GlideUtils.loadImageViewGray(this, strings.get(0), mDefaultImg);
            mDefaultImg.setVisibility(View.VISIBLE);
        } else {
            mDefaultImg.setVisibility(View.GONE);
        }
        // Unlike the list cards, these views stay visible either way; only the text changes,
        // between empty and a prefixed value.
        if (StringUtils.isEmpty(item.getDescription())) {
            mDescription.setVisibility(View.VISIBLE);
            mDescription.setText("");
        } else {
            mDescription.setVisibility(View.VISIBLE);
            mDescription.setText("现场情况：" + item.getDescription());
        }

        if (StringUtils.isEmpty(item.getConcealed())) {
            mConcealed.setVisibility(View.VISIBLE);
            mConcealed.setText("");
        } else {
            mConcealed.setVisibility(View.VISIBLE);
            mConcealed.setText("隐蔽工程：" + item.getConcealed());
        }

        if (StringUtils.isEmpty(item.getRectification())) {
            mLlRectification.setVisibility(View.VISIBLE);
            mRectification.setText("");
            // Without a rectification text the processing time view is made invisible but keeps
            // its space. With one, its visibility is left as laid out.
            mTime.setVisibility(View.INVISIBLE);
        } else {
            mLlRectification.setVisibility(View.VISIBLE);
            mRectification.setText("处理结果：" + item.getRectification());
        }
        // Both times are reformatted from the full date-time pattern to date plus hours and
        // minutes, and mTime shows the modify time by default.
        String time = DateUtil.formatString(item.getInspection_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
        String dealTime = DateUtil.formatString(item.getModify_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
        mConcealedTime.setVisibility(View.VISIBLE);
        mConcealedTime.setText(time);
        mTime.setText(dealTime);
        mStatus.setText(item.getStatus());
        // 正常 异常待处理 异常已处理
        switch (item.getStatus()) {
            case "正常":
                mStatus.setBackgroundResource(com.solnevex.property.R.drawable.green_shape_selector);
                break;
            case "异常待处理":
                mStatus.setBackgroundResource(com.solnevex.property.R.drawable.red_1_radius);
                break;
            case "异常已处理":
                // For a processed record, the processing time falls back to the inspection time
                // when no modify time could be formatted.
                if (StringUtils.isEmpty(dealTime)) {
                    mTime.setText(time);
                } else {
                    mTime.setText(dealTime);
                }
                mStatus.setBackgroundResource(com.solnevex.property.R.drawable.orange_shape);
                break;
        }
    }

    @Override
    @OnClick({R.id.back, R.id.default_img})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.property.R.id.default_img) {
            // The viewer receives the whole image path string, not just the first entry, and opens
            // at index 0, the image shown on this screen.
            PicController picController = new PicController(this);
            picController.addImageUrl(item.getImg_path());
            picController.setPosition(0);
            picController.start();
        }
    }
}
