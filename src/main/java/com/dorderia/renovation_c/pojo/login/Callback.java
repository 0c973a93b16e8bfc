/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.dorderia.renovation_c.pojo.login;

public interface Callback {
}
