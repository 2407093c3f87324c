/*
 * A Callable that, on every call, builds a publish request and sends it through the holder's
 * client, returning the SDK result. The request carries the stored message, a fixed topic ARN and
 * the subject payments. Constructing the task sends nothing.
 */
package app.notify;

import com.amazonaws.services.sns.model.PublishRequest;

import java.util.concurrent.Callable;

public final class SnsPublishTask<V> implements Callable {
    public final SnsClientHolder client;
    public final String message;

    @Override
    public Object call() {
        PublishRequest publishRequest = new PublishRequest();
        publishRequest.setMessage(this.message);
        publishRequest.setTopicArn("arn:aws:sns:us-east-1:ACCOUNT_ID:ExamplePaymentMethodNotifier");
        publishRequest.setSubject("payments");
        return this.client.client.publish(publishRequest);
    }

    public SnsPublishTask(SnsClientHolder snsClientHolder, String message) {
        this.client = snsClientHolder;
        this.message = message;
    }
}
