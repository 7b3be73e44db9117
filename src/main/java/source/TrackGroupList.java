/*
 * A fixed-length, indexed view of track groups. The array is stored as given, and an index outside
 * 0 to length-1 throws.
 */
package source;

import media.TrackGroup;

public final class TrackGroupList {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupList(TrackGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroup get(int i) {
        return this.groups[i];
    }
}
