/*
 * Payment-stage codes as string constants, each equal to its constant's name, so code can compare
 * or pass the string directly.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

public interface PaymentType {
    /**
     * 客户预收款
     */
    String PREPAID_DEPOSIT = "PREPAID_DEPOSIT";
    /**
     * 首付款
     */
    String FIRST_PAYMENT = "FIRST_PAYMENT";
    /**
     * 中期款
     */
    String MEDIUM_PAYMENT = "MEDIUM_PAYMENT";
    /**
     * 其他收款
     */
    String OTHRER_COLLECTION = "OTHRER_COLLECTION";
    /**
     * 尾款
     */
    String END_PAYMENT = "END_PAYMENT";
}
