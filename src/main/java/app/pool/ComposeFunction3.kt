package app.pool

/** A composable lambda with a scope as compiled: (scope, Composer, changed flags). */
typealias ComposeFunction3 = (Any?, Any?, Any?) -> Any?
