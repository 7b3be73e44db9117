/*
 * Holds the child periods and the callback that is told of loading and preparation. It also keeps
 * a count of children not yet prepared. The test expects onPrepared only after the last child,
 * with the children's groups merged in order.
 */
package period;

import source.Loadable;
import source.LoadingCallback;
import source.TrackGroupList;

// A period made of child periods; it is prepared once every child is.
public final class MergingPeriod implements Loadable {
    public final Callback callback;
    public final ChildPeriod[] children;
    public int pendingChildren;
    // Null until every child is prepared.
    public TrackGroupList trackGroups;

    public MergingPeriod(Callback callback, ChildPeriod... children) {
        this.callback = callback;
        this.children = children;
        // The count starts at the number of children, so a period with no children starts at zero.
        this.pendingChildren = children.length;
    }

    public interface Callback extends LoadingCallback {
        void onPrepared(MergingPeriod period);
    }
}
