package com.dorderia.renovation_c.pojo.job;

import com.dorderia.renovation_c.retrofit.WorkBaseBean;

/**
 * 公告; WorkObjectParse builds it for the work object type ANNOUNCEMENT.
 */
public class AnnocementDetail extends WorkBaseBean {

	private static final long serialVersionUID = 1L;
}
