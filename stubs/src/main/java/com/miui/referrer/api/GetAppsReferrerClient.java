// Plain stand-in for Xiaomi's GetApps install-referrer SDK: the client of the GetApps store
// service, which this host does not have, so a connection ends at once as disconnected.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
    public static final Companion Companion = new Companion();

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsServiceDisconnected();
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Service not connected");
    }

    public void endConnection() {
    }

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
