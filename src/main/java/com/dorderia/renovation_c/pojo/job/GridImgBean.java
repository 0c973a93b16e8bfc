/*
 * Holds one grid entry: a path plus a name, an id and flags for the delete icon, cache, video and
 * network origin. Each constructor sets path and isCache; the second also sets name, and the third
 * sets isVideo.
 */
package com.dorderia.renovation_c.pojo.job;

public class GridImgBean {

    //图片地址
    private String path;
    //是否显示删除图标
    private boolean isShowDelePic = true;
    //文件名
    private String name;
    //这张图片是是通过缓存方式得到网络url路径易于获取某些信息
    private boolean isCache;

    private boolean isVideo;

    /**
     * isFromNet starts false and isShowDelePic starts true; no constructor changes either one.
     */
    private boolean isFromNet = false;

    /**
     * No constructor sets imageId, so it stays null until setImageId is called.
     */
    private String imageId;

    public GridImgBean(String path, boolean isCache) {
        this.path = path;
        this.isCache = isCache;
    }

    public GridImgBean(String path, boolean isCache, String name) {
        this.path = path;
        this.name = name;
        this.isCache = isCache;
    }

    public GridImgBean(String path, boolean isCache, boolean isVideo) {
        this.path = path;
        this.isCache = isCache;
        this.isVideo = isVideo;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public boolean isShowDelePic() {
        return isShowDelePic;
    }

    public void setShowDelePic(boolean showDelePic) {
        isShowDelePic = showDelePic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setIsFromNet(boolean isFromNet) {
        this.isFromNet = isFromNet;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsFromNet() {
        return this.isFromNet;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * False unless the third constructor or setIsVideo sets it.
     */
    public boolean isVideo() {
        return isVideo;
    }
}
