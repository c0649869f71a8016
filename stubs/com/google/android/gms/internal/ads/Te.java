// Stand-in for the ads SDK's listener list: keeps each listener it is given.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class Te {
    public final List<A3_2> listeners = new ArrayList<>();

    public void c(A3_2 listener) {
        listeners.add(listener);
    }
}
