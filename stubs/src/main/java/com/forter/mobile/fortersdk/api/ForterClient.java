// Plain stand-in for the Forter SDK's internal client: holds the configuration that ForterSDK.init
// and setAccountUID give it (site, device and account ids); none before init.
package com.forter.mobile.fortersdk.api;

import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

public final class ForterClient {
    private static final ForterClient INSTANCE = new ForterClient();

    private ForterSDKConfiguration currentConfiguration;

    public static ForterClient getInstance() {
        return INSTANCE;
    }

    public ForterSDKConfiguration getCurrentConfiguration() {
        return currentConfiguration;
    }

    public void setCurrentConfiguration(ForterSDKConfiguration configuration) {
        currentConfiguration = configuration;
    }
}
