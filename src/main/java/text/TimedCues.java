/*
 * Couples a list of cues with the start and end of the time range they cover.
 */
package text;

import collect.FixedList;

public final class TimedCues {
    public final FixedList cues;
    public final long startUs;
    // -9223372036854775807 for an open end.
    public final long endUs;

    public TimedCues(FixedList cues, long startUs, long endUs) {
        this.cues = cues;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
