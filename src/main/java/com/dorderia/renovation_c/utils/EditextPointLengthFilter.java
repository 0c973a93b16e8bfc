package com.dorderia.renovation_c.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects typed input that would put more than two digits after the decimal point already present
 * in the field.
 */
public class EditextPointLengthFilter implements InputFilter {



    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //注意：删除或未输入内容的时候，source为""
        CharSequence ch = null;
        if(!"".equals(source.toString())){
            //原内容
            String sourceText = dest.toString();
            String[] strs=sourceText.split("\\.");
            // Only input placed after the point can add decimals.
            if(strs.length>1 && dstart>sourceText.indexOf(".")){
               //输入后小数点后超出两位的位数
                int diff = strs[1].length()-(dend-dstart)+(end-start)-2;//不能超过2位
                // E.g. dest "3.14" plus one typed digit gives diff 1, trimming the input to
                // nothing. "3.1" gives diff 0, so the digit is kept; a pasted "123" is cut to "1".
                // "3." splits into one part, so it is not checked.
                if(diff> 0){
                    ch = source.subSequence(start, end-diff);
                }
            }

        }

        // Null keeps the typed input unchanged.
        return ch;
    }
}
