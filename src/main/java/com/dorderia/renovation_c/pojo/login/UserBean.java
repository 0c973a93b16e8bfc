/*
 * Holds the logged-in user from the login reply, including both tokens, and is embedded by other
 * beans that need a user. It is Parcelable so that it can be passed between screens. writeToParcel
 * and the Parcel constructor share one field order, with the nested department written as a
 * Parcelable.
 */
package com.dorderia.renovation_c.pojo.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the login answers it (with the tokens) and as other beans embed it.
 */
public class UserBean implements Parcelable {

    /**
     * The tokens are parceled along with the profile, so every parceled copy of a UserBean carries
     * them.
     */
    private String token;
    private String webWsToken;
    /**
     * An int here, while job.User keeps userId as a String.
     */
    private int userId;
    /**
     * 登录账号(手机号)
     */
    private String username;
    private String name;
    private String avatar;
    private String gender;
    private String position;
    private int companyId;
    private int departmentId;
    /**
     * Written with writeParcelable, so DepartmentBean must itself be Parcelable. A null department
     * round-trips as null.
     */
    private DepartmentBean department;

    public String getToken() {
        return token;
    }

    public String getWebWsToken() {
        return webWsToken;
    }

    public int getUserId() {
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

    public String getPosition() {
        return position;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public DepartmentBean getDepartment() {
        return department;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format; the Parcel constructor below reads the same fields
        // in the same order.
        dest.writeString(this.token);
        dest.writeString(this.webWsToken);
        dest.writeInt(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.position);
        dest.writeInt(this.companyId);
        dest.writeInt(this.departmentId);
        dest.writeParcelable(this.department, flags);
    }

    public UserBean() {
    }

    /**
     * It must read exactly what writeToParcel wrote, in the same order, or every later field is
     * misread.
     */
    protected UserBean(Parcel in) {
        this.token = in.readString();
        this.webWsToken = in.readString();
        this.userId = in.readInt();
        this.username = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.position = in.readString();
        this.companyId = in.readInt();
        this.departmentId = in.readInt();
        // The class loader of DepartmentBean is what lets the nested object be rebuilt from the
        // parcel.
        this.department = in.readParcelable(DepartmentBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR to turn a parcel back into a UserBean.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
