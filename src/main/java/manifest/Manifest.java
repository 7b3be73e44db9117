/*
 * Holds an XML document as a tree: a base URI and a root Element, where each Element keeps its tag
 * name, its attributes and its child elements.
 */
package manifest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Manifest {
    public final String baseUri;
    public final Element root;

    public Manifest(String baseUri, Element root) {
        this.baseUri = baseUri;
        this.root = root;
    }

    public static final class Element {
        public final String name;
        /**
         * LinkedHashMap keeps the attributes in document order.
         */
        public final Map<String, String> attributes = new LinkedHashMap<>();
        /**
         * Children are kept in document order.
         */
        public final List<Element> children = new ArrayList<>();

        public Element(String name) {
            this.name = name;
        }
    }
}
