/*
 * Wraps one SNS async client, built with AwsCredentialsProvider credentials, that publish tasks
 * reach through its field.
 */
package app.notify;

import com.amazonaws.services.sns.AmazonSNSAsyncClient;

public final class SnsClientHolder {
    public final AmazonSNSAsyncClient client = new AmazonSNSAsyncClient(new AwsCredentialsProvider());
}
