/*
 * Removes each BraintreeFragment attached to the loader's activity once the method list has been
 * delivered; MethodsListConsumer posts this task to the UI thread. Each matching fragment is
 * removed in its own transaction. Because commit schedules the removal rather than doing it at
 * once, the removals take effect after the loop.
 */
package payment.methods;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braintreepayments.api.BraintreeFragment;

public final class FragmentDismisser implements Runnable {
    public final MethodsListConsumer consumer;

    public FragmentDismisser(MethodsListConsumer methodsListConsumer) {
        this.consumer = methodsListConsumer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentManager supportFragmentManager = this.consumer.loader.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        Iterable<Fragment> fragments = supportFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "activity.supportFragmentManager.fragments");
        for (Fragment fragment : fragments) {
            // Fragments of any other type in the activity are left in place.
            if (fragment instanceof BraintreeFragment) {
                FragmentManager supportFragmentManager2 = this.consumer.loader.activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager2.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
        }
    }
}
