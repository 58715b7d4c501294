package unnamed

// Owner of a camera graph (M, a j40); a Kotlin property so that Java owners implement it with getM().
interface jd {
    val M: Any?
}
