/*
 * Carries one reply row that may belong to either a journal or a task: a journal-side id set
 * (webLogReplyId, webLogId, parent and first-level ids) sits beside a task-side set (taskReplyId,
 * taskId, parent and first-level ids), plus content, time, sender, recipient and a list of child
 * replies. The two id sets are independent fields with separate setters, and nothing links one to
 * the other. No equals, hashCode or toString override exists, so instances compare by identity.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;
import java.util.List;

public class ReplyList implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer webLogReplyId;

	private Integer webLogId;

	private Integer parentWebLogReplyId;
	
	private Integer oneLevelWebLogReplyId;
	
	/**
	 * Parent is typed as a TaskReply and is set independently of parentTaskReplyId.
	 */
	private TaskReply parentTaskReply;
	
	private String replyContent;

	private long createTime;
	
	private Task task;

	private User sendUser;

	/**
	 * Child replies nested under this one; stays null until setChildrenReply is called.
	 */
	private List<ChildrenReply> childrenReply;

	/**
	 * Task-side ids, kept apart from the journal-side ids declared above.
	 */
	private Integer taskReplyId;
    private Integer taskId;
	private Integer parentTaskReplyId;
	private Integer oneLevelTaskReplyId;
	/**
	 * Flat sender and recipient ids and names, stored independently of the sendUser object.
	 */
	private Integer sendUserId;
	private String sendUserName;
	private Integer toUserId;
	private String toUserName;

	public List<ChildrenReply> getChildrenReply() {
		return childrenReply;
	}

	public void setChildrenReply(List<ChildrenReply> childrenReply) {
		this.childrenReply = childrenReply;
	}

	public Integer getTaskReplyId() {
		return taskReplyId;
	}

	public void setTaskReplyId(Integer taskReplyId) {
		this.taskReplyId = taskReplyId;
	}

	public Integer getTaskId() {
		return taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public Integer getParentWebLogReplyId() {
		return parentWebLogReplyId;
	}

	public void setParentWebLogReplyId(Integer parentWebLogReplyId) {
		this.parentWebLogReplyId = parentWebLogReplyId;
	}

	public Integer getParentTaskReplyId() {
		return parentTaskReplyId;
	}

	public void setParentTaskReplyId(Integer parentTaskReplyId) {
		this.parentTaskReplyId = parentTaskReplyId;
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

	public User getSendUser() {
		return sendUser;
	}

	public void setSendUser(User sendUser) {
		this.sendUser = sendUser;
	}

	public TaskReply getParentTaskReply() {
		return parentTaskReply;
	}

	public void setParentTaskReply(TaskReply parentTaskReply) {
		this.parentTaskReply = parentTaskReply;
	}

	public int getOneLevelWebLogReplyId() {
		return oneLevelWebLogReplyId;
	}

	/**
	 * Takes a primitive int, so this setter can never store null; the field is null only while it
	 * has never been set.
	 */
	public void setOneLevelWebLogReplyId(int oneLevelWebLogReplyId) {
		this.oneLevelWebLogReplyId = oneLevelWebLogReplyId;
	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	public Integer getOneLevelTaskReplyId() {
		return oneLevelTaskReplyId;
	}

	public void setOneLevelTaskReplyId(Integer oneLevelTaskReplyId) {
		this.oneLevelTaskReplyId = oneLevelTaskReplyId;
	}

	public int getWebLogId() {
		return webLogId;
	}

	/**
	 * Same as the other int setters: a value always replaces the null the field starts with.
	 */
	public void setWebLogId(int webLogId) {
		this.webLogId = webLogId;
	}


	public int getWebLogReplyId() {
		return webLogReplyId;
	}

	public void setWebLogReplyId(int webLogReplyId) {
		this.webLogReplyId = webLogReplyId;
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
}
