package com.dorderia.renovation_c.pojo.renovation.mysite;

import android.os.Parcel;

import com.dorderia.renovation_c.pojo.login.UserBean;

/**
 * A user shown with an avatar on a project (designer and the other staff).
 */
public class DesignerBean extends UserBean {

    public DesignerBean() {
    }

    protected DesignerBean(Parcel in) {
        super(in);
    }

    public static final Creator<DesignerBean> CREATOR = new Creator<DesignerBean>() {
        @Override
        public DesignerBean createFromParcel(Parcel source) {
            return new DesignerBean(source);
        }

        @Override
        public DesignerBean[] newArray(int size) {
            return new DesignerBean[size];
        }
    };
}
