// Stand-in for the ads SDK's load-success event.
package com.google.android.gms.internal.ads;

public class Zh {
    public final int kind;
    public final Object result;

    public Zh(int kind, Object result) {
        this.kind = kind;
        this.result = result;
    }
}
