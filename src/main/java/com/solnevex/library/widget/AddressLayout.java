/*
 * Shows one delivery address inflated from address_layout: either a filled block or a no-address
 * prompt, plus optional editable name, phone, area and street fields. setCarBean stores a
 * reference point and a range and then loads the default address, first from a per-user
 * SharedPreferences entry and otherwise from the address-list API, whose pick is cached back.
 * setDefAddress fills the block and, when the range check is on, compares the address's distance
 * with the range and reports the address and a flag to the SetGetAddressIn listener. Tapping the
 * address row opens a routed selection screen for a result, and tapping the area row opens an
 * AddressDialogFragment whose onSuccess stores province, city and area. Those taps rely on
 * setAdrActivity and setNeedEditAddress being called first.
 */
package com.solnevex.library.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.R;
import com.solnevex.library.bean.AddressBean;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.fragment.AddressDialogFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;

import java.util.List;

public class AddressLayout extends LinearLayout implements View.OnClickListener, AddressDialogFragment.CloseCallBack {

    public static final int ADDRESS_CODE = 0x38f;    //前往组件选择默认地址的返回code
    private Context mContext;
    /**
     * Starts at ADDRESS_CODE; setAdrActivity can replace it, and onClick passes it as the request
     * code when opening the selection screen.
     */
    private int mResultCode = ADDRESS_CODE;
    private Activity mActivity;
    private LinearLayout mLlHasAddress;
    private LinearLayout mLlAddress;
    private TextView mTvNoAddress;
    private ImageView mAddressLine;
    private LinearLayout mLlEditAddress;
    private EditText mEtName;
    private EditText mEtTel;
    private LinearLayout mLlArea;
    private TextView mTvArea;
    private EditText mEtAddress;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvAddress;
    private TextView mNotInDelivery;
    private ImageView mIvMore;
    /**
     * These three are set only by onSuccess from the area dialog, and are put into the dialog's
     * arguments each time it opens.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private SetGetAddressIn mSetGetAddressIn;
    /**
     * When true (the default) setDefAddress runs the distance check; when false the listener
     * always gets false for the flag.
     */
    private boolean mNeed = true;
    /**
     * Read by setEmptyAddress to pick between showing the editable fields and showing the tappable
     * address row.
     */
    private boolean mIsEdit = false;
    private AddressDialogFragment mDialogFragment;
    private FragmentManager mFragmentManager;
    /**
     * Range, latitude and longitude from setCarBean; until it is called they hold 0, so a check
     * would measure from 0,0 against a range of 0.
     */
    private double mDis;
    private double mLat;
    private double mLog;

    /**
     * Receives the address now shown and a flag; setEmptyAddress calls it with null and false.
     */
    public interface SetGetAddressIn{
        void setAddressBean(AddressBean bean,boolean isIn);
    }

    public String getAddress(){
        return mEtAddress.getText().toString();
    }

    public String getArea(){
        return mTvArea.getText().toString();
    }

    /**
     * Joins the stored parts with commas and stops at the first empty one, e.g. province "A", city
     * "B" and an empty area give "A,B"; an empty province gives "" even when a city is stored.
     */
    public String getPostArea(){//省/市/区
        if (StringUtils.isEmpty(mProvince)) {
            return "";
        }
        if (StringUtils.isEmpty(mCity)) {
            return mProvince;
        }
        if (StringUtils.isEmpty(mArea)) {
            return mProvince+","+mCity;
        }
        return mProvince+","+mCity+","+mArea;
    }
    public String getTel(){
        return mEtTel.getText().toString();
    }

    public String getName(){
        return mEtName.getText().toString();
    }

    public AddressLayout(Context context) {
        this(context,null);
    }

    public AddressLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AddressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        initView();
    }

    /**
     * Until this is called, taps on the address row do nothing, since onClick checks mActivity.
     */
    public void setAdrActivity(Activity activity,int resultCode){
        this.mActivity=activity;
        this.mResultCode=resultCode;
    }

    private void initView() {
        // inflate attaches the layout to this view, so the lookups below find the children
        // directly; only the area row and the address row get click listeners.
        View contentView = inflate(mContext, R.layout.address_layout, this);
        mTvName = (TextView) contentView.findViewById(R.id.tv_name);
        mTvPhone = (TextView) contentView.findViewById(R.id.tv_phone);
        mTvAddress = (TextView) contentView.findViewById(R.id.tv_address);
        mNotInDelivery = (TextView) contentView.findViewById(R.id.not_in_delivery);
        mLlHasAddress = (LinearLayout) contentView.findViewById(R.id.ll_has_address);
        mTvNoAddress = (TextView) contentView.findViewById(R.id.tv_no_address);
        mIvMore = (ImageView) contentView.findViewById(R.id.iv_more);
        mLlAddress = (LinearLayout) contentView.findViewById(R.id.ll_address);
        mAddressLine = (ImageView) contentView.findViewById(R.id.address_line);
        mLlEditAddress = (LinearLayout) contentView.findViewById(R.id.ll_edit_address);
        mEtName = (EditText) contentView.findViewById(R.id.et_name);
        mEtTel = (EditText) contentView.findViewById(R.id.et_tel);
        mLlArea = (LinearLayout) contentView.findViewById(R.id.ll_area);
        mTvArea = (TextView) contentView.findViewById(R.id.tv_area);
        mEtAddress = (EditText) contentView.findViewById(R.id.et_address);

        mLlArea.setOnClickListener(this);
        mLlAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_address&&mActivity!=null) {
            // ARouter's navigation with an Activity and a request code starts the screen for a
            // result, so the chosen address comes back to mActivity, not to this view.
            ARouter.getInstance().build("/delivery/address").navigation(mActivity,mResultCode);
        }
        if(id == R.id.ll_area){
            showDialog();
        }
    }

    /**
     * Does nothing when no user is stored. The cache key is "default_adr" plus the user id, so
     * each user has a separate cached default; on a cache miss the network request runs and fills
     * that entry.
     */
    public void initDeliveryAddress(){
        User user = SharedUtils.getUser(mContext);
        if(user!=null){
            AddressBean mAddressBean=(AddressBean) SharedUtils.getObjectFromSP(mContext,"default_adr"+user.getUser_id());
            if(mAddressBean!=null){
                setDefAddress(mAddressBean);
            }else{
                getAddressList();
            }
        }
    }

    /**
     * Always shows the filled block. With mNeed on, the value from getDistance is divided by 1000
     * and compared with mDis: a result of 3500 becomes 3.5, and with mDis 3 the out-of-range
     * notice shows and the listener gets true; a value equal to mDis counts as inside and gets
     * false.
     */
    public void setDefAddress(AddressBean mAddressBean){
        setHasAddress();
        mTvName.setText(mAddressBean.getContacts());
        mTvPhone.setText(mAddressBean.getContactTel());
        mTvAddress.setText(mAddressBean.getContactAdd());
        boolean deliveryAddress;
        if(mNeed){
            double distance = StringUtils.getDistance(Double.valueOf(mAddressBean.getLat()),Double.valueOf(mAddressBean.getLng()),mLat,mLog) / 1000.0;
            if(distance>mDis){//不在配送
                deliveryAddress = true;
                setInDelivery(false);
            }else{
                deliveryAddress = false;
                setInDelivery(true);
            }
            if(mSetGetAddressIn!=null){
                mSetGetAddressIn.setAddressBean(mAddressBean,deliveryAddress);
            }
        }else{
            if(mSetGetAddressIn!=null){
                mSetGetAddressIn.setAddressBean(mAddressBean,false);
            }
        }
    }

    private void setHasAddress(){
        mLlHasAddress.setVisibility(VISIBLE);
        mTvNoAddress.setVisibility(GONE);
    }

    /**
     * Also tells the listener that no address is selected by passing null.
     */
    private void setEmptyAddress(){
        mLlHasAddress.setVisibility(GONE);
        mTvNoAddress.setVisibility(VISIBLE);
        if(mIsEdit){
            mLlEditAddress.setVisibility(VISIBLE);
            mLlAddress.setVisibility(GONE);
        }else{
            mLlEditAddress.setVisibility(GONE);
            mLlAddress.setVisibility(VISIBLE);
        }
        if(mSetGetAddressIn!=null){
            mSetGetAddressIn.setAddressBean(null,false);
        }
    }

    public void setInDelivery(boolean isIn){
        if(isIn){
            mNotInDelivery.setVisibility(GONE);
        }else{
            mNotInDelivery.setVisibility(VISIBLE);
        }
    }

    /**
     * Only stores the values: the edit choice takes effect the next time setEmptyAddress runs, and
     * the fragment manager is the one showDialog uses.
     */
    public void setNeedEditAddress(boolean isEdit,FragmentManager fragmentManager){
        this.mIsEdit = isEdit;
        this.mFragmentManager =fragmentManager;
    }

    public void setNeedNotInDelivery(boolean need){
        this.mNeed = need;
    }

    public void setNeedMoreIcon(boolean need){
        if(need){
            mIvMore.setVisibility(VISIBLE);
        }else{
            mIvMore.setVisibility(GONE);
        }
    }

    public void setNeedAdrLine(boolean need){
        if(need){
            mAddressLine.setVisibility(VISIBLE);
        }else{
            mAddressLine.setVisibility(GONE);
        }
    }

    /**
     * 获取收货地址
     */
    private void getAddressList() {
        // On success, picks the first entry whose isDefault is 1, or the first entry if none is;
        // it stores that entry in the per-user cache (skipped when no user is stored) and then
        // displays it. A null or empty list shows the empty state.
        String url = SolneVexConfig.getApiUrl("/api/Shopping_AddressManager/shopping_addressToList");
        HttpParams params = new HttpParams();
        NetHelper.reqGet(mContext, url, params,new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<AddressBean> addressBeanList = JSONObject.parseArray(result.getRepData(), AddressBean.class);
                if(addressBeanList!=null&&addressBeanList.size()>0){
                    AddressBean defaddressbean = addressBeanList.get(0);
                    for(int i=0;i<addressBeanList.size();i++){
                        AddressBean adBeen = addressBeanList.get(i);
                        if(adBeen.getIsDefault()==1){
                            defaddressbean=adBeen;
                            break;
                        }
                    }
                    User user = SharedUtils.getUser(mContext);
                    if(user!=null){
                        SharedUtils.putObjectToSP(mContext,defaddressbean,"default_adr"+user.getUser_id());
                    }
                    setDefAddress(defaddressbean);
                    setHasAddress();
                }else{
                    setEmptyAddress();
                }

            }
        });
    }

    /**
     * The fragment is created once and reused. Each open rebuilds its arguments from the last
     * stored province, city and area, and it is shown only when not already added, so repeated
     * taps do not stack dialogs.
     */
    private void showDialog() {
        if (mFragmentManager != null&&mDialogFragment==null) {
            mDialogFragment = AddressDialogFragment.getInstance();
            mDialogFragment.setCloseCallBack(this);
        }
        Bundle bundle=new Bundle();
        bundle.putString("province",mProvince);
        bundle.putString("city",mCity);
        bundle.putString("area",mArea);
        mDialogFragment.setArguments(bundle);
        if (!mDialogFragment.isAdded()) {
            mDialogFragment.showDialog(mFragmentManager);
        }
    }

    /**
     * Stores the reference point and range before loading, so the check in setDefAddress uses
     * these values; calling it again reloads the address.
     */
    public void setCarBean(double lat, double log, double dis){//设置配送距离
        this.mLat = lat;
        this.mLog = log;
        this.mDis = dis;
        initDeliveryAddress();
    }

    /**
     * A null part keeps its earlier stored value. The label joins the non-null parts with no
     * separator, e.g. "A", "B" and null give "AB" while mArea keeps whatever it held before. The
     * label is left unchanged when every part is null or empty, and areaId is not used.
     */
    @Override
    public void onSuccess(String province, String city, String area,String areaId) {
        StringBuilder stringBuffer=new StringBuilder();
        if(province!=null){
            mProvince=province;
            stringBuffer.append(province);//省
        }
        if(city!=null){
            mCity=city;
            stringBuffer.append(city);//市
        }
        if(area!=null){
            mArea=area;
            stringBuffer.append(area);//区
        }
        if(!StringUtils.isEmpty(stringBuffer.toString())){
            mTvArea.setText(stringBuffer.toString());
        }
    }

    /**
     * The listener only hears about loads that happen after it is set, so set it before setCarBean
     * to get the first result.
     */
    public void setGetAddress(SetGetAddressIn setGetAddressIn){
        this.mSetGetAddressIn=setGetAddressIn;
    }
}
