package flowinternal

import java.util.concurrent.CancellationException

/** Thrown by a collector to stop its upstream; owner tells whose abort it is. */
class AbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
