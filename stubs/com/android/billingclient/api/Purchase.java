// Stand-in for Google Play Billing, which no registry serves: no store is rebuilt here, every request answers unpaid.
// No Purchase is ever created: the stand-in hands out none.
package com.android.billingclient.api;

public class Purchase {
    private Purchase() {
    }
}
