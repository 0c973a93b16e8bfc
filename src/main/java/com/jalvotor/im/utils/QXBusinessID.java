/*
 * Maps the integer business codes carried by instant messages to meaning and to message classes.
 * The constants group into families: login and logout, heartbeat, user and group send and receive,
 * cancel, receipt, project group, executive, project phase and work codes. Each static parse
 * method checks a code against its own set and then hands the JSON text to fastjson's
 * JSON.parseObject with the matching class. It returns null for any code outside that set. The
 * boolean helpers classify login and heartbeat codes without parsing anything.
 */
package com.jalvotor.im.utils;

import com.alibaba.fastjson.JSON;
import com.jalvotor.im.message.cancel.QXCancelMessage;
import com.jalvotor.im.message.executive.NewExecutiveApproveMessage;
import com.jalvotor.im.message.executive.NewExecutiveMessageLogMessage;
import com.jalvotor.im.message.executive.NewExecutiveMessageNoticeMessage;
import com.jalvotor.im.message.executive.NewExecutiveMessageTaskMessage;
import com.jalvotor.im.message.executive.NewExecutiveMessageTaskReplyMessage;
import com.jalvotor.im.message.executive.NewQXExecutiveMessage;
import com.jalvotor.im.message.group.QXGroupDocumentMessage;
import com.jalvotor.im.message.group.QXGroupImageMessage;
import com.jalvotor.im.message.group.QXGroupLocationMessage;
import com.jalvotor.im.message.group.QXGroupMemberMessage;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.message.group.QXGroupVoiceMessage;
import com.jalvotor.im.message.project.QXProjectCreatedMessage;
import com.jalvotor.im.message.project.QXProjectMessage;
import com.jalvotor.im.message.project.QXWorkMessage;
import com.jalvotor.im.message.receipt.QXReceiptErrorMessage;
import com.jalvotor.im.message.receipt.QXReceiptSuccessMessage;

public class QXBusinessID {

	public static final boolean DEBUG = true;

	/**
	 * 消息类型字段
	 */
	public static final String SEPARATOR_BUSINESS = ":";
	/**
	 * 参数字段
	 */
	public static final String SEPARATOR_PARAMETER = ",";

	/***
	 * 接收数据处理标志
	 */
	public static final int USER_GET_MSG = 2013; // 用户接收文字消息处理标志
	/**
	 * User codes 20xx follow a digit pattern: the tens digit gives the content kind (1 text, 2
	 * location, 3 image, 4 voice) and a final 3 marks a received message; for example, 2023 is a
	 * received location.
	 */
	public static final int USER_GET_LOCATION = 2023; // 用户接收位置消息处理标志
	public static final int USER_GET_IMAGE = 2033; // 用户接收图片消息处理标志
	public static final int USER_GET_VOICE = 2043; // 用户接收语音消息处理标志
	public static final int GROUP_GET_MSG = 2113; // 群用户接收文字消息处理标志
	public static final int GROUP_GET_LOCATION = 2123; // 群用户接收位置消息处理标志
	public static final int GROUP_GET_IMAGE = 2133; // 群用户接收图片消息处理标志
	public static final int GROUP_GET_VOICE = 2143; // 群用户接收语音消息处理标志
	public static final int GROUP_GET_FILE = 2153; // 群用户接收文件消息处理标志

	/***
	 * 发送数据处理标志
	 */
	public static final int USER_SEND_MSG = 2010; // 用户发送文字消息处理标志
	/**
	 * Each send kind takes three consecutive codes: ending 0 for the send, 1 for success and 2 for
	 * failure; for example, 2030, 2031 and 2032 are image send, success and failure.
	 */
	public static final int USER_SEND_MSG_SUCCEED = 2011; // 用户发送文字消息成功处理标志
	public static final int USER_SEND_MSG_ERROR = 2012; // 用户发送文字消息失败处理标志
	public static final int USER_SEND_LOCATION = 2020; // 用户发送位置消息处理标志
	public static final int USER_SEND_LOCATION_SUCCEED = 2021; // 用户发送位置消息成功处理标志
	public static final int USER_SEND_LOCATION_ERROR = 2022; // 用户发送位置消息失败处理标志
	public static final int USER_SEND_IMAGE = 2030; // 用户发送图片消息处理标志
	public static final int USER_SEND_IMAGE_SUCCEED = 2031; // 用户发送图片消息成功处理标志
	public static final int USER_SEND_IMAGE_ERROR = 2032; // 用户发送图片消息失败处理标志
	public static final int USER_SEND_VOICE = 2040; // 用户发送语音消息处理标志
	public static final int USER_SEND_VOICE_SUCCEED = 2041; // 用户发送语音消息成功处理标志
	public static final int USER_SEND_VOICE_ERROR = 2042; // 用户发送语音消息失败处理标志

	/**
	 * Group codes repeat the user scheme under 21xx and add a fifth kind, file, at tens digit 5;
	 * for example, 2151 is a group file send success.
	 */
	public static final int GROUP_SEND_MSG = 2110; // 群发送文字消息处理标志
	public static final int GROUP_SEND_MSG_SUCCEED = 2111; // 群发送文字消息成功处理标志
	public static final int GROUP_SEND_MSG_ERROR = 2112; // 群发送文字消息失败处理标志
	public static final int GROUP_SEND_LOCATION = 2120; // 群发送位置消息处理标志
	public static final int GROUP_SEND_LOCATION_SUCCEED = 2121; // 群发送位置消息成功处理标志
	public static final int GROUP_SEND_LOCATION_ERROR = 2122; // 群发送位置消息失败处理标志
	public static final int GROUP_SEND_IMAGE = 2130; // 群发送图片消息处理标志
	public static final int GROUP_SEND_IMAGE_SUCCEED = 2131; // 群发送图片消息成功处理标志
	public static final int GROUP_SEND_IMAGE_ERROR = 2132; // 群发送图片消息失败处理标志
	public static final int GROUP_SEND_VOICE = 2140; // 群发送语音消息处理标志
	public static final int GROUP_SEND_VOICE_SUCCEED = 2141; // 群发送语音消息成功处理标志
	public static final int GROUP_SEND_VOICE_ERROR = 2142; // 群发送语音消息失败处理标志
	public static final int GROUP_SEND_FILE = 2150; // 群发送文件消息处理标志
	public static final int GROUP_SEND_FILE_SUCCEED = 2151; // 群发送文件消息成功处理标志
	public static final int GROUP_SEND_FILE_ERROR = 2152; // 群发送文件消息失败处理标志

	/**
	 * 撤回消息处理标志
	 */
	public static final int GROUP_MSG_CANCEL = 9990;
	/**
	 * Cancel codes 9990 to 9993 are split across parseCancelMessage (9990 and 9993),
	 * parseCancelMessageReceiptSuccess (9991) and parseCancelMessageReceiptFail (9992).
	 */
	public static final int GROUP_MSG_CANCEL_SUCCESS = 9991;
	public static final int GROUP_MSG_CANCEL_ERROR = 9992;
	public static final int GROUP_MSG_GET_CANCEL = 9993;

	/**
	 * 消息接收标志
	 **/
	public static final int MESSAGE_RECEIPT = 9999;

	/***
	 * 心跳业务标识
	 **/
	public static final int HEARTBEAT_CLIENT = 1; // 客户端心跳包
	public static final int HEARTBEAT_SERVER = 2; // 服务器返回心跳包

	/**
	 * 连接建立情况返回标识
	 **/
	public static final int USER_LOGIN_SUCCEED = 1010; // 服务器返回登录成功消息
	public static final int USER_LOGIN_ERROR = 1020; // 服务器返回登录失败消息

	/**
	 * 连接状态改变通知
	 */
	public static final int USER_LOGIN_IN_OTHER_PLACES = 1030;
	/**
	 * isLoginByOtherPlace treats both this code and 1030 as the same state change.
	 */
	public static final int USER_LOGIN_IN_INVALID = 1040;

	/***
	 * 与服务器的数据通讯标识
	 */
	public static final int USER_LOGIN = 1001;

	/***
	 * 项目组消息类型
	 */
	public static final int PROJECT_GROUP_CREATED = 101; // 项目组建立
	/**
	 * Codes 101 and 102 are parsed by parseQXProjectCreatedMessage, while 103 and 104 go through
	 * parseQXGroupMessage as member messages.
	 */
	public static final int PROJECT_GROUP_DELETED = 102; // 项目组删除
	public static final int PROJECT_GROUP_ADD_MEMBER = 103; // 项目组添加成员
	public static final int PROJECT_GROUP_DELETE_MEMBER = 104; // 项目组删除成员

	/***
	 * 管家消息业务类型
	 */
	public static final int EXECUTIVE_TASK_REPLY = 3040;
	/**
	 * Each of these codes, together with EXECUTIVE_APPROVE, selects its own class in
	 * parseQXExecutiveMessage.
	 */
	public static final int EXECUTIVE_TASK = 3041; // 管家任务消息
	public static final int EXECUTIVE_LOG = 3051; // 管家日志消息
	public static final int EXECUTIVE_NOTICE = 3031; // 管家通告消息

	/***
	 * 工作流消息
	 */
	public static final int EXECUTIVE_APPROVE = 3061;

	/***
	 * 用户登出消息
	 */
	public static final int USER_LOGOUT = 1101;
	public static final int USER_LOGOUT_SUCCEED = 1102;
	public static final int USER_LOGOUT_ERROR = 1103;

	// 工作消息
	public static final int COMPANY_NOTICE = 3021;

	/**
	 * 项目阶段
	 */
	public static final int PROJECT_PRO_PHASE = 4001;
	/**
	 * 项目进行中
	 */
	public static final int PROJECT_PROCESSING = 4101;
	/**
	 * 项目验收
	 */
	public static final int PROJECT_ACCEPTANCE = 4201;
	/**
	 * 项目完成
	 */
	public static final int PROJECT_COMPLETED = 4301;
	/**
	 * 问题处理
	 */
	public static final int PROBLEM_DEAL = 4401;
	/**
	 * 营销活动
	 */
	public static final int SALES_ACTIVE = 5001;
	/**
	 * Parsed by parseWorkMessage together with COMPANY_NOTICE, SALES_ACTIVE and PROBLEM_DEAL, all
	 * into QXWorkMessage.
	 */
	public static final int SHILI_LONG_FA = 5002;

	/**
	 * Only the five group failure codes (2112 to 2152) are matched here; user failure codes such
	 * as 2012 fall through and give null.
	 */
	public static QXReceiptErrorMessage parseReceiptMessageErrorMessage(int businessCode, String message) {
		switch (businessCode) {
			case GROUP_SEND_MSG_ERROR:// 群发送文字消息失败处理标志
			case GROUP_SEND_LOCATION_ERROR:// 群发送位置消息失败处理标志
			case GROUP_SEND_IMAGE_ERROR:// 群发送图片消息失败处理标志
			case GROUP_SEND_VOICE_ERROR:// 群发送语音消息失败处理标志
			case GROUP_SEND_FILE_ERROR:// 群发送文件消息失败处理标志
				return JSON.parseObject(message,QXReceiptErrorMessage.class);
		}
		return null;
	}

	/**
	 * Mirrors the failure parser with the five group success codes ending in 1; any other code,
	 * user success codes included, gives null.
	 */
	public static QXReceiptSuccessMessage parseReceiptMessageSuccessMessage(int businessCode, String message) {
		switch (businessCode) {
			case GROUP_SEND_MSG_SUCCEED:// 群发送文字消息成功处理标志
			case GROUP_SEND_LOCATION_SUCCEED:// 群发送位置消息成功处理标志
			case GROUP_SEND_IMAGE_SUCCEED:// 群发送图片消息成功处理标志
			case GROUP_SEND_VOICE_SUCCEED:// 群发送语音消息成功处理标志
			case GROUP_SEND_FILE_SUCCEED:// 群发送文件消息成功处理标志
				return JSON.parseObject(message, QXReceiptSuccessMessage.class);
		}
		return null;
	}

	/**
	 * Cancel receipts reuse the generic receipt classes, so a caller tells a cancel receipt from a
	 * send receipt only by the code it passed in.
	 */
	public static QXReceiptSuccessMessage parseCancelMessageReceiptSuccess(int businessCode, String message) {
		switch (businessCode) {
			case QXBusinessID.GROUP_MSG_CANCEL_SUCCESS:
				return JSON.parseObject(message, QXReceiptSuccessMessage.class);
		}
		return null;
	}

	public static QXReceiptErrorMessage parseCancelMessageReceiptFail(int businessCode, String message) {
		switch (businessCode) {
			case QXBusinessID.GROUP_MSG_CANCEL_ERROR:
				return JSON.parseObject(message, QXReceiptErrorMessage.class);
		}
		return null;
	}

	/**
	 * Both the cancel request code and the received cancel code parse into the same
	 * QXCancelMessage.
	 */
	public static QXCancelMessage parseCancelMessage(int businessCode, String message) {
		switch (businessCode) {
			case QXBusinessID.GROUP_MSG_CANCEL:
			case QXBusinessID.GROUP_MSG_GET_CANCEL:
				return JSON.parseObject(message, QXCancelMessage.class);
		}
		return null;
	}

	/**
	 * The switch matches only USER_LOGIN_ERROR (1020); every other code, including 1030 and 1040,
	 * returns false.
	 */
	public static boolean isLoginErrorMessage(int businessCode) {
		boolean result = false;
		switch (businessCode) {
			case USER_LOGIN_ERROR:
				result = true;
				break;
		}
		return result;
	}

	public static boolean isLoginByOtherPlace(int businessCode) {
		return businessCode == USER_LOGIN_IN_OTHER_PLACES
				|| businessCode == USER_LOGIN_IN_INVALID;
	}

	/**
	 * True only for 1010; it is the counterpart of isLoginErrorMessage.
	 */
	public static boolean isLoginSuccessMessage(int businessCode) {
		boolean result = false;
		switch (businessCode) {
			case USER_LOGIN_SUCCEED:
				result = true;
				break;
		}
		return result;
	}

	/**
	 * Both directions of heartbeat, client 1 and server 2, count as heartbeats.
	 */
	public static boolean isHeartbeatMessage(int businessCode) {
		return businessCode == HEARTBEAT_SERVER
				|| businessCode == HEARTBEAT_CLIENT;
	}


	/**
	 * Send and receive codes of the same kind share one class; for example, 2130 or 2133 both give
	 * a QXGroupImageMessage. GROUP_MSG_CANCEL is parsed here as a QXCancelMessage, which therefore
	 * must be a QXGroupMessage subtype, but GROUP_MSG_GET_CANCEL and all success and failure codes
	 * are not matched and give null.
	 */
	public static QXGroupMessage parseQXGroupMessage(int businessCode, String message) {
		QXGroupMessage qxGroupMessage = null;
		switch (businessCode) {
			case PROJECT_GROUP_ADD_MEMBER:
			case PROJECT_GROUP_DELETE_MEMBER:
				qxGroupMessage = JSON.parseObject(message,QXGroupMemberMessage.class);
				break;
			case GROUP_MSG_CANCEL:
				qxGroupMessage = JSON.parseObject(message,QXCancelMessage.class);
				break;
			case GROUP_SEND_MSG:
			case GROUP_GET_MSG:
				qxGroupMessage = JSON.parseObject(message,QXGroupTextMessage.class);
				break;
			case GROUP_SEND_LOCATION:
			case GROUP_GET_LOCATION:
				qxGroupMessage = JSON.parseObject(message,QXGroupLocationMessage.class);
				break;
			case GROUP_SEND_IMAGE:
			case GROUP_GET_IMAGE:
				qxGroupMessage =  JSON.parseObject(message,QXGroupImageMessage.class);
				break;
			case GROUP_SEND_VOICE:
			case GROUP_GET_VOICE:
				qxGroupMessage = JSON.parseObject(message,QXGroupVoiceMessage.class);
				break;
			case GROUP_SEND_FILE:
			case GROUP_GET_FILE:
				qxGroupMessage = JSON.parseObject(message,QXGroupDocumentMessage.class);
				break;
		}
		return qxGroupMessage;
	}

	/**
	 * Each executive code selects its own subclass of NewQXExecutiveMessage; for example, 3051
	 * gives a NewExecutiveMessageLogMessage. Unmatched codes give null.
	 */
	public static NewQXExecutiveMessage parseQXExecutiveMessage(int businessCode, String message) {
		switch (businessCode) {
			case EXECUTIVE_TASK_REPLY:
				return JSON.parseObject(message, NewExecutiveMessageTaskReplyMessage.class);
			case EXECUTIVE_TASK:
				return JSON.parseObject(message, NewExecutiveMessageTaskMessage.class);
			case EXECUTIVE_LOG:
				return JSON.parseObject(message, NewExecutiveMessageLogMessage.class);
			case EXECUTIVE_NOTICE:
				return JSON.parseObject(message, NewExecutiveMessageNoticeMessage.class);
			case EXECUTIVE_APPROVE:
				return JSON.parseObject(message, NewExecutiveApproveMessage.class);
		}
		return null;
	}

	/**
	 * Only the four project phase codes 4001 to 4301 are matched; PROBLEM_DEAL (4401) is handled
	 * by parseWorkMessage instead.
	 */
	public static QXProjectMessage parseQXProjectMessage(int businessCode, String message) {
		switch (businessCode) {
			case QXBusinessID.PROJECT_PRO_PHASE:
			case QXBusinessID.PROJECT_PROCESSING:
			case QXBusinessID.PROJECT_ACCEPTANCE:
			case QXBusinessID.PROJECT_COMPLETED:
				return JSON.parseObject(message, QXProjectMessage.class);
		}
		return null;
	}

	/**
	 * One class covers both creation and deletion. The code decides the created flag: 101 sets it
	 * true and 102 sets it false.
	 */
	public static QXProjectCreatedMessage parseQXProjectCreatedMessage(int businessCode, String message) {
		switch (businessCode) {
			case PROJECT_GROUP_CREATED:
			case PROJECT_GROUP_DELETED:
				QXProjectCreatedMessage changedMessage = JSON.parseObject(message, QXProjectCreatedMessage.class);
				// setCreated is called on the parsed result, so the message must parse to an
				// object for either code.
				changedMessage.setCreated(businessCode == PROJECT_GROUP_CREATED);
				return changedMessage;
		}
		return null;
	}

	/**
	 * These four codes from different ranges (3021, 4401, 5001, 5002) all parse into the one
	 * QXWorkMessage class.
	 */
	public static QXWorkMessage parseWorkMessage(int businessCode, String message) {
		switch (businessCode) {
			case COMPANY_NOTICE: /* 1:1工作通知消息业务标识 */
			case SALES_ACTIVE: /* 1:1营销活动消息业务标识 */
			case PROBLEM_DEAL: /* 1:N处理问题消息业务标识 */
			case SHILI_LONG_FA:
				return JSON.parseObject(message, QXWorkMessage.class);
		}
		return null;
	}
}
