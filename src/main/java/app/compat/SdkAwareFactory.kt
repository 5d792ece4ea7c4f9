package app.compat

import android.os.Build
import app.errors.SuppressingErrorHandler
import java.lang.reflect.Field
import modern.ModernImpl
import random.ImplBase
import random.LegacyImpl

open class SdkAwareFactory : SuppressingErrorHandler() {

    final override fun createImplementation(): ImplBase {
        val sdk = SdkIntHolder.SDK_INT
        // An unreadable SDK level (null) falls to ModernImpl; only a known level below 34 picks
        // LegacyImpl.
        return if (sdk != null && sdk < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            LegacyImpl()
        } else ModernImpl()
    }

    //если у нас нет по методу Reflection, то возвращаем null
    private object SdkIntHolder {
        /**
         * Any reflection failure or a non-positive value yields null.
         */
        val SDK_INT: Int? = runCatching {
            val c = Class.forName("android.os.Build\$VERSION")
            val f: Field = c.getField("SDK_INT")
            f.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
