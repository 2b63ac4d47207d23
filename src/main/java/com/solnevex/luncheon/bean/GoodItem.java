/*
 * Represents one goods entry that merges goods data (ids, name, image, charges, remark), a single
 * size's data (size id, size text, count, BigDecimal price), its small type and a list of
 * FoodSpecifications. FoodType holds lists of these, so this class sits between a type group and
 * its size entries. Accessors store and return values unchanged, and nothing keeps the single-size
 * fields in step with the size list.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GoodItem implements Serializable{
    /**
     * ID and GoodsID are separate ints. The accessors never copy one into the other, so code that
     * needs GoodsID must set it explicitly.
     */
    private int ID;

    private String CompanyID;
    private int GoodsID;
    private String GoodsName;
    /**
     * HomeBuyNum and PackingCharge are ints here, unlike the doubles in GoodDetail and
     * CartItemList, so a fractional charge cannot be stored without truncation.
     */
    private int HomeBuyNum;
    private int PackingCharge;
    private String GoodsImg;
    private String GoodsAttachment;
    private String Remark;
    private int GoodsSizeID;
    private int GoodsNum;
    private String GoodsSize;
    private BigDecimal Price;
    private int IsRecommend;
    private String SmalltypeId;
    private String SmallTypeName;
    private int IsDel;

    /**
     * selectCount is a long that starts at 0 and changes only through its setter. Callers that
     * count with it must get, add and set the value themselves.
     */
    private long selectCount;

    /**
     * Holds the FoodSpecifications entries for this goods item. The setter keeps the caller's list
     * reference, and the field is null until set.
     */
    private List<FoodSpecifications> goods_size_List;

    public int getIsDel() {
        return IsDel;
    }

    public void setIsDel(int isDel) {
        IsDel = isDel;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String smallTypeName) {
        SmallTypeName = smallTypeName;
    }

    public String getSmalltypeId() {
        return SmalltypeId;
    }

    public void setSmalltypeId(String smalltypeId) {
        SmalltypeId = smalltypeId;
    }

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }

    public List<FoodSpecifications> getGoods_size_List() {
        return goods_size_List;
    }

    public void setGoods_size_List(List<FoodSpecifications> goods_size_List) {
        this.goods_size_List = goods_size_List;
    }

    /**
     * The explicit no-argument constructor leaves every int and selectCount at 0, and every
     * reference, including Price and the size list, at null.
     */
    public GoodItem() {

    }


    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setGoodsID(int GoodsID) {
        this.GoodsID = GoodsID;
    }

    public int getGoodsID() {
        return GoodsID;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setHomeBuyNum(int HomeBuyNum) {
        this.HomeBuyNum = HomeBuyNum;
    }

    public int getHomeBuyNum() {
        return HomeBuyNum;
    }

    public void setPackingCharge(int PackingCharge) {
        this.PackingCharge = PackingCharge;
    }

    public int getPackingCharge() {
        return PackingCharge;
    }

    public void setGoodsImg(String GoodsImg) {
        this.GoodsImg = GoodsImg;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsAttachment(String GoodsAttachment) {
        this.GoodsAttachment = GoodsAttachment;
    }

    public String getGoodsAttachment() {
        return GoodsAttachment;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setGoodsSizeID(int GoodsSizeID) {
        this.GoodsSizeID = GoodsSizeID;
    }

    public int getGoodsSizeID() {
        return GoodsSizeID;
    }

    public void setGoodsNum(int GoodsNum) {
        this.GoodsNum = GoodsNum;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsSize(String GoodsSize) {
        this.GoodsSize = GoodsSize;
    }

    public String getGoodsSize() {
        return GoodsSize;
    }

    public void setPrice(BigDecimal Price) {
        this.Price = Price;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    /**
     * ID and IsDel are omitted from this string. goods_size_List prints through List.toString,
     * which calls FoodSpecifications.toString on each entry, so a long size list makes this output
     * long.
     */
    @Override
    public String toString() {
        return "GoodItem{" +
                "CompanyID=" + CompanyID +
                ", GoodsID=" + GoodsID +
                ", GoodsName='" + GoodsName + '\'' +
                ", HomeBuyNum=" + HomeBuyNum +
                ", PackingCharge=" + PackingCharge +
                ", GoodsImg='" + GoodsImg + '\'' +
                ", GoodsAttachment='" + GoodsAttachment + '\'' +
                ", Remark='" + Remark + '\'' +
                ", GoodsSizeID=" + GoodsSizeID +
                ", GoodsNum=" + GoodsNum +
                ", GoodsSize='" + GoodsSize + '\'' +
                ", Price=" + Price +
                ", IsRecommend=" + IsRecommend +
                ", SmalltypeId='" + SmalltypeId + '\'' +
                ", SmallTypeName='" + SmallTypeName + '\'' +
                ", selectCount=" + selectCount +
                ", goods_size_List=" + goods_size_List +
                '}';
    }
}
