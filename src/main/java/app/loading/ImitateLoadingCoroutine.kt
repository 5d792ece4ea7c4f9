/*
 * Advances the loader's progress by a fixed step after each delay, reports every value on the main
 * thread, then calls onFinish there.
 */
package app.loading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun imitateLoading(
    loader: LoadingImitator,
    delay: Long,
    onProgress: (Int) -> Unit,
    onFinish: () -> Unit,
    progressIncrease: Int
) {
    while (loader.progress < 100) {
        delay(delay)
        // The last step can overshoot 100, for example 99 + 2 reports 101.
        loader.progress += progressIncrease

        withContext(Dispatchers.Main) { onProgress(loader.progress) }
        if (loader.progress >= 100) break
    }
    withContext(Dispatchers.Main) { onFinish() }
}
