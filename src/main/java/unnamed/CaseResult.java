package unnamed;

/** The result a case request produced. */
public final class CaseResult {
}
