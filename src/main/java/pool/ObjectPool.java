package pool;

public final class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
