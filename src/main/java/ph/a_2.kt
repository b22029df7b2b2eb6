package ph

/** AppContextHolder under the short name ReportGameScreenTracker reads: `a` is its context. */
object a_2 {
    val a get() = appcontext.AppContextHolder.context
}
