package unnamed

import kotlinx.coroutines.CoroutineScope

/** Hands url to the downloader's session; completion gets the session's answer (false without a session). */
class DownloadWorker(
    private val downloader: BackgroundDownloader,
    private val url: String,
    private val intentId: Int,
    private val completion: PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = downloader.downloadSession
        if (session == null) completion.complete(false) else session.download(url, intentId) { completion.complete(it) }
    }
}
