/*
 * Declares the single getType accessor returning a c0_2; ApiValue implements it.
 */
package app.openapi;

import kotlin.reflect.jvm.internal.impl.types.c0_2;

public interface Typed {
  c0_2 getType();
}
