/*
 * Shows one parking month-card application and lets the user approve or reject it. initData reads
 * the card id from the launching intent and calls getMonthCardModel, whose success callback stores
 * the parsed ParkingCardRecord and calls initParkingCardDetail to fill the views. Approving or
 * rejecting goes through auditingParkingCard, which on success reloads the record and sets
 * isRefresh, so leaving by the back view or the system back key then returns RESULT_OK to the
 * caller. mParkingCardRecord stays null until the first load succeeds, and until then the image
 * taps and the audit call do nothing.
 */
package com.solnevex.parking.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.parking.bean.ParkingCardRecord;

import java.util.HashMap;
import java.util.Map;

public class ParkingCardDetailActivity extends BaseActivity {

	@BindView(R.id.tv_company)
	TextView mTvCompany;
	@BindView(R.id.tv_time)
	TextView mTvTime;
	@BindView(R.id.iv_apply_list)
	ImageView mIvApplyList;
	@BindView(R.id.iv_car_info)
	ImageView mIvCarInfo;
	@BindView(R.id.tv_audit_result)
    TextView mTvAuditResult;
    @BindView(R.id.tv_audit_name)
    TextView mTvAuditName;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_state)
	TextView mTvState;
	@BindView(R.id.tv_color)
	TextView mTvColor;
	@BindView(R.id.tv_type)
	TextView mTvType;
	@BindView(R.id.tv_parking_type)
	TextView mTvParkingType;
	@BindView(R.id.ll_result)
    LinearLayout mLlResult;
	@BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
	
    /**
     * Set once an audit succeeds and never cleared; it makes both exit paths report RESULT_OK.
     */
    private boolean isRefresh;
	/**
	 * Id of the application from the "car_monthcard_id" extra, 0 if the extra is absent; sent as
	 * "key" when loading and as "id" when auditing.
	 */
	private Long mCarMonthCardId;

	/**
	 * Last record loaded from the server; null before the first successful load.
	 */
	private ParkingCardRecord mParkingCardRecord;
	@Override
	protected void initData() {
		mTitle.setText("停车月卡申请详情");
		mCarMonthCardId = getIntent().getLongExtra("car_monthcard_id",0);
		getMonthCardModel();
	}


    /**
     * One click handler serves the back view, the reject and approve views and the two thumbnails,
     * choosing the branch by view id.
     */
    @OnClick({R.id.back, R.id.tv_refuse, R.id.tv_agree,R.id.iv_car_info,R.id.iv_apply_list})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
        	if (isRefresh){
        		setResult(RESULT_OK);
			}
            finish();
        } else if (view.getId() == R.id.tv_refuse) {
        	// Rejecting asks for a reason in an edit dialog before calling the server with status
        	// 2.
        	final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderEditTipDialog();
			zlDialog.setTitle("拒绝原因");
			zlDialog.setConfirm("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed before its text is checked, so an empty reason only
					// shows a toast and the user must tap reject again.
					zlDialog.dismiss();
					String text = zlDialog.getEditText().getText().toString();
					if (StringUtils.isEmpty(text)){
						ToastUtils.longToast("请输入拒绝原因！");
					}else {
						auditingParkingCard(2,text);
					}
				}
			});
            zlDialog.show();
        } else if (view.getId() == R.id.tv_agree) {
        	// Approval sends status 1 with an empty remark and has no confirmation step.
        	auditingParkingCard(1,"");
        }else if (view.getId() == R.id.iv_car_info) {
        	// A thumbnail tap passes the record's full image URL to PicController, not the
        	// 100-size thumbnail URL shown in the view.
        	if (mParkingCardRecord != null) {
        		PicController p = new PicController(this);
				p.addImageUrl(mParkingCardRecord.getCarInfo());
				p.start();
			}
		}else if (view.getId() == R.id.iv_apply_list) {
			if (mParkingCardRecord != null) {
				PicController p = new PicController(this);
				p.addImageUrl(mParkingCardRecord.getApplyList());
				p.start();
			}
		}

    }

    @Override
    public void onBackPressed() {
		// Mirrors the back-view branch so the system back key reports the same result.
		if (isRefresh){
			setResult(RESULT_OK);
		}
		super.onBackPressed();
    }

    /**
     * Loads the record by id; only onSuccess is overridden here, and it replaces
     * mParkingCardRecord and redraws, so on a failed request the previous record and views stay as
     * they were.
     */
    private void getMonthCardModel(){
		String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/getParkMonthCardModel");
		Map<String, Object> params = new HashMap<>();
		params.put("key",mCarMonthCardId);
		NetHelper.reqPostGateway(this, url, params,  new HttpCallback() {
			@Override
			public void onSuccess(NetBean res) {
				mParkingCardRecord = ZLJson.bean(res.getRepData(),ParkingCardRecord.class);
				initParkingCardDetail();
			}

		},true);
	}

	/**
	 * Sends an audit decision, where status 1 approves and 2 rejects with text as companyRemark,
	 * along with the park id from shared storage and the logged-in user's id and name. If no
	 * record is loaded or no user is stored, nothing is sent and no message is shown.
	 */
	private void auditingParkingCard(int status,String text){
		if (mParkingCardRecord != null){
			String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/updateParkMonthCardAudit");
			Map<String, Object> params = new HashMap<>();
			String parkId = SharedUtils.getParkId(this);
			params.put("parkId",parkId);
			params.put("auditStatus",status);
			params.put("companyRemark",text);
			User user = SharedUtils.getUser(this);
			if (user != null){
				params.put("companyUserId",user.getUser_id());
				params.put("companyUserName",user.getUser_name());
				params.put("id",mCarMonthCardId);
				NetHelper.reqPostGateway(this, url, params,  new HttpCallback() {
					@Override
					public void onSuccess(NetBean result) {
						ToastUtils.toast("审核成功！");
						// Reloading redraws the status, so after a decision initParkingCardDetail
						// hides the bottom bar unless the server still reports status 0.
						getMonthCardModel();
						isRefresh = true;
					}
				},true);
			}
		}
	}

	/**
	 * Fills every field from mParkingCardRecord; a monthcardType of 1 is shown as company-paid and
	 * any other value as personal.
	 */
	private void initParkingCardDetail(){
		if (mParkingCardRecord != null){
			if (mParkingCardRecord.getMonthcardType() == 1){
				mTvParkingType.setText("公司缴纳");
			}else {
				mTvParkingType.setText("个人缴纳");
			}
			mTvCarName.setText(mParkingCardRecord.getCarName());
			mTvCompany.setText(mParkingCardRecord.getCompanyName());
			mTvCarNum.setText(StringUtils.getShowCarName(mParkingCardRecord.getCarNum()));
			mTvTime.setText(DateUtil.format(mParkingCardRecord.getApplyTime(),DateUtil.PATTERN_YMD_HMS));
			// Both images load as 100-size thumbnails built from the stored URLs.
			String url = SolneVexConfig.getZLThumbUrl(mParkingCardRecord.getCarInfo(), 100);
			GlideUtils.loadImageViewGray(this,url,mIvCarInfo);
			String applyUrl = SolneVexConfig.getZLThumbUrl(mParkingCardRecord.getApplyList(), 100);
			GlideUtils.loadImageViewGray(this,applyUrl,mIvApplyList);

            // Both optional sections are hidden first so a reload after an audit cannot leave a
            // stale section visible; the switch then re-shows only what the current status needs.
            mLlBottom.setVisibility(View.GONE);
            mLlResult.setVisibility(View.GONE);
			int auditingResult = mParkingCardRecord.getAuditStatus();
			switch (auditingResult){
				// Only status 0 shows the bottom bar; 0 is also the audit_status the manager's
				// second tab requests.
				case 0:
				    mLlBottom.setVisibility(View.VISIBLE);
					mTvState.setText("待审核");
					break;
				case 1:
					mTvState.setText("待物业审核");
					break;
				// Statuses 2 and 4 are both rejections: 2 shows the company reviewer's name and
				// remark, 4 the park reviewer's. For example a record with auditStatus 4 fills the
				// result section from getParkUserName and getParkRemark.
				case 2:
					mTvState.setText("已拒绝");
                    mLlResult.setVisibility(View.VISIBLE);
                    mTvAuditName.setText(mParkingCardRecord.getCompanyUserName());
                    mTvAuditResult.setText(mParkingCardRecord.getCompanyRemark());
					break;
				case 3:
					mTvState.setText("已通过");
					break;
				case 4:
					mTvState.setText("已拒绝");
                    mLlResult.setVisibility(View.VISIBLE);
                    mTvAuditName.setText(mParkingCardRecord.getParkUserName());
                    mTvAuditResult.setText(mParkingCardRecord.getParkRemark());
					break;
				case 5:
					mTvState.setText("已通过");
					break;
				case 6:
					mTvState.setText("已支付");
					break;
				case 7:
					mTvState.setText("已禁用");
					break;
				case 8:
					mTvState.setText("已生效");
					break;
				case 9:
					mTvState.setText("人工开卡");
					break;
				case 10:
					mTvState.setText("人工开卡");
					break;
				// Any status outside 0 to 10 leaves the state label empty.
				default:
					mTvState.setText("");
					break;

			}
			// One mapper serves both plate color and vehicle type, since each code appears in only
			// one of the two sets.
			mTvColor.setText(getCarColorType(mParkingCardRecord.getCarNoColor()));
			mTvType.setText(getCarColorType(mParkingCardRecord.getCarType()));
		}
	}

	/**
	 * Maps a plate-color or vehicle-type code to its display label; an empty or unrecognized code
	 * gives an empty string, so "BLUE" gives the blue-plate label and "VAN" gives "".
	 */
	private String getCarColorType(String type){
		String typeStr = "";

		if (StringUtils.isEmpty(type)){
			return typeStr;
		}
		switch (type){
			case "WHITE":
				typeStr = "白牌";
				break;
			case "BLACK":
				typeStr = "黑牌";
				break;
			case "BLUE":
				typeStr = "蓝牌";
				break;
			case "YELLOW":
				typeStr = "黄牌";
				break;
			case "GREEN":
				typeStr = "绿牌";
				break;
			case "CAR":
				typeStr = "小车";
				break;
			case "LARGE":
				typeStr = "大型";
				break;
			case "EXTRA_LARGE":
				typeStr = "超大型";
				break;
			case "MOTOR":
				typeStr = "摩托车";
				break;
			default:
				break;
		}
		return typeStr;
	}
	@Override
    public void setRootView() {
        setContentView(R.layout.parking_card_detail);
    }


}
