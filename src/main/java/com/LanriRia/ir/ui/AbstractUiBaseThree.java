/*
 * Empty abstract class with no members; only subclasses can be instantiated.
 */
package com.LanriRia.ir.ui;

public abstract class AbstractUiBaseThree {
}
