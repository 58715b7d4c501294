package unnamed

typealias bp1 = SuspendBlock
