package com.selleria.ruboria.tradeworks;

import net.fabricmc.loader.standin.Launcher;

/**
 * Test helper: loads the mods as a dedicated server, then loads the named classes through the
 * game's class loader, so the loader's log shows which mixins were applied to them.
 */
public final class ServerMixinProbe {
    private ServerMixinProbe() {
    }

    public static void main(String[] classes) throws Exception {
        Launcher.loadMods(true);
        for (String name : classes) {
            Class.forName(name, true, Launcher.gameLoader());
        }
    }
}
