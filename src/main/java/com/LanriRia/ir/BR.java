/*
 * Declares an empty public class with no fields or methods.
 */
package com.LanriRia.ir;

public class BR {
}
