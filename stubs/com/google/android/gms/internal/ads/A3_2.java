// Stand-in for the ads SDK's ad listener type.
package com.google.android.gms.internal.ads;

public interface A3_2 {
}
