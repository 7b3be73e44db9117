/*
 * Reports, as an int, how far an image Format is supported.
 */
package image;

import media.Format;

public interface DecoderFactory {
    int getImageFormatSupport(Format format);
}
