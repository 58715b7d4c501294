package unnamed

/** The constraints-met state. */
@JvmField
val ConstraintsMet: ConstraintsState = ei0.a
