// Stand-in for the ads SDK's event sink: keeps each event it is given.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class Nl implements DI {
    public final List<Object> events = new ArrayList<>();

    @Override
    public void s1(Object event) {
        events.add(event);
    }
}
