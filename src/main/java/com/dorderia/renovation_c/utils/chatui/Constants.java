package com.dorderia.renovation_c.utils.chatui;

/**
 * Action types the emoticon keyboard reports with each emoticon click.
 */
public class Constants {
    public static final int EMOTICON_CLICK_TEXT = 1;
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
