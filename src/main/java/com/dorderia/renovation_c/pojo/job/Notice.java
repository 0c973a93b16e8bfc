package com.dorderia.renovation_c.pojo.job;

import com.dorderia.renovation_c.retrofit.WorkBaseBean;

/**
 * 通知; WorkObjectParse builds it for the work object type NOTICE.
 */
public class Notice extends WorkBaseBean {

	private static final long serialVersionUID = 1L;
}
