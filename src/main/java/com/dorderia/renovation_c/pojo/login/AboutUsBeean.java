/*
 * Holds the about-us contact details, a service hotline, a WeChat account and a Weibo account, as
 * strings that Android can pass between components through a Parcel.
 */
package com.dorderia.renovation_c.pojo.login;

import android.os.Parcel;
import android.os.Parcelable;

public class AboutUsBeean implements Parcelable{

    /**
     * 服务热线
     */
    private String serviceHotline;
    /**
     * 微信公众号
     */
    private String wechat;
    /**
     * 微博官方号
     */
    private String weibo;

    public String getServiceHotline() {
        return serviceHotline;
    }

    public void setServiceHotline(String serviceHotline) {
        this.serviceHotline = serviceHotline;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }


    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceHotline);
        dest.writeString(this.wechat);
        dest.writeString(this.weibo);
    }

    public AboutUsBeean() {
    }

    protected AboutUsBeean(Parcel in) {
        this.serviceHotline = in.readString();
        this.wechat = in.readString();
        this.weibo = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AboutUsBeean> CREATOR = new Creator<AboutUsBeean>() {
        @Override
        public AboutUsBeean createFromParcel(Parcel source) {
            return new AboutUsBeean(source);
        }

        @Override
        public AboutUsBeean[] newArray(int size) {
            return new AboutUsBeean[size];
        }
    };
}
