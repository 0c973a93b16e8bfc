/*
 * Describes one media item attached to a notice: its own id, the owning notice id, three image
 * URLs and a boxed flag for video files. Equality and hashing use noticeImageId only, so the URLs
 * and the flag do not affect them.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

/**
 * 公告图片
 */
public class NoticeImage implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer noticeImageId;

	private Integer noticeId;

	private String originalImageUrl;

	private String thumbnailUrl;

	private String watermarkImageUrl;

	/**
	 * Boxed Boolean, so it stays null until set and callers that unbox the getter's result must
	 * allow for that.
	 */
	private Boolean videoFile;

	public Integer getNoticeImageId() {
		return noticeImageId;
	}

	public void setNoticeImageId(Integer noticeImageId) {
		this.noticeImageId = noticeImageId;
	}

	public Integer getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(Integer noticeId) {
		this.noticeId = noticeId;
	}

	public String getOriginalImageUrl() {
		return originalImageUrl;
	}

	public void setOriginalImageUrl(String originalImageUrl) {
		this.originalImageUrl = originalImageUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getWatermarkImageUrl() {
		return watermarkImageUrl;
	}

	public void setWatermarkImageUrl(String watermarkImageUrl) {
		this.watermarkImageUrl = watermarkImageUrl;
	}

	public void setVideoFile(Boolean videoFile){
		this.videoFile = videoFile;
	}

	public Boolean getVideoFile(){
		return this.videoFile;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the image id is hashed; for id 3 the result is 31 * 1 + 3 = 34, and every item
		// still lacking an id hashes to 31.
		result = prime * result + ((noticeImageId == null) ? 0 : noticeImageId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof NoticeImage))
			return false;
		NoticeImage other = (NoticeImage) obj;
		// Items with no id yet are all equal to each other, whatever their URLs or notice.
		if (noticeImageId == null) {
			if (other.noticeImageId != null)
				return false;
		} else if (!noticeImageId.equals(other.noticeImageId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Lists the two ids and the three URLs; videoFile is not printed.
		return "NoticeImage [noticeImageId=" + noticeImageId + ", noticeId=" + noticeId + ", originalImageUrl=" + originalImageUrl
				+ ", watermarkImageUrl=" + watermarkImageUrl + ", thumbnailUrl=" + thumbnailUrl + "]";
	}

}
