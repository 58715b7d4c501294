package unnamed

typealias jk0 = kotlinx.coroutines.CoroutineScope
