/*
 * Stores one row per chat group, holding its name, manager, project, last message and unread
 * counters, as a LitePal model class that is marked deprecated. Saving goes through saveOrUpdate,
 * which first looks the group up by groupId and inserts only when no row with that id exists, so
 * an existing row is never changed by it. Group lists are read in pages, ordered by unreadTime
 * with the latest first.
 */
package com.jalvotor.im.dao.entity;

import java.util.List;

import org.litepal.crud.DataSupport;

@Deprecated
public class GroupEntity extends DataSupport {

    private long groupId;
    private String groupName;
    private int managerUserId;
    private long createTime;
    //所属项目id
    private int projectId;
    private int unreadNum;
    /**
     * This is the sort key that findGroupEntityList pages by, descending.
     */
    private long unreadTime;
    private String lastMessage;
    private int unreadCustomerMessageNum;
    private int unreadColleagueMessageNum;
    private boolean deleteFlag;

    /**
     * Returns true only when a new row was inserted; if a row with the same groupId already
     * exists, nothing is written and false comes back, so edits to an existing group are not
     * stored by this call.
     */
    public boolean saveOrUpdate() {
        GroupEntity groupEntity = getGroupEntity(groupId);
        if (groupEntity == null) {
            return save();
        }
        return false;
    }

    /**
     * Returns the first row whose groupId matches, or null when there is none; saveOrUpdate relies
     * on that null to decide whether to insert.
     */
    private GroupEntity getGroupEntity(long groupId) {
        GroupEntity groupEntity = null;
        List<GroupEntity> groupEntityList = DataSupport.where("groupId = ?",
                "" + groupId).find(GroupEntity.class);
        if (groupEntityList != null && groupEntityList.size() > 0) {
            groupEntity = groupEntityList.get(0);
        }
        return groupEntity;
    }

    public static List<GroupEntity> findGroupEntityList(int firstResult, int maxResult) {
        // Paging starts at the latest unread time, so firstResult 0 with maxResult 20 gives the 20
        // groups with the most recent unreadTime, and firstResult 20 gives the next 20.
        List<GroupEntity> groupEntityList = DataSupport.order("unreadTime desc").limit(maxResult)
                .offset(firstResult).find(GroupEntity.class);

        return groupEntityList;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getManagerUserId() {
        return managerUserId;
    }

    public void setManagerUserId(int managerUserId) {
        this.managerUserId = managerUserId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public long getUnreadTime() {
        return unreadTime;
    }

    public void setUnreadTime(long unreadTime) {
        this.unreadTime = unreadTime;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnreadCustomerMessageNum() {
        return unreadCustomerMessageNum;
    }

    public void setUnreadCustomerMessageNum(int unreadCustomerMessageNum) {
        this.unreadCustomerMessageNum = unreadCustomerMessageNum;
    }

    public int getUnreadColleagueMessageNum() {
        return unreadColleagueMessageNum;
    }

    public void setUnreadColleagueMessageNum(int unreadColleagueMessageNum) {
        this.unreadColleagueMessageNum = unreadColleagueMessageNum;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
