package com.jalvotor.im.dao.entity;

import android.content.ContentValues;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ProjectEntity extends DataSupport {

    public static final String PROJECT_STATUS_BE_COMPLETED = "ARCHIVE";

    private long id;
    private long projectId;
    private String projectName;
    private String customerNumber;
    private boolean disturbFlag;
    private long createTime;
    private String deleted = "N";
    private String lastMessage;
    private long lastMessageFromGroupId;
    private int unreadWorkNum;
    private int unreadCustomerNum;
    private long workGroupId;
    private long customerGroupId;
    private long lastMessageTime;
    private long userId;
    private String projectStatus;
    private int lastMessageStatus;
    private String messageId;
    private String customerName;
    private String contractNumber;
    private int companyId;

    public boolean insert() {
        checkFieldIsValid();
        boolean result = false;
        ProjectEntity entity = getProjectEntity(projectId);
        if (entity == null) {
            result = save();
        } else if (projectStatus.equals(PROJECT_STATUS_BE_COMPLETED)) {
            if (!PROJECT_STATUS_BE_COMPLETED.equals(entity.getProjectStatus())) {
                ContentValues values = new ContentValues();
                values.put("projectStatus", PROJECT_STATUS_BE_COMPLETED);
                update(ProjectEntity.class, values, entity.id);
            }
        }
        return result;
    }


    public static void delete(long groupId) {
        ProjectEntity entity = getProjectEntity(groupId);
        if (entity != null) {
            entity.delete();
        }
    }

    public static void softDelete(long groupId) {
        ProjectEntity entity = getProjectEntity(groupId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("deleted", "Y");
            update(ProjectEntity.class, values, entity.id);
        }
    }

    public static void updateDeletedIsN(long projectId) {
        ContentValues values = new ContentValues();
        values.put("deleted", "N");
        update(ProjectEntity.class, values, projectId);
    }

    public static boolean updateUnreadMessageNumber(long groupId, boolean isCustomerGroup, int number) {
        boolean result = true;
        ProjectEntity entity = getProjectEntity(groupId);
        if (entity == null) {
            result = false;
        } else {
            if ((isCustomerGroup && number == entity.getUnreadCustomerNum())
                    || (!isCustomerGroup && number == entity.getUnreadWorkNum())){
                return result;
            }
            ContentValues values = new ContentValues();
            if(isCustomerGroup) {
                values.put("unreadCustomerNum", number);
            } else {
                values.put("unreadWorkNum", number);
            }
            if(update(ProjectEntity.class, values, entity.id) <= 0) {
                result = false;
            }
        }
        return result;
    }

    public static void updateDisturbFlag(long groupId, boolean disturbFlag) {
        ProjectEntity entity = getProjectEntityByGroupId(groupId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("disturbFlag", disturbFlag);
            update(ProjectEntity.class, values, entity.id);
        }
    }

    public static void updateLastMessage(String messageId, String lastMessage, long groupId, long lastMessageTime,
                                         boolean addUnreadNum) {
        ProjectEntity entity = getProjectEntityByGroupId(groupId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("messageId", messageId);
            values.put("lastMessage", lastMessage);
            values.put("lastMessageTime", lastMessageTime);
            if (addUnreadNum) {
                if (groupId == entity.workGroupId) {
                    values.put("unreadWorkNum", entity.unreadWorkNum + 1);
                } else {
                    values.put("lastMessageStatus", 0);
                    values.put("unreadCustomerNum", entity.unreadCustomerNum + 1);
                }
            }
            update(ProjectEntity.class, values, entity.id);
        }
    }

    public static void updateLastMessageStatus(String messageId, int status) {
        ContentValues values = new ContentValues();
        values.put("lastMessageStatus", status);
        updateAll(ProjectEntity.class, values, "messageId = ?", messageId);
    }

    public static ProjectEntity getProjectEntityByGroupId(long groupId) {
        ProjectEntity entity = null;
        List<ProjectEntity> entityList = DataSupport.where("workGroupId = ?",
                "" + groupId).find(ProjectEntity.class);
        if (entityList != null && entityList.size() > 0) {
            entity = entityList.get(0);
        } else {
            entityList = DataSupport.where("customerGroupId = ?", "" + groupId).find(ProjectEntity.class);
            if (entityList != null && entityList.size() > 0) {
                entity = entityList.get(0);
            }
        }
        return entity;
    }

    public static List<ProjectEntity> findList(int firstResult, int maxResult) {
        List<ProjectEntity> list = DataSupport.where("deleted = ? ", "N").order("lastMessageTime desc")
                .limit(maxResult).offset(firstResult).find(ProjectEntity.class);
        return list;
    }

    public static void modifyProjectStatus(long projectId, String projectStatus) {
        ContentValues values = new ContentValues();
        values.put("projectStatus", projectStatus);
        DataSupport.updateAll(ProjectEntity.class, values, "projectId = ?", ""
                + projectId);
    }

    private void checkFieldIsValid() {
        if (projectId <= 0) {
            throw new RuntimeException("projectId must bigger than 0 ");
        } else if (projectName == null || "".equals(projectName)) {
            throw new RuntimeException("projectName must not empty. ");
        } else if (customerNumber == null || "".equals(customerNumber)) {
            throw new RuntimeException("customerNumber must not empty. ");
        } else if (workGroupId <= 0 && customerGroupId <= 0) {
            throw new RuntimeException("workGroupId or customerGroupId must bigger than 0 ");
        }
    }

    private static ProjectEntity getProjectEntity(long projectId) {
        ProjectEntity entity = null;
        List<ProjectEntity> entityList = DataSupport.where("projectId = ?", "" + projectId).find(ProjectEntity.class);
        if (entityList != null && entityList.size() > 0) {
            entity = entityList.get(0);
        }
        return entity;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public boolean isDisturbFlag() {
        return disturbFlag;
    }

    public void setDisturbFlag(boolean disturbFlag) {
        this.disturbFlag = disturbFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageFromGroupId() {
        return lastMessageFromGroupId;
    }

    public void setLastMessageFromGroupId(long lastMessageFromGroupId) {
        this.lastMessageFromGroupId = lastMessageFromGroupId;
    }

    public int getUnreadWorkNum() {
        return unreadWorkNum;
    }

    public void setUnreadWorkNum(int unreadWorkNum) {
        this.unreadWorkNum = unreadWorkNum;
    }

    public int getUnreadCustomerNum() {
        return unreadCustomerNum;
    }

    public void setUnreadCustomerNum(int unreadCustomerNum) {
        this.unreadCustomerNum = unreadCustomerNum;
    }

    public long getWorkGroupId() {
        return workGroupId;
    }

    public void setWorkGroupId(long workGroupId) {
        this.workGroupId = workGroupId;
    }

    public long getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(long customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public int getLastMessageStatus() {
        return lastMessageStatus;
    }

    public void setLastMessageStatus(int lastMessageStatus) {
        this.lastMessageStatus = lastMessageStatus;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
