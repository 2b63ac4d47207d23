/*
 * Serializable set of four month-card counts: effective, lost, pending review and paid. Each count
 * is a private int that starts at 0 and is read or written only through its getter and setter.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

public class CompanyMonthCardState implements Serializable{


    /**
     * 已生效
     */
    private int effective_num;
    /**
     * 已失效
     */
    private int lose_num;

    /**
     * 待审核
     */
    private int audit_num;

    /**
     * 已付款
     */
    private int pay_num;

    /**
     * Returns the effective count; a count that was never set reads as 0, not as missing.
     */
    public int getEffective_num() {
        return effective_num;
    }

    public void setEffective_num(int effective_num) {
        this.effective_num = effective_num;
    }

    public int getLose_num() {
        return lose_num;
    }

    public void setLose_num(int lose_num) {
        this.lose_num = lose_num;
    }

    public int getAudit_num() {
        return audit_num;
    }

    public void setAudit_num(int audit_num) {
        this.audit_num = audit_num;
    }

    public int getPay_num() {
        return pay_num;
    }

    public void setPay_num(int pay_num) {
        this.pay_num = pay_num;
    }
}
