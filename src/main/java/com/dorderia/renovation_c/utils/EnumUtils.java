/*
 * Translates workflow status keys into the Chinese labels shown to users. The private constructor
 * fills the map once, and after that the map is only read, through getTypeName. The nested holder
 * class builds the single instance lazily, on the first getInstance call.
 */
package com.dorderia.renovation_c.utils;

import java.util.HashMap;

public class EnumUtils {

    /**
     * Key is the status constant and value is its display label. Several keys share one label: for
     * example, WAIT_DISTRIBUTION_DESIGNER and its _WITH_REFUSED variant both map to 等待分配设计师.
     */
    private final HashMap<String, String> typeNames = new HashMap<>();


    private EnumUtils() {


        typeNames.put("NEW_PROJECT", "客户录入资料");
        typeNames.put("APPLY_DESIGNER", "申请设计师");
        typeNames.put("WAIT_DISTRIBUTION_DESIGNER", "等待分配设计师");
        typeNames.put("WAIT_DISTRIBUTION_DESIGNER_WITH_REFUSED", "等待分配设计师");
        typeNames.put("WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER", "等待跨区域分配设计师");
        typeNames.put("WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER_WITH_REFUSED", "等待跨区域分配设计师");
        typeNames.put("SELECTING_DESIGNER", "选择设计师中");
        typeNames.put("SELECTED_DESIGNER", "选择设计师完成");
        typeNames.put("CHANGE_DESIGNER", "更换设计师");
        typeNames.put("WAIT_DESIGNER_CONFIRM", "等待已选择的设计师确认");
        typeNames.put("DESIGNER_REFUSED", "设计师拒绝接单");
        typeNames.put("DESIGNER_CONFIRM", "设计师确认接单");
        typeNames.put("DESIGNING", "设计中");
        typeNames.put("ADD_DESIGN_SCHEME_PHASE", "添加设计阶段");
        typeNames.put("APPLY_SIGN_CONTRACT", "申请签订合同");
        typeNames.put("SIGN_CONTRACT", "签订合同");
        typeNames.put("SELECT_STAFF", "选择成项目成员");
        typeNames.put("SELECTED_STAFF", "选择完成项目成员");
        typeNames.put("WAIT_RECOMMEND_PROJECT_MANAGER", "等待推荐项目经理");
        typeNames.put("RECOMMEND_PROJECT_MANAGER", "推荐项目经理");
        typeNames.put("WAIT_SELECT_PROJECT_MANAGER", "等待选择项目经理");
        typeNames.put("WAIT_SELECT_PROJECT_MANAGER_WITH_REFUSED", "等待选择项目经理");
        typeNames.put("SELECT_PROJECT_MANAGER", "选择项目经理");
        typeNames.put("WAIT_PROJECT_MANAGER_CONFIRM", "等待项目经理确认");
        typeNames.put("PROJECT_MANAGER_CONFIRM", "项目经理确认");
        typeNames.put("PROJECT_MANAGER_CONFIRM_REFUSED", "项目经理拒绝");
        typeNames.put("WAIT_SETUP_SCHEDULE", "等待设置施工进度计划表");
        typeNames.put("SETUP_SCHEDULE", "设置施工进度计划表");
        typeNames.put("UPDATE_SCHEDULE", "更新施工进度计划表");
        typeNames.put("IN_CONSTRUCTION", "施工中");
        typeNames.put("BE_COMPLETED", "竣工");
        typeNames.put("APPLY_CHANGE_DESIGNER", "申请变更设计师");
        typeNames.put("APPLY_CHANGE_PROJECTMANAGER", "申请变更项目经理");
        typeNames.put("APPLY_FLY_DEAL", "申请飞单");
        typeNames.put("FLY_DEAL", "飞单");
        typeNames.put("WEBLOG", "跟进日志");
        typeNames.put("ACCEPTANCE", "工程验收");
        typeNames.put("ONGOING", "待跟进");
        typeNames.put("DEPOSIT", "定金");
        typeNames.put("SIGNED", "签单");
        typeNames.put("ARCHIVE","归档");
        typeNames.put("SELECTED_ENGINEERING_MANAGER", "选择完成工程部经理");
        // Both SELECTED_ENGINEERING_MANAGER and SELECTED_ENGINNERING_MANAGER are kept, so a key in
        // either spelling resolves to the same label. Removing one makes lookups with that
        // spelling return null.
        typeNames.put("SELECTED_ENGINNERING_MANAGER", "选择完成工程部经理");
        typeNames.put("WAIT_WORKSHEET_PROCESSING", "等待工程派单");
        typeNames.put("WORKSHEET_PROCESSED", "工程派单完成");
        typeNames.put("PROJECT_MANAGER_CONFIRMED", "项目经理确认完成");
    }

    /**
     * The holder class is first initialized here, so the map is built on first use. JVM class
     * initialization ensures exactly one instance even when several threads make the first call at
     * once.
     */
    public static final EnumUtils getInstance(){
        return EnumUtilsHolder.instance;
    }

    /**
     * Returns null for any key not listed above, and also for a null key. Callers must handle a
     * missing label.
     */
    public String getTypeName(String key){
        return typeNames.get(key);
    }

    private static class EnumUtilsHolder{
        private static final EnumUtils instance = new EnumUtils();
    }

}
