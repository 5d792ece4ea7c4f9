/*
 * Reads Vungle settings from the mediation extras. Identifiers and width/height strings come from
 * the server extras, while consent, age restriction and typed width/height come from the local
 * extras. Each getter returns null rather than throwing when a key is missing, has the wrong type
 * or does not parse.
 */
package com.yandex.mobile.ads.mediation.base

class VungleMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    fun getIdentifiers(): VungleIdentifiers? {
        val appId = serverExtras["app_id"]
        val placementId = serverExtras["placement_id"]

        // The separate app_id and placement_id keys are used only when placement_id is present.
        // Otherwise composite_id is split on "/". For example, "a1/p2" gives (a1, p2), "a1/p2/x"
        // ignores the third part, and "a1/" or "a1" gives null.
        return if (placementId == null) {
            val (fallbackAppId, fallbackPlacementId) = serverExtras["composite_id"]?.let { compositeId ->
                val splitStrings = compositeId.split("/")
                if (splitStrings.size >= 2) {
                    val fallbackAppId = splitStrings[0].ifBlank { null }
                    val fallbackPlacementId = splitStrings[1].ifBlank { null }
                    fallbackAppId to fallbackPlacementId
                } else {
                    null to null
                }
            } ?: (null to null)

            if (fallbackAppId != null && fallbackPlacementId != null) {
                VungleIdentifiers(fallbackAppId, fallbackPlacementId)
            } else {
                null
            }

        } else if (appId != null) {
            // A placement_id without an app_id yields null, even if composite_id is set.
            VungleIdentifiers(appId, placementId)
        } else {
            null
        }
    }

    fun getUserConsent() = localExtras["user_consent"] as? Boolean

    fun getAgeRestrictedUser() = localExtras["age_restricted_user"] as? Boolean

    /**
     * Text that is not an integer, such as "50dp", makes toInt throw NumberFormatException. That
     * exception is caught and the result becomes null.
     */
    fun getServerWidth(): Int? = try {
        serverExtras["width"]?.toInt()
    } catch (e: Exception) {
        null
    }

    fun getServerHeight(): Int? = try {
        serverExtras["height"]?.toInt()
    } catch (e: Exception) {
        null
    }

    fun getLocalWidth(): Int? = try {
        localExtras["width"] as? Int
    } catch (e: Exception) {
        null
    }

    fun getLocalHeight(): Int? = try {
        localExtras["height"] as? Int
    } catch (e: Exception) {
        null
    }
}
