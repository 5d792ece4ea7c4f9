package providers

import android.app.Activity
import android.content.Context

/**
 * What a screen hands its presenter: the context and the activity it is shown in.
 */
interface ContextProvider {
    fun provideContext(): Context

    fun provideActivity(): Activity
}
