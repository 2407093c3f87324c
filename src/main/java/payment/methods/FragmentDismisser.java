package payment.methods;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

/**
 * Runs on the UI thread through MethodsListConsumer. Each PaymentFragment in the activity's
 * fragment manager gets its own transaction; other fragments are left alone.
 */
public final class FragmentDismisser implements Runnable {
    public final MethodsListConsumer consumer;

    public FragmentDismisser(MethodsListConsumer methodsListConsumer) {
        this.consumer = methodsListConsumer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        I.m.d.n supportFragmentManager = this.consumer.loader.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        Iterable<Fragment> fragments = supportFragmentManager.P();
        Intrinsics.checkNotNullExpressionValue(fragments, "activity.supportFragmentManager.fragments");
        // Every PaymentFragment found is handled, not only the first.
        for (Fragment fragment : fragments) {
            if (fragment instanceof PaymentFragment) {
                I.m.d.n supportFragmentManager2 = this.consumer.loader.activity.getSupportFragmentManager();
                I.m.d.a transaction = new I.m.d.a(supportFragmentManager2);
                transaction.p(fragment);
                transaction.d();
            }
        }
    }
}
