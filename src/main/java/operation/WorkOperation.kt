package operation

import state.OperationState

/** An operation whose state is observed until it succeeds or fails. */
interface WorkOperation {
    /**
     * OperationState defines no equals, so only this very instance is INITIAL.
     */
    companion object {
        /** The state an operation starts in, before it succeeded or failed. */
        @JvmField
        val INITIAL = OperationState()
    }
}
