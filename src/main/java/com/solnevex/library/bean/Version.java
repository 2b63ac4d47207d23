/*
 * Serializable record of the latest release: app_name, version_num, verison_code, upgrade_type,
 * remark and md5_apk. Every accessor only stores and returns its field, with no parsing or checks.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 最新版本信息。verison_code 与本机版本号比较；upgrade_type 为升级方式。
 */
public class Version implements Serializable {

    private String app_name;
    private String version_num;
    /**
     * Integer counterpart of the version_num string; as an int it reads 0 until set.
     */
    private int verison_code;
    private int upgrade_type;
    private String remark;
    /**
     * Kept as a plain string; nothing here computes or verifies it.
     */
    private String md5_apk;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public int getVerison_code() {
        return verison_code;
    }

    public void setVerison_code(int verison_code) {
        this.verison_code = verison_code;
    }

    public int getUpgrade_type() {
        return upgrade_type;
    }

    public void setUpgrade_type(int upgrade_type) {
        this.upgrade_type = upgrade_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMd5_apk() {
        return md5_apk;
    }

    public void setMd5_apk(String md5_apk) {
        this.md5_apk = md5_apk;
    }
}
