/*
 * Operations on that list: add entries, get the cues shown at a time and the change times around
 * it, drop older entries, or empty it.
 */
package image;

import collect.FixedList;
import text.TimedCues;

// A list of timed cues, sorted by start time.
public interface FrameConsumer {
    boolean addSample(TimedCues entry, long timeUs);
    void discardBefore(long timeUs);
    FixedList getCueAt(long timeUs);
    long nextSampleTime(long timeUs);
    long getSyncFrameTime(long timeUs);
    void clear();
}
