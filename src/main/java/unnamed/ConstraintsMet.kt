package unnamed

/** The constraints-met state. */
@JvmField
val ConstraintsMet: gi0 = ei0.a
