/*
 * Maps a fixed set of bracketed codes to glyph strings and supplies them to the emoticon keyboard
 * as entities. On each text change it redraws every known code in the edit text as its glyph.
 * Spans only change how text is drawn, so the editable still holds the codes.
 * SimpleCommonUtils.delClick uses isCode to delete a whole code at once.
 */
package com.dorderia.renovation_c.utils.chatui.filter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonFilter;

/**
 * Draws the named emoticon codes ("[微笑]" ...) as their glyphs; the text itself keeps the codes.
 */
public class XhsFilter extends EmoticonFilter {

    /**
     * LinkedHashMap keeps insertion order, which is the order getEmoticons lists the codes on the
     * keyboard page.
     */
    private static final Map<String, String> CODES = new LinkedHashMap<>();

    static {
        CODES.put("[微笑]", "\uD83D\uDE0A");
        CODES.put("[大笑]", "\uD83D\uDE04");
        CODES.put("[哭]", "\uD83D\uDE22");
        CODES.put("[生气]", "\uD83D\uDE20");
        CODES.put("[赞]", "\uD83D\uDC4D");
        CODES.put("[OK]", "\uD83D\uDC4C");
        CODES.put("[鼓掌]", "\uD83D\uDC4F");
        CODES.put("[玫瑰]", "\uD83C\uDF39");
    }

    public static List<EmoticonEntity> getEmoticons() {
        List<EmoticonEntity> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : CODES.entrySet()) {
            list.add(new EmoticonEntity(entry.getValue(), entry.getKey()));
        }
        return list;
    }

    public static boolean isCode(String code) {
        return CODES.containsKey(code);
    }

    @Override
    public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
        Editable editable = editText.getText();
        // All old spans are dropped first, since the edit may have shifted text or broken a code.
        // The whole text is then rescanned, and start and the lengths are not used.
        for (GlyphSpan span : editable.getSpans(0, editable.length(), GlyphSpan.class)) {
            editable.removeSpan(span);
        }
        String content = editable.toString();
        // Each '[' is tried against the first ']' after it. In "[[微笑]", the first '[' gives
        // "[[微笑]" (no match) and the second gives "[微笑]" (a match).
        for (int open = content.indexOf('['); open >= 0; open = content.indexOf('[', open + 1)) {
            int close = content.indexOf(']', open);
            // With no ']' left, no later '[' can close either, so the scan stops.
            if (close < 0) break;
            String glyph = CODES.get(content.substring(open, close + 1));
            if (glyph != null) {
                editable.setSpan(new GlyphSpan(glyph), open, close + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static class GlyphSpan extends ReplacementSpan {
        private final String glyph;

        GlyphSpan(String glyph) {
            this.glyph = glyph;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Filling fm with the paint's own metrics keeps the line height the same as plain
            // text.
            if (fm != null) paint.getFontMetricsInt(fm);
            // Width is the glyph's measured width, rounded up, not the width of the code text it
            // covers.
            return (int) Math.ceil(paint.measureText(glyph));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Drawn at baseline y with the line's own paint, so the glyph matches the size of the
            // surrounding text.
            canvas.drawText(glyph, x, y, paint);
        }
    }
}
