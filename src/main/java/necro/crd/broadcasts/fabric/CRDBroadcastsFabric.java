/*
 * Fabric entry point that runs the shared broadcast setup first, then hooks the broadcast commands
 * into Fabric's command registration event.
 */
package necro.crd.broadcasts.fabric;

import necro.crd.broadcasts.common.CRDBroadcasts;
import necro.crd.broadcasts.common.command.BroadcastCommands;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class CRDBroadcastsFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        CRDBroadcasts.init();
        // The commands are added each time Fabric fires this event, not immediately.
        CommandRegistrationCallback.EVENT.register(BroadcastCommands::register);
    }
}
