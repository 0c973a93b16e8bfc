/*
 * Gets the response converter from AppClientWork's Retrofit for
 * HttpResponse<ResponseListData<WorkBaseBean>> and feeds it one JSON list of five work objects.
 * The converter picks each item's class from its workObjectType, giving a Task, a Notice, an
 * AnnocementDetail, a Journal and null for CHAT. The fields of each type are filled from that
 * item's own keys.
 */
package com.dorderia.renovation_c.retrofit;

import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.job.AnnocementDetail;
import com.dorderia.renovation_c.pojo.job.Journal;
import com.dorderia.renovation_c.pojo.job.Notice;
import com.dorderia.renovation_c.pojo.job.Task;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The work-object feed: the client's Gson builds each item as the class its workObjectType names. */
@RunWith(RobolectricTestRunner.class)
public class WorkObjectParseTest {

    @Test
    public void eachWorkObjectBecomesTheClassOfItsType() throws Exception {
        // Asking Retrofit for the converter of this exact generic type uses the same Gson setup
        // the app's calls get, with no HTTP involved.
        Converter<ResponseBody, HttpResponse<ResponseListData<WorkBaseBean>>> converter = AppClientWork.retrofit()
                .responseBodyConverter(new TypeToken<HttpResponse<ResponseListData<WorkBaseBean>>>() {
                }.getType(), new Annotation[0]);
        String json = "{\"status\":true,\"data\":{\"count\":5,\"list\":["
                + "{\"workObjectType\":\"TASK\",\"taskId\":3,\"taskTopic\":\"复尺\",\"taskStatus\":\"EXECUTING\"},"
                + "{\"workObjectType\":\"NOTICE\"},"
                + "{\"workObjectType\":\"ANNOUNCEMENT\"},"
                + "{\"workObjectType\":\"WEBLOG\",\"webLogId\":9,\"todaySummary\":\"贴砖\"},"
                + "{\"workObjectType\":\"CHAT\"}]}}";

        // convert reads the body as if a call had returned it. Only the list is checked, not
        // count.
        List<WorkBaseBean> list = converter.convert(ResponseBody.create(MediaType.parse("application/json"), json))
                .getData().getList();

        assertEquals(5, list.size());
        Task task = (Task) list.get(0);
        assertEquals(Integer.valueOf(3), task.getTaskId());
        assertEquals("复尺", task.getTaskTopic());
        // The taskStatus string EXECUTING maps to the Task.EXECUTING constant.
        assertEquals(Task.EXECUTING, task.getTaskStatus());
        assertTrue(list.get(1) instanceof Notice);
        assertTrue(list.get(2) instanceof AnnocementDetail);
        Journal journal = (Journal) list.get(3);
        assertEquals(Integer.valueOf(9), journal.getWebLogId());
        assertEquals("贴砖", journal.getTodaySummary());
        // The Journal still holds its workObjectType string after its class has been chosen from
        // it.
        assertEquals("WEBLOG", journal.getWorkObjectType());
        // The CHAT item is kept as a null entry, so the list keeps all five positions.
        assertNull(list.get(4));
    }
}
