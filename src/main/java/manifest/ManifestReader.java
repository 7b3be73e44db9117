/*
 * Builds a Manifest tree from an XmlPullParser in one pass over its events. A stack of open
 * elements gives each new element its parent. A start tag creates an element, attaches it to the
 * element on top of the stack (or makes it the root), then pushes it. An end tag pops the top
 * element. For example, <MPD><P><S/></P><P/></MPD> gives MPD with two P children, and the first P
 * holds S.
 */
package manifest;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ManifestReader {
    public final String baseUri;

    public ManifestReader(String baseUri) {
        this.baseUri = baseUri;
    }

    /**
     * Reads the whole document: each element with its attributes, nested as in the document.
     */
    public Manifest read(XmlPullParser parser) throws XmlPullParserException, IOException {
        Deque<Manifest.Element> open = new ArrayDeque<>();
        Manifest.Element root = null;
        // The loop begins with next(), so the parser must not be past the document start. Text,
        // comments and other events are skipped.
        for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type == XmlPullParser.START_TAG) {
                Manifest.Element element = new Manifest.Element(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); ++i) {
                    element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                // An empty stack means this is the outermost element. A second top-level element
                // would replace root, but well-formed XML has only one.
                if (open.isEmpty()) {
                    root = element;
                } else {
                    open.peek().children.add(element);
                }
                // The push must come after the parent is attached, or the element would become its
                // own parent.
                open.push(element);
            } else if (type == XmlPullParser.END_TAG) {
                // The parser reports a self-closing tag as a start tag followed by an end tag, and
                // it matches end tags to their start tags. So each pop removes exactly the element
                // being closed.
                open.pop();
            }
        }
        // root is still null if the document has no element.
        return new Manifest(this.baseUri, root);
    }
}
