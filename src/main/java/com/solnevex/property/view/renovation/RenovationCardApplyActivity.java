/*
 * Builds and submits a renovation or construction pass application for the logged-in user.
 * initData sets the mode from the intent, fills the user's name and phone, and loads the park's
 * companies; only companies passing both audit checks become selectable. Plate numbers and worker
 * entries come back from two child activities through onActivityResult into lists shown by two
 * RecyclerView adapters. Every change that affects completeness calls doEmpty, which is the only
 * place after initData that enables or disables the submit button. Submitting posts the collected
 * fields as JSON, and on success opens the record list and finishes.
 */
package com.solnevex.property.view.renovation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.property.bean.RenovationUser;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenovationCardApplyActivity extends BaseActivity {

    /**
     * Request codes told apart in onActivityResult: REQUEST_CODE returns a worker from
     * RenovationCardApplyAddActivity, REQUEST_NUM a plate number from RenovationScanCardActivity.
     */
    private static final int REQUEST_CODE = 111;
    private static final int REQUEST_NUM = 112;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.item_add_car)
    TextView mMore;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ll_sign_success)
    RecyclerView relationCarTarget;
    @BindView(R.id.real_name_more)
    TextView location;
    @BindView(R.id.account_bind_email)
    TextView userName;
    @BindView(R.id.ll_account_real_name)
    TextView userPhone;
    @BindView(R.id.white_share)
    TextView mTvPerson;
    @BindView(R.id.action_title)
    LinearLayout mLlNum;

    /**
     * Plate numbers listed by ModelAdapter; they are sent only in renovation mode, joined into
     * licence_code.
     */
    private List<String> carList = new ArrayList<>();
    /**
     * Names of the filtered companies, kept in the same order as mCompanyStates; this is what the
     * picker dialog shows and currentIndex indexes.
     */
    private List<String> mCompanys = new ArrayList<>();
    private ZLDateDialog mSelDialog;
    private int currentIndex;
    /**
     * Worker entries listed by ModelItemAdapter; every add or remove on this list is followed by
     * the matching adapter notify call.
     */
    private List<RenovationUser> mRenovationUsers = new ArrayList<>();
    private ModelItemAdapter modelItemAdapter;
    private ModelAdapter modelAdapter;
    private User user;
    /**
     * Read from the intent in initData: 0 is renovation, and any other value, including the -1
     * used when the extra is missing, takes the construction branch everywhere.
     */
    private int mConstructionType;
    private List<CompanyState> mCompanyStates = new ArrayList<>();
    private ZLBaseDialog dialogMsg;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_renovation_apply_card);
    }

    @Override
    protected void initData() {
        mMore.setText(getString(com.solnevex.property.R.string.submit));
        mMore.setVisibility(View.VISIBLE);
        // Submit starts disabled and greyed out; doEmpty is what later enables it.
        mMore.setEnabled(false);
        mMore.setTextColor(getResources().getColor(com.solnevex.property.R.color.unable_blue));
        mConstructionType = getIntent().getIntExtra("construction_type", -1);
        // In construction mode the plate number section is hidden, matching doEmpty and
        // submission, which ignore carList in that mode.
        if (mConstructionType == 0) {
            mTitle.setText(getString(com.solnevex.property.R.string.property_renovation_card));
            mTvPerson.setText("添加装修人员信息");
        } else {
            mTitle.setText(getString(com.solnevex.property.R.string.property_construction_card));
            mLlNum.setVisibility(View.GONE);
            mTvPerson.setText("添加施工人员信息");
        }
        user = SharedUtils.getUser(this);
        // Without a stored user the company list is never requested, so mCompanys stays empty and
        // opening the picker only shows a toast.
        if (user != null) {
            userName.setText(user.getUser_name());
            userPhone.setText(user.getUser_account());
            getCompanyList();
        }
        bindAdapter();
        bindItemAdapter();
    }

    private void getCompanyList() {
        String parkId = SharedUtils.getParkId(this);
        // The park id travels in the query string; the form params sent with it are empty.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        HttpParams params = new HttpParams();
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyState> tempList = JSONObject.parseArray(result.getRepData(), CompanyState.class);
                mCompanyStates.clear();
                mCompanys.clear();
                // Both lists are cleared before refilling, so a repeated response replaces the old
                // entries instead of adding duplicates.
                if (tempList != null && tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        CompanyState company = tempList.get(i);
                        String auditingResult = company.getPark_company_map_auditing_result();
                        String auditResult = company.getAuditing_result();
                        // A company is kept only when both audit fields equal the string "1"; any
                        // other value, including null, drops it.
                        if ("1".equals(auditingResult)&&"1".equals(auditResult)) {
                            mCompanyStates.add(company);
                            mCompanys.add(company.getCompany_name());
                        }
                    }
                }
                // Called even when nothing passed the filter, so an empty result leads to the
                // notice dialog.
                initCompanyState();
            }
        });
    }


    private void initCompanyState() {
        if (mCompanyStates != null && mCompanyStates.size() > 0) {
            // The first approved company is preselected. doEmpty is not called here, so the submit
            // state is only recomputed on the next doEmpty call.
            location.setText(mCompanyStates.get(0).getCompany_name());
        } else {
            // This notice has one button, which closes the dialog and finishes the activity, so a
            // user with no approved company cannot stay on the form.
            dialogMsg = new ZLBaseDialog(this).builderSelectTipDialog("温馨提示\n\n尚未加入企业，请加入一个企业吧。", "我知道了", new OnClickDoubleEvent() {
                @Override
                public void singleClick(View v) {
                    dialogMsg.dismiss();
                    finish();
                }
            });
            dialogMsg.show();
        }
    }

    @OnClick({R.id.back, R.id.user_select_rel, R.id.more, R.id.item_add_car, R.id.item_add_apply})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.property.R.id.user_select_rel) {
            if (mCompanys.size() == 0) {
                ToastUtils.toast("暂无施工单位可选");
            } else {
                selectCompany();
            }
        } else if (view.getId() == com.solnevex.property.R.id.item_add_car) {
            Intent intent = new Intent(this, RenovationScanCardActivity.class);
            startActivityForResult(intent, REQUEST_NUM);
        } else if (view.getId() == com.solnevex.property.R.id.more) {
            visitorConstructionApplyCreate();
        } else if (view.getId() == com.solnevex.property.R.id.item_add_apply) {
            Intent intent = new Intent(this, RenovationCardApplyAddActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }

    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((DefaultItemAnimator) relationCarTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        relationCarTarget.setLayoutManager(layoutManager);
        modelAdapter = new ModelAdapter(this, com.solnevex.property.R.layout.item_renovation_car_id, carList);
        relationCarTarget.setAdapter(modelAdapter);
    }


    private void bindItemAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) swipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        modelItemAdapter = new ModelItemAdapter(this, com.solnevex.property.R.layout.item_renovation_item_car_id, mRenovationUsers);
        swipeTarget.setAdapter(modelItemAdapter);
    }

    private class ModelItemAdapter extends CommonAdapter<RenovationUser> {
        private ModelItemAdapter(Context context, int layoutId, List<RenovationUser> mRenovationUsers) {
            super(context, layoutId, mRenovationUsers);
        }

        @Override
        protected void convert(final ViewHolder holder, final RenovationUser renovationUser, final int position) {
            holder.setText(com.solnevex.property.R.id.name, renovationUser.getUser_name());
            holder.setText(com.solnevex.property.R.id.work_nature, renovationUser.getWork_nature());
            final ImageView positivePhoto = holder.getView(com.solnevex.property.R.id.positive_photo);
            final ImageView otherPhoto = holder.getView(com.solnevex.property.R.id.other_photo);
            final ImageView Photo = holder.getView(com.solnevex.property.R.id.photo);
            GlideUtils.loadImageRoundGray(mContext, renovationUser.getIdentity_img_positive(), positivePhoto);
            GlideUtils.loadImageRoundGray(mContext, renovationUser.getIdentity_img(), otherPhoto);
            GlideUtils.loadImageRoundGray(mContext, renovationUser.getUser_img(), Photo);

            holder.setOnClickListener(com.solnevex.property.R.id.item_del, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // At least one worker entry must remain; deleting the last one only shows a
                    // toast.
                    if (mRenovationUsers.size() > 1) {
                        mRenovationUsers.remove(position);
                        modelItemAdapter.notifyItemRemoved(position);
                        modelItemAdapter.notifyItemRangeChanged(position,  mRenovationUsers.size());
                    } else {
                        ToastUtils.toast("至少保留一项");
                    }
                }
            });

            holder.setOnClickListener(com.solnevex.property.R.id.positive_photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Front ID image previews at position 0 and the other ID image at position 1
                    // of the same two-image set.
                    toImagePreview(positivePhoto, otherPhoto, renovationUser, 0);
                }
            });

            holder.setOnClickListener(com.solnevex.property.R.id.other_photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toImagePreview(positivePhoto, otherPhoto, renovationUser, 1);
                }
            });

            holder.setOnClickListener(com.solnevex.property.R.id.photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toSinglePreview(Photo, renovationUser.getUser_img());
                }
            });
        }
    }

    private void toImagePreview(ImageView positivePhoto, ImageView otherPhoto, RenovationUser renovationUser, int position) {
        PicController p = new PicController(this);
        // Both ID image URLs are passed as one comma-joined string, the same format submitted as
        // identity_img.
        p.addImageUrl(renovationUser.getIdentity_img_positive() + "," + renovationUser.getIdentity_img());
        p.setPosition(position);
        p.start();
    }


    private void toSinglePreview(ImageView photo, String user_img) {
        PicController p = new PicController(this);
        p.addImageUrl(user_img);
        p.setPosition(0);
        p.start();
    }

    public class ModelAdapter extends CommonAdapter<String> {
        public ModelAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(final ViewHolder holder, final String item, final int position) {
            holder.setText(com.solnevex.property.R.id.item_name, item);
            holder.setOnClickListener(com.solnevex.property.R.id.item_del, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Plate deletion asks for confirmation first, unlike worker deletion, and
                    // likewise always keeps at least one entry.
                    if (carList.size() > 1) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(RenovationCardApplyActivity.this).builderSelectTipDialog();
                        zlDialog.setTitle("是否删除？");
                        zlDialog.show();
                        zlDialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                carList.remove(position);
                                modelAdapter.notifyItemRemoved(position);
                                modelAdapter.notifyItemRangeChanged(position, carList.size());
                            }
                        });
                    } else {
                        ToastUtils.toast("至少保留一项");
                    }

                }
            });

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                RenovationUser renoUser = (RenovationUser) data.getSerializableExtra("renoUser");
                mRenovationUsers.add(renoUser);
                // The new entry is appended, so the inserted index is size minus one. For example,
                // a list that reaches 3 entries notifies insertion at index 2.
                modelItemAdapter.notifyItemInserted(mRenovationUsers.size() - 1);
            }
            // doEmpty runs even when no data came back, which recomputes the submit state without
            // changing it.
            doEmpty();
        } else if (requestCode == REQUEST_NUM && resultCode == RESULT_OK) {
            if (data != null) {
                String number = data.getStringExtra("number");
                carList.add(number);
                modelAdapter.notifyItemInserted(carList.size() - 1);
            }
            doEmpty();
        } else if (requestCode == 66 && resultCode == RESULT_OK) {
            // returned from the name editor opened through ARouter
            user = SharedUtils.getUser(mActivity);
            if (user != null) {
                userName.setText(user.getUser_name());
            }
        }
    }

    private void selectCompany() {
        if (mSelDialog == null) {
            // The picker dialog is built once and reused; its items, listeners and selection are
            // reset on every open.
            mSelDialog = new ZLDateDialog(this).buildSexDialog();
        }
        // The wheel is reset to item 0 on each open, and currentIndex with it. After that,
        // currentIndex changes only when onItemSelect fires.
        currentIndex = 0;
        mSelDialog.setListItem(mCompanys, 0);
        mSelDialog.show();
        mSelDialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                currentIndex = item;
            }
        });

        mSelDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelDialog.dismiss();
                // currentIndex is checked against the current list size before it is used, so an
                // index past the end leaves the displayed company unchanged.
                if (currentIndex < mCompanys.size()) {
                    location.setText(mCompanys.get(currentIndex));
                }
                doEmpty();

            }
        });
    }

    private void visitorConstructionApplyCreate() {
        // The user is read fresh from shared storage instead of using the field, so a name edited
        // in the meantime is seen here.
        final User user = SharedUtils.getUser(this);
        if (user != null) {
            // An empty name stops submission and offers the name editor; no request is sent.
            if (StringUtils.isEmpty(user.getUser_name())) {
                showNameDialog();
                return;
            }
            String url = SolneVexConfig.getApiUrl("/api/VisitorConstructionApply/VisitorConstructionApplyCreate");
            Map<String, Object> params = new HashMap<>();
            // bid_user_id carries the user's name, not an id.
            params.put("bid_user_id", user.getUser_name());
            //手机号
            params.put("bid_user_tel", user.getUser_account());
            if (mConstructionType == 0) {
                String licence_code = StringUtils.arrayToString(carList);
                params.put("licence_code", licence_code);
            }
            // The construction unit is taken from the displayed company text, which is either the
            // preselected first company or the last one confirmed in the picker.
            params.put("construction_unit", location.getText().toString());

            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            //类型 0 装修 1 施工
            params.put("construction_type", mConstructionType);
            List<Map<String, String>> mlist = new ArrayList<>();
            for (int i = 0; i < mRenovationUsers.size(); i++) {
                RenovationUser renovationUser = mRenovationUsers.get(i);
                Map<String, String> map = new HashMap<>();
                map.put("user_name", renovationUser.getUser_name());
                map.put("work_nature", renovationUser.getWork_nature());
                map.put("user_img", renovationUser.getUser_img());
                // identity_img joins the front and other ID image URLs with a comma, in that
                // order.
                map.put("identity_img", renovationUser.getIdentity_img_positive() + "," + renovationUser.getIdentity_img());
                mlist.add(map);
            }
            params.put("user_list", mlist);
            params.put("accredit_type", "0");
            NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("添加出入证成功！");
                    // On success the record list is opened and this screen finishes, so Back does
                    // not return to the submitted form.
                    Intent intent = new Intent(RenovationCardApplyActivity.this, RenovationCardRecordActivity.class);
                    startActivity(intent);
                    finish();
                }


                @Override
                public void onError(NetBean error) {
                    // Failures show the server's message, and the form stays as entered so the
                    // user can resubmit.
                    ToastUtils.toast(error.getRepMsg());
                }

                @Override
                public void onNetConned(NetBean error) {
                }
            }, true, 0);
        }
    }

    private void showNameDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(RenovationCardApplyActivity.this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("您的姓名未填写");
        dialog.setConfirm("去填写", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Request code 66 makes onActivityResult reload the user and refresh the shown
                // name when the editor returns RESULT_OK.
                ARouter.getInstance().build("/edit/name")
                        .withInt("type", 2)
                        .withString("name", user == null ? "" : user.getUser_name()).navigation(mActivity, 66);
            }
        });
        dialog.show();
    }

    /**
     * Enables submit only when the form is complete. Renovation mode needs a company name, at
     * least one plate and at least one worker; other modes skip the plate check. For example, in
     * mode 0 with a company and two workers but no plates, the button stays disabled and greyed
     * out.
     */
    private void doEmpty() {
        if (mConstructionType == 0) {
            if (location.getText().length() > 0 && carList.size() > 0 && mRenovationUsers.size() > 0) {
                mMore.setEnabled(true);
                mMore.setTextColor(getResources().getColorStateList(com.solnevex.property.R.color.blue_text_selector));
            } else {
                mMore.setEnabled(false);
                mMore.setTextColor(getResources().getColor(com.solnevex.property.R.color.unable_blue));
            }
        } else {
            if (location.getText().length() > 0 && mRenovationUsers.size() > 0) {
                mMore.setEnabled(true);
                mMore.setTextColor(getResources().getColorStateList(com.solnevex.property.R.color.blue_text_selector));
            } else {
                mMore.setEnabled(false);
                mMore.setTextColor(getResources().getColor(com.solnevex.property.R.color.unable_blue));
            }
        }
    }

}
