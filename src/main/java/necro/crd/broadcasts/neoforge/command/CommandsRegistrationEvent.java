/*
 * Handles NeoForge's RegisterCommandsEvent by passing its Brigadier dispatcher to
 * BroadcastCommands.register, which adds the mod's commands.
 */
package necro.crd.broadcasts.neoforge.command;

import com.mojang.brigadier.CommandDispatcher;

import necro.crd.broadcasts.common.command.BroadcastCommands;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class CommandsRegistrationEvent {
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        BroadcastCommands.register(dispatcher);
    }
}
