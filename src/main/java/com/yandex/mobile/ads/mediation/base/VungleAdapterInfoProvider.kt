package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.VungleApiClient

class VungleAdapterInfoProvider {

    private val helper = VungleAdapterHelper()

    fun getAdapterInfo(): MediatedAdapterInfo {
        val builder = MediatedAdapterInfo.Builder()
            .setAdapterVersion("6.12.0.1")
            .setNetworkName("vungle")
        // The SDK version is the part after "/" in the first ";"-separated token of the header user agent
        val sdkVersion = try {
            VungleApiClient.getHeaderUa().split(";").firstOrNull()?.split("/")?.getOrNull(1)
        } catch (e: Throwable) {
            null
        }
        return builder
            .setNetworkSdkVersion(if (sdkVersion.isNullOrBlank()) "null" else sdkVersion)
            .build()
    }
}
