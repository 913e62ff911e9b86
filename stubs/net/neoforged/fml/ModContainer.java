// Stand-in for NeoForge's mod container.
package net.neoforged.fml;

public class ModContainer {
}
