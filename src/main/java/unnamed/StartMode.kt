package unnamed

typealias StartMode = kotlinx.coroutines.CoroutineStart
