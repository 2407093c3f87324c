/*
 * Overrides the inherited publish to send to a different SNS topic with the subject userActivity,
 * reusing the client field created by AppsflyerNotifier. As in the parent, the returned Single is
 * lazy. Each subscription builds and sends a fresh request on the subscribing thread, and a
 * failure arrives as the Single's error.
 */
package app.notify;

import io.reactivex.Single;

import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.PublishResult;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class UserActivityNotifier extends AppsflyerNotifier {
    @Override
    public Single<PublishResult> publish(String snsMessage) {
        Intrinsics.checkNotNullParameter(snsMessage, "snsMessage");
        Callable task = new Callable() {
            @Override
            public Object call() {
                PublishRequest request = new PublishRequest();
                request.setMessage(snsMessage);
                request.setTopicArn("arn:aws:sns:us-east-1:ACCOUNT_ID:UserActivityNotifier");
                request.setSubject("userActivity");
                return UserActivityNotifier.this.client.publish(request);
            }
        };
        Single<PublishResult> single = Single.fromCallable(task);
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  \u2026ishRequest)\n            }");
        return single;
    }
}
