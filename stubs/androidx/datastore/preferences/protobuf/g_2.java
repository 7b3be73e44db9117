// Stand-in for the outside class of this name: only the constructor that is called.
package androidx.datastore.preferences.protobuf;

public final class g_2 {
    public g_2(int n) {
    }
}
