/*
 * Serializable record of one media item attached to an announcement, with three URLs and a video
 * flag. Identity rests on announcementImageId alone: equals and hashCode ignore every other field.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

public class AnnouncementImage implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer announcementImageId;

	private Integer announcementId;

	private String originalImageUrl;
	
	private String thumbnailUrl;

	private String watermarkImageUrl;


	/**
	 * Boxed, so it can be null; unboxing a null result of getVideoFile into a boolean throws
	 * NullPointerException.
	 */
	private Boolean videoFile;

	public Integer getAnnouncementImageId() {
		return announcementImageId;
	}

	public void setAnnouncementImageId(Integer announcementImageId) {
		this.announcementImageId = announcementImageId;
	}

	public Integer getAnnouncementId() {
		return announcementId;
	}

	public void setAnnouncementId(Integer announcementId) {
		this.announcementId = announcementId;
	}
	
	

	public void setOriginalImageUrl(String originalImageUrl) {
		this.originalImageUrl = originalImageUrl;
	}

	public String getOriginalImageUrl() {
		return originalImageUrl;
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

	public void setVideoFile(Boolean videoFile)
	{
		this.videoFile = videoFile;
	}
	
	public Boolean getVideoFile()
	{
		return videoFile;
	}
	
	@Override
	public int hashCode() {
		// Example: a null id gives 31*1+0 = 31 and id 7 gives 38, so two objects equal by id share
		// a hash.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((announcementImageId == null) ? 0 : announcementImageId
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof lets a subclass instance equal an AnnouncementImage with the same id; two
		// null ids also count as equal.
		if (!(obj instanceof AnnouncementImage))
			return false;
		AnnouncementImage other = (AnnouncementImage) obj;
		if (announcementImageId == null) {
			if (other.announcementImageId != null)
				return false;
		} else if (!announcementImageId.equals(other.announcementImageId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Lists five fields but not videoFile, so two items that differ only in that flag print
		// the same.
		return "AnnouncementImage [announcementImageId=" + announcementImageId
				+ ", announcementId=" + announcementId + ", originalImageUrl="
				+ originalImageUrl + ", watermarkImageUrl=" + watermarkImageUrl
				+ ", thumbnailUrl=" + thumbnailUrl 
				+ "]";
	}
	
	

}
