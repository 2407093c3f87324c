// Stand-in for Play Core's com.google.android.play.core.tasks.Task (Play Core is not served):
// the members the app calls. A task here is already complete when it is handed out.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnFailureListener(OnFailureListener listener);
}
