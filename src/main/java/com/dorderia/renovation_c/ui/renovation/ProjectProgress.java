package com.dorderia.renovation_c.ui.renovation;

/**
 * 项目进度
 */
public class ProjectProgress {

    /**
     * 未签单
     */
    public static final String NO_SIGN = "NO_SIGN";

    /**
     * 已验房未收款
     */
    public static final String INSPECTED_UNCOLLECTED = "INSPECTED_UNCOLLECTED";

    /**
     * 未验房
     */
    public static final String WAIT_FOR_INSPECTION = "WAIT_FOR_INSPECTION";

    /**
     * 开工
     */
    public static final String ON_BUILDING = "ON_BUILDING";

    /**
     * 已结算
     */
    public static final String HAVE_ALREADY_SETTLED = "HAVE_ALREADY_SETTLED";

    /**
     * 延期
     */
    public static final String DELAY = "DELAY";

    /**
     * VIP
     */
    public static final String VIP = "VIP";

    /**
     * 未到服务期
     */
    public static final String NOT_IN_SERVICE = "NOT_IN_SERVICE";

}
