/*
 * Parses XML read from a stream into an object, given the stream's Uri.
 */
package upstream;

import android.net.Uri;

import java.io.IOException;

import stream.SourceInputStream;

public interface Parser {
    Object parseXml(Uri uri, SourceInputStream source) throws IOException;
}
