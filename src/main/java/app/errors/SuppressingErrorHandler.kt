/*
 * Records one exception as suppressed on another, using Throwable.addSuppressed when the SDK level
 * is unknown or at least KitKat, and the superclass method otherwise.
 */
package app.errors

import android.os.Build

/**
 * Обработчик, который корректно обрабатывает подавленные исключения на Android
 * разных версий.
 */
open class SuppressingErrorHandler : f6.a_2() {
    override fun a(cause: Throwable, exception: Throwable) {
        if (BuildInfo.sdkInt == null || BuildInfo.sdkInt >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    object BuildInfo {
        /**
         * Null when the reflective lookup fails or the value is not positive.
         */
        val sdkInt: Int? = runCatching {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkInt = buildClass.getField("SDK_INT")
            sdkInt.get(null) as? Int
        }.getOrNull()
            ?.takeIf { versionValue -> versionValue > 0 }
    }
}
