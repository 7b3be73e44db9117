/*
 * Owns one framework CryptoInfo, created with the object, for secure buffers.
 */
package crypto;

import android.media.MediaCodec;

public final class CryptoData {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
