/*
 * Supplies AWS credentials from the LockManager's a() and b(). Both are read again on every
 * request for credentials, with one LockManager per provider.
 */
package app.notify;

import com.amazonaws.auth.AWSCredentials;
import com.main.gopuff.data.LockManager;

public final class AwsCredentialsProvider implements AWSCredentials {
    public final LockManager lockManager = new LockManager();

    @Override
    public String getAWSAccessKeyId() {
        return this.lockManager.a();
    }

    @Override
    public String getAWSSecretKey() {
        return this.lockManager.b();
    }
}
