package futures

import java.util.concurrent.Future

/** A future for a result that is computed elsewhere. */
interface ResultFuture : Future<Any?>
