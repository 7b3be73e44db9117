package period;

/**
 * Constructed with a capacity, which it doesn't store.
 */
public final class Registry {
    public Registry(int capacity) {
    }
}
