// Stand-in for the donations library's Inventory: the SKUs owned by the user, see README.
package org.sufficientlysecure.donations.google.util;

import java.util.Set;

public class Inventory {

    private final Set<String> purchasedSkus;

    Inventory(Set<String> purchasedSkus) {
        this.purchasedSkus = purchasedSkus;
    }

    public boolean hasPurchase(String sku) {
        return purchasedSkus.contains(sku);
    }
}
