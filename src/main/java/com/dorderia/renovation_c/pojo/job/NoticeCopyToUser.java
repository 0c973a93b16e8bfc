/*
 * Records one user a notice is copied to, with whether and when that user read it and an optional
 * loaded User. Equality and hashing cover noticeId, userId and the read flag, but not readTime or
 * user.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

/**
 * 公告--抄送人
 */
public class NoticeCopyToUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer noticeId;

	private Integer userId;

	/**
	 * 是否已读
	 */
	private boolean readed = false;

	/**
	 * 阅读时间
	 */
	private long readTime;

	/**
	 * Not part of equals or hashCode, only of toString.
	 */
	private User user;

	public long getReadTime() {
		return readTime;
	}

	public void setReadTime(long readTime) {
		this.readTime = readTime;
	}

	public Integer getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(Integer noticeId) {
		this.noticeId = noticeId;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public boolean getReaded() {
		return readed;
	}

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((noticeId == null) ? 0 : noticeId.hashCode());
		// The read flag is part of the hash, so calling setReaded while the object is in a HashSet
		// or is a HashMap key leaves it in the wrong bucket; with noticeId 1, unread, userId 2 the
		// result is ((31 + 1) * 31 + 1237) * 31 + 2 = 69101.
		result = prime * result + (readed ? 1231 : 1237);
		result = prime * result + ((userId == null) ? 0 : userId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof NoticeCopyToUser))
			return false;
		NoticeCopyToUser other = (NoticeCopyToUser) obj;
		if (noticeId == null) {
			if (other.noticeId != null)
				return false;
		} else if (!noticeId.equals(other.noticeId))
			return false;
		// The same notice and user compare unequal when one copy is read and the other is not.
		if (readed != other.readed)
			return false;
		if (userId == null) {
			if (other.userId != null)
				return false;
		} else if (!userId.equals(other.userId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "NoticeCopyToUser [noticeId=" + noticeId + ", userId=" + userId + ", readed=" + readed + ", readTime="
				+ readTime + ", user=" + user + "]";
	}

}
