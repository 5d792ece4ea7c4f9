/*
 * Chooses which ImplBase subclass this error handler builds, based on the device's SDK level.
 */
package app.compat

import android.os.Build
import app.errors.SuppressingErrorHandler
import modern.ModernImpl
import random.ImplBase
import random.LegacyImpl

open class SdkAwareFactory : SuppressingErrorHandler() {

    final override fun createImplementation(): ImplBase {
        val sdk = BuildInfo.sdkInt
        // A null sdkInt falls through to ModernImpl; only a known level below UPSIDE_DOWN_CAKE
        // gets LegacyImpl.
        return if (sdk != null && sdk < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            LegacyImpl()
        } else ModernImpl()
    }
}
