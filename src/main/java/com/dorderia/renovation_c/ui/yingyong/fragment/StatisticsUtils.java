package com.dorderia.renovation_c.ui.yingyong.fragment;

import java.math.BigDecimal;

public class StatisticsUtils {

    // 如果参数为null返回0，否则将BigDecimal四舍五入保留两位小数返回
    public static String getFormatBigBigDecimal(BigDecimal bigDecimal) {
        // For example, 1.005 gives "1.01", and 2.50 gives "2.50" because the plain string keeps trailing
        // zeros.
        return bigDecimal == null ? "0" : bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
