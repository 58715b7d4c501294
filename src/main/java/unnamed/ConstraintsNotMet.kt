package unnamed

/** Constraints not met, with the stop reason. */
typealias ConstraintsNotMet = fi0
