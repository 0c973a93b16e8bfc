/*
 * Reports an asynchronous result as a success string or a failure message.
 */
package com.dorderia.renovation_c.pojo.message;

public interface Callback {
	void onSuccess(String result);

	void onFaild(String message);
}
