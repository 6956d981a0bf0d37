package state

/** A state of a running operation; SuccessState and FailureState end it. */
open class OperationState
