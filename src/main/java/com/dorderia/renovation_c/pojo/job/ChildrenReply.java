/*
 * Serializable node of a reply tree. Each reply holds its own child replies, sender and recipient,
 * content and creation time, plus two parallel id sets: one for web-log replies and one for task
 * discussion replies. Only getters and setters exist, with no equals or hashCode, so two replies
 * compare by reference.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;
import java.util.List;

public class ChildrenReply implements Serializable {
    /**
     * Declared explicitly, so adding a field does not by itself change the serialized form's
     * version check.
     */
    private static final long serialVersionUID = 1L;

    /**作为父日志的回复底下的回复内容的部分**/
    private List<ChildrenReply> childrenReply;
    /** 回复创建时间 */
    private long createTime;
    /** 一级日志回复id */
    private int oneLevelWebLogReplyId;
    /** 日志回复id */
    private int parentWebLogReplyId;
    //一级项目讨论id
    private int oneLevelTaskReplyId;
    //项目讨论id
    private int parentTaskReplyId;
    /** 回复内容 */
    private String replyContent;
    /** 发送用户id */
    private int sendUserId;
    /** 发送人用户名 */
    private String sendUserName;
    /** 接收人id */
    private int toUserId;
    /** 接收人名称 */
    private String toUserName;
    /** 日志id */
    private int webLogId;
    /** 日志回复id */
    private int webLogReplyId;
    /**
     * 项目id
     */
    private int taskId;
    /**
     * No comment names this id; like every int id here, it reads 0 until set.
     */
    private int taskReplyId;

    /**
     * Returns the stored list itself, or null if it was never set. Nesting has no depth limit, so
     * a full walk must recurse through each child's list.
     */
    public List<ChildrenReply> getChildrenReply() {
        return childrenReply;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setChildrenReply(List<ChildrenReply> childrenReply) {
        this.childrenReply = childrenReply;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getOneLevelWebLogReplyId() {
        return oneLevelWebLogReplyId;
    }

    public void setOneLevelWebLogReplyId(int oneLevelWebLogReplyId) {
        this.oneLevelWebLogReplyId = oneLevelWebLogReplyId;
    }

    public int getParentWebLogReplyId() {
        return parentWebLogReplyId;
    }

    public void setParentWebLogReplyId(int parentWebLogReplyId) {
        this.parentWebLogReplyId = parentWebLogReplyId;
    }

    public int getOneLevelTaskReplyId() {
        return oneLevelTaskReplyId;
    }

    public void setOneLevelTaskReplyId(int oneLevelTaskReplyId) {
        this.oneLevelTaskReplyId = oneLevelTaskReplyId;
    }

    public int getParentTaskReplyId() {
        return parentTaskReplyId;
    }

    public void setParentTaskReplyId(int parentTaskReplyId) {
        this.parentTaskReplyId = parentTaskReplyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    /**
     * Content is stored as given; null and empty strings are accepted.
     */
    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    /**
     * Names are stored separately from the ids, so setting an id does not update the matching
     * name.
     */
    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public int getWebLogId() {
        return webLogId;
    }

    public void setWebLogId(int webLogId) {
        this.webLogId = webLogId;
    }

    public int getWebLogReplyId() {
        return webLogReplyId;
    }

    public void setWebLogReplyId(int webLogReplyId) {
        this.webLogReplyId = webLogReplyId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskReplyId() {
        return taskReplyId;
    }

    public void setTaskReplyId(int taskReplyId) {
        this.taskReplyId = taskReplyId;
    }
}
