/*
 * Offers a ready Dispatcher at debug level; for code 7 with data "done" it logs "Result 7: done".
 */
package profiles;

import android.util.Log;

import dispatch.Dispatcher;

public final class InstallLog {
    // Logs each result code with its data.
    public static final Dispatcher DIAGNOSTICS = (code, data) -> Log.d("ProfileInstaller", "Result " + code + ": " + data);
}
