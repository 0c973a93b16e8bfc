/*
 * Serializable bean for one qualification image of a company: its ids, the original, watermarked
 * and thumbnail URLs, an optional video URL and a flag for video files.
 */
package com.dorderia.renovation_c.pojo.login;

import java.io.Serializable;

public class QualificationImage implements Serializable {

    /**
     * Fixed at 1L; changing it breaks reading of previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The ids are primitive ints behind Integer accessors: a null passed to a setter throws
     * NullPointerException on unboxing, and getters return 0 rather than null when unset.
     */
    protected int businessLicenseId;

    protected int companyId;

    protected String originalImageUrl;

    protected String watermarkImageUrl;

    protected String thumbnailUrl;

    protected String videoUrl;

    /**
     * Nothing here ties videoFile to videoUrl; callers set each one themselves.
     */
    protected boolean videoFile;

    public void setBusinessLicenseId(Integer businessLicenseId){
        this.businessLicenseId = businessLicenseId;
    }

    public Integer getBusinessLicenseId(){
        return businessLicenseId;
    }

    public void setCompanyId(Integer companyId){
        this.companyId = companyId;
    }

    public Integer getCompanyId(){
        return companyId;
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
}
