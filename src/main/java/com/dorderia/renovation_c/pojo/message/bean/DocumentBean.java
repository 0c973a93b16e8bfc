package com.dorderia.renovation_c.pojo.message.bean;

/**
 * An uploaded chat document or voice file: its url and content type.
 */
public class DocumentBean extends FileBean {

    private static final long serialVersionUID = 1L;

    private String contentType;

    public String getContentType() {
        return contentType;
    }
}
