/*
 * Shows one company member's profile and sends each edit to the server. initData reads user_id and
 * company_id from the launching intent; initUserData then fires three independent GETs (profile,
 * departments, roles), and each callback fills its own views in whatever order the responses
 * arrive. Name, department and role edits open other screens with request code 66. A RESULT_OK
 * from any of them sets isRefresh and reloads all three, and isRefresh then makes leaving this
 * screen return RESULT_OK. A photo change runs as a chain: upload the file, check the face on the
 * server, then post the uploaded URL to the gateway. The handler moves between these steps, and
 * one shared loading dialog spans them.
 */
package com.solnevex.company.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.solnevex.apex.R;
import com.solnevex.company.bean.PersonnelMatters;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Role;
import com.solnevex.library.bean.Unit;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.pickview.LoopListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功    能：人事事项
 */

public class CompanyEditEmployeesActivity extends BaseActivity {

    @BindView(R.id.action_title)
    ImageView mHead;
    @BindView(R.id.ll_type)
    TextView mTvName;
    @BindView(R.id.white_back)
    TextView mTvSex;
    @BindView(R.id.tv_content)
    TextView mTvTel;
    @BindView(R.id.white_share)
    TextView mTvEmail;
    @BindView(R.id.tv_name)
    TextView mTvDepartment;
    @BindView(R.id.tv_num)
    TextView mTvCharacter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_content)
    TextView tvActivateFace;

    /**
     * Holds two labels, male at position 0 and female at position 1, so a picker position is the
     * same number as the sex code sent to the server.
     */
    private List<String> mSexList = new ArrayList<>();
    /**
     * Pending choice from the sex picker. It is copied into sex only after the server accepts the
     * update.
     */
    private int index;
    /**
     * Last sex code confirmed by the server. Any value other than 0 or 1 is shown as the fixed
     * label "保密".
     */
    private int sex = 0; //0 表示男  1 表示女
    private String mUserId;
    private String mCompanyId;
    private PersonnelMatters mPersonnelMatters;
    private List<Unit> mUnits;
    private List<Role> mRoles;
    /**
     * Becomes true once a child screen reports RESULT_OK. Both back paths then pass RESULT_OK on
     * to this screen's caller.
     */
    private boolean isRefresh;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_edit_employees);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("编辑成员");
        // The order of these two adds must match the sex codes, because showSexDialog uses the
        // code directly as the list position.
        mSexList.add(getResources().getString(com.solnevex.company.R.string.man));
        mSexList.add(getResources().getString(com.solnevex.company.R.string.female));
        mUserId = getIntent().getStringExtra("user_id");
        mCompanyId = getIntent().getStringExtra("company_id");
        // Also run again from onActivityResult, so it must only re-read the two ids already stored
        // in fields.
        initUserData();
    }

    private void initUserData() {
        getCompanyUserById();
        getRelatedUnits();
        getRelatedRoles();
    }

    /**
     * 获取公司员工资料
     */
    private void getCompanyUserById() {
        String url = SolneVexConfig.getApiUrl("/api/company_user/GetUserById");
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(CompanyEditEmployeesActivity.this, url,
                params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // Kept for updateUserPhoto, which posts nothing until this profile
                        // response has arrived.
                        mPersonnelMatters = JSON.parseObject(result.getRepData(), PersonnelMatters.class);
                        initStaffInfo(mPersonnelMatters);
                    }
                });
    }

    /**
     * 获取关联的部门
     */
    private void getRelatedUnits() {
        String url = SolneVexConfig.getApiUrl("/api/company_user_unit/GetRelatedUnits");
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(CompanyEditEmployeesActivity.this, url, params,
                new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        mUnits = JSONObject.parseArray(result.getRepData(), Unit.class);
                        // Joins department names with "、"; for example, units A, B and C give
                        // "A、B、C". An empty list leaves the text blank.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mUnits.size(); i++) {
                            String str = mUnits.get(i).getUnit_name();
                            if (i != 0) {
                                builder.append("、");
                            }
                            builder.append(str);
                        }
                        mTvDepartment.setText(builder);

                    }
                });
    }

    /**
     * 获取已有的角色
     */
    private void getRelatedRoles() {
        String url = SolneVexConfig.getApiUrl("/api/company_role_user/GetRelatedRoles");
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(CompanyEditEmployeesActivity.this, url, params,
                new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // Still null until this response arrives. The role screen receives
                        // whatever is here at click time.
                        mRoles = JSONObject.parseArray(result.getRepData(), Role.class);
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mRoles.size(); i++) {
                            String str = mRoles.get(i).getRole_name();
                            if (i != 0) {
                                builder.append("、");
                            }
                            builder.append(str);
                        }
                        mTvCharacter.setText(builder);

                    }
                });

    }


    private void initStaffInfo(PersonnelMatters personnelMatters) {
        // A null profile leaves every view as it was.
        if (personnelMatters != null) {
            mTvName.setText(personnelMatters.getUsername());
            sex = personnelMatters.getSex();
            if (sex == 0) {
                mTvSex.setText(getResources().getString(com.solnevex.company.R.string.man));
            } else if (sex == 1) {
                mTvSex.setText(getResources().getString(com.solnevex.company.R.string.female));
            } else {
                mTvSex.setText("保密");
            }
            mTvTel.setText(personnelMatters.getUser_account());
            mTvEmail.setText(personnelMatters.getUser_email());

            // The displayed head image is a thumbnail URL built from the stored company photo,
            // with 300 as the size argument.
            String url = SolneVexConfig.getZLThumbUrl(personnelMatters.getCompanyPhoto(), 300);
            GlideUtils.loadImageRoundIcon(CompanyEditEmployeesActivity.this, url, mHead);
        }

    }

    /**
     * 更新性别
     */
    private void updateCompanyUser() {
        String url = SolneVexConfig.getApiUrl("/api/company_user/UpdateCompanyUser");
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        // Sends the pending picker value index rather than sex, so a failed request leaves the
        // confirmed value and label unchanged.
        params.put("sex", index);
        NetHelper.reqPost(CompanyEditEmployeesActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The choice becomes the confirmed value only here, on success, and the label is
                // then redrawn from it.
                sex = index;
                ZLLogger.debug("更新企业用户资料====" + result.getRepData());
                if (sex == 0) {
                    mTvSex.setText(getResources().getString(com.solnevex.company.R.string.man));
                } else if (sex == 1) {
                    mTvSex.setText(getResources().getString(com.solnevex.company.R.string.female));
                } else {
                    mTvSex.setText("保密");
                }
            }
        }, true);
    }

    /**
     * 删除操作
     */
    private void delCompanyUser() {
        String url = SolneVexConfig.getApiUrl("/api/company_user/DeleteCompanyUser");
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("company_id", mCompanyId);
        // The ids travel in the URL built by StringUtils.getParamsUrl, and the request body is
        // passed as null.
        url = url + StringUtils.getParamsUrl(params);
        NetHelper.reqPost(CompanyEditEmployeesActivity.this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("删除企业用户====" + result.getRepData());
                // RESULT_OK tells the caller its member list changed; finish then closes this
                // screen, since the member no longer exists.
                setResult(RESULT_OK);
                finish();
            }
        }, true);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back-view branch in limitClick, so both ways out report a refresh the same
        // way.
        if (isRefresh) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.head, R.id.tv_tel, R.id.ll_name, R.id.ll_sex, R.id.tv_set_department, R.id.tv_del_employees, R.id.tv_set_character, R.id.tv_activate_face})
    @Override
    public void limitClick(View view) {
        // The base class handler runs first, then the click is dispatched by view id.
        super.limitClick(view);

        int id = view.getId();
        if (id == com.solnevex.company.R.id.back) {
            if (isRefresh) {
                setResult(RESULT_OK);
            }
            finish();
        } else if (id == com.solnevex.company.R.id.head) {
            showImgDialog();
        } else if (id == com.solnevex.company.R.id.tv_tel) {//电话号码
            // The number dialled is whatever text the phone field currently shows, so it is empty
            // until the profile loads.
            PermissionUtils.requestCall(CompanyEditEmployeesActivity.this,
                    mTvTel.getText().toString());
        } else if (id == com.solnevex.company.R.id.ll_name) {//姓名
            Intent nameIntent = new Intent(CompanyEditEmployeesActivity.this, CompanyEditNameActivity.class);
            nameIntent.putExtra("name", mTvName.getText().toString());
            nameIntent.putExtra("user_id", mUserId);
            // All three child screens share request code 66, so onActivityResult cannot tell which
            // one changed something and reloads everything.
            startActivityForResult(nameIntent, 66);
        } else if (id == com.solnevex.company.R.id.ll_sex) {//性别
            showSexDialog();
        } else if (id == com.solnevex.company.R.id.tv_set_department) {//设置部门
            // Only the first department's id is passed on. A member with no departments, or a list
            // not yet loaded, makes this tap do nothing.
            if (mUnits != null && mUnits.size() > 0) {
                Intent departIntent = new Intent(CompanyEditEmployeesActivity.this, CompanySetDepartmentActivity.class);
                departIntent.putExtra("unit_id", "" + mUnits.get(0).getUnit_id());
                departIntent.putExtra("company_id", mCompanyId);
                departIntent.putExtra("user_id", mUserId);
                startActivityForResult(departIntent, 66);
            }
        } else if (id == com.solnevex.company.R.id.tv_set_character) {//设置角色
            Intent roleIntent = new Intent(CompanyEditEmployeesActivity.this, CompanySetRolesActivity.class);
            // Passes the current role list, which is null if the roles response has not arrived
            // yet.
            roleIntent.putExtra("roles_list", (Serializable) mRoles);
            roleIntent.putExtra("company_id", mCompanyId);
            roleIntent.putExtra("user_id", mUserId);
            startActivityForResult(roleIntent, 66);
        } else if (id == com.solnevex.company.R.id.tv_del_employees) {//删除成员
            showDelDialog();
        } else if (id == com.solnevex.company.R.id.tv_activate_face) {// 重新激活门禁权限
            activateFace();
        }

    }

    /**
     * Asks for confirmation, then posts only the member's userId to the gateway's face activation
     * endpoint. Success shows a toast and changes nothing on screen.
     */
    public void activateFace() {

        ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("确定要重新激活此员工的门禁权限？");
        dialog.setConfirm("确定", v -> {
            dialog.dismiss();

            String url = SolneVexConfig.getZLGatewayUrl(mActivity, "/solnevex-system/api/userFace/activateFace");
            Map<String, Object> params = new HashMap<>();

            params.put("userId", mUserId);

            NetHelper.reqPostGateway(mActivity, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean res) {
                    ToastUtils.toast("成功");
                }

            },true);
        });
        dialog.show();

    }



    /**
     * 选择性别
     */
    private void showSexDialog() {
        ZLDateDialog dialog = new ZLDateDialog(this).buildSexDialog();
        // Clamps an out-of-range code before it is used as a list position; for example, a stored
        // 2 opens the picker on position 0.
        if (sex < 0 || sex > 1) {
            sex = 0;
        }
        // index is reset to the start position, so confirming without scrolling resends the
        // current value.
        index = sex;
        dialog.setListItem(mSexList, sex);
        dialog.show();
        dialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                index = item;
            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog only closes here; sex is updated by updateCompanyUser's callback if
                // the server accepts.
                updateCompanyUser();
            }
        });

    }

    /**
     * 上传照片
     */
    private void showImgDialog() {
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(com.solnevex.company.R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A camera result comes back through onActivityResult as REQUEST_CAMERA with
                // result code 5. A gallery pick comes back as REQUEST_ALBUM_OK.
                PermissionUtils.requestFaceCamera(CompanyEditEmployeesActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.company.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(CompanyEditEmployeesActivity.this, 1, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }


    /**
     * 确定删除员工
     */
    private void showDelDialog() {
        ZLBaseDialog dialog = new ZLBaseDialog(CompanyEditEmployeesActivity.this);
        dialog.builderNotificationTipDialog();
        ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderNotificationTipDialog();
        // Only zlDialog is given text and a confirm action, so deletion runs only through its
        // confirm button.
        zlDialog.setTitle("确定要删除该员工吗？");
        zlDialog.setContentText("删除后该员工将无法进入企业");
        zlDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                delCompanyUser();
            }
        });
        zlDialog.show();

    }

    /**
     * 上传图片
     */
    private void uploadImages(String path) {
        // The upload runs asynchronously and reports back through handler. The loading dialog
        // opened here stays up until a failure or the final photo update closes it.
        UploadHelper.reqUploadFile(this, path, handler);
        showLoadDialog();
    }

    private DialogLoading mDialog;

    private void showLoadDialog() {
        // Created once and reused for every upload. It cannot be dismissed by touching outside it,
        // so it stays up for the whole upload chain.
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.company.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在加载...");
        }
        mDialog.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Step one of the photo chain: msg.obj carries the uploaded file's URL, which is
                // stored for the face check and the final update.
                case ZLConstants.REQUEST_UPLOADSUCCESS: // 上传完成
                    mUploadUrl = (String) msg.obj;
                    checkFaceFeature();
                    break;
                case ZLConstants.CHECKFACEFEATURE: // 检查人脸
                    // Step two: this message only signals that the check came back, and the chain
                    // moves on to the gateway update.
                    updateUserPhoto();
                    break;
                // Any other message code is treated as a failure: the loading dialog closes, and
                // the server's message is shown unless repCode is 0 or 9999. For example, repCode
                // 1001 shows a toast, while 9999 stays silent.
                default:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    Bundle bundle = msg.getData();
                    NetBean fail = (NetBean) bundle.getSerializable(NetBean.class.getSimpleName());
                    if (fail != null) {
                        if ((fail.getRepCode() != 0) && (fail.getRepCode() != 9999)) {
                            String str = fail.getRepMsg();
                            ToastUtils.toast(str);
                        }
                    }

                    break;
            }
        }
    };

    // 保存服务器返回的数据
    private String mUploadUrl;

    /**
     * 更新用户照片
     */
    private void updateUserPhoto() {
        // Runs only after the profile response has set mPersonnelMatters.
        if (mPersonnelMatters != null) {
            String companyId = mCompanyId;
            String employeeId = mUserId;

            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userFace/uploadFace");
            Map<String, Object> params = new HashMap<>();
            params.put("companyId", companyId);
            params.put("userId", employeeId);
            params.put("userPhoto", mUploadUrl);

            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean res) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    ToastUtils.toast("照片更新成功！");
                    // Shows the uploaded URL as is, while initStaffInfo loads a thumbnail.
                    GlideUtils.loadImageRoundIcon(CompanyEditEmployeesActivity.this, mUploadUrl, mHead);
                }

                @Override
                public void onError(NetBean error) {
                    // On error the base handling runs first, then the loading dialog is closed so
                    // the screen does not stay blocked.
                    super.onError(error);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A change on any child screen reloads all three data sets and marks the result to be
        // passed back.
        if (66 == requestCode && resultCode == RESULT_OK) {
            isRefresh = true;
            initUserData();
        }

        // The camera screen signals success with result code 5 rather than RESULT_OK, and returns
        // the image path in the "data" extra.
        if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
            if (data == null) return;
            String stringExtra = data.getStringExtra("data");
            uploadImages(stringExtra);
        }

        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            if (data == null) {
                ZLLogger.debug("返回数据为空");
            } else {
                // Only the first selected path is uploaded.
                List<String> list = Matisse.obtainPathResult(data);
                if (list != null && list.size() > 0) {
                    uploadImages(list.get(0));
                }
            }
        }

    }


    /**
     * 检查人脸
     */
    private void checkFaceFeature() {

        String url = SolneVexConfig.getApiUrl("/api/face_terminalbeat/checkFaceFeature");

        HttpParams params = new HttpParams();
        params.put("faceurl", mUploadUrl);

        // This overload reports the response to handler instead of a callback; the
        // CHECKFACEFEATURE case there continues the chain to updateUserPhoto.
        NetHelper.reqGet(this, url, params, handler, ZLConstants.CHECKFACEFEATURE);

    }


}
