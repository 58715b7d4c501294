package unnamed

/** The camera work run for an owner; kind 1 opens its camera. */
class CameraOpenTask(private val owner: CameraOwner, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = if (kind == 1) owner.opener() else null
}
