/*
 * Groups SellerCommentScore records under one title string. Unlike the other beans, it does not
 * implement Serializable.
 */
package com.solnevex.seller.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按时间分组
 */

public class SellerDateGroup {
    private String dataTile;
    /**
     * The list starts empty rather than null, and addCommentScore appends in call order.
     * getScoreList returns this same live list, so callers can change the group's contents through
     * it.
     */
    private List<SellerCommentScore> scoreList = new ArrayList<SellerCommentScore>();

    public String getDataTile() {
        return dataTile;
    }

    public void setDataTile(String dataTile) {
        this.dataTile = dataTile;
    }

    public void addCommentScore(SellerCommentScore sellerCommentScore) {
        scoreList.add(sellerCommentScore);
    }

    public List<SellerCommentScore> getScoreList() {
        return scoreList;
    }
}
