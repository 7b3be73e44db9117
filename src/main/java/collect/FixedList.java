package collect;

import java.util.AbstractList;

// A list that can't be changed: AbstractList refuses every change.
public abstract class FixedList<E> extends AbstractList<E> {
}
