/*
 * Saves and reads the app's settings in one private SharedPreferences file, whose name comes from
 * a string resource. setSpKeyValue and getSpValue pick a typed put or get call from the runtime
 * class of the value or default. Most of the keyed helpers below wrap those two with a fixed key.
 * Objects are stored as Gson JSON strings. Every write calls commit, so each helper call is
 * written to disk before it returns. getWorkRemindMessageNumbers reads the same four counter keys
 * that the four counter setters write.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.message.bean.GroupUserBean;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;

import java.util.List;

/**
 * 缓存工具
 */

public class SharePreferencesUtils {

    public static final String ALL_SILENCE = "all_silence";


    //以键值对的方式存储到本地
    public static void setSpKeyValue(Context context, String key, Object value) {
        // The simple class name picks the editor call, so value must be non-null or getClass
        // throws. Only boxed String, Integer, Boolean, Float and Long are put. For example, an int
        // 5 autoboxes to Integer and goes to putInt, while a Double matches no branch and nothing
        // is stored, although commit still runs.
        String type = value.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.SharedPreferences_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {

            editor.putString(key, ((String) value));

        } else if ("Integer".equals(type)) {

            editor.putInt(key, ((Integer) value));

        } else if ("Boolean".equals(type)) {

            editor.putBoolean(key, ((Boolean) value));

        } else if ("Float".equals(type)) {

            editor.putFloat(key, ((Float) value));

        } else if ("Long".equals(type)) {

            editor.putLong(key, ((Long) value));
        }

        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        editor.commit();
    }

    // 获取键值对的方式存在到本地的值
    public static Object getSpValue(Context context, String key, Object defaultObject) {
        // The default's runtime type chooses the getter, so the default must be non-null and of
        // the same type that was stored. A key written as Integer and read with a Long default
        // goes to getLong, which SharedPreferences rejects with a ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.SharedPreferences_name), Context.MODE_PRIVATE);

        if ("String".equals(type)) {

            return sharedPreferences.getString(key, (String) defaultObject);

        } else if ("Integer".equals(type)) {

            return sharedPreferences.getInt(key, (Integer) defaultObject);

        } else if ("Boolean".equals(type)) {

            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);

        } else if ("Float".equals(type)) {

            return sharedPreferences.getFloat(key, (Float) defaultObject);

        } else if ("Long".equals(type)) {

            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // A default of any other type gets null, even when the key exists.
        return null;
    }

    /**
     * 清空所有缓存
     */
    public static void cleanAllSP(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.SharedPreferences_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear drops every key in this file, including all the counters, the JSON objects and the
        // phone number handled below.
        editor.clear();
        editor.commit();
    }

    public static void saveSharedPreferences(Context context, String key, String data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.SharedPreferences_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.commit();
    }

    public static String getSharedPreferences(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.SharedPreferences_name), Context.MODE_PRIVATE);
        // A missing key gives an empty string, not null.
        String data = sharedPreferences.getString(key, "");
        return data;
    }

    /**
     * Any object is turned into a JSON string and stored under key. getEntityfromJson can read it
     * back only if obj was a list of GroupUserBean.
     */
    public static void saveEntity(Context context, String key, Object obj) {
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        saveSharedPreferences(context, key, json);
    }

    public static List<GroupUserBean> getEntityfromJson(Context context, String key) {
        String entityString = getSharedPreferences(context, key);
        // getSharedPreferences returns an empty string for a missing key, and Gson turns empty
        // input into null, so a missing key makes this method return null.
        if (entityString != null) {
            Gson gson = new Gson();
            List<GroupUserBean> userBeans = gson.fromJson(entityString, new TypeToken<List<GroupUserBean>>() {
            }.getType());
            return userBeans;
        }
        return null;
    }

    public static final String GROUP_KEY_PREV = "key_group_";

    /**
     * 存储工作提醒列表对象
     */

    public static void putWorkRemindObject(Context context, ProjectBean bean) {
        // The bean goes through the generic String branch of setSpKeyValue as one JSON string
        // under a fixed key.
        SharePreferencesUtils.setSpKeyValue(context, "work_remind_project_bean", new Gson().toJson(bean));
    }

    /**
     * 获取工作提醒列表对象
     */

    public static ProjectBean getWorkRemindObject(Context context) {
        String object = (String) SharePreferencesUtils.getSpValue(context, "work_remind_project_bean", "");
        // A missing or empty entry means no bean is stored, and the caller gets null.
        if (TextUtils.isEmpty(object)) {
            return null;
        } else {
            return new Gson().fromJson(object, ProjectBean.class);
        }
    }

    /**
     * 工作提醒列表是否删除某项
     */

    public static void putWorkRemindIsDeleted(Context context, boolean isDeleted) {
        SharePreferencesUtils.setSpKeyValue(context, "key_work_remind_is_deleted", isDeleted);
    }

    /**
     * 工作提醒列表是否做过删除操作
     */

    public static boolean isDeletedWorkRemindItem(Context context) {
        // The Boolean default makes getSpValue use getBoolean, and the cast unboxes the result; a
        // missing key reads as false.
        return (boolean) SharePreferencesUtils.getSpValue(context, "key_work_remind_is_deleted", false);
    }


    /**
     * 工作提醒列表有多少未读操作
     */
    public static void putWorkRemindMessageNumbersNodeAccept(Context context, int number) {
        SharePreferencesUtils.setSpKeyValue(context, "key_work_remind_accept_number", number);
    }

    /**
     * 获取工作提醒列表有多少未读操作
     */

    public static int getWorkRemindMessageNumbersNodeAccept(Context context) {
        // A missing counter reads as 0. The Integer default selects getInt, and the cast unboxes
        // it.
        return (int) SharePreferencesUtils.getSpValue(context, "key_work_remind_accept_number", 0);
    }

    /**
     * 项目进度提醒的未接受的消息数量
     */

    public static void putWorkRemindMessageNumbersProjectProgress(Context context, int number) {
        SharePreferencesUtils.setSpKeyValue(context, "key_work_remind_progress_number", number);
    }

    /**
     * 获取项目进度提醒未读消息数量
     */

    public static int getWorkRemindMessageNumbersProjectProgress(Context context) {
        return (int) SharePreferencesUtils.getSpValue(context, "key_work_remind_progress_number", 0);
    }

    /**
     * 客户约谈提醒未读消息数量
     */

    public static void putWorkRemindMessageNumbersCustomerNegotiation(Context context, int number) {
        SharePreferencesUtils.setSpKeyValue(context, "key_work_remind_customer_negotiation", number);
    }

    /**
     * 客户约谈提醒未读消息数量
     */

    public static int getWorkRemindMessageNumbersCustomerNegotiation(Context context) {
        return (int) SharePreferencesUtils.getSpValue(context, "key_work_remind_customer_negotiation", 0);
    }

    /**
     * 行政经理未读消息数量
     */

    public static void putWorkRemindMessageNumbersAdminManger(Context context, int number) {
        SharePreferencesUtils.setSpKeyValue(context, "key_work_remind_admin_manger", number);
    }

    /**
     * 行政经理未读消息数量
     */

    public static int getWorkRemindMessageNumbersAdminManger(Context context) {
        return (int) SharePreferencesUtils.getSpValue(context, "key_work_remind_admin_manger", 0);
    }

    /**
     * 存储工作提醒的最后一条消息的内容与时间
     */

    public static void putNewMessageWorkRemindMessage(Context context, String workRemindText, long workRemindTime) {
        // Text and time are two separate commits, so each key is written on its own.
        SharePreferencesUtils.setSpKeyValue(context, "KEY_WORK_REMIND_NEW_MESSAGE_TEXT", workRemindText);
        SharePreferencesUtils.setSpKeyValue(context, "KEY_WORK_REMIND_NEW_MESSAGE_TIME", workRemindTime);
    }

    /**
     * 获取工作提醒的最后一条消息的内容
     */

    public static String getWorkRemindNewMessageText(Context context) {
        // With nothing stored, a fixed default label is returned.
        return (String) SharePreferencesUtils.getSpValue(context, "KEY_WORK_REMIND_NEW_MESSAGE_TEXT", "工作提醒");
    }

    /**
     * 获取工作提醒的最后一条消息的时间
     */

    public static long getWorkRemindNewMessageTime(Context context) {
        // The default is the current time, so while nothing is stored each call returns the moment
        // it is called.
        return (long) SharePreferencesUtils.getSpValue(context, "KEY_WORK_REMIND_NEW_MESSAGE_TIME", System.currentTimeMillis());
    }

    /**
     * 获取工作提醒未读消息数量，包括四个消息的和
     */

    public static int getWorkRemindMessageNumbers(Context context) {
        // The four key strings must match the four setters above, or a counter drops out of the
        // total. For example, 2 accept, 0 progress, 1 negotiation and 3 admin give 6. A missing
        // key counts as 0.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.SharedPreferences_name), Context.MODE_PRIVATE);
        int nodeNumbers = sharedPreferences.getInt("key_work_remind_accept_number", 0);
        int progressNumbers = sharedPreferences.getInt("key_work_remind_progress_number", 0);
        int meetNumbers = sharedPreferences.getInt("key_work_remind_customer_negotiation", 0);
        int adminManagerNumbers = sharedPreferences.getInt("key_work_remind_admin_manger", 0);

        return nodeNumbers + progressNumbers + meetNumbers + adminManagerNumbers;
    }

    public static void putShiLiLongFaNumber(Context context, int size) {
        setSpKeyValue(context, "key_longfa", size);
    }

    public static int getShiLiLongFaNumber(Context context) {
        // Reads with getSpInt, which matches the Integer that putShiLiLongFaNumber stores and
        // defaults to 0.
        return getSpInt(context, "key_longfa");
    }

    /**
     * 设置优惠活动
     */
    public static void putSaleCampaignNumber(Context context, int size) {
        setSpKeyValue(context, "key_sale_campaign", size);
    }

    /**
     * 获取优惠活动
     */
    public static int getSaleCampaignNumber(Context context) {
        return getSpInt(context, "key_sale_campaign");
    }

    private static int getSpInt(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.SharedPreferences_name), Context.MODE_PRIVATE);
        // This read needs the key to hold an int, and it gives 0 when the key is missing.
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 保存公司热线
     */
    public static void putPhoneNumber(Context context, String number) {
        setSpKeyValue(context, "hot_phone", number);
    }

    /**
     * 获取公司热线
     */
    public static String getPhoneNumber(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.SharedPreferences_name), Context.MODE_PRIVATE);
        // Reads the key that putPhoneNumber writes; a missing key gives an empty string.
        return sharedPreferences.getString("hot_phone", "");
    }
}
