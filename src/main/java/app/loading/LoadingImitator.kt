package app.loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoadingImitator {
    fun imitateLoading(
        delay: Long = DELAY_RANGE.random(),
        onStart: () -> Unit = NoopAction,
        onProgress: (Int) -> Unit = NoopIntListener,
        onFinish: () -> Unit = NoopFinishAction
    ) {
        // 100 / stepCount is the step size and each tick waits delay * step / 100, so the bar fills
        // in delay, e.g. 50 steps of 2, each after 5000 * 2 / 100 = 100 ms.
        val stepCount = PROGRESS_RANGE.random()
        this.apply {
            // PROGRESS_RANGE lies inside STEP_RANGE, so this check always passes.
            if (stepCount in STEP_RANGE) {
                onStart()
                // A run still going is stopped, so only one loop moves progress and calls onFinish.
                scope.cancel()
                progress = 0

                scope = Job()
                // Dispatchers.IO in launch overrides Main from the scope, so the loop starts on
                // IO.
                CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.IO) {
                    imitateLoading(this@apply, delay * (100 / stepCount) / 100, onProgress, onFinish, 100 / stepCount)
                }
            }
        }
    }

    /** [imitateLoading] under the splash's argument names. */
    fun start(delay: Long, onFinalLoadCallback: () -> Unit, onTickCallback: (Int) -> Unit) =
        imitateLoading(delay, onProgress = onTickCallback, onFinish = onFinalLoadCallback)

    /** [imitateLoading] under the installer's argument names, with the default delay. */
    fun start(initProgress: () -> Unit, updateProgress: (Int) -> Unit, onCompletion: () -> Unit) =
        imitateLoading(onStart = initProgress, onProgress = updateProgress, onFinish = onCompletion)

    internal var scope: Job = Job()
    var progress: Int = DEFAULT_PROGRESS
    private companion object {
        val DELAY_RANGE = 4_500L..6_500L
        val PROGRESS_RANGE = 35..70

        const val DEFAULT_PROGRESS = 0
        val STEP_RANGE = 1..99
    }
}
