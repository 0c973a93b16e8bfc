/*
 * Holds one piece of user feedback: id, content, submission time, platform type, submitting user
 * id and feedback type, with no equals or hashCode override, so instances compare by identity.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

public class Suggest implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer opinionId;

	/**
	 * 意见内容
	 */
	private String opinionContent;

	/**
	 * 意见时间
	 */
	private long opinionTime;

	/**
	 * 平台类型
	 */
	private String platformType;

	private Integer opinionUserId;

	/**
	 * 意见类型
	 */
	private String opinionType;


	public void setOpinionContent(String opinionContent) {
		this.opinionContent = opinionContent;
	}

	public String getOpinionContent() {
		return this.opinionContent;
	}

	public void setOpinionId(Integer opinionId) {
		this.opinionId = opinionId;
	}

	public Integer getOpinionId() {
		return this.opinionId;
	}

	public void setOpinionTime(Long opinionTime) {
		this.opinionTime = opinionTime;
	}

	/**
	 * Boxes the primitive field, so this returns 0 rather than null when no time has been set.
	 */
	public Long getOpinionTime() {
		return this.opinionTime;
	}

	public void setOpinionType(String opinionType) {
		this.opinionType = opinionType;
	}

	public String getOpinionType() {
		return this.opinionType;
	}

	public void setOpinionUserId(Integer opinionUserId) {
		this.opinionUserId = opinionUserId;
	}

	public Integer getOpinionUserId() {
		return this.opinionUserId;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public String getPlatformType() {
		return this.platformType;
	}
}
