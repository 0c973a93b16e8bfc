// Stand-in for XhsEmoticonsKeyboard's EmoticonEntity: a named emoticon (its code) and the glyph it shows.
package sj.keyboard.data;

public class EmoticonEntity {
    private final String icon;
    private final String content;

    public EmoticonEntity(String icon, String content) {
        this.icon = icon;
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }
}
