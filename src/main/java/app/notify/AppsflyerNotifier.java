/*
 * Publishes a message to an Amazon SNS topic as a lazy RxJava Single. Calling publish sends
 * nothing. Each subscription builds a request with a fixed topic ARN and the subject appsflyer,
 * then sends it through this notifier's own async client, so two subscriptions send two messages.
 * The client's publish runs on the subscribing thread, and an SDK exception arrives as the
 * Single's error. Subclasses reuse the client field.
 */
package app.notify;

import io.reactivex.Single;

import com.amazonaws.services.sns.AmazonSNSAsyncClient;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.PublishResult;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public class AppsflyerNotifier {
    public final AmazonSNSAsyncClient client = new AmazonSNSAsyncClient(new AwsCredentialsProvider());

    public Single<PublishResult> publish(String snsMessage) {
        Intrinsics.checkNotNullParameter(snsMessage, "snsMessage");
        Callable task = new Callable() {
            @Override
            public Object call() {
                PublishRequest request = new PublishRequest();
                request.setMessage(snsMessage);
                request.setTopicArn("arn:aws:sns:us-east-1:ACCOUNT_ID:ExampleAppsflyerNotifier");
                request.setSubject("appsflyer");
                return AppsflyerNotifier.this.client.publish(request);
            }
        };
        Single<PublishResult> single = Single.fromCallable(task);
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  \u2026ishRequest)\n            }");
        return single;
    }
}
