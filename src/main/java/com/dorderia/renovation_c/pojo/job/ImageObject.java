/*
 * Abstract Serializable base holding original, watermark, thumbnail and video URLs plus a video
 * flag. Fields are protected so subclasses set them directly. equals and hashCode are redeclared
 * abstract, so every concrete subclass must define its own identity.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

public abstract class ImageObject implements Serializable {
	
	private static final long serialVersionUID = 1L;

	protected String originalImageUrl;
	
	protected String watermarkImageUrl;
	
	protected String thumbnailUrl;
	
	protected String videoUrl;
	
	/**
	 * Primitive, so it reads false until setVideoFile is called and is never null.
	 */
	protected boolean videoFile;
	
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

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public boolean isVideoFile() {
		return videoFile;
	}

	public void setVideoFile(boolean videoFile) {
		this.videoFile = videoFile;
	}

	@Override
	public abstract boolean equals(Object arg0);

	@Override
	public abstract int hashCode();

	
}
