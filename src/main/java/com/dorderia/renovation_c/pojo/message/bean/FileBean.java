package com.dorderia.renovation_c.pojo.message.bean;

import java.io.Serializable;

/**
 * A file on the upload server, by its url.
 */
public class FileBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }
}
