package continuation

import kotlin.coroutines.Continuation

/** The continuation a call in continuation-passing form resumes when it suspended. */
interface Resumable : Continuation<Any?>
