package com.dorderia.renovation_c.pojo;

/**
 * The envelope every API call answers with; the same shape as HttpResult.
 */
public class HttpResponse<T> extends HttpResult<T> {
}
