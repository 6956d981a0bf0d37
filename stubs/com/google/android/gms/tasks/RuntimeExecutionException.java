// Stand-in for Google Play services' Task API (not served on Maven Central): what getResult()
// throws for a failed task, wrapping the task's exception.
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
