/*
 * Declares an empty final class with no fields or methods.
 */
package com.solnero.fastClick.data;

public final class EmptyDataHolder {
}
