/*
 * Starts the Vungle SDK when it reports not initialized and passes the outcome to every callback
 * that was queued while initialization was pending. initialize first applies the consent and COPPA
 * flags when they are present. It then either starts the SDK with one shared listener and queues
 * the caller's callback, or calls the callback at once if the SDK is already initialized. The
 * listener hands the SDK result to dispatchSuccess or dispatchFailure. Each of these posts to the
 * main thread, notifies all queued callbacks and then clears the list. removeInitCallback lets a
 * caller drop out before the result arrives.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import java.util.concurrent.CopyOnWriteArrayList

class VungleInitializer(
    private val userDataConfigurator: VungleUserDataConfigurator
) {
    private val initListener = VungleInitListener(this)
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Copy-on-write lets callbacks be added or removed from other threads while a posted dispatch
     * is iterating over the list.
     */
    private val initCallbacks = CopyOnWriteArrayList<InitializationCallback>()

    internal fun dispatchSuccess() {
        mainHandler.post({
            for (callback in initCallbacks) {
                callback.onSuccess()
            }
            initCallbacks.clear()
        })
    }

    internal fun dispatchFailure(exception: VungleException) {
        mainHandler.post({
            for (callback in initCallbacks) {
                callback.onError(exception)
            }
            initCallbacks.clear()
        })
    }

    fun initialize(
        mediationDataParser: VungleMediationDataParser,
        context: Context,
        initCallback: InitializationCallback,
    ) {
        mediationDataParser.getUserConsent()?.let { userConsent ->
            val consentStatus = if (userConsent) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT
            Vungle.updateConsentStatus(consentStatus, null)
        }
        mediationDataParser.getAgeRestrictedUser()?.let { ageRestrictedUser ->
            Vungle.updateUserCoppaStatus(ageRestrictedUser)
        }

        // Throws IllegalArgumentException when no identifiers can be parsed, after the consent and
        // COPPA flags have already been applied.
        val identifiers = requireNotNull(mediationDataParser.getIdentifiers()) {
            "appId is null"
        }

        if (!Vungle.isInitialized()) {
            Vungle.init(
                identifiers.appId,
                context.applicationContext,
                initListener,
            )
            initCallbacks.add(initCallback)
        } else {
            // When the SDK is already initialized, the callback runs synchronously on the caller's
            // thread instead of being posted to the main thread.
            initCallback.onSuccess()
        }
    }

    fun removeInitCallback(initCallback: InitializationCallback) {
        initCallbacks.remove(initCallback)
    }

    internal class VungleInitListener(private val vungleInitializer: VungleInitializer) : InitCallback {
        override fun onSuccess() {
            vungleInitializer.dispatchSuccess()
        }

        override fun onError(exception: VungleException) {
            vungleInitializer.dispatchFailure(exception)
        }

        override fun onAutoCacheAdAvailable(placementId: String?) {}
    }

    interface InitializationCallback {
        fun onSuccess()
        fun onError(exception: Exception)
    }
}
