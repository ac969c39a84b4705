// Stand-in for sheets-compose-dialogs' core BaseTypeState (com.maxkeppeler.sheets-compose-dialogs:core, not served): the base of a sheet's saved state.
package com.maxkeppeker.sheets.core.models.base;

public abstract class c_2 implements java.io.Serializable {
}
