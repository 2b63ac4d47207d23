/*
 * Keeps a process-wide cache of dictionary entries fetched from the platform or park dictionary
 * endpoints, and exposes them both grouped by type id and as per-type lists of display names.
 * Callers pick dictionary names through initPlatformDictAll or initParkDictAll, which build a
 * comma-joined type_code and hand it to post. On success, post replaces mDictList, then
 * getGrouping rebuilds mGroupMap and refills the name list of each type id present. All state
 * lives in the single instance from getInstance, so the getters only show data after a request has
 * succeeded. showSelectDialog is a static helper that lets the user pick one entry of such a name
 * list into a TextView.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.SelectValue;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.widget.pickview.LoopListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictUtils {

    /**
     * Created lazily by whichever getInstance overload runs first.
     */
    private static DictUtils single = null;

    /**
     * Raw entries from the latest successful response, in response order; replaced as a whole on
     * each success.
     */
    private List<Dict> mDictList = new ArrayList<>();

    /**
     * Entries of mDictList keyed by type_id, rebuilt from scratch on each success.
     */
    private Map<Integer, List<Dict>> mGroupMap = new HashMap<>();

    /**
     * The display-name lists below are filled from value_name per type id in addValueName; each
     * keeps its old contents until a response contains that type id.
     */
    private List<String> mPersonalCertType = new ArrayList<>();

    private List<String> mCompanyCertType = new ArrayList<>();

    private List<String> mCompanyAttTypes = new ArrayList<>();

    private List<String> mCompanyAttNatures = new ArrayList<>();

    private List<String> mCompanyAttIndustrys = new ArrayList<>();

    private List<String> mCompanyEmployees = new ArrayList<>();

    private List<String> mActionEnrolls = new ArrayList<>();

    //平台字典
    public static final String PERSONAL_CERT_TYPE = "personal_cert_type";
    public static final String COMPANY_TYPE = "company_type";
    /**
     * Has no case in either init method's switch, so passing it adds nothing to the type_code.
     */
    public static final String USER_IDENTITY = "user_identity";
    public static final String COMPANY_NATURE = "company_nature";
    public static final String COMPANY_INDUSTRY = "company_industry";
    /**
     * Also has no case in the init switches, so it is never requested by name.
     */
    public static final String COMPANY_INDUSTRY_LABEL = "company_industry_label";
    public static final String COMPANY_EMPLOYEES = "company_employees";
    public static final String COMPANY_CERT_TYPE = "company_cert_type";
    //园区字典
    public static final String COMPANY_ACTIVITY_ENROLL = "activity_enroll";
    //个人认证类型
    public static final int PERSONAL_CERT_TYPE_ID = 60;
    //企业类型
    public static final int COMPANY_TYPE_ID = 61;
    //企业性质
    public static final int COMPANY_NATURE_ID = 62;
    //企业行业
    public static final int COMPANY_INDUSTRY_ID = 63;
    //企业规模
    public static final int COMPANY_EMPLOYEES_ID = 64;
    //认证类型
    public static final int COMPANY_CERT_TYPE_ID = 67;
    //企业行业标签
    public static final int COMPANY_INDUSTRY_LABEL_ID = 68;
    //活动报名
    public static final int COMPANY_ACTIVITY_ENROLL_ID = 69;

    /**
     * Receives post results; it is set only when getInstance(DictResult) is the call that creates
     * the instance, otherwise it stays null.
     */
    DictResult dictResult;

    public static DictUtils getInstance(){
        if(single == null){
            single = new DictUtils();
        }
        return single;
    }

    /**
     * The callback is stored only if this call creates the instance; if the singleton already
     * exists, the argument is ignored and the existing callback, possibly null, stays in use.
     */
    public static DictUtils getInstance(DictResult dictResult){
        if(single == null){
            single = new DictUtils(dictResult);
        }
        return single;
    }

    private DictUtils(DictResult dictResult){
        this.dictResult = dictResult;
    }

    private DictUtils(){

    }

    /**
     * 获取平台字典
     * @param type_name 字典名称 在方法类型中罗列
     */
    public void initPlatformDictAll(Context context, boolean show, String ...type_name){
        // Builds type_code as each recognized name followed by a comma, keeping the trailing one:
        // (COMPANY_TYPE, "x", COMPANY_NATURE) gives "company_type,company_nature,". Unknown names
        // are skipped, and a null name throws NullPointerException in the string switch.
        StringBuffer sb = new StringBuffer();
        for(String name : type_name){
            switch (name){
                case PERSONAL_CERT_TYPE :
                    sb.append(PERSONAL_CERT_TYPE).append(",");
                    break;
                case COMPANY_TYPE :
                    sb.append(COMPANY_TYPE).append(",");
                    break;
                case COMPANY_NATURE :
                    sb.append(COMPANY_NATURE).append(",");
                    break;
                case COMPANY_INDUSTRY :
                    sb.append(COMPANY_INDUSTRY).append(",");
                    break;
                case COMPANY_EMPLOYEES :
                    sb.append(COMPANY_EMPLOYEES).append(",");
                    break;
                case COMPANY_CERT_TYPE :
                    sb.append(COMPANY_CERT_TYPE).append(",");
                    break;
            }
        }
        // Type 1 selects the platform endpoint in post.
        post(context,sb.toString(),show, 1);
    }

    /**
     * 获取园区数据字典
     * @param type_name 字典名称 在方法类型中罗列
     */
    public void initParkDictAll(Context context, boolean show, String ...type_name){
        // Only COMPANY_ACTIVITY_ENROLL is accepted; duplicates are kept, so two enroll names give
        // "activity_enroll,activity_enroll" after trimming.
        StringBuffer sb = new StringBuffer();
        for(String name : type_name){
            switch (name){
                case COMPANY_ACTIVITY_ENROLL :
                    sb.append(COMPANY_ACTIVITY_ENROLL).append(",");
                    break;

            }
        }
        //去掉末尾的逗号
        String str = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        // Any type other than 1 selects the park endpoint; an empty string is still sent when no
        // name matched.
        post(context,str,show, 2);
    }


    /**
     * Sends a GET with the stored park id and the comma-joined type_code; show is passed straight
     * to NetHelper.reqGet. Results land in the shared fields, so with overlapping requests the
     * last one to succeed determines the cache.
     */
    public void post(Context context,String code,boolean show,int type){
        String parkId = SharedUtils.getParkId(context);
        String path = "";
        if(type == 1){
            path = "/api/Dicts/GetPlatformDictValues";
        }else {
            path = "/api/Dicts/GetParkDictValues";
        }

        String url = SolneVexConfig.getApiUrl(path);
        HttpParams params = new HttpParams();
        params.put("park_id",parkId);
        params.put("type_code",code);

        NetHelper.reqGet(context, url, params,
                new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // Clearing before reassignment also empties the previous list object, so a
                        // list obtained earlier from getmDictList becomes empty.
                        mDictList.clear();
                        mDictList = JSONArray.parseArray(result.getRepData(), Dict.class);
                        // Guards against a null parse result so that getGrouping can iterate.
                        if(mDictList == null){
                            mDictList = new ArrayList<>();
                        }
                        getGrouping();

                        if(dictResult != null){
                            // onSuccess fires only for a non-empty result; an empty response still
                            // updates the cache, but the caller hears nothing.
                            if(mDictList != null && mDictList.size() > 0){
                                dictResult.onSuccess(mDictList);
                            }
                        }
                    }

                    @Override
                    public void onError(NetBean error) {
                        if(dictResult != null){
                            dictResult.onError(error);
                        }
                    }

                    // Ignored here; neither dictResult method is called for it.
                    @Override
                    public void onNetConned(NetBean error) {

                    }
                }, show);
    }

    //对字典信息分组
    private void getGrouping(){
        // The first pass groups entries in response order; the second pass refills the name list
        // of each type id present. Type ids with no case in clearValueNames, such as
        // COMPANY_INDUSTRY_LABEL_ID, are kept only in mGroupMap.
        mGroupMap.clear();
        for(Dict dict : mDictList){
            List<Dict> itemList = mGroupMap.get(dict.getType_id());
            if(itemList == null){
                itemList = new ArrayList<>();
                itemList.add(dict);
                mGroupMap.put(dict.getType_id(), itemList);
            }else {
                itemList.add(dict);
            }
        }

        for(int id : mGroupMap.keySet()){
            List<Dict> itemList = mGroupMap.get(id);
            // Clearing before adding makes a repeated type replace its names rather than append to
            // them; a response carrying only type 62 rewrites mCompanyAttNatures and leaves the
            // other lists as before.
            clearValueNames(id);
            for(Dict d : itemList){
                //添加分组名到对应集合
                addValueName(d);
            }
        }
    }

    private void clearValueNames(int typeId){
        switch (typeId){
            case PERSONAL_CERT_TYPE_ID :
                mPersonalCertType.clear();
                break;
            case COMPANY_TYPE_ID :
                // COMPANY_TYPE_ID fills mCompanyAttTypes, not mCompanyCertType, which belongs to
                // COMPANY_CERT_TYPE_ID.
                mCompanyAttTypes.clear();
                break;
            case COMPANY_NATURE_ID :
                mCompanyAttNatures.clear();
                break;
            case COMPANY_INDUSTRY_ID :
                mCompanyAttIndustrys.clear();
                break;
            case COMPANY_EMPLOYEES_ID :
                mCompanyEmployees.clear();
                break;
            case COMPANY_CERT_TYPE_ID :
                mCompanyCertType.clear();
                break;
            case COMPANY_ACTIVITY_ENROLL_ID :
                mActionEnrolls.clear();
                break;
        }
    }

    private void addValueName(Dict d){

        String valueName = d.getValue_name();

        switch (d.getType_id()){
            case PERSONAL_CERT_TYPE_ID :
                mPersonalCertType.add(valueName);
                break;
            case COMPANY_TYPE_ID :
                mCompanyAttTypes.add(valueName);
                break;
            case COMPANY_NATURE_ID :
                mCompanyAttNatures.add(valueName);
                break;
            case COMPANY_INDUSTRY_ID :
                mCompanyAttIndustrys.add(valueName);
                break;
            case COMPANY_EMPLOYEES_ID :
                mCompanyEmployees.add(valueName);
                break;
            case COMPANY_CERT_TYPE_ID :
                mCompanyCertType.add(valueName);
                break;
            case COMPANY_ACTIVITY_ENROLL_ID :
                mActionEnrolls.add(valueName);
                break;
        }
    }

    /**
     * 弹出下拉选择框
     * @param list 列表数据集
     */
    public static void showSelectDialog(Context context, final List<String> list, final TextView textView, final SelectValue s) {
        // The picker opens at the index already stored in s.
        final ZLDateDialog dialog = new ZLDateDialog(context).buildSexDialog();
        dialog.setListItem(list,s.getIndex());
        dialog.show();
        dialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Scrolling writes the index into s at once, so the change persists even if the
                // dialog is closed without confirming.
                s.setIndex(item);
            }
        });

        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The name is taken from the list at the last scrolled index and shown in
                // textView.
                s.setName(list.get(s.getIndex()));
                textView.setText(s.getName());
            }
        });
    }

    /**
     * Logs one entry's toString at debug level.
     */
    private void println(Dict d){
        ZLLogger.debug(d.toString());
    }

    /**
     * Getters return the live cached lists, so edits by a caller change the cache, and later
     * responses change what the caller holds.
     */
    public List<Dict> getmDictList() {
        return mDictList;
    }

    public Map<Integer, List<Dict>> getGroupMap() {
        return mGroupMap;
    }

    public List<String> getmPersonalCertType() {
        return mPersonalCertType;
    }

    public List<String> getmCompanyAttTypes() {
        return mCompanyAttTypes;
    }

    public List<String> getmCompanyAttNatures() {
        return mCompanyAttNatures;
    }

    public List<String> getmCompanyAttIndustrys() {
        return mCompanyAttIndustrys;
    }

    public List<String> getmCompanyEmployees() {
        return mCompanyEmployees;
    }

    public List<String> getCompanyCertType(){
        return mCompanyCertType;
    }

    public List<String> getmActionEnrolls() {
        return mActionEnrolls;
    }

    /**
     * 根据type_id从字典集合中查找匹配的值
     */
    public List<Dict> getDictByTypeId(int typeId){
        // Returns a fresh copy of the group, empty when the type id is absent, so callers may
        // modify it without touching mGroupMap.
        List<Dict> dicts = new ArrayList<>();
        if(mGroupMap.get(typeId) != null && mGroupMap.get(typeId).size() > 0){
            dicts.addAll(mGroupMap.get(typeId));
        }
        return dicts;
    }

    /**
     * Callbacks for post: onSuccess receives the full parsed list only when it is non-empty, and
     * onError receives the failed NetBean.
     */
    public interface DictResult{
        void onSuccess(List<Dict> result);
        void onError(NetBean error);
    }
}
