// Stand-in for Minecraft's Shapes (host; not rebuilt).
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private Shapes() {}

    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) { // or
        // Boxes are only listed together, where Minecraft merges them into one shape.
        List<AABB> boxes = new ArrayList<>(first.boxes);
        for (VoxelShape other : others) boxes.addAll(other.boxes);
        return new VoxelShape(boxes);
    }
}
