/*
 * Holds the URLs and attachment fields of one image and passes them between components as a
 * Parcelable. writeToParcel writes the six strings in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is what the platform calls to rebuild single
 * instances and arrays. attachmentId and attachmentType have getters but no setters, so in the
 * shown code only the Parcel constructor fills them.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a site post, an acceptance, a complaint or a schedule, or a project attachment
 * (attachmentId, attachmentType, originalUrl).
 */
public class SiteDetailImgBean implements Parcelable {
	private String originalImageUrl;// 原图
	private String thumbnailUrl;// 缩略图
	private String watermarkImageUrl;// 水印图
	/**
	 * Kept apart from originalImageUrl; both are written to and read from the Parcel, so neither
	 * can be dropped from one side alone.
	 */
	private String originalUrl;
	private String attachmentId;
	private String attachmentType;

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

	public String getOriginalUrl() {
		return originalUrl;
	}

	public void setOriginalUrl(String originalUrl) {
		this.originalUrl = originalUrl;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public String getAttachmentType() {
		return attachmentType;
	}

	@Override
	public int describeContents() {
		// Returns 0 because every field is a plain String and none holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must match the read order in the Parcel constructor; adding or
		// reordering a field means changing both in step.
		dest.writeString(this.originalImageUrl);
		dest.writeString(this.thumbnailUrl);
		dest.writeString(this.watermarkImageUrl);
		dest.writeString(this.originalUrl);
		dest.writeString(this.attachmentId);
		dest.writeString(this.attachmentType);
	}

	public SiteDetailImgBean() {
	}

	/**
	 * Reads the strings in write order, and nothing checks the order, so a mismatch silently puts
	 * values into the wrong fields.
	 */
	protected SiteDetailImgBean(Parcel in) {
		this.originalImageUrl = in.readString();
		this.thumbnailUrl = in.readString();
		this.watermarkImageUrl = in.readString();
		this.originalUrl = in.readString();
		this.attachmentId = in.readString();
		this.attachmentType = in.readString();
	}

	public static final Parcelable.Creator<SiteDetailImgBean> CREATOR = new Parcelable.Creator<SiteDetailImgBean>() {
		@Override
		public SiteDetailImgBean createFromParcel(Parcel source) {
			return new SiteDetailImgBean(source);
		}

		@Override
		public SiteDetailImgBean[] newArray(int size) {
			return new SiteDetailImgBean[size];
		}
	};
}
