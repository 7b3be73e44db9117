/*
 * Operations that feed input to a codec: queue plain or encrypted buffers by index, apply
 * parameters, and start, flush, reset, release or shut it down.
 */
package codec;

import android.os.Bundle;

import crypto.CryptoData;

public interface BufferQueue {
    void start();
    void queueBuffer(int index, int size, int flags, long timeUs);
    void queueSecureBuffer(int index, CryptoData crypto, long timeUs, int flags);
    void applyParameters(Bundle parameters);
    void flush();
    void reset();
    void release();
    void shutdown();
}
