package r4

import kotlin.coroutines.CoroutineContext

// Short machine names for the coroutine context types.
typealias g = CoroutineContext.Element
typealias i = CoroutineContext
