/*
 * Reads fields, writes fields and calls methods by name through reflection. The search starts at
 * the given class and moves up through each superclass, and every member found is made accessible
 * so private ones work too. Failures come back as the checked reflection exceptions.
 */
package com.dalvidex.ehealth_lib.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射工具类：按名称读写字段、调用方法（包括私有成员）
 */
public class ReflectUtil {

    public static Object getField(Class<?> clz, Object target, String name) throws Exception {
        Field f = findField(clz, name);
        f.setAccessible(true);
        // For a static field the target may be null, because Field.get ignores it.
        return f.get(target);
    }

    public static void setField(Class<?> clz, Object target, String name, Object value) throws Exception {
        Field f = findField(clz, name);
        f.setAccessible(true);
        f.set(target, value);
    }

    public static Object invoke(Class<?> clz, Object target, String name, Object... args) throws Exception {
        for (Class<?> c = clz; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Methods are matched on name and argument count only. Among overloads with the
                // same count, the first one getDeclaredMethods returns wins, and that order is not
                // specified. Argument types are checked only inside Method.invoke.
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Walks up the superclass chain, so a field declared in a parent class is found through a
     * subclass; interfaces are not searched.
     */
    private static Field findField(Class<?> clz, String name) throws NoSuchFieldException {
        for (Class<?> c = clz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
