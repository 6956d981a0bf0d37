/*
 * Ending state of a failed operation, holding its throwable.
 */
package operation

import state.OperationState

class FailureState(@JvmField val throwable: Throwable) : OperationState()
