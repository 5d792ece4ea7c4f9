// Stand-in for Yandex Mobile Ads' mediation API (not served): what an adapter tells the SDK about itself.
package com.yandex.mobile.ads.mediation.base;

public class MediatedAdapterInfo {
    public final String adapterVersion, networkName, networkSdkVersion;

    MediatedAdapterInfo(Builder builder) {
        adapterVersion = builder.adapterVersion;
        networkName = builder.networkName;
        networkSdkVersion = builder.networkSdkVersion;
    }

    public static class Builder {
        String adapterVersion, networkName, networkSdkVersion;

        public Builder setAdapterVersion(String version) {
            adapterVersion = version;
            return this;
        }

        public Builder setNetworkName(String name) {
            networkName = name;
            return this;
        }

        public Builder setNetworkSdkVersion(String version) {
            networkSdkVersion = version;
            return this;
        }

        public MediatedAdapterInfo build() {
            return new MediatedAdapterInfo(this);
        }
    }
}
