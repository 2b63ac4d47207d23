/*
 * Builds the list of company contacts that the contact form edits and keeps it in companyList,
 * which initData creates and add appends to, so initData must run before add. Each contact gets
 * four unchecked role checkboxes. The first contact is prefilled from the user stored through
 * SharedUtils, while contacts added with a Dict start blank apart from their certificate name.
 * initRadioClick and initMultiselectClick copy a contact's checkbox flags onto CheckBox views by
 * position, and println logs every contact's flags for debugging.
 */
package com.solnevex.company.model;

import android.content.Context;
import android.widget.CheckBox;

import com.solnevex.company.bean.CheckboxItem;
import com.solnevex.company.bean.CompanyContact;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称:增加联系人
 */
public class CompanyModel {


    /**
     * Created only by initData; add appends to it without a null check, so it is null until
     * initData runs.
     */
    private List<CompanyContact> companyList;
    /**
     * Used only to read the stored user when a contact is prefilled.
     */
    private Context context;


    public CompanyModel(Context context) {
       this.context = context;
    }

   /* *
     * 初始化一个默认值
     * 0 1 2 3 四个默认值
     * 0 法定联系人
     * 1 物业联系人
     * 2 财务联系人
     * 3 政务联系人*/

    public List<CompanyContact> initData() {
        // Replaces any previous list, so earlier contacts are dropped and the returned list holds
        // exactly one contact.
        companyList = new ArrayList<>();
        // add(null) takes the prefilled path, and setDel(true) is applied to that first contact
        // only.
        add(null).setDel(true);
        return companyList;
    }

    public CompanyContact add(Dict dict){
        //定义4个checkbox数据
        List<CheckboxItem> cbList = new ArrayList<>();
        cbList.add(new CheckboxItem("法定联系人",false));
        cbList.add(new CheckboxItem("物业联系人",false));
        cbList.add(new CheckboxItem("财务联系人",false));
        cbList.add(new CheckboxItem("政务联系人",false));

        // Read on every call but used only when dict is null, so that path relies on a stored user
        // being returned.
        User user = SharedUtils.getUser(context);

        CompanyContact companyContact = new CompanyContact();
        List<String> idPhotos = new ArrayList<>();
        // Each new contact's photo list starts with exactly one entry before any photo is added.
        idPhotos.add("这个是添加证件照片的默认图");
        companyContact.setIdPhotos(idPhotos);
        companyContact.setCbList(cbList);
        if(dict!=null){
            //证件类型
            companyContact.setCertificates_name(dict.getValue_name());
            //身份证号码
            companyContact.setId_card_no("");
            //手机号码
            companyContact.setUser_account("");
            //联系人姓名
            companyContact.setUser_name("");
        }else {
            companyContact.setId_card_no(user.getId_card_no_all());//身份证号码
            companyContact.setUser_account(user.getUser_account());//手机号码
            companyContact.setUser_name(user.getUser_name());//联系人姓名
        }

        companyList.add(companyContact);
        return companyContact;
    }

    /**
     * 初始化单选框选中 默认
     * */
    public void initRadioClick(List<CheckboxItem> cbList,CheckBox...views){
        // All boxes are cleared first, then each is set from the item at the same index.
        for (CheckBox v:views){
            v.setChecked(false);
        }

        for (int i = 0; i <views.length ; i++) {
            // cbList needs at least views.length items; for example, four views read items 0 to 3.
            views[i].setChecked(cbList.get(i).isClick());
        }

    }

    /**
     * 初始化多选框选中 默认
     * */
    public void initMultiselectClick(List<CheckboxItem> cbList,CheckBox...views){

        for (int i = 0; i <views.length ; i++) {
            // Same index pairing as initRadioClick, but without clearing first.
            views[i].setChecked(cbList.get(i).isClick());
        }

    }

    public void println(){
        for (int i =0;i<companyList.size();i++){
            List<CheckboxItem> cbList =  companyList.get(i).getCbList();
            ZLLogger.debug("第一 "+i+" 项");
            for (CheckboxItem c:cbList){
                ZLLogger.debug(c.getItemName()+"-->"+c.isClick());
            }
        }

    }

}
