/*
 * Carries one set of park-level shop figures, keyed by park ID, company ID and mall type, through
 * plain getters and setters that store and return each value unchanged. Turnover and
 * per-transaction amounts are held as Strings while counts are ints, so any arithmetic or number
 * formatting on the amounts has to parse them first. Unlike the other two admin beans here, it
 * does not implement Serializable.
 */
package com.solnevex.seller.bean.admin;

public class ParkShopData {

    private String ParkID;
    private String CompanyID;
    private int MallType;
    /**
     * Kept as a String, not a number, so a value such as "12.50" comes back as exactly that text.
     * An amount that was never set is null, while the int counts default to 0.
     */
    private String TTurnover;
    private int TOrderCount;
    private int TWaitingAcceptCount;
    private int TWaitingDeliveryCount;
    private int TWaitingDealCount;
    private int TNewUserCount;
    private String ToTalTurnover;
    private String TPCTransaction;
    /**
     * Paired with TOrderCount but fully independent of it; no link between the two is enforced.
     * The same holds for NewUserCount with TNewUserCount and PCTransaction with TPCTransaction.
     */
    private int OrderCount;
    private String PCTransaction;
    private int NewUserCount;

    public void setParkID(String ParkID) {
        this.ParkID = ParkID;
    }

    public String getParkID() {
        return ParkID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setMallType(int MallType) {
        this.MallType = MallType;
    }

    public int getMallType() {
        return MallType;
    }

    public void setTTurnover(String TTurnover) {
        this.TTurnover = TTurnover;
    }

    public String getTTurnover() {
        return TTurnover;
    }

    public void setTOrderCount(int TOrderCount) {
        this.TOrderCount = TOrderCount;
    }

    public int getTOrderCount() {
        return TOrderCount;
    }

    public void setTWaitingAcceptCount(int TWaitingAcceptCount) {
        this.TWaitingAcceptCount = TWaitingAcceptCount;
    }

    public int getTWaitingAcceptCount() {
        return TWaitingAcceptCount;
    }

    public void setTWaitingDeliveryCount(int TWaitingDeliveryCount) {
        this.TWaitingDeliveryCount = TWaitingDeliveryCount;
    }

    public int getTWaitingDeliveryCount() {
        return TWaitingDeliveryCount;
    }

    public void setTWaitingDealCount(int TWaitingDealCount) {
        this.TWaitingDealCount = TWaitingDealCount;
    }

    public int getTWaitingDealCount() {
        return TWaitingDealCount;
    }

    public int getTNewUserCount() {
        return TNewUserCount;
    }

    public void setTNewUserCount(int TNewUserCount) {
        this.TNewUserCount = TNewUserCount;
    }

    public String getToTalTurnover() {
        return ToTalTurnover;
    }

    public void setToTalTurnover(String toTalTurnover) {
        ToTalTurnover = toTalTurnover;
    }

    public String getTPCTransaction() {
        return TPCTransaction;
    }

    public void setTPCTransaction(String TPCTransaction) {
        this.TPCTransaction = TPCTransaction;
    }

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int orderCount) {
        OrderCount = orderCount;
    }

    public String getPCTransaction() {
        return PCTransaction;
    }

    public void setPCTransaction(String PCTransaction) {
        this.PCTransaction = PCTransaction;
    }

    public int getNewUserCount() {
        return NewUserCount;
    }

    public void setNewUserCount(int newUserCount) {
        NewUserCount = newUserCount;
    }

}
