/*
 * Serializable chat-group record that converts to and from the GroupEntity database entity and
 * sorts groups newest first by createTime. groupType separates project groups (WORK) from
 * customer-service groups (CUSTOMER). unreadNum lives only on this bean and is never copied to or
 * from the entity.
 */
package com.dorderia.renovation_c.pojo.message.bean;

import com.jalvotor.im.dao.entity.GroupEntity;

import java.io.Serializable;

public class GroupBean implements Serializable, Comparable<GroupBean> {

    private long groupId;
    private String groupName;
    private int managerUserId;
    private long createTime;
    private int projectId;
    private int companyId;
    private int unreadNum;



    public static final String GROUP_TYPE_WORK = "WORK";
    public static final String GROUP_TYPE_CUSTOMER = "CUSTOMER";

    //项目群(WORK)，客服群（CUSTOMER）
    private String groupType;

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }



    /**
     * Copies only the id, name, manager id and creation time; projectId, companyId, groupType and
     * unreadNum keep their defaults (0 or null) until set.
     */
    public GroupBean(GroupEntity groupEntity) {
        this.groupId = groupEntity.getGroupId();
        this.groupName = groupEntity.getGroupName();
        this.managerUserId = groupEntity.getManagerUserId();
        this.createTime = groupEntity.getCreateTime();
    }

    public GroupBean() {
    }

    /**
     * Builds a new entity with the id, name, creation time and projectId, always marking it not
     * deleted; managerUserId, companyId, groupType and unreadNum are not carried over.
     */
    public GroupEntity toGroupEntity() {
        GroupEntity group = new GroupEntity();
        group.setGroupId(groupId);
        group.setGroupName(groupName);
        group.setCreateTime(createTime);
        group.setDeleteFlag(false);
        group.setProjectId(projectId);
        return group;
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

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setUnreadNum(int unreadNum) {

        this.unreadNum = unreadNum;
    }

    /**
     * Sorting with this order puts newer groups first: a createTime of 200 against 100 gives -1,
     * so the group created at 200 comes before the one created at 100.
     */
    @Override
    public int compareTo(GroupBean another) {
        // Returns -1 when this group is strictly newer and 0 for equal times. Older groups and a
        // null argument give 1.
        if (another != null) {
            if (createTime > another.createTime) {
                return -1;
            }
            if (createTime == another.createTime) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public String toString() {
        return "GroupBean[groupId = " + groupId + ",groupType = " + groupType + ", groupName = " + groupName + "]";
    }
}
