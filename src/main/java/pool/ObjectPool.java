package pool;

/**
 * Constructed with a capacity, which it doesn't store.
 */
public final class ObjectPool {
    public ObjectPool(int capacity) {
    }
}
