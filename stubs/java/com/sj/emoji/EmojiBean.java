// Stand-in for the emoji library's EmojiBean: one emoji of the keyboard's table.
package com.sj.emoji;

public class EmojiBean {
    public final String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}
