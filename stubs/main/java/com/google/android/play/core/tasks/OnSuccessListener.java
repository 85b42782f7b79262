// Stand-in for Google Play's task listeners: called with the result of a successful task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
