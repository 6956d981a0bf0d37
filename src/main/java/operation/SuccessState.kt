/*
 * Ending state of a successful operation; it holds no data.
 */
package operation

import state.OperationState

class SuccessState : OperationState()
