/*
 * NeoForge entry point for mod id crd_broadcasts. It runs the shared CRDBroadcasts.init, then adds
 * a game event bus listener that registers BroadcastCommands during command registration.
 */
package necro.crd.broadcasts.neoforge;

import necro.crd.broadcasts.common.CRDBroadcasts;
import necro.crd.broadcasts.neoforge.command.CommandsRegistrationEvent;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod("crd_broadcasts")
public class CRDBroadcastsNeoForge {
    public CRDBroadcastsNeoForge(IEventBus modBus, ModContainer container) {
        CRDBroadcasts.init();
        NeoForge.EVENT_BUS.addListener(CommandsRegistrationEvent::registerCommands);
    }
}
