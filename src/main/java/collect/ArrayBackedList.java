/*
 * A read-only list over a private copy of the given elements.
 */
package collect;

public final class ArrayBackedList<E> extends FixedList<E> {
    /**
     * One shared empty instance; sharing it works because AbstractList rejects every change.
     */
    public static final ArrayBackedList<Object> EMPTY = new ArrayBackedList<>();
    private final E[] array;

    @SafeVarargs
    public ArrayBackedList(E... array) {
        // Cloning keeps later writes to the caller's array out of the list.
        this.array = array.clone();
    }

    @Override
    public E get(int i) {
        return this.array[i];
    }

    @Override
    public int size() {
        return this.array.length;
    }
}
