// Stand-in for Minecraft's ServerLevelAccessor (host; not rebuilt).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface ServerLevelAccessor extends BlockGetter {
    int m_45517_(LightLayer layer, BlockPos pos); // getBrightness
}
