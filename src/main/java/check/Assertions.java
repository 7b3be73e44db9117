/*
 * An argument check that throws an IllegalArgumentException with no message when its condition is
 * false.
 */
package check;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
