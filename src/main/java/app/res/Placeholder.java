/*
 * Declares an abstract class whose static initialize method has an empty body, so calling it does
 * nothing.
 */
package app.res;

public abstract class Placeholder {
    public static void initialize() {}
}
