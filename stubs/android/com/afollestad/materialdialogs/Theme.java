// Stand-in for material-dialogs' Theme: the dialog colour scheme the Builder is given (the app only uses LIGHT).
package com.afollestad.materialdialogs;

public enum Theme {
    /**
     * The library also has DARK.
     */
    LIGHT
}
