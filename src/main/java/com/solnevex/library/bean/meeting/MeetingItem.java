/*
 * A Serializable value object for one meeting record. It covers the meeting itself, the
 * initiator's details, and one member's sign-in data. All times are kept as raw Strings and never
 * parsed, and counts, type and statuses are plain ints whose codes are not defined here. The
 * getters and setters only store and return values, so no field is derived from another and no
 * ordering is enforced.
 */
package com.solnevex.library.bean.meeting;

import java.io.Serializable;
import java.util.List;

public class MeetingItem implements Serializable{
	
	/**
	 * 会议标题
	 */
	private String meeting_title;
	
	/**
	 * 地点名称
	 */
	private String meeting_addr;
	
	/**
	 * 会议时间
	 */
	private String meeting_time;
	
	/**
	 * 实际签到人数
	 */
	private int actual_sign_count;
	
	/**
	 * 邀请人数
	 */
	private int invite_count;
	
	/**
	 * 会议开始时间
	 */
	private String begin_time;
	
	/**
	 * 会议id
	 */
	private String meeting_id;
	
	/**
	 * 会议类型
	 */
	private int type;
	
	/**
	 * 会议状态
	 */
	private int meeting_status;
	
	/**
	 * 会议发起人ID
	 */
	private String user_id;
	
	/**
	 * 会议发起人名称
	 */
	private String user_name;
	
	/**
	 * 会议发起人联系电话
	 */
	private String telephone;
	
	
	/**
	 * 成员类型
	 */
	private String member_type;
	
	/**
	 * 签到状态
	 */
	private int status;
	
	/**
	 * 签到时间
	 */
	private String sign_time;
	
	/**
	 * 可开始签到时间
	 */
	private String begin_sign_time;
	
	/**
	 * 参会成员
	 */
	private List<String> members;
	
	/**
	 * 会议描述
	 */
	private String meeting_describe;
	
	/**
	 * 会议结束时间
	 */
	private String end_time;
	
	/**
	 * 提前签到分钟数
	 */
	private int advance_sign_minutes;
	
	/**
	 * 是否召开
	 */
	private int is_meetingbegan;
	
	

	/**
	 * This sign-in status is a separate field from meeting_status. Setting one leaves the other
	 * unchanged, and both default to 0.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * The int code is stored as given, and nothing here limits its range.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMeeting_id() {
		return meeting_id;
	}

	public void setMeeting_id(String meeting_id) {
		this.meeting_id = meeting_id;
	}

	public String getMeeting_title() {
		return meeting_title;
	}

	public void setMeeting_title(String meeting_title) {
		this.meeting_title = meeting_title;
	}

	public String getMeeting_addr() {
		return meeting_addr;
	}

	public void setMeeting_addr(String meeting_addr) {
		this.meeting_addr = meeting_addr;
	}

	/**
	 * meeting_time, begin_time and end_time are three independent strings. Nothing checks their
	 * format or that begin comes before end.
	 */
	public String getMeeting_time() {
		return meeting_time;
	}

	public void setMeeting_time(String meeting_time) {
		this.meeting_time = meeting_time;
	}

	/**
	 * actual_sign_count and invite_count are set separately. Nothing keeps the actual count at or
	 * below the invite count, or above zero.
	 */
	public int getActual_sign_count() {
		return actual_sign_count;
	}

	public void setActual_sign_count(int actual_sign_count) {
		this.actual_sign_count = actual_sign_count;
	}

	public int getInvite_count() {
		return invite_count;
	}

	public void setInvite_count(int invite_count) {
		this.invite_count = invite_count;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public int getMeeting_status() {
		return meeting_status;
	}

	public void setMeeting_status(int meeting_status) {
		this.meeting_status = meeting_status;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMember_type() {
		return member_type;
	}

	public void setMember_type(String member_type) {
		this.member_type = member_type;
	}

	public String getSign_time() {
		return sign_time;
	}

	public void setSign_time(String sign_time) {
		this.sign_time = sign_time;
	}

	/**
	 * Both begin_sign_time and advance_sign_minutes are stored. The class does not compute one
	 * from the other or from begin_time.
	 */
	public String getBegin_sign_time() {
		return begin_sign_time;
	}

	public void setBegin_sign_time(String begin_sign_time) {
		this.begin_sign_time = begin_sign_time;
	}

	/**
	 * Returns the stored list itself, null until set. Changes a caller makes to it show up in this
	 * object.
	 */
	public List<String> getMembers() {
		return members;
	}

	public void setMembers(List<String> members) {
		this.members = members;
	}

	public String getMeeting_describe() {
		return meeting_describe;
	}

	public void setMeeting_describe(String meeting_describe) {
		this.meeting_describe = meeting_describe;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public int getAdvance_sign_minutes() {
		return advance_sign_minutes;
	}

	public void setAdvance_sign_minutes(int advance_sign_minutes) {
		this.advance_sign_minutes = advance_sign_minutes;
	}

	/**
	 * An int rather than a boolean, 0 until set. Any int value is accepted.
	 */
	public int getIs_meetingbegan() {
		return is_meetingbegan;
	}

	public void setIs_meetingbegan(int is_meetingbegan) {
		this.is_meetingbegan = is_meetingbegan;
	}
	
	
	


}
