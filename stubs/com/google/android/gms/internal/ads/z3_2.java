// Stand-in for the ads SDK's load callback.
package com.google.android.gms.internal.ads;

public interface z3_2 {
    void h(Object result);

    void s(Throwable error);
}
