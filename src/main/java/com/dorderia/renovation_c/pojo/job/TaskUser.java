/*
 * A fixed serialVersionUID keeps serialized instances compatible across builds of this class.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

/**
 * 任务执行人
 */
public class TaskUser implements Serializable {

	private static final long serialVersionUID = 1L;
}
