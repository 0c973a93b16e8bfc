package com.dorderia.renovation_c.pojo.renovation;

import com.dorderia.renovation_c.pojo.renovation.common.ImageBean;

/**
 * A home banner: its image and the page it links to (url, may be empty).
 */
public class BannerImgBean extends ImageBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
