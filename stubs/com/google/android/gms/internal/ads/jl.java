// Stand-in for the ads SDK's load-failure event.
package com.google.android.gms.internal.ads;

public class jl {
    public final String message;
    public final int kind;

    public jl(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
