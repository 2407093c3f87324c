// Plain stand-in for the Forter SDK's configuration: the ids ForterSDK.init and setAccountUID give,
// the device's user agent, and the switched-on configuration keys (none unless set).
package com.forter.mobile.fortersdk.models;

import java.util.EnumSet;

import unnamed.ConfigKey;

public final class ForterSDKConfiguration {
    public String mSiteId;
    public String mMobileUid;
    public String mCurrentAccountId;
    public String mDefaultUserAgent = System.getProperty("http.agent");
    public final ConfigurationValues mConfigurationValues = new ConfigurationValues();

    public ForterSDKConfiguration(String siteId, String mobileUid) {
        mSiteId = siteId;
        mMobileUid = mobileUid;
    }

    public static final class ConfigurationValues {
        public final EnumSet<ConfigKey> enabled = EnumSet.noneOf(ConfigKey.class);

        public boolean isEnabled(ConfigKey key) {
            return enabled.contains(key);
        }
    }
}
