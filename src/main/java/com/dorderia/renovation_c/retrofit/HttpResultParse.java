/*
 * Gson deserializer for BaseHttpResult. It reads the boolean status field and, when that is true,
 * parses the whole object as an HttpResult<String>; a false status yields null.
 */
package com.dorderia.renovation_c.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.pojo.BaseHttpResult;
import com.dorderia.renovation_c.pojo.HttpResult;

import java.lang.reflect.Type;

public class HttpResultParse implements JsonDeserializer<BaseHttpResult> {

    @Override
    public BaseHttpResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // If the status field is missing, get returns null and this line throws.
        boolean status = jsonObject.get("status").getAsBoolean();
        BaseHttpResult result = null;
        // A fresh Gson has none of the app's registered adapters, so the HttpResult fields are
        // filled by plain reflection and the parse does not come back here.
        Gson gson = new Gson();
        if (status) {  // 有数据类型

            Type type = new TypeToken<HttpResult<String>>() {
            }.getType();
            result = gson.fromJson(jsonObject, type);

        }
        return result;
    }
}
