package unnamed

// A request: a is its work.
fun interface rr {
    suspend fun a(): Any?
}
