/*
 * Another memberless abstract class; it cannot be instantiated directly.
 */
package com.LanriRia.ir.adapters;

public abstract class ItemViewHolderBase {
}
