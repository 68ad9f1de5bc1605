/*
 * Stand-in for Minecraft 1.21.1's class_3988 (merchant entity): its offers are filled on first use.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_3988 extends class_1309 {
    private class_1916 offers;

    public class_3988(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1916 method_8264() {
        if (this.offers == null) {
            this.offers = new class_1916();
            fillOffers();
        }
        return this.offers;
    }

    protected abstract void method_7237();

    /** Host: the fill that runs when the offers are first opened. */
    protected void fillOffers() {
        method_7237();
    }

    /** Host: adds offers from distinct random factories until count are made or none is left. */
    protected void fillFrom(class_1916 offers, List<class_3853.class_1652> factories, int count) {
        List<class_3853.class_1652> left = new ArrayList<>(factories);
        int added = 0;
        while (added < count && !left.isEmpty()) {
            class_1914 offer = left.remove(method_59922().method_43048(left.size())).method_7246(this, method_59922());
            if (offer != null) {
                offers.add(offer);
                added++;
            }
        }
    }
}
