/*
 * Describes media by its MIME type, which may be null.
 */
package media;

public final class Format {
    public final String mimeType;

    public Format(String mimeType) {
        this.mimeType = mimeType;
    }
}
