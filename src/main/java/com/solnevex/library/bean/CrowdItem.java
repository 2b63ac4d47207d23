/*
 * Holds one crowdfunding listing as a serializable record: its description, payment and delivery
 * settings, audit and deletion state, publisher details and running totals, plus the CrowdLevel
 * tiers offered under it. Every accessor only reads or writes its field, so codes, amounts and
 * date strings pass through unchecked. toString flattens the whole record, tiers included, into
 * one line for logging.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and bytes written with the earlier shape then fail to
 * deserialize.
 */
public class CrowdItem implements Serializable {
    private int crowd_id;//主键ID
    private String crowd_name;//众筹名称
    private int crowd_type_id;//众筹类型ID
    /**
     * Counted in days as a bare int; turning it into an end date is left to callers, and
     * crowdendtime is a separate field that nothing here keeps in step with it.
     */
    private int crowd_effective;//众筹有效期天数
    private String crowd_address;//物品所在地址
    private String crowd_about;//简介
    private String crowd_details;//详情
    private String crowd_img;//封面图
    /**
     * Int code fields here hold 0 until set, which lies outside every listed code, so readers
     * should not assume 1 or 2 is present.
     */
    private int pay_way;//支付方式 1:合计付款 2:每月付款
    private String user_id;//用户ID
    private int isofficial;//是否官方 1:是 2:否
    private int user_identifying;//是否是用户 1:建议 2:认证
    /**
     * BigDecimal keeps the target exact in decimal, whereas highest_amount and delivery_amount are
     * double; 0.1 + 0.2 as doubles gives 0.30000000000000004, so comparing the two kinds needs a
     * conversion and a rounding rule rather than plain equality.
     */
    private BigDecimal target_amount;//目标金额
    private double highest_amount;//作业集资上限
    private String create_time;//创建时间
    /**
     * is_sticky and sticky_time are set independently, so changing one does not update the other.
     */
    private int is_sticky;//是否置顶 1:置顶 2:不置顶
    private String sticky_time;//置顶时间
    private String pick_address;//自提地址
    private int delivery_way;//配送方式 1:快递 2:自提
    private double delivery_amount;//配送金额
    private int delivery_time;//发货时间
    private String audit_time;//审核时间
    private int audit_status;//审核状态 1:通过 2:不通过
    private String audit_remark;//审核备注
    private String park_id;//园区的ID
    /**
     * Deletion is a status flag rather than removal, and this class does not filter on it, so
     * consumers decide whether to show records marked 2.
     */
    private int delete_status;//删除状态 1:有效 2:无效
    private String crowd_type_name;//众筹种类名称
    private int shipments_type;//商品类型，1个人2公司
    private String company_id;//公司ID
    private String nickname;//商家昵称
    private String name_img;//商家头像
    /**
     * A participant count supplied from outside, not derived from anything in this class.
     */
    private int count;//参加众筹的人
    /**
     * A supplied total, not computed from count or the tier amounts; it stays null until set, and
     * toString then prints null.
     */
    private BigDecimal grossamount;//众筹总额
    private String crowdendtime;//众筹结束时间或日期
    /**
     * Unlike the int codes around it, this code is a String, so it is compared as text, for
     * example "1".equals(invoice_type); an Integer 1 will not match.
     */
    private String  invoice_type;//发票类型，1电子2纸质
    /**
     * Tiers belonging to this listing; each CrowdLevel also carries its own crowd_id, and nothing
     * here checks that it matches this crowd_id.
     */
    private List<CrowdLevel> crowd_levelEntitys;


    public int getShipments_type() {
        return shipments_type;
    }

    public void setShipments_type(int shipments_type) {
        this.shipments_type = shipments_type;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName_img() {
        return name_img;
    }

    public void setName_img(String name_img) {
        this.name_img = name_img;
    }

    public void setCrowd_id(int crowd_id) {
        this.crowd_id = crowd_id;
    }

    public int getCrowd_id() {
        return crowd_id;
    }

    public void setCrowd_name(String crowd_name) {
        this.crowd_name = crowd_name;
    }

    public String getCrowd_name() {
        return crowd_name;
    }

    public void setCrowd_type_id(int crowd_type_id) {
        this.crowd_type_id = crowd_type_id;
    }

    public int getCrowd_type_id() {
        return crowd_type_id;
    }

    public void setCrowd_effective(int crowd_effective) {
        this.crowd_effective = crowd_effective;
    }

    public int getCrowd_effective() {
        return crowd_effective;
    }

    public void setCrowd_address(String crowd_address) {
        this.crowd_address = crowd_address;
    }

    public String getCrowd_address() {
        return crowd_address;
    }

    public void setCrowd_about(String crowd_about) {
        this.crowd_about = crowd_about;
    }

    public String getCrowd_about() {
        return crowd_about;
    }

    public void setCrowd_details(String crowd_details) {
        this.crowd_details = crowd_details;
    }

    public String getCrowd_details() {
        return crowd_details;
    }

    public void setCrowd_img(String crowd_img) {
        this.crowd_img = crowd_img;
    }

    public String getCrowd_img() {
        return crowd_img;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    public int getPay_way() {
        return pay_way;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setIsofficial(int isofficial) {
        this.isofficial = isofficial;
    }

    public int getIsofficial() {
        return isofficial;
    }

    public void setUser_identifying(int user_identifying) {
        this.user_identifying = user_identifying;
    }

    public int getUser_identifying() {
        return user_identifying;
    }

    public void setTarget_amount(BigDecimal target_amount) {
        this.target_amount = target_amount;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot alter this
     * object's value through it.
     */
    public BigDecimal getTarget_amount() {
        return target_amount;
    }

    public void setHighest_amount(double highest_amount) {
        this.highest_amount = highest_amount;
    }

    public double getHighest_amount() {
        return highest_amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setIs_sticky(int is_sticky) {
        this.is_sticky = is_sticky;
    }

    public int getIs_sticky() {
        return is_sticky;
    }

    public void setSticky_time(String sticky_time) {
        this.sticky_time = sticky_time;
    }

    public String getSticky_time() {
        return sticky_time;
    }

    public void setPick_address(String pick_address) {
        this.pick_address = pick_address;
    }

    public String getPick_address() {
        return pick_address;
    }

    public void setDelivery_way(int delivery_way) {
        this.delivery_way = delivery_way;
    }

    public int getDelivery_way() {
        return delivery_way;
    }

    public void setDelivery_amount(double delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public double getDelivery_amount() {
        return delivery_amount;
    }

    public void setDelivery_time(int delivery_time) {
        this.delivery_time = delivery_time;
    }

    public int getDelivery_time() {
        return delivery_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setCrowd_type_name(String crowd_type_name) {
        this.crowd_type_name = crowd_type_name;
    }

    public String getCrowd_type_name() {
        return crowd_type_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setGrossamount(BigDecimal grossamount) {
        this.grossamount = grossamount;
    }

    public BigDecimal getGrossamount() {
        return grossamount;
    }

    public void setCrowdendtime(String crowdendtime) {
        this.crowdendtime = crowdendtime;
    }

    public String getCrowdendtime() {
        return crowdendtime;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here and in
     * toString.
     */
    public void setCrowd_levelEntitys(List<CrowdLevel> crowd_levelEntitys) {
        this.crowd_levelEntitys = crowd_levelEntitys;
    }

    /**
     * Returns the same list, so adding or removing tiers through it changes this object's tiers.
     */
    public List<CrowdLevel> getCrowd_levelEntitys() {
        return crowd_levelEntitys;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    /**
     * Built by string concatenation, so null fields appear as the text null instead of throwing.
     */
    @Override
    public String toString() {
        // Most String fields are wrapped in single quotes, but user_id and park_id print bare like
        // numbers; crowd_levelEntitys prints through List.toString, which calls each
        // CrowdLevel.toString in turn, so a listing with many tiers yields one long line.
        return "CrowdItem{" +
                "crowd_id=" + crowd_id +
                ", crowd_name='" + crowd_name + '\'' +
                ", crowd_type_id=" + crowd_type_id +
                ", crowd_effective=" + crowd_effective +
                ", crowd_address='" + crowd_address + '\'' +
                ", crowd_about='" + crowd_about + '\'' +
                ", crowd_details='" + crowd_details + '\'' +
                ", crowd_img='" + crowd_img + '\'' +
                ", pay_way=" + pay_way +
                ", user_id=" + user_id +
                ", isofficial=" + isofficial +
                ", user_identifying=" + user_identifying +
                ", target_amount=" + target_amount +
                ", highest_amount=" + highest_amount +
                ", create_time='" + create_time + '\'' +
                ", is_sticky=" + is_sticky +
                ", sticky_time='" + sticky_time + '\'' +
                ", pick_address='" + pick_address + '\'' +
                ", delivery_way=" + delivery_way +
                ", delivery_amount=" + delivery_amount +
                ", delivery_time=" + delivery_time +
                ", audit_time='" + audit_time + '\'' +
                ", audit_status=" + audit_status +
                ", audit_remark='" + audit_remark + '\'' +
                ", park_id=" + park_id +
                ", delete_status=" + delete_status +
                ", crowd_type_name='" + crowd_type_name + '\'' +
                ", count=" + count +
                ", grossamount=" + grossamount +
                ", crowdendtime='" + crowdendtime + '\'' +
                ", crowd_levelEntitys=" + crowd_levelEntitys +
                ", nickname='" + nickname + '\'' +
                ", name_img='" + name_img + '\'' +
                '}';
    }
}
