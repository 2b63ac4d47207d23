/*
 * Holds one service order record as mutable fields with accessors that only read or assign. It has
 * buyer name, company and mobile where the purchase record has supplier details. Amounts, times,
 * refuse_cause and contracts are Strings kept as set, while ids, status, payment type and
 * is_progress_finished are ints defaulting to 0. No field is checked against another, and
 * SellerMyServiceList carries a page of these.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerMyServiceItem implements Serializable{
	/**
	 * service_order_id is an int while order_guid is a String. Both are stored independently, so
	 * nothing keeps them referring to the same order.
	 */
	private int service_order_id;public void setService_order_id(int service_order_id){this.service_order_id = service_order_id;}public int getService_order_id(){return service_order_id;}
	private String order_guid;public void setOrder_guid(String order_guid){this.order_guid = order_guid;}public String getOrder_guid(){return order_guid;}
	private String service_logo_url;public void setService_logo_url(String service_logo_url){this.service_logo_url = service_logo_url;}public String getService_logo_url(){return service_logo_url;}
	private String service_name;public void setService_name(String service_name){this.service_name = service_name;}public String getService_name(){return service_name;}
	private String period_name;public void setPeriod_name(String period_name){this.period_name = period_name;}public String getPeriod_name(){return period_name;}
	private String order_amount;public void setOrder_amount(String order_amount){this.order_amount = order_amount;}public String getOrder_amount(){return order_amount;}
	private String buyer_name;public void setBuyer_name(String buyer_name){this.buyer_name = buyer_name;}public String getBuyer_name(){return buyer_name;}
	private String buyer_company_name;public void setBuyer_company_name(String buyer_company_name){this.buyer_company_name = buyer_company_name;}public String getBuyer_company_name(){return buyer_company_name;}
	private String buyer_mobile;public void setBuyer_mobile(String buyer_mobile){this.buyer_mobile = buyer_mobile;}public String getBuyer_mobile(){return buyer_mobile;}
	/**
	 * pay_amount and order_amount are both text and nothing here parses them, so any difference
	 * between the two must be worked out by the caller.
	 */
	private String pay_amount;public void setPay_amount(String pay_amount){this.pay_amount = pay_amount;}public String getPay_amount(){return pay_amount;}
	private int order_status;public void setOrder_status(int order_status){this.order_status = order_status;}public int getOrder_status(){return order_status;}
	private String created_time;public void setCreated_time(String created_time){this.created_time = created_time;}public String getCreated_time(){return created_time;}
	private String refuse_time;public void setRefuse_time(String refuse_time){this.refuse_time = refuse_time;}public String getRefuse_time(){return refuse_time;}
	private String accepted_time;public void setAccepted_time(String accepted_time){this.accepted_time = accepted_time;}public String getAccepted_time(){return accepted_time;}
	private String finished_time;public void setFinished_time(String finished_time){this.finished_time = finished_time;}public String getFinished_time(){return finished_time;}
	private String paid_time;public void setPaid_time(String paid_time){this.paid_time = paid_time;}public String getPaid_time(){return paid_time;}
	/**
	 * is_progress_finished is an int set from outside and is not derived from current_progress.
	 * The two can disagree, since neither setter touches the other field.
	 */
	private int is_progress_finished;public void setIs_progress_finished(int is_progress_finished){this.is_progress_finished = is_progress_finished;}public int getIs_progress_finished(){return is_progress_finished;}
	private String refuse_cause;public void setRefuse_cause(String refuse_cause){this.refuse_cause = refuse_cause;}public String getRefuse_cause(){return refuse_cause;}
	private int payment_type;public void setPayment_type(int payment_type){this.payment_type = payment_type;}public int getPayment_type(){return payment_type;}
	/**
	 * contracts is a single String, not a list, stored exactly as set.
	 */
	private String contracts;public void setContracts(String contracts){this.contracts = contracts;}public String getContracts(){return contracts;}
	/**
	 * current_progress is null until set. A non-null value must itself be serializable for an
	 * instance to be serialized, or writing it fails.
	 */
	private SellerCurrentProgress current_progress;public SellerCurrentProgress getCurrent_progress() {return current_progress;}public void setCurrent_progress( SellerCurrentProgress current_progress) {this.current_progress = current_progress;}
	
}
