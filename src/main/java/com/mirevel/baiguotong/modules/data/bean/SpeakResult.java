/*
 * Carries the answer to one speak request: meeting id, user name, result code and result message,
 * all as strings.
 */
package com.mirevel.baiguotong.modules.data.bean;

/**
 * 说话结果实体类
 */
public class SpeakResult {

	private String meetingId;	//会议id
	private String username;
	/**
	 * Kept as a string, so callers compare it with "0" or "-1" as text; an unset code reads null
	 * and matches neither.
	 */
	private String resultCode;	//结果码    -1：不在会议内，0：成功
	private String resultMsg;

	public String getMeetingId() {
		return meetingId;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public String getUsername() {
		return username;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
