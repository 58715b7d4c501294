package unnamed

/** TaskException as decoded from its JSON (the companion's serializer). */
class ta4(type: ExceptionType, httpResponseCode: Int, description: String) : TaskException(type, httpResponseCode, description) {
    companion object {
        fun serializer(): JsonSerializer = TaskException.SERIALIZER
    }
}
