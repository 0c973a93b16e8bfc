/*
 * Base bean for a qualification record, with its id, owner id, image URLs and video fields that
 * subclasses reach directly through protected members. No equals or hashCode override exists, so
 * instances compare by identity.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

/**
 * 资质类--被继承
 */
public class Qualification implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 资质ID
	 */
	private int qualificationId;
	/**
	 * 资质拥有者ID
	 */
	private int qualificationUserId;

	/**
	 * Protected so subclasses can read and write the media fields without going through the
	 * accessors.
	 */
	protected String originalImageUrl;

	protected String watermarkImageUrl;

	protected String thumbnailUrl;

	protected String videoUrl;

	/**
	 * Primitive, so it reads false until set.
	 */
	protected boolean videoFile;
	/**
	 * 设置资质ID
	 * @param qualificationId
	 */
	public void setQualificationId(Integer qualificationId) {
		this.qualificationId = qualificationId;
	}
	/**
	 * 获取资质ID
	 * @return
	 */
	public Integer getQualificationId() {
		// Boxes the primitive field, so this never returns null and gives 0 before any id is set.
		return qualificationId;
	}
	/**
	 * 设置资质拥有者ID
	 * @param qualificationUserId 拥有者ID
	 */
	public void setQualificationUserId(Integer qualificationUserId) {
		this.qualificationUserId = qualificationUserId;
	}
	/**
	 * 获取资质拥有者ID
	 */
	public Integer getQualificationUserId() {
		// Same boxing as getQualificationId: 0 when no owner id has been set, never null.
		return qualificationUserId;
	}

	public String getOriginalImageUrl() {
		return originalImageUrl;
	}

	public void setOriginalImageUrl(String originalImageUrl) {
		this.originalImageUrl = originalImageUrl;
	}

	public String getWatermarkImageUrl() {
		return watermarkImageUrl;
	}

	public void setWatermarkImageUrl(String watermarkImageUrl) {
		this.watermarkImageUrl = watermarkImageUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getVideoUrl(){
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl){
		this.videoUrl = videoUrl;
	}

	public boolean getVideoFile() {
		return videoFile;
	}

	public void setVideoFile(boolean videoFile) {
		this.videoFile = videoFile;
	}
}
