/*
 * Serializable daily log entry with an author, today's summary, tomorrow's plan, a project id, a
 * publish time, images, copied-to users and replies. Identity rests on webLogId alone, and
 * toString prints the nested lists.
 */
package com.dorderia.renovation_c.pojo.job;

import com.dorderia.renovation_c.retrofit.WorkBaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Journal extends WorkBaseBean  implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer webLogId;
	    
	private Integer authorId;
	    
	private User author;
	    
	private String todaySummary;
	    
	private String tomorrowPlan;
	    
	private Integer projectId;
	    
	private long publishTime;
	    
	/**
	 * The three lists are final and start empty, so they are never null; only webLogImages has a
	 * getter, while the other two appear only in toString.
	 */
	private final List<WebLogImage> webLogImages = new ArrayList<WebLogImage>();

	private final List<WebLogCopyToUser> webLogCopyToUsers = new ArrayList<WebLogCopyToUser>();

	private final List<JournalReply> journalReplies = new ArrayList<JournalReply>();
	public Integer getWebLogId() {
		return webLogId;
	}

	public void setWebLogId(Integer webLogId) {
		this.webLogId = webLogId;
	}

	public String getTodaySummary() {
		return todaySummary;
	}

	public void setTodaySummary(String todaySummary) {
		this.todaySummary = todaySummary;
	}

	public String getTomorrowPlan() {
		return tomorrowPlan;
	}

	public void setTomorrowPlan(String tomorrowPlan) {
		this.tomorrowPlan = tomorrowPlan;
	}

	public Integer getProjectId() {
		return projectId;
	}

	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public Integer getAuthorId() {
		return authorId;
	}

	public void setAuthorId(Integer authorId) {
		this.authorId = authorId;
	}

	public User getAuthor() {
		return author;
	}

	public void setAuthor(User author) {
		this.author = author;
	}

	/**
	 * Returns the live list, not a copy, so callers add or remove images on this Journal directly.
	 */
	public List<WebLogImage> getWebLogImages() {
		return webLogImages;
	}

	private int replyNum;

	public int getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(int replyNum) {
		this.replyNum = replyNum;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: webLogId 12 gives 31*1+12 = 43; a null id gives 31.
		result = prime * result
				+ ((webLogId == null) ? 0 : webLogId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof lets a subclass instance equal a Journal with the same webLogId; two null ids
		// are also equal.
		if (!(obj instanceof Journal))
			return false;
		Journal other = (Journal) obj;
		if (webLogId == null) {
			if (other.webLogId != null)
				return false;
		} else if (!webLogId.equals(other.webLogId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Each list element's own toString is called, so large lists make long output; author and
		// replyNum are not printed.
		return "Journal [webLogId=" + webLogId + ", authorId=" + authorId
				+ ", todaySummary=" + todaySummary + ", tomorrowPlan="
				+ tomorrowPlan + ", projectId=" + projectId + ", publishTime="
				+ publishTime + ", webLogImages=" + webLogImages
				+ ", webLogCopyToUsers=" + webLogCopyToUsers
				+ ", journalReplies=" + journalReplies + "]";
	}
	    
}
