/*
 * Shows and edits the current user's profile: initData calls getUserInfo, whose success parses the
 * reply into mUser, caches it with SharedUtils.putUserToSP and draws it through initUserView. The
 * nickname, name, introduction and label rows open other screens with request code 66, and
 * onActivityResult reloads the whole profile when any of them returns RESULT_OK. Sex and birthday
 * are chosen in dialogs on this screen and posted straight to the server, changing mUser, the
 * cache and one text view only on success. The photo row first asks the gateway for a company
 * state and then navigates or warns depending on it.
 */
package com.solnevex.person.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.person.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLDateDialogUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.view.LabelActivity;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.person.bean.DoorTmpCompanyResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this ARouter path so other modules can open the screen by route instead of by
 * class.
 */
@Route(path = "/mine_person/info")
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.personal_nick_name)
    TextView mNickName;
    @BindView(R.id.personal_name)
    TextView mName;
    @BindView(R.id.personal_sex)
    TextView mTvSex;
    @BindView(R.id.personal_introduction)
    TextView mIntroduction;
    @BindView(R.id.head)
    ImageView mHead;
    @BindView(R.id.label_count)
    TextView mTvCount;
    @BindView(R.id.flex_box)
    FlexboxLayout mFlexBox;
    @BindView(R.id.tv_bir)
    TextView mTvBir;
    /**
     * Profile from the last successful getUserInfo; null until then, so the edit screens receive
     * an empty name, the birthday dialog does not open and updateUserSex sends nothing.
     */
    private User mUser;
    /**
     * Row the sex picker opens on, then the last row it reports; updateUserSex sends this value
     * and uses it to index mSexList.
     */
    private int index;

    /**
     * Created on the first birthday tap and reused afterwards, so setBirYMDIndex runs only once
     * per activity.
     */
    private ZLDateDialogUtils mDialogUtils;

    private List<String> mSexList = new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(R.layout.person_info);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText(getResources().getString(R.string.person_info));
        // Order matters: row 0 must be the male label and row 1 the female label, because
        // updateUserSex sends index as the sex code and then shows mSexList.get(index), matching
        // the codes initUserView maps to these same strings.
        mSexList.add(getResources().getString(R.string.man));
        mSexList.add(getResources().getString(R.string.female));
        getUserInfo();
    }

    @OnClick({R.id.back, R.id.ll_personal_head, R.id.ll_personal_nick_name, R.id.ll_personal_name, R.id.ll_personal_sex, R.id.ll_personal_introduction,R.id.ll_personal_label,R.id.ll_personal_photo,R.id.ll_personal_bir})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.ll_personal_head) {
            Intent intent = new Intent(this, PersonHeadImgActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_personal_nick_name) {
            Intent intent = new Intent(this, EditNameActivity.class);
            // type selects the field EditNameActivity edits (1 nickname, 2 name, 3 introduction);
            // all three share request code 66, so one branch in onActivityResult refreshes after
            // any of them.
            intent.putExtra( "type" ,1 );
            intent.putExtra( "name" , mUser == null ? "" : mUser.getNickname());
            startActivityForResult(intent, 66);
        } else if (v.getId() == R.id.ll_personal_name) {
            Intent intent = new Intent(this, EditNameActivity.class);
            intent.putExtra( "type" , 2 );
            intent.putExtra( "name" , mUser == null ? "" : mUser.getUser_name());
            startActivityForResult(intent, 66);
        } else if (v.getId() == R.id.ll_personal_sex) {
            showSexDialog();
        } else if (v.getId() == R.id.ll_personal_introduction) {
            Intent intent = new Intent(this, EditNameActivity.class);
            intent.putExtra( "type" , 3 );
            intent.putExtra( "name" , mUser == null ? "" : mUser.getUser_desc());
            startActivityForResult(intent, 66);
        } else if (v.getId() == R.id.ll_personal_label) { //个人标签
            Intent intent = new Intent(this, LabelActivity.class);
            String label = "";
            if (mUser != null) {
                // Only one end is trimmed, with a leading comma checked first; for example ",a,b"
                // becomes "a,b" and "a,b," becomes "a,b".
                label = mUser.getPersonalLabel();
                //去除开头或结尾的逗号
                if (label.startsWith(","))
                    label = label.substring(1, label.length());
                else if (label.endsWith(","))
                    label = label.substring(0, label.length() - 1);
            }
            intent.putExtra("label", label);
            startActivityForResult(intent, 66);
        }else if (v.getId() == R.id.ll_personal_photo){
           getDoorTmpCompanyModel();
        }else if (v.getId()  == R.id.ll_personal_bir){
            showDateDialog();
        }
    }

    /**
     * Posts the cached company and park ids to the gateway and passes the parsed reply to
     * showDoorTmpCompanyDialog; onError is empty, so a failed request leaves the tap with no
     * visible effect.
     */
    public void getDoorTmpCompanyModel() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", SharedUtils.getCompanyId(mActivity));
        map.put("parkId", SharedUtils.getParkId(mActivity));
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/doorTmpCompany/getDoorTmpCompanyModel");
        NetHelper.reqPostGateway(mActivity, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                DoorTmpCompanyResp resp = ZLJson.bean(res.getRepData(),DoorTmpCompanyResp.class);
                showDoorTmpCompanyDialog(resp);
            }

            @Override
            public void onError(NetBean error) {

            }
        }, false);
    }

    /**
     * Chooses what to do from resp.getState(): state 0 navigates to the door picture route, state
     * 1 builds a warning containing the formatted end time and also navigates, and state 2 builds
     * a fixed warning without navigating.
     */
    public void showDoorTmpCompanyDialog(DoorTmpCompanyResp resp) {
        final ZLBaseDialog doorTmpCompanyDialog = new ZLBaseDialog(mActivity);
        StringBuffer stringBuffer = new StringBuffer();
        if (resp.getState()==0){
            ARouter.getInstance().build("/door_pic/home").navigation();
        }else if (resp.getState() == 1){
            stringBuffer.append("当前企业资料不全，请及时联系园区物业修改，").append(DateUtil.format(resp.getEndTime())).append("将开始限制相关功能的使用。");

            ARouter.getInstance().build("/door_pic/home").navigation();
        }else if (resp.getState() == 2){
            stringBuffer.append("当前企业资料不全， 请联系园区物业修改。");

        }
        doorTmpCompanyDialog.builderSelectTipDialog(stringBuffer.toString(), "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doorTmpCompanyDialog.dismiss();
            }
        });
        // The dialog is built in every case but shown only for state 2; any state other than 0, 1
        // or 2 neither navigates nor shows anything.
        if (resp.getState()==2){
            doorTmpCompanyDialog.show();
        }
    }


    /**
     * Opens a year-month-day picker titled with the birthday label and starting from the stored
     * birthday; the picked value is converted from DateUtil.PATTERN_Z to PATTERN_YMD before it is
     * posted.
     */
    private void showDateDialog() {
        if (mUser == null) {
            return;
        }
        if (mDialogUtils == null) {
            mDialogUtils = new ZLDateDialogUtils();
            mDialogUtils.setBirYMDIndex();
        }
        mDialogUtils.getBirYMDDate(mActivity,"生日" , mUser.getBirthday(), new ZLDateDialogUtils.DateListener() {
            @Override
            public void onDateCallBack(String time) {
                //获取选择日期
                String date = DateUtil.formatString(time , DateUtil.PATTERN_Z , DateUtil.PATTERN_YMD);
                updateUserBirthday(date);

            }
        });
    }



    /**
     * The picker opens on the user's sex only when it is 0 or 1; no user, or any other code, opens
     * it on row 0, so a stored sex of 2 confirmed unchanged is sent as 0.
     */
    private void showSexDialog(){
        final ZLDateDialog dialog = new ZLDateDialog(this).buildSexDialog();
        int sex = 0;
        if (mUser!=null){
            if (mUser.getSex()>=0&&mUser.getSex()<=1){
                sex = mUser.getSex();
            }
        }
        dialog.setListItem(mSexList,sex);
        // Set before showing so that confirming without moving the wheel sends the row the picker
        // opened on, not a value left over from an earlier dialog.
        index = sex;
        dialog.show();
        dialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // index follows the wheel as it moves; updateUserSex reads it only when confirm is
                // pressed.
                index = item;
            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateUserSex();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode  , int resultCode , Intent data) {
        // Any other request code, or a cancelled result, leaves the displayed profile as it is.
        if (requestCode ==66 && resultCode == RESULT_OK){
            getUserInfo();
        }
    }



    /**
     * 调用接口更新性别
     */
    private void updateUserSex() {
        // Sends index as the sex code; the label, mUser and cached user change only in onSuccess,
        // so a failed request leaves the old value on screen.
        if (mUser!=null){
            String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateUserSex");
            HttpParams params = new HttpParams();
            params.put("sex",index);
            NetHelper.reqPost(this,url,params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // index doubles as the row in mSexList, so the label shown is the one whose
                    // position equals the code just sent.
                    mTvSex.setText(mSexList.get(index));
                    mUser.setSex(index);
                    SharedUtils.putUserToSP(PersonInfoActivity.this,mUser);
                }
            },true);
        }
    }
    //更新生日

    private void updateUserBirthday(final String date)  {
        // Same success-only update as updateUserSex; date already has PATTERN_YMD form and is
        // shown and stored exactly as it was sent.
        if (mUser!=null){
            String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateBirthday");
            HttpParams params = new HttpParams();
            params.put("birthday", date);
            NetHelper.reqPost(this,url,params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    mTvBir.setText(date);
                    mUser.setBirthday(date);
                    SharedUtils.putUserToSP(PersonInfoActivity.this,mUser);
                }
            },true);
        }
    }


    /**
     * Posts with no parameters and, on success, replaces mUser outright before caching and
     * redrawing; any exception during parsing, caching or drawing is printed and otherwise
     * swallowed.
     */
    private void getUserInfo() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/GetMyUserInfo");
        HttpParams params = new HttpParams();
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    mUser = JSONObject.parseObject(result.getRepData(), User.class);
                    SharedUtils.putUserToSP(PersonInfoActivity.this, mUser);
                    initUserView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Redraws every field from mUser; sex 0 and 1 map to the male and female strings and any other
     * code to a fixed "keep private" text, and an empty birthday leaves the earlier birthday text
     * untouched.
     */
    private void initUserView() {
        if (mUser != null) {
            GlideUtils.loadImageRoundGray(this,mUser.getPhoto(),mHead);
            mNickName.setText(mUser.getNickname());
            mName.setText(mUser.getUser_name());
            int sex = mUser.getSex();
            if (sex == 0) {
                mTvSex.setText(getResources().getString(R.string.man));
            } else if (1 == sex) {
                mTvSex.setText(getResources().getString(R.string.female));
            } else {
                mTvSex.setText("保密");
            }
            mIntroduction.setText(mUser.getUser_desc());
            mFlexBox.setShowDivider(2);
            mFlexBox.setDividerDrawable(getResources().getDrawable(R.drawable.divider_drawable));
            // Cleared before adding so that reloads after each edit screen returns do not stack
            // duplicate chips; chips come from hobby then description, so hobby "a,b" with
            // description "c" gives three chips and a count of 3.
            mFlexBox.removeAllViews();
            addLabel(mUser.getHobby());
            addLabel(mUser.getDescription());
            mTvCount.setText(String.valueOf(mFlexBox.getChildCount()));
            if (StringUtils.isNotEmpty(mUser.getBirthday())){
                mTvBir.setText(mUser.getBirthday());
            }
        }
    }

    /**
     * String.split drops trailing empty pieces but keeps inner and leading ones, so "a,,b" adds
     * three chips, one of them blank, while "a,b," adds two.
     */
    private void addLabel(String personalLabel){
        if (StringUtils.isEmpty(personalLabel)){
            return;
        }
        String[] split = personalLabel.split(",");
        for (String item : split) {
            getFlexView(item);
        }
    }

    /**
     * 创建标签View并添加到FlexboxLayout
     */
    private void getFlexView(String text) {
        TextView textView = new TextView(this);
        // 12dp is converted to pixels for the device density and used on all four sides; text size
        // is set in sp so it follows the user's font scale.
        int padding = DensityUtils.dp2px(this, 12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundResource(R.drawable.light_gray_shape);
        textView.setTextColor(ContextCompat.getColor(this, R.color.gray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(text);
        mFlexBox.addView(textView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the head image from the cached user on every resume; PersonHeadImgActivity is
        // started without a request code, so onActivityResult never refreshes after it and this is
        // the only path that updates the image.
        User user = SharedUtils.getUser(this);
        if (user != null) {
            GlideUtils.loadImageRoundGray(this,user.getPhoto(),mHead);
        }
    }


}
