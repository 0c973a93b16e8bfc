/*
 * Describes one attachment of a completion-data record: its own id, its parent's completionDataId,
 * a video flag, several URL strings and a content type. It is a Parcelable.
 * CompletionDataAttachmentListBean carries lists of these and rebuilds each element through this
 * class's CREATOR, which runs the protected constructor. That constructor reads the fields in
 * exactly the order writeToParcel writes them.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

public class CompletionDataAttachmentBean implements Parcelable{
    private int completionDataAttachmentId;
    /**
     * Holds the same kind of id as CompletionDataAttachmentListBean's completionDataId; nothing
     * here checks that the two match.
     */
    private int completionDataId;
    /**
     * Nothing ties this flag to which URL fields are filled, so readers should not assume videoUrl
     * is non-null when it is true.
     */
    private boolean videoFile;
    private String videoUrl;
    private String originalImageUrl;
    private String thumbnailUrl;
    private String watermarkImageUrl;
    private String contentType;

    public int getCompletionDataAttachmentId() {
        return completionDataAttachmentId;
    }

    public void setCompletionDataAttachmentId(int completionDataAttachmentId) {
        this.completionDataAttachmentId = completionDataAttachmentId;
    }

    public int getCompletionDataId() {
        return completionDataId;
    }

    public void setCompletionDataId(int completionDataId) {
        this.completionDataId = completionDataId;
    }

    public boolean isVideoFile() {
        return videoFile;
    }

    public void setVideoFile(boolean videoFile) {
        this.videoFile = videoFile;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.completionDataAttachmentId);
        dest.writeInt(this.completionDataId);
        // Encoded as byte 1 for true and 0 for false; the constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.videoFile ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoUrl);
        dest.writeString(this.originalImageUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.watermarkImageUrl);
        dest.writeString(this.contentType);
    }

    public CompletionDataAttachmentBean() {
    }

    /**
     * Reads two ints, one byte and five strings, in that order, mirroring writeToParcel; any field
     * added must appear at the same position on both sides.
     */
    protected CompletionDataAttachmentBean(Parcel in) {
        this.completionDataAttachmentId = in.readInt();
        this.completionDataId = in.readInt();
        this.videoFile = in.readByte() != 0;
        this.videoUrl = in.readString();
        this.originalImageUrl = in.readString();
        this.thumbnailUrl = in.readString();
        this.watermarkImageUrl = in.readString();
        this.contentType = in.readString();
    }

    public static final Creator<CompletionDataAttachmentBean> CREATOR = new Creator<CompletionDataAttachmentBean>() {
        @Override
        public CompletionDataAttachmentBean createFromParcel(Parcel source) {
            // Runs once per list element when CompletionDataAttachmentListBean calls
            // createTypedArrayList.
            return new CompletionDataAttachmentBean(source);
        }

        @Override
        public CompletionDataAttachmentBean[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new CompletionDataAttachmentBean[size];
        }
    };
}
