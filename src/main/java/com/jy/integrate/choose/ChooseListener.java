/*
 * Item indexes run from 0 to onItemCount minus 1, in the order ActivityListenerAdapter adds the
 * rows.
 */
package com.jy.integrate.choose;

import android.content.Context;
import android.view.View;

/**
 * 选择框：onCreateItem给出条目的布局名，显示方按onItemCount填充条目，逐个交给onModifyItem，点击交给onItemClick。
 */
public interface ChooseListener {
    String onCreateItem(Context context);

    int onItemCount();

    void onModifyItem(Context context, View itemView, int index);

    void onItemClick(Context context, int index);
}
