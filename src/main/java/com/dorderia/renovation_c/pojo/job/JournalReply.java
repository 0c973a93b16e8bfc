/*
 * Holds one reply to a journal entry as a serializable bean: ids for the reply, its journal, its
 * direct parent and its first-level ancestor, plus content, creation time and sender and recipient
 * details. Related objects (parent reply, journal, sender, child replies) sit beside their ids and
 * are set independently, so nothing here keeps an id and its object in step. Identity for equals
 * and hashCode rests on webLogReplyId alone.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;
import java.util.List;

/**
 * 日志回复
 * 	webLogReplyId 回复Id
 *  webLogId 日志Id
 *  parentWebLogReplyId 父回复Id
 *  oneLevelWebLogReplyId 一级回复Id
 */
public class JournalReply implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer webLogReplyId;

	private Integer webLogId;

	private Integer parentWebLogReplyId;

	private Integer oneLevelWebLogReplyId;

	private String replyContent;

	private long createTime;

	/**
	 * Set separately from parentWebLogReplyId; setting one does not update the other.
	 */
	private JournalReply parentJournalReply;

	private Journal webLog;

	private List<ChildrenReply> childrenReply;

	private User sendUser;

	/**
	 * Flat sender and recipient fields, stored independently of the sendUser object; none of the
	 * setters keeps them in step with it.
	 */
	private Integer sendUserId;
	private String sendUserName;
	private Integer toUserId;
	private String toUserName;

	public User getSendUser() {
		return sendUser;
	}

	public void setSendUser(User sendUser) {
		this.sendUser = sendUser;
	}

	/**
	 * Private, so the child reply list can only be read or replaced from inside this class.
	 */
	private List<ChildrenReply> getChildrenReply() {
		return childrenReply;
	}

	private void setChildrenReply(List<ChildrenReply> childrenReply) {
		this.childrenReply = childrenReply;
	}

	public Integer getWebLogReplyId() {
		return webLogReplyId;
	}

	public void setWebLogReplyId(Integer webLogReplyId) {
		this.webLogReplyId = webLogReplyId;
	}

	public Integer getWebLogId() {
		return webLogId;
	}

	public void setWebLogId(Integer webLogId) {
		this.webLogId = webLogId;
	}

	public Integer getParentWebLogReplyId() {
		return parentWebLogReplyId;
	}

	public void setParentWebLogReplyId(Integer parentWebLogReplyId) {
		this.parentWebLogReplyId = parentWebLogReplyId;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public JournalReply getParentJournalReply() {
		return parentJournalReply;
	}

	public void setParentJournalReply(JournalReply parentJournalReply) {
		this.parentJournalReply = parentJournalReply;
	}

	public Journal getWebLog() {
		return webLog;
	}

	public void setWebLog(Journal webLog) {
		this.webLog = webLog;
	}

	public Integer getOneLevelWebLogReplyId() {
		return oneLevelWebLogReplyId;
	}

	public void setOneLevelWebLogReplyId(Integer oneLevelWebLogReplyId) {
		this.oneLevelWebLogReplyId = oneLevelWebLogReplyId;
	}

	public Integer getSendUserId() {
		return sendUserId;
	}

	public void setSendUserId(Integer sendUserId) {
		this.sendUserId = sendUserId;
	}

	public String getSendUserName() {
		return sendUserName;
	}

	public void setSendUserName(String sendUserName) {
		this.sendUserName = sendUserName;
	}

	public Integer getToUserId() {
		return toUserId;
	}

	public void setToUserId(Integer toUserId) {
		this.toUserId = toUserId;
	}

	public String getToUserName() {
		return toUserName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only webLogReplyId feeds the hash, matching equals; for id 7 the result is 31 * 1 + 7 =
		// 38, and a null id gives 31.
		result = prime * result + ((webLogReplyId == null) ? 0 : webLogReplyId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof JournalReply))
			return false;
		JournalReply other = (JournalReply) obj;
		// Two replies whose webLogReplyId are both null compare equal here, whatever their
		// content, so replies without an id collapse together as keys in sets or maps.
		if (webLogReplyId == null) {
			if (other.webLogReplyId != null)
				return false;
		} else if (!webLogReplyId.equals(other.webLogReplyId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints ids, content, time and sender and recipient fields only; the parent reply,
		// journal, sender User and child list are left out.
		return "JournalReply " + "[webLogReplyId=" + webLogReplyId + ", webLogId=" + webLogId + ", parentWebLogReplyId="
				+ parentWebLogReplyId + ", oneLevelWebLogReplyId=" + oneLevelWebLogReplyId + ", replyContent="
				+ replyContent + ", createTime=" + createTime + ", sendUserId=" + sendUserId + ", sendUserName="
				+ sendUserName + ", toUserId=" + toUserId + ", toUserName=" + toUserName + "]";
	}

}
