package app.continuations;

import app.functions.SuspendBlock;

/**
 * A suspend block compiled as a lambda taking arity arguments, which can be invoked directly.
 */
public abstract class SuspendLambda implements SuspendBlock {
    /**
     * LambdaTypes.markArity checks this before the lambda is invoked with arguments.
     */
    public final int arity;

    public SuspendLambda(int arity) {
        this.arity = arity;
    }
}
