/*
 * Holds a child's track groups; assertPrepared throws IllegalStateException while they are null.
 */
package period;

import source.Loadable;
import source.TrackGroupList;

public final class ChildPeriod implements Loadable {
    // Null until prepared.
    public TrackGroupList trackGroups;

    public void assertPrepared() {
        if (this.trackGroups == null) {
            throw new IllegalStateException("Child period not prepared");
        }
    }
}
