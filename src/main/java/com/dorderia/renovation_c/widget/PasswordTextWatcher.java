/*
 * Removes any typed or pasted characters that are not ASCII letters or digits from an EditText.
 * beforeTextChanged records the cursor, and onTextChanged takes the inserted run starting there.
 * If that run is invalid, onTextChanged stores a copy of the text without it, and afterTextChanged
 * writes that copy back and restores the cursor. The three callbacks share these fields, so they
 * rely on the platform calling them in that order.
 */
package com.dorderia.renovation_c.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PasswordTextWatcher implements TextWatcher {
	
	private static final String TAG = PasswordTextWatcher.class.getSimpleName();
	
	private EditText editText;
	private int selectionStart;
	private boolean isValid;
	private CharSequence filteredText;
	private int cursorPosition;
	
	public PasswordTextWatcher(){
		
	}
	
	/**
	 * Use this constructor, because beforeTextChanged reads editText and the no-argument
	 * constructor leaves it null.
	 */
	public PasswordTextWatcher(EditText editText){
		this.editText=editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {//整个字符串改变前调用
		selectionStart = editText.getSelectionStart();//这里记录变化前光标的位置
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {//字符串改变时调用
		CharSequence newCharacters = "";
		// The inserted run is read from the cursor position saved before the change. If that range
		// would run past the new text, the run is treated as empty, which counts as valid.
		if(selectionStart+count<=s.length()){
			newCharacters = s.subSequence(selectionStart, selectionStart+count);// 取出新输入的字符
		}
		isValid=isValidInput(newCharacters);//验证是否为正确的密码格式
		if (isValid==false) {// 输入的字符、字符串不合法的话
			// 删除新输入的非法字符
			filteredText = s.toString().replace(newCharacters, "");
			cursorPosition = start;
		}
	}
	
	@Override
	public void afterTextChanged(Editable s) {//整个字符串改变后调用
		if (isValid==false) {
			editText.setText(filteredText);
			editText.setSelection(cursorPosition);
		}
	}
	
	private boolean isValidInput(CharSequence input) {  
	    //仅允许字母或者数字
		Pattern emoji = Pattern.compile("[A-Z0-9a-z]+");
	    Matcher emojiMatcher = emoji.matcher(input);  
	    // Empty input, such as a plain deletion, passes; any other run must match the pattern in
	    // full.
	    if (TextUtils.isEmpty(input) || emojiMatcher.matches()) {  
	        return true;  
	    }  
	    return false;  
	}  

}
