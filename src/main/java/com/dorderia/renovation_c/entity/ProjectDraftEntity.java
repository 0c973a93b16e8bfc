/*
 * Keeps an acceptance result that could not be sent as a LitePal row, together with the url it was
 * posted to. The static helpers load drafts by row id or by user and delete them singly or per
 * acceptance. saveAcceptanceToDraft removes any earlier row for the same user, project and
 * acceptance before inserting, which keeps one draft each. The class is also Parcelable so that a
 * draft can be handed between components. The area is held as a plain decimal string and the photo
 * paths as a JSON array.
 */
package com.dorderia.renovation_c.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.litepal.crud.DataSupport;

import java.math.BigDecimal;
import java.util.List;

/**
 * An acceptance result that could not be sent, kept in the local database (草稿箱) with the url it
 * was posted to, so that it can be sent again later. One draft per user, project and acceptance.
 */
public class ProjectDraftEntity extends DataSupport implements Parcelable {

    /**
     * Database row id; it has no setter and is only filled in by LitePal or by unparceling.
     */
    private int id;
    private int userId;
    private int projectId;
    private int acceptanceId;
    private String url;
    private String projectName;
    private String unitAreaType;
    private String layoutName;
    private String styleName;
    private String area;
    /**
     * Creation time as a long; it is stored and parceled as given, with no conversion.
     */
    private long createTime;
    private String comment;
    private String customerName;
    /**
     * The local photo paths as a JSON array.
     */
    private String imagePaths;
    private String address;
    /**
     * Latitude and longitude default to 0.0 when never set, which cannot be told apart from a real
     * zero coordinate.
     */
    private double latitude;
    private double longitude;

    /**
     * Returns null when no row has that id.
     */
    public static ProjectDraftEntity getProjectDraft(int draftId) {
        return DataSupport.find(ProjectDraftEntity.class, draftId);
    }

    /**
     * The user id is compared as text in the query; a user with no drafts gets an empty list.
     */
    public static List<ProjectDraftEntity> getAllProjectDraftEntity(int uid) {
        return DataSupport.where("userId = ?", String.valueOf(uid)).find(ProjectDraftEntity.class);
    }

    public static void deleteDraft(int id) {
        DataSupport.delete(ProjectDraftEntity.class, id);
    }

    /**
     * Deletes every row matching all three ids; if none match, nothing happens.
     */
    public static void deleteAcceptanceDraft(int userId, int projectId, int acceptanceId) {
        DataSupport.deleteAll(ProjectDraftEntity.class, "userId = ? and projectId = ? and acceptanceId = ?",
                String.valueOf(userId), String.valueOf(projectId), String.valueOf(acceptanceId));
    }

    /**
     * Saves this draft in place of an older one of the same acceptance.
     */
    public void saveAcceptanceToDraft() {
        // The delete must come first; saving first and deleting after would remove the draft just
        // written.
        deleteAcceptanceDraft(userId, projectId, acceptanceId);
        save();
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getAcceptanceId() {
        return acceptanceId;
    }

    public void setAcceptanceId(int acceptanceId) {
        this.acceptanceId = acceptanceId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUnitAreaType() {
        return unitAreaType;
    }

    public void setUnitAreaType(String unitAreaType) {
        this.unitAreaType = unitAreaType;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setArea(BigDecimal area) {
        // toPlainString avoids exponent notation, so new BigDecimal("1E+2") is stored as "100". A
        // null area clears the field.
        this.area = area == null ? null : area.toPlainString();
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<String> getImagePathList() {
        // Each call parses a fresh list, so editing it changes nothing stored until it is passed
        // back through setImagePaths. Returns null when no paths were set.
        return imagePaths == null ? null : new Gson().<List<String>>fromJson(imagePaths, new TypeToken<List<String>>() {
        }.getType());
    }

    public void setImagePaths(List<String> imagePaths) {
        // For example, the list ["a.jpg","b.jpg"] is stored as the string ["a.jpg","b.jpg"], and
        // null stays null.
        this.imagePaths = imagePaths == null ? null : new Gson().toJson(imagePaths);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types written here are the wire format, and the Parcel constructor must
        // read them back in exactly this sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.projectId);
        dest.writeInt(this.acceptanceId);
        dest.writeString(this.url);
        dest.writeString(this.projectName);
        dest.writeString(this.unitAreaType);
        dest.writeString(this.layoutName);
        dest.writeString(this.styleName);
        dest.writeString(this.area);
        dest.writeLong(this.createTime);
        dest.writeString(this.comment);
        dest.writeString(this.customerName);
        dest.writeString(this.imagePaths);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    public ProjectDraftEntity() {
    }

    protected ProjectDraftEntity(Parcel in) {
        // This must mirror writeToParcel field for field; a change to one without the other shifts
        // every later value.
        this.id = in.readInt();
        this.userId = in.readInt();
        this.projectId = in.readInt();
        this.acceptanceId = in.readInt();
        this.url = in.readString();
        this.projectName = in.readString();
        this.unitAreaType = in.readString();
        this.layoutName = in.readString();
        this.styleName = in.readString();
        this.area = in.readString();
        this.createTime = in.readLong();
        this.comment = in.readString();
        this.customerName = in.readString();
        this.imagePaths = in.readString();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild drafts from a Parcel.
     */
    public static final Creator<ProjectDraftEntity> CREATOR = new Creator<ProjectDraftEntity>() {
        @Override
        public ProjectDraftEntity createFromParcel(Parcel source) {
            return new ProjectDraftEntity(source);
        }

        @Override
        public ProjectDraftEntity[] newArray(int size) {
            return new ProjectDraftEntity[size];
        }
    };
}
