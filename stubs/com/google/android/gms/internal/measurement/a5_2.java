// Stand-in for the outside configuration loader of this name: the resolver, the provider's Uri and
// the column names that are read.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class a5_2 {
    public static final String[] i = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public a5_2(ContentResolver a, Uri b) {
        this.a = a;
        this.b = b;
    }
}
