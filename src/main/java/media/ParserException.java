/*
 * An IOException for malformed input, made only through forMalformedInput with a message and a
 * cause.
 */
package media;

import java.io.IOException;

public final class ParserException extends IOException {
    private ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException forMalformedInput(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
