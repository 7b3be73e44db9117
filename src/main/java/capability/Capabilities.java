/*
 * Packs separate support flags into a single int.
 */
package capability;

public final class Capabilities {
    /**
     * Combines the four supports, each given in its own bits, into one int.
     */
    public static int create(int format, int adaptive, int tunneling, int hardware) {
        // This is a plain OR, so each part must use its own bits; overlapping bits merge and can't
        // be told apart afterwards.
        return format | adaptive | tunneling | hardware;
    }
}
