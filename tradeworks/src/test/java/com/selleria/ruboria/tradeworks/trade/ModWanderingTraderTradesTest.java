/*
 * Checks the static helpers of ModWanderingTraderTrades: the tier chosen from world time,
 * fillAll's handling of every factory, and fillPool's draw limit. Offers come from small lambda
 * factories, and Game.trader supplies the trader they are called with.
 */
package com.selleria.ruboria.tradeworks.trade;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.selleria.ruboria.tradeworks.Game;
import com.selleria.ruboria.tradeworks.trade.ModWanderingTraderTrades.TraderTier;

import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_3853;
import net.minecraft.class_3989;
import net.minecraft.class_9306;

import org.junit.jupiter.api.Test;

class ModWanderingTraderTradesTest {
    @Test
    void tierFromWorldDayChangesAtTheScheduleBoundaries() {
        // Sampled days around each boundary: 8 to 17 NORMAL, 18 to 26 UNEXPECTED, 27 to 35 MASTER,
        // and 36 back to NORMAL.
        Map<Integer, TraderTier> tiers = Map.of(8, TraderTier.NORMAL, 9, TraderTier.NORMAL, 17, TraderTier.NORMAL, 18, TraderTier.UNEXPECTED,
                26, TraderTier.UNEXPECTED, 27, TraderTier.MASTER, 35, TraderTier.MASTER, 36, TraderTier.NORMAL);
        // Each day is turned into world time at 24000 ticks a day, so day 18 is 432000.
        tiers.forEach((day, tier) -> assertEquals(tier, ModWanderingTraderTrades.tierFromWorldDay(day * 24000L), "day " + day));
    }

    @Test
    void fillAllKeepsInRangeOffersAndRaisesWhatIsBelowOne() {
        // Every value is already at least 1, so fillAll must add this very instance.
        class_1914 inRange = new class_1914(new class_9306(class_1802.field_8229, 1), new class_1799(class_1802.field_8713, 1), 1, 1, 0.05f);
        // Counts 0 and -1, a zero stack, zero max uses and xp -2 all sit below one; the uses of 3,
        // 0.2f and 5 are in range.
        class_1914 below = new class_1914(new class_9306(class_1802.field_8229, 0), Optional.of(new class_9306(class_1802.field_8713, -1)),
                new class_1799(class_1802.field_8810, 0), 3, 0, -2, 0.2f, 5);
        class_1916 list = new class_1916();
        // The null factory in the middle is skipped, which leaves two offers.
        ModWanderingTraderTrades.fillAll(list, new class_3853.class_1652[]{(e, r) -> inRange, (e, r) -> null, (e, r) -> below}, Game.trader(1));

        assertEquals(2, list.size());
        assertSame(inRange, list.get(0));
        class_1914 raised = list.get(1);
        assertEquals("1 minecraft:bread", raised.method_57556().toString());
        assertEquals("1 minecraft:coal", raised.method_57557().orElseThrow().toString());
        assertEquals("1 minecraft:torch", raised.method_8250().toString());
        // The original offer's sell stack stays at 0; the raised values went into a new offer.
        assertEquals(0, below.method_8250().method_7947());
        // Uses 3 kept, max uses 0 -> 1, xp -2 -> 1, and 0.2 and 5 unchanged.
        assertArrayEquals(new float[]{3, 1, 1, 0.2f, 5}, new float[]{raised.method_8249(), raised.method_8248(), raised.method_19279(),
                raised.method_19278(), raised.method_21725()});
    }

    @Test
    void fillPoolDrawsEachFactoryOnceSkipsNullsAndStopsAtThePoolsEnd() {
        class_3989 trader = Game.trader(1);
        // One call counter per factory, so the test can check how often fillPool calls each one.
        int[] calls = new int[4];
        class_3853.class_1652[] pool = new class_3853.class_1652[4];
        for (int i = 0; i < pool.length; i++) {
            int index = i;
            pool[i] = (e, r) -> {
                calls[index]++;
                // Factory 0 yields null and the others give an offer whose first buy count is
                // their index.
                return index == 0 ? null : new class_1914(new class_9306(class_1802.field_8687, index), new class_1799(class_1802.field_8229), 1, 1, 0.05f);
            };
        }
        class_1916 all = new class_1916();
        ModWanderingTraderTrades.fillPool(all, pool, 10, trader);
        // A limit of 10 over four factories calls each one exactly once and stops at the pool's
        // end, and the null leaves 3 offers.
        assertArrayEquals(new int[]{1, 1, 1, 1}, calls);
        assertEquals(3, all.size());

        class_1916 two = new class_1916();
        ModWanderingTraderTrades.fillPool(two, new class_3853.class_1652[]{pool[0], pool[1], pool[2]}, 2, trader);
        // A limit of 2 over three factories, one of them null, gives 2 offers.
        assertEquals(2, two.size());
    }
}
