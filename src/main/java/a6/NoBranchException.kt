package a6

/** Thrown when a value matches none of the branches that should cover every case. */
typealias NoBranchException = NoWhenBranchMatchedException
