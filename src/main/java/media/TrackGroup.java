/*
 * Groups formats; the array passed in is stored as given, not copied.
 */
package media;

public final class TrackGroup {
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
    }
}
