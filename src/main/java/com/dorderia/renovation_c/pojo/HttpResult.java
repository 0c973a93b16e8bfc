package com.dorderia.renovation_c.pojo;

/**
 * The envelope with its payload under "data".
 */
public class HttpResult<T> extends BaseHttpResult {

    private T data;

    public T getData() {
        return data;
    }
}
