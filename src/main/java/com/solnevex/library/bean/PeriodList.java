/*
 * Carries one period option (pay type, open flag, id, name and amount) through accessors named
 * after its underscored fields. Setting the period name also hands the same value to the inherited
 * setName.
 */
package com.solnevex.library.bean;

public class PeriodList extends BaseLabel {
    private int pay_type;
    private boolean open;
    private int period_id;
    private String period_name;
    private String period_amount;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
        // Calling setName directly does not change period_name, so the two values match only when
        // the name comes through this setter.
        setName(period_name);
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setPeriod_amount(String period_amount) {
        this.period_amount = period_amount;
    }

    public String getPeriod_amount() {
        return period_amount;
    }
}
