/*
 * Describes a policy region by dictionary code, full name, parent code and flags, and copies two
 * of these values into BaseLabel so the region can also serve as a generic label. The copying
 * happens only inside the setters, so the base id and name stay unset when the fields are filled
 * in some other way.
 */
package com.solnevex.company.bean;

import com.solnevex.library.bean.BaseLabel;

/**
 * com.solnevex.company.bean.PolicyArea
 *
 * <p>
 * <p>
 * 描述: 政策区域
 */
public class PolicyArea extends BaseLabel {
    /*   {
       "DictionaryCode": "110000",
       "FullName": "北京市",
       "IsHotCity": true,
       "IsMunicipality": true,
       "Code": "",
       "Abbreviation": ""
       "ParentCode": "0",
     }*/

    private String Code; // 区域代码
    private String DictionaryCode; // 区域编码
    private String Abbreviation; // 区域首字母
    private String FullName; // 区域名称
    private String ParentCode; // 上级区域代码
    private boolean IsMunicipality; // 是否是直辖市
    private boolean IsHotCity; // 是否是热门城市

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public String getDictionaryCode() {
        return DictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode) {
        // Writes the code into the base id before storing it here, so a later call replaces both
        // values together.
        super.setId(dictionaryCode);
        DictionaryCode = dictionaryCode;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        // Mirrors the full name into the base name, the same way setDictionaryCode mirrors the
        // code into the id.
        super.setName(fullName);
        FullName = fullName;
    }

    /**
     * This is/set pair names the bean property municipality, and the hot-city pair names hotCity,
     * not the field names with their Is prefix.
     */
    public boolean isMunicipality() {
        return IsMunicipality;
    }

    public void setMunicipality(boolean municipality) {
        IsMunicipality = municipality;
    }

    public boolean isHotCity() {
        return IsHotCity;
    }

    public void setHotCity(boolean hotCity) {
        IsHotCity = hotCity;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }
}
