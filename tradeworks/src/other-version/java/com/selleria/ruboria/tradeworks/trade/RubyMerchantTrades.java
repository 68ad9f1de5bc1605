/*
 * Builds a new list of six class_1914 offers on every call, ordered from cheapest to dearest. Each
 * offer asks for some ModItems.RUBY_COIN through a class_9306, leaves the second slot as an empty
 * Optional, and gives a class_1799 of a class_1802 item. The coin item is read through get() each
 * time the list is built rather than being cached.
 */
package com.selleria.ruboria.tradeworks.trade;

import com.selleria.ruboria.tradeworks.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_5819;
import net.minecraft.class_9306;

public class RubyMerchantTrades {
    public static List<class_1914> createTrades(class_5819 random) {
        List<class_1914> trades = new ArrayList<>();
        
        trades.add(new class_1914(
            new class_9306(ModItems.RUBY_COIN.get(), 1),
            Optional.empty(),
            new class_1799(class_1802.field_8229, 3),
            12, 1, 0.05F
        ));

        trades.add(new class_1914(
            new class_9306(ModItems.RUBY_COIN.get(), 1),
            Optional.empty(),
            new class_1799(class_1802.field_8261, 3),
            12, 1, 0.05F
        ));

        // The 2-coin offer and the 3-coin offer after it lower the first trailing number to 8 and
        // then 6, and raise the other two to 2 or 3 and 0.1F.
        trades.add(new class_1914(
            new class_9306(ModItems.RUBY_COIN.get(), 2),
            Optional.empty(),
            new class_1799(class_1802.field_8620, 3),
            8, 2, 0.1F
        ));

        trades.add(new class_1914(
            new class_9306(ModItems.RUBY_COIN.get(), 3),
            Optional.empty(),
            new class_1799(class_1802.field_8695, 2),
            6, 3, 0.1F
        ));

        // The last two offers cost 20 and 25 coins and give a class_1799 built without a count,
        // with trailing values 3, 5, 0.2F.
        trades.add(new class_1914(
            new class_9306(ModItems.RUBY_COIN.get(), 20),
            Optional.empty(),
            new class_1799(class_1802.field_8377),
            3, 5, 0.2F
        ));

        trades.add(new class_1914(
            new class_9306(ModItems.RUBY_COIN.get(), 25),
            Optional.empty(),
            new class_1799(class_1802.field_8802),
            3, 5, 0.2F
        ));

        return trades;
    }
}
