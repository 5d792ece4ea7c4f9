// Stand-in for Yandex Mobile Ads' mediation API (not served): the reward an adapter reports.
package com.yandex.mobile.ads.mediation.rewarded

class MediatedReward(val amount: Int, val type: String)
