/*
 * Holds four values of any types, with data-class equality and destructuring.
 */
package app.ui.actions

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
