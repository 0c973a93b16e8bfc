/*
 * Gives the project progress tag its own type in the negotiation package; every field and the
 * parcel layout come from CompleteProjectTagBean.
 */
package com.dorderia.renovation_c.pojo.renovation.negotiation;

import android.os.Parcel;

import com.dorderia.renovation_c.pojo.renovation.CompleteProjectTagBean;

/**
 * A progress tag of a project, the same entry as CompleteProjectTagBean.
 */
public class TagList extends CompleteProjectTagBean {

    public TagList() {
    }

    protected TagList(Parcel in) {
        super(in);
    }

    /**
     * Needed so that unparcelling yields TagList objects rather than objects of the parent type.
     */
    public static final Creator<TagList> CREATOR = new Creator<TagList>() {
        @Override
        public TagList createFromParcel(Parcel source) {
            return new TagList(source);
        }

        @Override
        public TagList[] newArray(int size) {
            return new TagList[size];
        }
    };
}
