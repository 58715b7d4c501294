package unnamed

import kotlinx.coroutines.channels.ProducerScope

typealias ep2 = ProducerScope<Any?>
