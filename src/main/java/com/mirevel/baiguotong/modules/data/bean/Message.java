/*
 * Plain holder for one message record: eight string fields, each with a getter and a setter that
 * pass the value through unchanged.
 */
package com.mirevel.baiguotong.modules.data.bean;

public class Message {
	/**
	 * Even the time and status fields are strings, so callers must parse them before comparing or
	 * branching on them, and an unset field reads as null.
	 */
	private String createTime;
	private String extendfield;
	/**
	 * id and messageId are separate fields and nothing here links them; setting one leaves the
	 * other as it was.
	 */
	private String id;
	private String message;
	private String messageId;
	private String status;
	private String uiLang;
	private String uid;

	public String getCreateTime() {
		return createTime;
	}

	public String getExtendfield() {
		return extendfield;
	}

	public String getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getStatus() {
		return status;
	}

	public String getUiLang() {
		return uiLang;
	}

	public String getUid() {
		return uid;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setExtendfield(String extendfield) {
		this.extendfield = extendfield;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUiLang(String uiLang) {
		this.uiLang = uiLang;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
