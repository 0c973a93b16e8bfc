/*
 * Describes a task inside a project: topic and content, author, publish and end times, a status
 * string, lists of assigned users, images, copied-to users, replies and user records, and id lists
 * of who is executing or done. getTaskPerformState turns a status string into a display label,
 * defaulting to the pending label. Equality and hashing use taskId alone, so two tasks with the
 * same id are equal even when their lists differ.
 */
package com.dorderia.renovation_c.pojo.job;

import com.dorderia.renovation_c.retrofit.WorkBaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务
 */
public class Task extends WorkBaseBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Integer taskId;
	
	private Integer projectId;
	
	private Integer acceptanceId;
	
	private String taskTopic;
	
	private String taskContent;
	
	/**
	 * Collection fields start as empty lists, so a fresh Task can be iterated without null checks
	 * until a setter replaces one with null.
	 */
	private List<TaskUser> taskUsers = new ArrayList<TaskUser>();
	
	private List<TaskImage> taskImages = new ArrayList<TaskImage>();
	
	private List<TaskCopyToUser> taskCopyToUsers = new ArrayList<TaskCopyToUser>();
	
	private List<TaskReply> taskReplys = new ArrayList<TaskReply>();
	
	private List<TaskUserRecord> taskUserRecords = new ArrayList<TaskUserRecord>();
	
	private Integer authorId;
	
	private User author;
	
	private long publishTime;
	
	private long endTime;
	
	private Integer parentTaskReplyId;
	
	/**
	 * New tasks start in UNEXECUTE; the field is a free string, and setTaskStatus stores any value
	 * without checking it against the constants.
	 */
	private String taskStatus = UNEXECUTE;
	
	/**
	 * 执行中人员Id List
	 */
	private List<Integer> executingList;
	
	/**
	 * 已完成人员Id List
	 */
	private List<Integer> finishedList;

	private int replyNum;
	
	/**
	 * 任务执行过程-等待完成
	 */
	public static final String UNEXECUTE = "UNEXECUTE";
	
	/**
	 * 任务执行过程-执行中
	 */
	public static final String EXECUTING = "EXECUTING";
	
	/**
	 * 任务执行过程-已完成
	 */
	public static final String FINISHED = "FINISHED";
	
	/**
	 * 任务执行过程-已失败
	 */
	public static final String DEFEAT = "DEFEAT";
	
	/**
	 * Compares the argument against the four status constants with equals called on the constant,
	 * so a null argument does not throw; null or any unknown string falls through to the same
	 * label as UNEXECUTE. For example FINISHED maps to the completed label and "PAUSED" to the
	 * pending one.
	 */
	public static final String getTaskPerformState(String performUserCount) {

		if (UNEXECUTE.equals(performUserCount)) {
			return "等待完成";
		} else if (EXECUTING.equals(performUserCount)) {
			return "任务执行中";
		} else if (FINISHED.equals(performUserCount)) {
			return "任务已完成";
		} else if (DEFEAT.equals(performUserCount)) {
			return "任务失败";
		} else {
			return "等待完成";
		}
	}

	public int getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(int replyNum) {
		this.replyNum = replyNum;
	}

	public Integer getTaskId() {
		return taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public String getTaskTopic() {
		return taskTopic;
	}

	public void setTaskTopic(String taskTopic) {
		this.taskTopic = taskTopic;
	}

	public String getTaskContent() {
		return taskContent;
	}

	public void setTaskContent(String taskContent) {
		this.taskContent = taskContent;
	}

	/**
	 * Unlike the other list fields, executingList and finishedList are not initialised, so their
	 * getters return null until set.
	 */
	public List<Integer> getExecutingList() {
		return executingList;
	}

	public void setExecutingList(List<Integer> executingList) {
		this.executingList = executingList;
	}

	public List<Integer> getFinishedList() {
		return finishedList;
	}

	public void setFinishedList(List<Integer> finishedList) {
		this.finishedList = finishedList;
	}

	public List<TaskUser> getTaskUsers() {
		return taskUsers;
	}

	public void setTaskUsers(List<TaskUser> taskUsers) {
		this.taskUsers = taskUsers;
	}

	public void setParentTaskReplyId(Integer parentTaskReplyId) {
		this.parentTaskReplyId = parentTaskReplyId;
	}
	
	public Integer getParentTaskReplyId() {
		return parentTaskReplyId;
	}

	public List<TaskCopyToUser> getTaskCopyToUsers() {
		return taskCopyToUsers;
	}

	public void setTaskCopyToUsers(List<TaskCopyToUser> taskCopyToUsers) {
		this.taskCopyToUsers = taskCopyToUsers;
	}

	public List<TaskReply> getTaskReplys() {
		return taskReplys;
	}

	public void setTaskReplys(List<TaskReply> taskReplys) {
		this.taskReplys = taskReplys;
	}

	public List<TaskUserRecord> getTaskUserRecords() {
		return taskUserRecords;
	}

	public void setTaskUserRecords(List<TaskUserRecord> taskUserRecords) {
		this.taskUserRecords = taskUserRecords;
	}

	public User getAuthor() {
		return author;
	}

	public void setAuthor(User author) {
		this.author = author;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}

	public Integer getAuthorId() {
		return authorId;
	}

	public void setAuthorId(Integer authorId) {
		this.authorId = authorId;
	}

	public Integer getProjectId() {
		return projectId;
	}

	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}

	public Integer getAcceptanceId() {
		return acceptanceId;
	}

	public void setAcceptanceId(Integer acceptanceId) {
		this.acceptanceId = acceptanceId;
	}

	public List<TaskImage> getTaskImages() {
		return taskImages;
	}

	public void setTaskImages(List<TaskImage> taskImages) {
		this.taskImages = taskImages;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hash uses only taskId, matching equals; taskId 5 gives 31 * 1 + 5 = 36 and a null id
		// gives 31.
		result = prime * result + ((taskId == null) ? 0 : taskId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Task))
			return false;
		Task other = (Task) obj;
		// Tasks whose taskId is null are all equal to one another, whatever their content.
		if (taskId == null) {
			if (other.taskId != null)
				return false;
		} else if (!taskId.equals(other.taskId))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		// Includes every initialised list field, so each element's toString runs and a task with
		// many users or replies yields a long string; the author object is left out.
		return "Task [taskId=" + taskId + ", projectId=" + projectId + ", acceptanceId=" + acceptanceId + ", taskTopic=" + taskTopic + ", taskContent=" + taskContent + ", taskUsers="
				+ taskUsers + ", taskImages=" + taskImages + ", taskCopyToUsers=" + taskCopyToUsers + ", taskReplys=" + taskReplys + ", taskUserRecords=" + taskUserRecords +", replyNum =" + replyNum
				+ ", authorId=" + authorId + ", publishTime=" + publishTime + ", endTime=" + endTime + ", taskStatus=" + taskStatus + "]";
	}
	
}
