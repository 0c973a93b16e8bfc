/*
 * Groups a list of CompletionDataAttachmentBean entries with a completion-data id, an info string,
 * a project id and a creation time, and makes the group Parcelable. writeToParcel writes the list
 * first and then the scalar fields. The protected constructor reads them back in that sequence,
 * rebuilding each attachment through CompletionDataAttachmentBean.CREATOR.
 */
package com.dorderia.renovation_c.pojo.renovation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompletionDataAttachmentListBean implements Parcelable{
    /**
     * The setter stores the passed list itself, not a copy, so later changes made by the caller
     * show up here until the bean is parceled.
     */
    private List<CompletionDataAttachmentBean> completionDataAttachmentList;
    private int completionDataId;
    private String completionInfo;
    private int projectId;
    private long createCompletionDataTime;

    public long getCreateCompletionDataTime() {
        return createCompletionDataTime;
    }

    public void setCreateCompletionDataTime(long createCompletionDataTime) {
        this.createCompletionDataTime = createCompletionDataTime;
    }

    public void setCompletionDataAttachmentList(List<CompletionDataAttachmentBean> completionDataAttachmentList) {
        this.completionDataAttachmentList = completionDataAttachmentList;
    }

    public List<CompletionDataAttachmentBean> getCompletionDataAttachmentList() {
        return completionDataAttachmentList;
    }

    public void setCompletionDataId(int completionDataId) {
        this.completionDataId = completionDataId;
    }

    public int getCompletionDataId() {
        return completionDataId;
    }

    public void setCompletionInfo(String completionInfo) {
        this.completionInfo = completionInfo;
    }

    public String getCompletionInfo() {
        return completionInfo;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectId() {
        return projectId;
    }

    public CompletionDataAttachmentListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; for example, two attachments give a count of 2 followed by two records. A
        // null list is written as count -1.
        dest.writeTypedList(this.completionDataAttachmentList);
        dest.writeInt(this.completionDataId);
        dest.writeString(this.completionInfo);
        dest.writeInt(this.projectId);
        dest.writeLong(this.createCompletionDataTime);
    }

    protected CompletionDataAttachmentListBean(Parcel in) {
        // Builds a new ArrayList from the count written above; a count of -1 yields null rather
        // than an empty list, so callers must check for null.
        this.completionDataAttachmentList = in.createTypedArrayList(CompletionDataAttachmentBean.CREATOR);
        this.completionDataId = in.readInt();
        this.completionInfo = in.readString();
        this.projectId = in.readInt();
        // Read last as a long, matching the final writeLong.
        this.createCompletionDataTime = in.readLong();
    }

    public static final Creator<CompletionDataAttachmentListBean> CREATOR = new Creator<CompletionDataAttachmentListBean>() {
        @Override
        public CompletionDataAttachmentListBean createFromParcel(Parcel source) {
            return new CompletionDataAttachmentListBean(source);
        }

        @Override
        public CompletionDataAttachmentListBean[] newArray(int size) {
            return new CompletionDataAttachmentListBean[size];
        }
    };
}
