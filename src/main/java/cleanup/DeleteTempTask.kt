package cleanup

import java.io.File

/**
 * Deletes the temp file of a cancelled download (task taskId).
 */
class DeleteTempTask(taskId: Int, private val tempPath: String) : Runnable {
    override fun run() {
        File(tempPath).delete()
    }
}
