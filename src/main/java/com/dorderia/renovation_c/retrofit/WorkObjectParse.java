/*
 * Gson deserializer that turns a WorkBaseBean JSON object into a concrete bean chosen by its
 * workObjectType string. TASK, NOTICE, ANNOUNCEMENT and WEBLOG map to Task, Notice,
 * AnnocementDetail and Journal.
 */
package com.dorderia.renovation_c.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorderia.renovation_c.pojo.job.AnnocementDetail;
import com.dorderia.renovation_c.pojo.job.Journal;
import com.dorderia.renovation_c.pojo.job.Notice;
import com.dorderia.renovation_c.pojo.job.Task;

import java.lang.reflect.Type;

public class WorkObjectParse implements JsonDeserializer<WorkBaseBean> {

    @Override
    public WorkBaseBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        String workObjectType = jsonObject.get("workObjectType").getAsString();
        WorkBaseBean baseBean = null;
        // A plain Gson without this adapter fills the chosen class by reflection, so the nested
        // parse does not re-enter this deserializer.
        Gson gson = new Gson();
        if ("TASK".equals(workObjectType)) {//用于判断是Task
            baseBean = gson.fromJson(jsonObject, Task.class);
        } else if ("NOTICE".equals(workObjectType)) {
            baseBean = gson.fromJson(jsonObject, Notice.class);
        } else if ("ANNOUNCEMENT".equals(workObjectType)) {
            baseBean = gson.fromJson(jsonObject, AnnocementDetail.class);
        } else if ("WEBLOG".equals(workObjectType)) {
            baseBean = gson.fromJson(jsonObject, Journal.class);
        }
        // Any other type string returns null, while a missing workObjectType field throws at the
        // get call above.
        return baseBean;
    }
}
