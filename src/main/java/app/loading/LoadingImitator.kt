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
        // other is the step count and 100 / other the step size, e.g. 40 steps of 2, each after
        // 5000 / 40 = 125 ms.
        val other = PROGRESS_RANGE.random()
        this.apply {
            // PROGRESS_RANGE lies inside STEP_RANGE, so this check always passes.
            if (other in STEP_RANGE) {
                onStart()
                progress = 0

                scope = Job()
                // Dispatchers.IO in launch overrides Main from the scope, so the loop starts on
                // IO.
                CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.IO) {
                    imitateLoading(this@apply, delay / other, onProgress, onFinish, 100 / other)
                }
            }
        }
    }

    internal var scope: Job = Job()
    var progress: Int = DEFAULT_PROGRESS
    private companion object {
        val DELAY_RANGE = 4_500L..6_500L
        val PROGRESS_RANGE = 35..70

        const val DEFAULT_PROGRESS = 0
        val STEP_RANGE = 1..99
    }
}
