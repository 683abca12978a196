/* Stand-in for Google Play services (its host app and map renderer do not run here): only the members this app calls, kept plain. */
package com.google.android.gms.location.places;

public final class Places {

    public static final Object GEO_DATA_API = new Object();

    private Places() {
    }
}
