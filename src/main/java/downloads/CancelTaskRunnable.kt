package downloads

import registry.DownloadRegistry

/**
 * Finishes a cancelled task on the main thread: no more progress, and it leaves the registry.
 */
class CancelTaskRunnable(private val task: DownloadTask) : Runnable {
    override fun run() {
        task.progressListener = {}
        DownloadRegistry.getInstance().tasks.remove(task.taskId, task)
    }
}
