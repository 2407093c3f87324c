/*
 * Lifecycle observer whose values are functions. Each change is cast to Function1 and invoked with
 * the bound BaseTabsActivity, so posted actions run against that activity; a value that is not a
 * Function1 fails the cast.
 */
package e.a.a.a.f.dialogs;

import androidx.lifecycle.Observer;

import com.main.gopuff.presentation.common.activities.BaseTabsActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityLambdaObserver<T> implements Observer<T> {
    @Override
    public void onChanged(T t) {
        ((Function1)t).invoke(((ActivityLambdaObserver)this).activity);
    }

    public ActivityLambdaObserver(BaseTabsActivity baseTabsActivity) {
        this.activity = baseTabsActivity;
    }

    public final BaseTabsActivity activity;
}
