/*
 * Defines the item tag REMOTE_KEY; createTag builds an item tag key with the given name in the
 * cobblemonraiddens namespace.
 */
package necro.crd.broadcasts.common.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class RemoteKeyTag {
    public static final TagKey<Item> REMOTE_KEY = createTag("remote_key");

    public static TagKey<Item> createTag(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("cobblemonraiddens", name));
    }
}
