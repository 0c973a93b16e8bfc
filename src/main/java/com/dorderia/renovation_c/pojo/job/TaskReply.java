package com.dorderia.renovation_c.pojo.job;

/**
 * A task or journal reply; ReplyList holds the fields of both.
 */
public class TaskReply extends ReplyList {

	private static final long serialVersionUID = 1L;
}
