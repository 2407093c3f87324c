package app.notify;

import com.amazonaws.services.sns.model.PublishRequest;

import java.util.concurrent.Callable;

public final class SnsPublishTask<V> implements Callable {
    public final SnsClientHolder client;
    public final String message;

    @Override
    public Object call() {
        PublishRequest publishRequest = new PublishRequest();
        publishRequest.c = this.message;
        publishRequest.b = "arn:aws:sns:us-east-1:ACCOUNT_ID:ExamplePaymentMethodNotifier";
        publishRequest.d = "payments";
        return this.client.client.e(publishRequest);
    }

    public SnsPublishTask(SnsClientHolder snsClientHolder, String message) {
        this.client = snsClientHolder;
        this.message = message;
    }
}
