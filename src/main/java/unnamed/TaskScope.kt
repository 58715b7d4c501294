package unnamed

import kotlin.coroutines.CoroutineContext

typealias TaskScope = kotlinx.coroutines.CoroutineScope

fun TaskScope.scopeContext(): CoroutineContext = coroutineContext
