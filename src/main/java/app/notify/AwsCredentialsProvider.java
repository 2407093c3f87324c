package app.notify;

import com.amazonaws.auth.AWSCredentials;
import com.main.gopuff.data.LockManager;

/**
 * Both credential parts come from a LockManager owned by this provider.
 */
public final class AwsCredentialsProvider implements AWSCredentials {
    public final LockManager lockManager = new LockManager();

    @Override
    public String b() {
        return this.lockManager.a();
    }

    @Override
    public String c() {
        return this.lockManager.b();
    }
}
