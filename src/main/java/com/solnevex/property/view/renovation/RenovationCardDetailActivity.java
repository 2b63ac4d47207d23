/*
 * Shows one renovation or construction pass record that the launching Intent hands over. initData
 * reads the record into mCardRecord. bindItemUser then fills the title, a list of labelled rows,
 * the holder's name and work nature, and three photos. Taps on the photos open an image preview
 * built from the same record. Both the binding and the preview methods do nothing when mCardRecord
 * is null, so a missing extra leaves the layout's default content in place.
 */
package com.solnevex.property.view.renovation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.RenovationCardRecord;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.ItemView;

import java.util.List;

@Route(path = "/property_renovationcard_detail/detail")
public class RenovationCardDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.bottom_show)
    TextView mTvUserName;
    @BindView(R.id.tv_num)
    TextView mTvWorkNature;
    @BindView(R.id.tv_time)
    ImageView mPositivePhoto;
    @BindView(com.solnevex.property.R.id.rv_content)
    ImageView mOtherPhoto;
    @BindView(R.id.black_back)
    ImageView mPhoto;

    @BindView(R.id.action_comment_lin)
    ItemView mItemView;

    /**
     * Record being shown; it is null when the Intent carried no extra under the expected key.
     */
    private RenovationCardRecord mCardRecord;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_renovation_card_detail);
    }

    @Override
    protected void initData() {
        // The extra key is the record class's simple name, which is the same key
        // RenovationCardRecordActivity uses when it starts this screen. A different key leaves the
        // record null, and a different stored type fails this cast.
        mCardRecord = (RenovationCardRecord) getIntent().getSerializableExtra(RenovationCardRecord.class.getSimpleName());
        bindItemUser();
    }

    /**
     * All four tappable views come into this one handler, which picks the action by view ID: back
     * closes the screen, the two ID photos open the ID image set at index 0 or 1, and the portrait
     * opens on its own.
     */
    @OnClick({com.solnevex.property.R.id.back, com.solnevex.property.R.id.positive_photo,
            com.solnevex.property.R.id.other_photo, com.solnevex.property.R.id.photo})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.property.R.id.positive_photo) {
            toImagePreview(0);
        } else if (view.getId() == com.solnevex.property.R.id.other_photo) {
            toImagePreview(1);
        } else if (view.getId() == com.solnevex.property.R.id.photo) {
            toSinglePreview();
        }
    }

    //信息绑定
    private void bindItemUser() {
        // Rows are added in display order, so moving an addItemView call moves that row on screen.
        // With no record, nothing is added and the text and image views keep their layout
        // defaults.
        if (mCardRecord != null) {
            mItemView.addItemView("编号", mCardRecord.getApply_code());
            mItemView.addItemView("申办人", mCardRecord.getBid_user_id(), mCardRecord.getBid_user_tel());
            // Audit status codes 0 to 4 map to pending, approved, rejected, issued and recovered.
            // Any other value adds no status row, and the later approval branches also add nothing
            // for it.
            int auditStatus = mCardRecord.getAudit_status();
            if (auditStatus == 0) {
                mItemView.addItemView("申请状态", "待审核");
            } else if (auditStatus == 1) {
                mItemView.addItemView("申请状态", "已审核");
            } else if (auditStatus == 2) {
                mItemView.addItemView("申请状态", "已拒绝");
            } else if (auditStatus == 3) {
                mItemView.addItemView("申请状态", "已发放");
            } else if (auditStatus == 4) {
                mItemView.addItemView("申请状态", "已回收");
            }
            mItemView.addItemView("申请时间", mCardRecord.getApply_time());
            mItemView.addItemView("施工单位", mCardRecord.getConstruction_unit());
            //有效时间
            String start = DateUtil.formatString(mCardRecord.getStart_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD);
            String end = DateUtil.formatString(mCardRecord.getEnd_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD);

            //装修和施工展示的UI不一样
            if (mCardRecord.getConstruction_type() == 0) {
                mTitle.setText(getString(com.solnevex.property.R.string.property_renovation_card_detail));
                mItemView.addItemView("装修地点", mCardRecord.getConstruction_site());
                mItemView.addItemView("关联许可证编号", mCardRecord.getLicence_code());

            } else {
                mTitle.setText(getString(com.solnevex.property.R.string.property_construction_card_detail));
                mItemView.addItemView("施工地点", mCardRecord.getConstruction_site());
            }

            // Only the start date is tested. An empty start shows dashes for both ends, while a
            // present start is joined to whatever end holds.
            if (StringUtils.isEmpty(start)) {
                mItemView.addItemView("有效时间", "- 到 -");
            } else {
                mItemView.addItemView("有效时间", start + " 到 " + end);
            }


            mItemView.addItemView("发证单位", mCardRecord.getIssue_unit());

            //根据状态不同展示不同的UI
            if (auditStatus == 1 || auditStatus == 2) {
                mItemView.addItemView("审批人", "工号" + mCardRecord.getJob_number());
                mItemView.addItemView("审批时间", mCardRecord.getAudit_time());
                mItemView.addItemView("审批备注", mCardRecord.getAudit_remark(), true);
            } else if (auditStatus == 3) {
                mItemView.addItemView("审批人", "工号" + mCardRecord.getJob_number());
                mItemView.addItemView("审批时间", mCardRecord.getAudit_time());
                mItemView.addItemView("审批备注", mCardRecord.getAudit_remark());
                mItemView.addItemView("发放时间", mCardRecord.getSend_time(), true);
            } else if (auditStatus == 4) {
                mItemView.addItemView("审批人", "工号" + mCardRecord.getJob_number());
                mItemView.addItemView("审批时间", mCardRecord.getAudit_time());
                mItemView.addItemView("审批备注", mCardRecord.getAudit_remark());
                mItemView.addItemView("发放时间", mCardRecord.getSend_time());
                mItemView.addItemView("回收时间", mCardRecord.getRecovery_time(), true);
            }

            mTvUserName.setText(mCardRecord.getUser_name());
            mTvWorkNature.setText(mCardRecord.getWork_nature());

            // identity_img holds the ID photos as one comma-separated string. Both images load
            // only when it splits into at least two parts, so a single entry leaves both photo
            // views unloaded, and entries past the second are not shown here.
            List<String> listImage = StringUtils.splitByComma(mCardRecord.getIdentity_img());
            if (listImage.size() > 1) {
                GlideUtils.loadImageRoundGray(this, listImage.get(0), mPositivePhoto);
                GlideUtils.loadImageRoundGray(this, listImage.get(1), mOtherPhoto);
            }

            // The portrait is loaded whatever identity_img holds.
            GlideUtils.loadImageRoundGray(this, mCardRecord.getUser_img(), mPhoto);
        }

    }


    /**
     * Hands the whole identity_img value to the previewer with the tapped photo's index: 0 for the
     * first photo and 1 for the second, the same order bindItemUser loads them in.
     */
    private void toImagePreview(int position) {
        if (mCardRecord != null) {
            PicController p = new PicController(this);
            p.addImageUrl(mCardRecord.getIdentity_img());
            p.setPosition(position);
            p.start();
        }
    }

    /**
     * Previews the portrait alone, so the starting index is always 0.
     */
    private void toSinglePreview() {
        if (mCardRecord != null) {
            PicController p = new PicController(this);
            p.addImageUrl(mCardRecord.getUser_img());
            p.setPosition(0);
            p.start();
        }
    }

}
