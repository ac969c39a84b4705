package com.solnero.fastClick.ui

/** ComposeLambdaDispatcher's composable kinds (0-17) under the name the lambda holders use. */
class LambdaFactory(kind: Int) : Function2<Any?, Any?, Any?> by ComposeLambdaDispatcher(kind)

/** ComposableLambdaSlot's composable indices (0-3) under the name the lambda holders use. */
class ScopedLambdaFactory(index: Int) : Function3<Any?, Any?, Any?, Any?> by ComposableLambdaSlot(index)
