/*
 * A fixed serialVersionUID keeps serialized instances compatible across builds of this class.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

/**
 * 日志抄送人
 */
public class WebLogCopyToUser implements Serializable {

	private static final long serialVersionUID = 1L;
}
