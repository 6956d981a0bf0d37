package app.util;

import app.continuations.SuspendLambda;

public final class LambdaTypes {
    private LambdaTypes() {}

    /**
     * Checks that a lambda takes the given number of arguments before it is invoked with them.
     */
    public static void markArity(int arity, Object lambda) {
        // A lambda that is not a SuspendLambda fails this cast with ClassCastException too.
        if (((SuspendLambda) lambda).arity != arity) {
            throw new ClassCastException(lambda.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
