// Stand-in for the shrunk name of kotlin.coroutines.CoroutineContext (the N/O dispatch parameters).
package d4;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context as the shrunk dispatchers name it; nothing here reads it. */
public interface k_2 extends CoroutineContext {
}
