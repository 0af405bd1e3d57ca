// Stand-in for Material's BottomNavigationView: the item row is navigation.NavigationBar's.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import navigation.NavigationBar;

/**
 * Final here, though Material's BottomNavigationView can be subclassed.
 */
public final class BottomNavigationView extends NavigationBar {
    public BottomNavigationView(Context context) {
        super(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
