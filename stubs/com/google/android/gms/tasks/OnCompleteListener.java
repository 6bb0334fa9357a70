/*
 * Stand-in for Google Play services' OnCompleteListener (com.google.android.gms:play-services-tasks),
 * the listener of the stand-in Task that FirebaseInstanceId answers.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
