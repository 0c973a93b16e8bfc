/*
 * Persists the signed-in user's session in the private "login_info" SharedPreferences file and
 * reads it back field by field. saveLoginInfo writes the keys that most of the getters read, and
 * logOut blanks only the two tokens, so uid, name, avatar and the rest stay stored after logout.
 * Every method opens the same file by name, so a key written through one method is visible to all
 * the others. Writes use apply(), which updates the in-memory copy at once and saves to disk in
 * the background.
 */
package com.dorderia.renovation_c.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorderia.renovation_c.pojo.login.UserBean;

public class AuthManager {

    /**
     * Writes all fields through one editor, so a single apply() commits them together. A null
     * loginInfo is ignored and leaves the previous session untouched. The display name goes under
     * the key "po", which getName reads.
     */
    public static void saveLoginInfo(Context context, UserBean loginInfo) {


        if (loginInfo != null) {
            SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("token", loginInfo.getToken());
            edit.putString("wstoken", loginInfo.getWebWsToken());
            edit.putInt("uid", loginInfo.getUserId());
            edit.putString("user_name", loginInfo.getUsername());
            edit.putString("avatar", loginInfo.getAvatar());
            edit.putInt("companyId", loginInfo.getCompanyId());
            edit.putString("position", loginInfo.getPosition());
            edit.putInt("departmentId", loginInfo.getDepartmentId());
            edit.putString("gender", loginInfo.getGender());
            edit.putString("po", loginInfo.getName());
            edit.apply();
        }
    }

    /**
     * putString with null removes the key, so getToken then returns its null default and
     * getWSToken finds neither value.
     */
    public static void logOut(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("token", null);
        edit.putString("wstoken", null);
        edit.apply();
    }


    /**
     * Returns null when nobody has logged in or after logOut, so callers can treat null as signed
     * out.
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getString("token", null);
    }

    /**
     * Web socket token; falls back to the login token when none is stored.
     */
    public static String getWSToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        String wstoken = preferences.getString("wstoken", null);
        if(wstoken == null){
            wstoken = preferences.getString("token", null);
        }
        return wstoken;
    }


    /**
     * Numeric getters such as this one default to 0 when the key is absent, so 0 means no stored
     * value.
     */
    public static int getUid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getInt("uid", 0);
    }

    public static String getUserName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getString("user_name", null);
    }

    /**
     * Changes only the avatar key and leaves the rest of the session as saveLoginInfo wrote it.
     */
    public static void updateAvatar(Context context, String avatar) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("avatar", avatar);
        edit.apply();
    }

    public static String getAvatar(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getString("avatar", null);
    }

    public static int getCompanyid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getInt("companyId", 0);
    }

    /**
     * saveLoginInfo does not store "companyName", nor the department name, type, manager id,
     * parent id or read-only flag read below. After a login through it, these getters return their
     * defaults: null, 0 or false.
     */
    public static String getCompanyname(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getString("companyName", null);
    }

    public static int getDepartmentid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getInt("departmentId", 0);
    }
    public static int getDepartmentmanagerid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getInt("departmentManagerId", 0);
    }
    public static String getDepartmentname(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getString("departmentName", null);
    }
    public static String getDepartmenttype(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getString("departmentType", null);
    }
    public static boolean getOnlyread(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getBoolean("onlyRead", false);
    }
    public static int getParentid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getInt("parentId", 0);
    }

    /**
     * Falls back to the string "UNKNOWN" rather than null when no gender is stored.
     */
    public static String getGender(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getString("gender", "UNKNOWN");
    }

    public static String getName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getString("po", null);
    }

    /**
     * Stored in the same file as the session but not cleared by logOut, so the flag survives until
     * it is overwritten.
     */
    public static void setProjectCreatePermission(Context context,boolean flag){
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("project_create",flag).apply();
    }

    public static boolean getProjectCreatePermission(Context context){
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getBoolean("project_create",false);
    }

    /**
     * Defaults to an empty string, not null, unlike most string getters here.
     */
    public static String getPosition(Context context){
        SharedPreferences preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        return preferences.getString("position", "");
    }
}
