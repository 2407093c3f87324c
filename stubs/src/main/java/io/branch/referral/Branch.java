// Plain stand-in for the Branch deep-link and attribution SDK: one instance per process; it reports
// nothing to Branch's servers.
package io.branch.referral;

import android.content.Context;

public final class Branch {
    private static Branch instance;

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }
}
