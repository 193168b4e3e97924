// The start: does the host's part only. Loads Dranotra through the stand-in's loader, starts a server, joins a player
// and has them use a Veil Altar before and after its structure is built.

import com.dranotra.block.ModBlocks;
import com.dranotra.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;

public class DranotraExample {
    /**
     * The mod must be loaded before any ModBlocks or ModItems entry is read with get(), and the
     * altar block must be placed before the first use.
     */
    public static void main(String[] args) {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.m_129783_();
        BlockPos altar = new BlockPos(0, 65, 0);
        ServerPlayer player = server.join(level, 0.5, 65, 3.5);
        level.m_46597_(altar, ModBlocks.VEIL_ALTAR.get().m_49966_());

        // This first use comes before any base, pillars or tops exist, so it only prints the
        // altar's refusal and opens nothing.
        use(level, player, altar);

        // Fills the 5 by 5 layer one below the altar, offsets -2 to 2 on x and z, which is y 64
        // for the altar at 0, 65, 0.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) level.m_46597_(altar.m_7918_(x, -1, z), ModBlocks.VEIL_BRICKS.get().m_49966_());
        }
        // Each corner of that layer gets a column of f_50075_ from offset -1 to 2, which
        // overwrites the corner brick at -1, then a f_152587_ on top at offset 3, y 68.
        for (int[] c : new int[][]{{2, 2}, {2, -2}, {-2, 2}, {-2, -2}}) {
            for (int y = -1; y <= 2; y++) level.m_46597_(altar.m_7918_(c[0], y, c[1]), Blocks.f_50075_.m_49966_());
            level.m_46597_(altar.m_7918_(c[0], 3, c[1]), Blocks.f_152587_.m_49966_());
        }
        // The grimoire goes into index 5 of f_35974_; AltarTest shows that a complete structure
        // still refuses a player who carries no grimoire.
        player.m_150109_().f_35974_.set(5, new ItemStack(ModItems.VEIL_GRIMOIRE.get()));
        use(level, player, altar);

        // The box covers -8 to 8 on x and z and y 60 to 80 around the altar; AltarTest expects
        // four bolts after a first activation.
        int bolts = level.m_45976_(LightningBolt.class, new AABB(-8, 60, -8, 8, 80, 8)).size();
        System.out.println("Lightning bolts struck: " + bolts);
        // A null f_36096_ or screen field is printed as none, so the output shows whether the
        // second use opened anything.
        System.out.println("Open menu: " + (player.f_36096_ == null ? "none" : player.f_36096_.getClass().getSimpleName()));
        Object screen = Minecraft.m_91087_().f_91080_;
        System.out.println("Open screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /**
     * Calls m_60664_ on the altar's state as a main-hand click on its top face, then prints and
     * clears the player's messages so each call shows only what that use produced.
     */
    private static void use(ServerLevel level, ServerPlayer player, BlockPos altar) {
        level.m_8055_(altar).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(altar.m_252807_(), Direction.UP, altar, false));
        for (Player.Message message : player.messages) System.out.println("Message: " + message.text().getString());
        player.messages.clear();
    }
}
