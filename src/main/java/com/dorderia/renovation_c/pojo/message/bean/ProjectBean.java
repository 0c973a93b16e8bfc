package com.dorderia.renovation_c.pojo.message.bean;

import com.jalvotor.im.dao.entity.ProjectEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Project with at most two groups: a work group and a customer group. The list order follows
 * compareTo.
 */
public class ProjectBean implements Serializable, Comparable<ProjectBean> {
	private static final long serialVersionUID = 8036556476616187064L;

	private long projectId;
	private String projectName;
	/**
	 * This default survives only on the no-arg constructor path, because the entity constructor
	 * overwrites it.
	 */
	private String customerNumber = "FFDE123456";
	private String customerName;
	private boolean onbuilding;

	public static final String TYPE_PROJECT = "project";
	public static final String TYPE_WORK = "work";
	private static final String STATUS_ARCHIVE = "ARCHIVE";

	/**
	 * Only TYPE_WORK changes ordering. Every other type sorts like a project.
	 */
	private String type = TYPE_PROJECT;

	/**
	 * 是否免打扰
	 */
	private boolean disturbFlag;

	private boolean isAtMe;

	public boolean isAtMe() {
		return isAtMe;
	}

	public void setAtMe(boolean atMe) {
		isAtMe = atMe;
	}

	private String contractNumber;
	private String projectStatus;
	private String lastMessage;//时间最近的那一条消息。
	/**
	 * The entity constructor fills this from the entity's last message time and leaves
	 * lastMessageTime at 0.
	 */
	private long unreadTime;//最后一条消息时间（该消息，可能没有未读）
	private List<GroupBean> groupList;
	private int unreadCustomerNum; //  客服群未读数目
	private int unreadWorkNum; //  项目群未读数目

	private long lastMessageTime;
	private long lastMessageGroupId;
	private int lastMessageStatus;

	public ProjectBean(ProjectEntity project) {
		this.projectId = project.getProjectId();
		this.projectName = project.getProjectName();
		this.customerNumber = project.getCustomerNumber();
		this.projectStatus = project.getProjectStatus();
		this.customerName = project.getCustomerName();
		this.disturbFlag = project.isDisturbFlag();
		this.lastMessage = project.getLastMessage();
		this.unreadTime = project.getLastMessageTime();
		this.lastMessageGroupId = project.getLastMessageFromGroupId(); //最后一条消息所在群id
		this.unreadCustomerNum = project.getUnreadCustomerNum();
		this.unreadWorkNum = project.getUnreadWorkNum();
		this.lastMessageStatus = project.getLastMessageStatus();
		// The work group is added before the customer group. An id of 0 or below means that group
		// is absent, so this list may be empty but is never null.
		List<GroupBean> groupBeanList = new ArrayList<>();
		//如果有项目群的群id.
		long workGroupId = project.getWorkGroupId();
		if (workGroupId > 0) {
			GroupBean group = new GroupBean();
			group.setGroupId(workGroupId);
			group.setGroupType(GroupBean.GROUP_TYPE_WORK);
			// Group unread counts repeat unreadWorkNum and unreadCustomerNum.
			group.setUnreadNum(project.getUnreadWorkNum());
			group.setGroupName(project.getProjectName());
			groupBeanList.add(group);
		}
		//如果有客服群的群id.
		long customerGroupId = project.getCustomerGroupId();
		if (customerGroupId > 0) {
			GroupBean group = new GroupBean();
			group.setGroupId(customerGroupId);
			group.setGroupName(project.getProjectName());
			// Only the customer group gets companyId. The work group keeps 0.
			group.setCompanyId(project.getCompanyId());
			group.setGroupType(GroupBean.GROUP_TYPE_CUSTOMER);
			group.setUnreadNum(project.getUnreadCustomerNum());
			groupBeanList.add(group);
		}
		this.groupList = groupBeanList;
	}

	public ProjectBean() {
	}

	public ProjectEntity toProjectEntity() {
		ProjectEntity p = new ProjectEntity();
		p.setProjectStatus(projectStatus);
		p.setProjectId(projectId);
		p.setCustomerName(customerName);
		p.setProjectName(projectName);
		p.setCustomerNumber(customerNumber);
		// companyId and lastMessageTime are taken from the first group in the list.
		if (groupList != null && groupList.size() > 0) {
			p.setCompanyId(groupList.get(0).getCompanyId());
			p.setLastMessageTime(groupList.get(0).getCreateTime());
			// If two groups share a type, the later one's id is the one kept.
			for (GroupBean group : groupList) {
				if (GroupBean.GROUP_TYPE_CUSTOMER.equals(group.getGroupType())) {
					p.setCustomerGroupId(group.getGroupId());
				} else if (GroupBean.GROUP_TYPE_WORK.equals(group.getGroupType())) {
					p.setWorkGroupId(group.getGroupId());
				}
			}
		}
		return p;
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

	public List<GroupBean> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<GroupBean> groupList) {
		this.groupList = groupList;
	}

	public long getProjectId() {
		return projectId;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectStatus() {
		return projectStatus;
	}

	public void setProjectStatus(String projectStatus) {
		this.projectStatus = projectStatus;
	}

	public boolean isOnbuilding() {
		return onbuilding;
	}

	public void setOnbuilding(boolean onbuilding) {
		this.onbuilding = onbuilding;
	}

	/*********************************************
	 * item顺序依次为 工作群 > 其余 > 归档项目，其余按最近消息时间排序
	 * @param another
	 */
	@Override
	public int compareTo(ProjectBean another) {

		/**
		 * 优先工作群
 		 */
		if (another != null) {
			// Order: work type first, then archived projects last, then positive unreadTime before
			// non-positive, newer before older. Example: unreadTime 200 against 100 gives -1, so
			// 200 sorts first.
			if (TYPE_WORK.equals(type)) {
				return -1;
			} else if (TYPE_WORK.equals(another.getType())) {
				return 1;
			} else if (STATUS_ARCHIVE.equals(projectStatus) && !STATUS_ARCHIVE.equals(another.getProjectStatus())) {
				return 1;
			} else if (STATUS_ARCHIVE.equals(another.getProjectStatus()) && !STATUS_ARCHIVE.equals(projectStatus)) {
				return -1;
			} else if (unreadTime > 0 && another.unreadTime > 0) return categoryByTime(another);
			else if (unreadTime > 0 && another.unreadTime <= 0) return -1;
			else if (another.unreadTime > 0 && unreadTime <= 0) return 1;
			else {
				// This branch is reached only when neither unreadTime is positive. When another
				// has groups, this bean's groupList must be non-empty, because get(0) is read.
				List<GroupBean> anotherGroups = another.getGroupList();
				if (anotherGroups == null || anotherGroups.isEmpty()
						|| anotherGroups.get(0).getCreateTime() <= groupList.get(0).getCreateTime()) {
					return -1;
				}
			}
		}
		return 1;
	}

	/**
	 * 时间优先
	 *
	 * @param another
	 * @return
	 */
	private int categoryByTime(ProjectBean another) {
		// Equal unreadTime returns -1, not 0.
		if (another.unreadTime > unreadTime) {
			return 1;
		}
		return -1;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public boolean isDisturbFlag() {
		return disturbFlag;
	}

	public void setDisturbFlag(boolean disturbFlag) {
		this.disturbFlag = disturbFlag;
	}

	public long getLastMessageGroupId() {
		return lastMessageGroupId;
	}

	public void setLastMessageGroupId(long lastMessageGroupId) {
		this.lastMessageGroupId = lastMessageGroupId;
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

	@Override
	public String toString() {
		// unreadNum is the sum of the work and customer unread counts.
		return "[projectId = " + projectId + ", groupList =" + groupList + ",unreadNum = "
				+ (getUnreadWorkNum() + getUnreadCustomerNum()) + "]";
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getLastMessageTime() {
		return lastMessageTime;
	}

	public void setLastMessageTime(long lastMessageTime) {
		this.lastMessageTime = lastMessageTime;
	}

	public int getLastMessageStatus() {
		return lastMessageStatus;
	}

	public void setLastMessageStatus(int lastMessageStatus) {
		this.lastMessageStatus = lastMessageStatus;
	}
}
