/*
 * Describes one user's profile, loaded from JSON and also stored as a LitePal row so that the
 * address book can look users up by userId and departmentId. It is Serializable so it can be
 * passed whole between screens, and its hobby lists are serialized with it.
 */
package com.dorderia.renovation_c.pojo.job;

import com.dorderia.renovation_c.pojo.login.hobby.HobbyDetailBean;

import org.litepal.crud.DataSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息. Also a LitePal model, so the address book can keep users by userId and departmentId.
 */
public class User extends DataSupport implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as a String here, unlike the int userId of UserBean, so values from the two need
	 * converting before they are compared.
	 */
	private String userId;

	private int departmentId;

	/**
	 * 手机号
	 */
	private String username;

	private String name;

	private String avatar;

	/**
	 * MALE, FEMALE or UNKNOWN
	 */
	private String gender;

	private String ageRange;

	/**
	 * Birth month and day are plain ints and read 0 when the server sends none.
	 */
	private int birthMonth;

	private int birthDay;

	private String position;

	/**
	 * Starts as an empty list rather than null. The getter hands out this same list, so changes
	 * made through it change the user.
	 */
	private List<HobbyDetailBean> systemHobby = new ArrayList<HobbyDetailBean>();

	private List<HobbyDetailBean> definedHobby = new ArrayList<HobbyDetailBean>();

	public String getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getGender() {
		return gender;
	}

	public String getAgeRange() {
		return ageRange;
	}

	public int getBirthMonth() {
		return birthMonth;
	}

	public int getBirthDay() {
		return birthDay;
	}

	public String getPosition() {
		return position;
	}

	public List<HobbyDetailBean> getSystemHobby() {
		return systemHobby;
	}

	public List<HobbyDetailBean> getDefinedHobby() {
		return definedHobby;
	}
}
