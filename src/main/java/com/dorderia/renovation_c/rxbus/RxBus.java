package com.dorderia.renovation_c.rxbus;

/**
 * The app's event bus: the library bus ({@code RxBus.get()} with register/unregister/post),
 * dispatching to methods annotated {@code @com.hwangjr.rxbus.annotation.Subscribe}.
 */
public class RxBus extends com.hwangjr.rxbus.RxBus {
}
