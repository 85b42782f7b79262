// Stand-in for Google Play's in-app update API: the kinds of update flow.
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
