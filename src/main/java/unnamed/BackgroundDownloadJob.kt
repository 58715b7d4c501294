/*
 * Retries a download for one url and intent id, each attempt running on the main dispatcher with a
 * DownloadWorker in the context, and succeeds when the PendingResult awaits true.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BackgroundDownloadJob(
    private val downloader: BackgroundDownloader,
    private val url: String,
    private val intentId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        var done = false
        var attempt = 0
        // Up to five attempts, waiting 100 ms doubled per attempt after each failure
        while (attempt < 5) {
            try {
                // With no session, the attempt still counts and is followed by a wait.
                if (downloader.downloadSession != null) {
                    val completion = PendingResult()
                    withContext(
                        Dispatchers.Main,
                        DownloadWorker(downloader, url, intentId, completion),
                    )
                    done = completion.await()
                }
            } catch (e: Exception) {
                // Exceptions are logged and count as a failed attempt.
                Log.v("BackgroundDownloader", "Exception in handleIntent: $e")
            }

            if (done) break
            // Waits 100, 200, 400, 800, then 1600 ms; the last wait happens even though no attempt
            // follows.
            delay(100L shl attempt)
            attempt++
        }
    }
}
