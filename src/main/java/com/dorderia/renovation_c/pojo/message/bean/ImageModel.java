package com.dorderia.renovation_c.pojo.message.bean;

/**
 * An uploaded chat image: its url and its thumbnail's url.
 */
public class ImageModel extends FileBean {

    private static final long serialVersionUID = 1L;

    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }
}
