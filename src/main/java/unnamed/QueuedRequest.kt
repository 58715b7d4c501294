package unnamed

// A request: perform is its work.
fun interface QueuedRequest {
    suspend fun perform(): Any?
}
