/*
 * Adds the /crd broadcast, invite and request commands, which let a raid host advertise a raid and
 * let other players join it from anywhere. broadcast puts the host in RaidBroadcasts.BROADCASTED
 * with a count of zero and messages the players chosen by the configured mode, while invite adds
 * the target's UUID to INVITED. request accepts a player only if the host has broadcast or the
 * player was invited. It then checks the lobby and the key through handleKey, queues the player,
 * stores their position in REMOTERS and files a request with the host. Each accepted request
 * raises the host's count, and once the count reaches max_requests the host leaves BROADCASTED.
 */
package necro.crd.broadcasts.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.necro.raid.dens.common.CobblemonRaidDens;
import com.necro.raid.dens.common.blocks.entity.RaidCrystalBlockEntity;
import com.necro.raid.dens.common.data.dimension.RaidRegion;
import com.necro.raid.dens.common.data.raid.RaidBoss;
import com.necro.raid.dens.common.data.raid.UniqueKey;
import com.necro.raid.dens.common.network.RaidDenNetworkMessages;
import com.necro.raid.dens.common.raids.RequestHandler;
import com.necro.raid.dens.common.raids.helpers.RaidHelper;
import com.necro.raid.dens.common.raids.helpers.RaidJoinHelper;
import com.necro.raid.dens.common.raids.helpers.RaidRegionHelper;
import com.necro.raid.dens.common.util.ComponentUtils;
import com.necro.raid.dens.common.util.RaidUtils;

import java.util.List;

import necro.crd.broadcasts.common.CRDBroadcasts;
import necro.crd.broadcasts.common.handler.PlayerHandler;
import necro.crd.broadcasts.common.util.AnnounceMode;
import necro.crd.broadcasts.common.util.ItemValidator;
import necro.crd.broadcasts.common.util.KeyResult;
import necro.crd.broadcasts.common.util.MessageBuilder;
import necro.crd.broadcasts.common.util.RaidBroadcasts;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class BroadcastCommands {

    /**
     * The requires predicates read CRDBroadcasts.CONFIG each time they are tested, so init must
     * have run by then. request is gated only on the source being a player.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> crd = Commands.literal("crd")
                .then(Commands.literal("broadcast")
                        .requires(source -> source.isPlayer() && CRDBroadcasts.CONFIG.enable_broadcast != AnnounceMode.NONE)
                        .executes(BroadcastCommands::broadcast))
                .then(Commands.literal("invite")
                        .requires(source -> source.isPlayer() && CRDBroadcasts.CONFIG.enable_invite)
                        .then(Commands.argument("player", EntityArgument.player())
                                .executes(BroadcastCommands::invite)))
                .then(Commands.literal("request")
                        .requires(CommandSourceStack::isPlayer)
                        .then(Commands.argument("host", EntityArgument.player())
                                .executes(BroadcastCommands::request)));
        dispatcher.register(crd);
    }

    /**
     * Overload that takes the three-argument registration shape and ignores the build context and
     * selection.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext commandBuildContext, Commands.CommandSelection commandSelection) {
        register(dispatcher);
    }

    /**
     * Returns 0 if the source is not a player, if the host is not taking part in a raid, or if the
     * host has no request handler.
     */
    private static int broadcast(CommandContext<CommandSourceStack> context) {
        ServerPlayer host = context.getSource().getPlayer();
        if (host == null) return 0;

        if (!RaidJoinHelper.isParticipating(host, false)) return 0;

        RequestHandler handler = RaidHelper.getRequest(host);
        if (handler == null) return 0;

        // Overwrites any earlier count with 0, so broadcasting again reopens a host that
        // max_requests had closed.
        RaidBroadcasts.BROADCASTED.put(host.getUUID(), 0);

        // The NONE branch is needed to make the switch exhaustive, even though requires already
        // hides the command under NONE.
        List<ServerPlayer> players = switch (CRDBroadcasts.CONFIG.enable_broadcast) {
            case NONE -> List.of();
            // The range is measured around the raid crystal's block position, not around the host.
            case RANGE -> PlayerHandler.getInRange((ServerLevel) handler.getBlockEntity().getLevel(), handler.getBlockEntity().getBlockPos(), CRDBroadcasts.CONFIG.broadcast_range);
            case DIMENSION -> PlayerHandler.getInDimension((ServerLevel) handler.getBlockEntity().getLevel());
            case SERVER -> PlayerHandler.getAll((ServerLevel) handler.getBlockEntity().getLevel());
        };

        players.forEach(player -> {
            player.sendSystemMessage(MessageBuilder.broadcast(host, handler.getBlockEntity().getRaidBoss()));
        });
        return 1;
    }

    /**
     * EntityArgument.getPlayer can throw before the host check if the named player does not
     * resolve.
     */
    private static int invite(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer host = context.getSource().getPlayer();
        ServerPlayer player = EntityArgument.getPlayer(context, "player");
        if (host == null) return 0;

        // A host inviting themselves is rejected by comparing the two references directly.
        if (host == player) return 0;

        RequestHandler handler = RaidHelper.getRequest(host);
        if (handler == null) return 0;

        // The invite is stored by invitee only, without the host, so it lets that player make one
        // request to any host.
        RaidBroadcasts.INVITED.add(player.getUUID());
        player.sendSystemMessage(MessageBuilder.invite(host, handler.getBlockEntity().getRaidBoss()));
        return 1;
    }

    private static int request(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayer();
        if (player == null) return 0;

        ServerPlayer host = EntityArgument.getPlayer(context, "host");

        RequestHandler handler = RaidHelper.getRequest(host);
        if (handler == null) return 0;

        RaidCrystalBlockEntity blockEntity = handler.getBlockEntity();

        // A player who is already a participant and whose raid region exists is teleported back
        // and resynced, without any broadcast or invite check.
        RaidRegion region = RaidRegionHelper.getRegion(blockEntity.getUuid());
        if (region != null && blockEntity.isPlayerParticipating(player)) {
            RaidUtils.teleportPlayerToRaid(player, player.getServer(), region);
            blockEntity.syncAspects(player);
            return 1;
        }

        if (RaidBroadcasts.BROADCASTED.containsKey(host.getUUID()) || RaidBroadcasts.INVITED.contains(player.getUUID())) {
            // The invite is used up here even when a later check rejects the request.
            RaidBroadcasts.INVITED.remove(player.getUUID());
            if (RaidJoinHelper.isParticipatingOrInQueue(player, true)) {
                return 0;
            } else if (RaidHelper.hasClearedRaid(blockEntity.getUuid(), player)) {
                player.displayClientMessage(ComponentUtils.getSystemMessage("message.cobblemonraiddens.raid.player_cleared"), true);
                return 0;
            } else if (blockEntity.isFull()) {
                player.displayClientMessage(ComponentUtils.getSystemMessage("message.cobblemonraiddens.raid.lobby_is_full"), true);
                return 0;
            } else {
                ItemStack itemStack = player.getMainHandItem();
                KeyResult result = handleKey(blockEntity, player, itemStack);

                // SUCCESS queues the player with no item, CONSUME queues with the held stack and
                // then removes one item from it, and FAIL stops here.
                if (result == KeyResult.FAIL) return 0;

                RaidJoinHelper.addToQueue(player, result == KeyResult.CONSUME ? itemStack : null);

                if (result == KeyResult.CONSUME) itemStack.consume(1, player);

                RaidBroadcasts.REMOTERS.put(player.getUUID(), player.position());

                RaidHelper.addRequest(host, player);
                RaidDenNetworkMessages.REQUEST_PACKET.accept(host, player.getName().getString());
                // computeIfPresent only counts requests to hosts who broadcast, so requests made
                // through an invite alone leave the count unchanged.
                RaidBroadcasts.BROADCASTED.computeIfPresent(host.getUUID(), (uuid, count) -> count + 1);

                // With max_requests 10, the tenth accepted request brings the count to 10 and
                // removes the host, so an eleventh player succeeds only with an invite. A value of
                // 0 or less closes the broadcast after the first request.
                if (RaidBroadcasts.BROADCASTED.getOrDefault(host.getUUID(), 0) >= CRDBroadcasts.CONFIG.max_requests) {
                    RaidBroadcasts.BROADCASTED.remove(host.getUUID());
                }

                return 1;
            }
        }

        // Reached when the host has not broadcast and the player holds no invite.
        return 0;
    }

    /**
     * Picks SUCCESS (join without using the held item), CONSUME (take one held item) or FAIL
     * (message already shown in the action bar). The branches are tested in order, so an earlier
     * branch takes priority over a later one.
     */
    private static KeyResult handleKey(RaidCrystalBlockEntity blockEntity, ServerPlayer player, ItemStack itemStack) {
        RaidBoss boss = blockEntity.getRaidBoss();
        UniqueKey uniqueKey = boss.getKey();
        // Free entry happens only when the tier needs no key, the boss has no unique key and no
        // remote key is required.
        if (!CobblemonRaidDens.TIER_CONFIG.get(boss.getTier()).requiresKey() && uniqueKey.isEmpty() && !CRDBroadcasts.CONFIG.requires_remote_key) {
            return KeyResult.SUCCESS;
        } else if (CobblemonRaidDens.TIER_CONFIG.get(boss.getTier()).allRequireUniqueKey() && !uniqueKey.isEmpty()) {
            if (!uniqueKey.matches(itemStack)) {
                player.displayClientMessage(ComponentUtils.getSystemMessage("message.cobblemonraiddens.raid.no_unique_key"), true);
                return KeyResult.FAIL;
            }
            return KeyResult.CONSUME;
        } else if (CRDBroadcasts.CONFIG.requires_remote_key && !ItemValidator.isRemoteKey(itemStack)) {
            player.displayClientMessage(ComponentUtils.getSystemMessage(Component.literal(CRDBroadcasts.CONFIG.no_key_message)), true);
            return KeyResult.FAIL;
        } else if (CRDBroadcasts.CONFIG.requires_remote_key) {
            return KeyResult.CONSUME;
        } else if (blockEntity.isOpen()) {
            return KeyResult.SUCCESS;
        } else if (CobblemonRaidDens.TIER_CONFIG.get(boss.getTier()).requiresKey() && !RaidUtils.isRaidDenKey(itemStack)) {
            player.displayClientMessage(ComponentUtils.getSystemMessage("message.cobblemonraiddens.raid.no_key"), true);
            return KeyResult.FAIL;
        } else if (!CobblemonRaidDens.TIER_CONFIG.get(boss.getTier()).requiresKey() && !uniqueKey.matches(itemStack)) {
            // Here the boss has a unique key, and its tier needs no other key.
            player.displayClientMessage(ComponentUtils.getSystemMessage("message.cobblemonraiddens.raid.no_unique_key"), true);
            return KeyResult.FAIL;
        } else {
            return KeyResult.CONSUME;
        }
    }

}
