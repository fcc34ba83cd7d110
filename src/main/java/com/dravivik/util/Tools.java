package com.dravivik.util;

/**
 * 工具
 * 
 * 
 */
public class Tools {
    /**
     * Builds an instance through the class's no-argument constructor; any failure propagates.
     */
    public static Object newInstance(Class clazz) throws Exception {
        return clazz.newInstance();
    }
}
