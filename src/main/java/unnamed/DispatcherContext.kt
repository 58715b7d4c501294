package unnamed

typealias DispatcherContext = kotlinx.coroutines.CoroutineDispatcher
