/*
 * Holds a group text message: the message body and an optional list of mentioned names. The list
 * travels through a Parcel as one comma-joined string, written by writeToParcel and split back
 * into a list by the Parcel constructor. Both of these come after the QXGroupMessage fields. New
 * instances get id 2110.
 */
package com.jalvotor.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本信息消息v1
 */

public class QXGroupTextMessage  extends QXGroupMessage implements Parcelable{

    private String data;//消息内容
    private List<String> atList;// @的名字

    @Override
    public String toDisplayMessage() {
        // With name "u1" and data "hi" this gives "u1:hi"; a null name returns data alone.
        return name==null? data : name+":"+data;
    }

    public QXGroupTextMessage(){
        this.id = 2110;
    }

    public String getData() {
        return data;
    }

    public List<String> getAtList() {
        return atList;
    }

    public void setAtList(List<String> atList) {
        this.atList = atList;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
        // Joins the names with commas and no trailing separator, so ["a","b","c"] becomes "a,b,c".
        // A null or empty list is written as a null string.
        if (null != atList && atList.size() != 0){
            StringBuilder sb = new StringBuilder();
            for (int i=0;i<atList.size();i++){
                if (i == atList.size() -1){
                    sb.append(atList.get(i));
                }else{
                    sb.append(atList.get(i)).append(",");
                }
            }
            dest.writeString(sb.toString());
        }else{
            dest.writeString(null);
        }
    }

    protected QXGroupTextMessage(Parcel in) {
        super(in);
        this.data = in.readString();
        String atListStr = in.readString();
        // Both null and "" leave atList null, so an empty list sent through a Parcel comes back as
        // null rather than as an empty list.
        if (null != atListStr && !"".equals(atListStr)){
            String[] strings = atListStr.split(",");
            atList = new ArrayList<String>(strings.length);
            for (String s: strings){
                atList.add(s);
            }
        }
    }

    public static final Creator<QXGroupTextMessage> CREATOR = new Creator<QXGroupTextMessage>() {
        @Override
        public QXGroupTextMessage createFromParcel(Parcel in) {
            return new QXGroupTextMessage(in);
        }

        @Override
        public QXGroupTextMessage[] newArray(int size) {
            return new QXGroupTextMessage[size];
        }
    };
}
