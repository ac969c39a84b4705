/*
 * Abstract subclass of c_2 that declares no members of its own.
 */
package app.sheets;

public abstract class SheetModel extends com.maxkeppeker.sheets.core.models.base.c_2 {}
