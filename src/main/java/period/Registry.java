package period;

public final class Registry {
    public final int capacity;

    public Registry(int capacity) {
        this.capacity = capacity;
    }
}
