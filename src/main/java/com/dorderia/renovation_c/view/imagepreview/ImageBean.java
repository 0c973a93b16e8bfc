package com.dorderia.renovation_c.view.imagepreview;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageBean implements Parcelable {
	private String originalImageUrl;// 原图
	private String thumbnailUrl;// 缩略图
	private String watermarkImageUrl;// 水印图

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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in this order and read back in the same order by the Parcel
		// constructor, so change both together or the URLs swap.
		dest.writeString(this.originalImageUrl);
		dest.writeString(this.thumbnailUrl);
		dest.writeString(this.watermarkImageUrl);
	}

	public ImageBean() {
	}

	protected ImageBean(Parcel in) {
		this.originalImageUrl = in.readString();
		this.thumbnailUrl = in.readString();
		this.watermarkImageUrl = in.readString();
	}

	/**
	 * Parcelable requires this CREATOR to rebuild single instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
		@Override
		public ImageBean createFromParcel(Parcel source) {
			return new ImageBean(source);
		}

		@Override
		public ImageBean[] newArray(int size) {
			return new ImageBean[size];
		}
	};
}
