// Stand-in for the ads SDK's listener holder.
package com.google.android.gms.internal.ads;

public interface jC {
    void E(A3_2 listener);
}
