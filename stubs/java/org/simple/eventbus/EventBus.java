// Stands in for AndroidEventBus's EventBus: delivers a posted event on the main thread to the @Subscriber methods with its tag.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    private final List<Sub> subscriptions = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Sub s : subscriptions) if (s.owner == subscriber) return;
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                subscriptions.add(new Sub(subscriber, m, a.tag()));
            }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) if (subscriptions.get(i).owner == subscriber) subscriptions.remove(i);
    }

    public void post(final Object event, final String tag) {
        final List<Sub> targets = new ArrayList<>();
        synchronized (this) {
            for (Sub s : subscriptions)
                if (s.tag.equals(tag) && box(s.method.getParameterTypes()[0]).isInstance(event)) targets.add(s);
        }
        Runnable deliver = () -> {
            for (Sub s : targets) {
                synchronized (this) {
                    if (!subscriptions.contains(s)) continue;
                }
                try {
                    s.method.invoke(s.owner, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                }
            }
        };
        // Posting from the main thread runs the matching subscribers before post returns.
        // AndroidEventBus's main-thread handler always queues delivery on a Handler, so there they
        // run later.
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run();
        else main.post(deliver);
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == boolean.class) return Boolean.class;
        if (t == double.class) return Double.class;
        if (t == float.class) return Float.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Sub {
        final Object owner;
        final Method method;
        final String tag;

        Sub(Object owner, Method method, String tag) {
            this.owner = owner;
            this.method = method;
            this.tag = tag;
        }
    }
}
