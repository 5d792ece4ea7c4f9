// Stands for Yandex Mobile Ads' video ad model (not served): a type only.
package com.yandex.mobile.ads.video.playback.model

interface VideoAd
