/*
 * Each public method fixes the resource type (id, drawable, string or layout) and passes the name
 * to getIdentifier, which searches the app's own package.
 */
package com.jy.integrate.util;

import android.content.Context;

/**
 * 按名字查找应用包中的资源id。
 */
public class ResourceUtil {

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // Resources.getIdentifier returns 0 when no resource has that name and type, so callers
        // get 0 rather than an exception.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
