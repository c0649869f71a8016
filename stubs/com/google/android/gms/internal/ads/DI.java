// Stand-in for the ads SDK's event sink.
package com.google.android.gms.internal.ads;

public interface DI {
    void s1(Object event);
}
