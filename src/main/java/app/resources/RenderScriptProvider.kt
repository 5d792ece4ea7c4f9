/*
 * Supplies a value chosen by kind: 0 returns what the Configuration source's histogram
 * configuration gives, and any other kind reads a Context from the source Provider and builds a
 * new RenderScript from it on every call, checked for null.
 */
package app.resources

import android.content.Context
import android.renderscript.RenderScript
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Универсальный провайдер, инкапсулирующий фабрики конкретных значений.
 */
class RenderScriptProvider(val source: Any, val kind: Int): Provider<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> (source as Configuration).histogramConfiguration.get()
            else -> {
                val provider = source as Provider<*>
                val context = provider.get() as Context

                val script = RenderScript.create(context)
                Preconditions.checkNotNullFromProvides(script)
                script
            }
        }
    }
}
