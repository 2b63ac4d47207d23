package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * One entry of SellerServiceSupportDetailList. No code reads its fields.
 */
public class SellerServiceSupportDetailItem implements Serializable {
}
