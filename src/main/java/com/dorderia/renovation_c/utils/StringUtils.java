/*
 * Text helpers for chat-style views. atTextToBlue finds @-mentions and wraps each one in a font
 * tag before parsing the text as HTML. changeTextColor colors a range of characters with a span.
 * copyText puts plain text on the system clipboard and shows a short toast through ToastUtils.
 */
package com.dorderia.renovation_c.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static Spanned atTextToBlue(String text) {
        String regex;
        // A mention is "@" followed by letters, digits, underscores or CJK characters, and must
        // be followed by whitespace or a line break.
        regex = "@{1}[a-zA-Z0-9_\\u4e00-\\u9fa5]{1,}(?=\\s|<br>)";
        // Newlines become <br> before matching, so the lookahead can see line breaks and
        // Html.fromHtml keeps them.
        String replace = text.replaceAll("\\n", "<br>");
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(replace);
        List<String> users = new ArrayList<>();
        List<Integer> start = new ArrayList<>();
        List<Integer> end = new ArrayList<>();
        while (matcher.find()) {
            String group = matcher.group();
            users.add(group);
            start.add(matcher.start());
            // The following whitespace or line break is not part of the match, so it stays
            // outside the colored span.
            end.add(matcher.end());
        }
        // Each wrap adds this many characters, 20 for the opening tag and 7 for the closing one,
        // so 27. Offsets recorded before any insertion shift by 27 for each earlier match.
        int mark = "<font color=#46ccfd>".length() + "</font>".length();
        for (int i = 0; i < users.size(); i++) {
            // Matches are processed in order, so match i sits mark*i characters later than its
            // recorded index. For example, in "@Tom hi @Ann<br>" the matches are 0–4 and 8–12;
            // after the first wrap, the second is cut at 35–39.
            replace = replace.substring(0, start.get(i) + mark * i) + "<font color=#46ccfd>" +
                    replace.substring(start.get(i) + mark * i, end.get(i) + mark * i) +
                    "</font>" + replace.substring(end.get(i) + mark * i, replace.length());
        }
        return Html.fromHtml(replace);
    }

    public static String replaceReturnKey(String text) {
        // Returns its input as is.
        return text;
    }

    public static void copyText(Context context, String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("copy text", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.ToastShort(context, "复制成功！");
    }


    public static SpannableString changeTextColor(String text, int start, int end, int color, int selectTextColor) {
        SpannableString spannable = new SpannableString(text);
        try {
            // The span uses selectTextColor over start inclusive to end exclusive. If the indices
            // are out of range, setSpan throws; the error is caught and printed, and the text
            // comes back uncolored.
            spannable.setSpan(new ForegroundColorSpan(selectTextColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }
}
