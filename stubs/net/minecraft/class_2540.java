// Stands in for Minecraft's packet buffer.
package net.minecraft;

public record class_2540(io.netty.buffer.ByteBuf buf) {
}
