/*
 * Holds one grouped entry: a numeric model type fixed at construction, a title, a creation time
 * and a set of separate typed lists of records. Most list getters create an empty ArrayList on
 * first read when their field is null and keep it in the field, so callers can add to the returned
 * list and later reads see the same instance. Setters store the given reference directly, and
 * passing null makes the next lazy getter hand back a fresh empty list. No method reads modelType
 * to choose a list; each list is independent of the others.
 */
package com.solnevex.person.bean;

import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.ListingHostingItem;
import com.solnevex.library.bean.MyShare;
import com.solnevex.library.bean.MyTripWay;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.ParkAdvertOrderResp;
import com.solnevex.library.bean.PropertyRecordItem;
import com.solnevex.library.bean.RenovationCardRecord;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.ShopOrderItem;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.bean.TripSaleOrderItem;
import com.solnevex.library.bean.meeting.MeetingItem;

import java.util.ArrayList;
import java.util.List;

public class GroupItem {

    /**
     * Starts as an empty string rather than null, so getTitle returns "" until setTitle is called;
     * setTitle(null) does make it return null.
     */
    String title = "";

    /**
     * Lazy getter: when mAdvItems is null, a new empty ArrayList is stored in the field before it
     * is returned, so two calls in a row return the same list and items added to it stay on this
     * object. The other lazily created list getters below follow the same steps.
     */
    public List<ParkAdvertOrderResp> getAdvItems() {
        if (mAdvItems == null) {
            mAdvItems = new ArrayList<>();
        }
        return mAdvItems;
    }

    /**
     * Stores the given reference itself, so later changes to the caller's list show through
     * getAdvItems; passing null resets it and the next get creates a fresh empty list.
     */
    public void setAdvItems(List<ParkAdvertOrderResp> advItems) {
        mAdvItems = advItems;
    }

    List<ParkAdvertOrderResp> mAdvItems;

    public List<MyShare> getShareItems() {
        if (shareItems == null) {
            shareItems = new ArrayList<>();
        }
        return shareItems;
    }

    public void setShareItems(List<MyShare> shareItems) {
        this.shareItems = shareItems;
    }

    List<MyShare> shareItems;

    public List<CrowdItem> getCrowdItems() {
        if (crowdItems == null) {
            crowdItems = new ArrayList<>();
        }
        return crowdItems;
    }

    public void setCrowdItems(List<CrowdItem> crowdItems) {
        this.crowdItems = crowdItems;
    }

    List<CrowdItem> crowdItems;

    public List<TopicItem> getTopicItems() {
        if (topicItems == null) {
            topicItems = new ArrayList<>();
        }
        return topicItems;
    }

    public void setTopicItems(List<TopicItem> topicItems) {
        this.topicItems = topicItems;
    }

    List<TopicItem> topicItems;

    /**
     * Returns the field as it stands with no lazy creation, so it yields null until
     * setPartakActionItems is given a list; callers need a null check here, unlike with
     * getActionItems.
     */
    public List<ActionItem> getPartakActionItems() {
        return mPartakActionItems;
    }

    public void setPartakActionItems(List<ActionItem> partakActionItems) {
        mPartakActionItems = partakActionItems;
    }

    /**
     * Kept apart from mActionItems even though both hold ActionItem elements; the two getters
     * never return the same field.
     */
    List<ActionItem> mPartakActionItems;

    public List<RenovationCardRecord> getRenovationCardItems() {
        if (renovationCardItems == null) {
            renovationCardItems = new ArrayList<>();
        }
        return renovationCardItems;
    }

    public void setRenovationCardItems(List<RenovationCardRecord> renovationCardItems) {
        this.renovationCardItems = renovationCardItems;
    }

    List<RenovationCardRecord> renovationCardItems;

    public List<ArticleItem> getArticleItems() {
        if (articleItems == null) {
            articleItems = new ArrayList<>();
        }
        return articleItems;
    }

    public void setArticleItems(List<ArticleItem> articleItems) {
        this.articleItems = articleItems;
    }

    List<ArticleItem> articleItems;

    public List<PropertyRecordItem> getPropertyRecordItems() {
        if (propertyRecordItems == null) {
            propertyRecordItems = new ArrayList<>();
        }
        return propertyRecordItems;
    }

    public void setPropertyRecordItems(List<PropertyRecordItem> propertyRecordItems) {
        this.propertyRecordItems = propertyRecordItems;
    }

    List<PropertyRecordItem> propertyRecordItems;

    public List<ShopOrderItem> getShopOrderItems() {
        if (shopOrderItems == null) {
            shopOrderItems = new ArrayList<>();
        }
        return shopOrderItems;
    }

    public void setShopOrderItems(List<ShopOrderItem> shopOrderItems) {
        this.shopOrderItems = shopOrderItems;
    }

    List<ShopOrderItem> shopOrderItems;

    public List<ShareOrderItem> getShareOrderItems() {
        if (shareOrderItems == null) {
            shareOrderItems = new ArrayList<>();
        }
        return shareOrderItems;
    }

    public void setShareOrderItems(List<ShareOrderItem> shareOrderItems) {
        this.shareOrderItems = shareOrderItems;
    }

    List<ShareOrderItem> shareOrderItems;

    /**
     * Holds ShopOrderItem elements like shopOrderItems but in its own field, so filling one list
     * leaves the other untouched.
     */
    public List<ShopOrderItem> getCeoOrderItems() {
        if (ceoOrderItems == null) {
            ceoOrderItems = new ArrayList<>();
        }
        return ceoOrderItems;
    }

    public void setCeoOrderItems(List<ShopOrderItem> ceoOrderItems) {
        this.ceoOrderItems = ceoOrderItems;
    }

    List<ShopOrderItem> ceoOrderItems;

    public List<OrderItem> getOrderItems() {
        if (orderItems == null) {
            orderItems = new ArrayList<>();
        }
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    List<OrderItem> orderItems;

    public List<TripSaleOrderItem> getTripSaleOrderItems() {
        if (tripSaleOrderItems == null) {
            tripSaleOrderItems = new ArrayList<>();
        }
        return tripSaleOrderItems;
    }

    public void setTripSaleOrderItems(List<TripSaleOrderItem> tripSaleOrderItems) {
        this.tripSaleOrderItems = tripSaleOrderItems;
    }

    List<TripSaleOrderItem> tripSaleOrderItems;

    public List<ListingHostingItem> getListingHostingItems() {
        if (mListingHostingItems == null) {
            mListingHostingItems = new ArrayList<>();
        }
        return mListingHostingItems;
    }

    public void setListingHostingItems(List<ListingHostingItem> listingHostingItems) {
        mListingHostingItems = listingHostingItems;
    }

    List<ListingHostingItem> mListingHostingItems;


    /**
     * The only constructor; every list field and createTime start null, and only title has a
     * non-null starting value.
     */
    public GroupItem(int modelType) {
        this.modelType = modelType;
    }

    /**
     * Plain int set by the constructor or setModelType; no method in this class reads it to decide
     * which list is used.
     */
    int modelType;

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    /**
     * Stays null until setCreateTime is called; no default is assigned.
     */
    String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<MyTripWay> getMyTripWays() {
        if (mMyTripWays == null) {
            mMyTripWays = new ArrayList<>();
        }
        return mMyTripWays;
    }

    public void setMyTripWays(List<MyTripWay> myTripWays) {
        mMyTripWays = myTripWays;
    }

    List<MyTripWay> mMyTripWays;

    public List<ActionItem> getActionItems() {
        if (mActionItems == null) {
            mActionItems = new ArrayList<>();
        }
        return mActionItems;
    }

    public void setActionItems(List<ActionItem> actionItems) {
        mActionItems = actionItems;
    }

    List<ActionItem> mActionItems;

    public List<MeetingItem> getMeetingItems() {
        if (mMeetingItems == null) {
            mMeetingItems = new ArrayList<>();
        }
        return mMeetingItems;
    }

    /**
     * Same reference-storing rule as the other list setters; null here means getMeetingItems will
     * create an empty list on its next call.
     */
    public void setMeetingItems(List<MeetingItem> meetingItem) {
        this.mMeetingItems = meetingItem;
    }

    List<MeetingItem> mMeetingItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
