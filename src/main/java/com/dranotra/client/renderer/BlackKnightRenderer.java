/*
 * Draws the knight as a humanoid mob from a vanilla humanoid model layer, multiplies its pose by
 * 3.2 on every axis, and always binds one fixed texture.
 */
package com.dranotra.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dranotra.entity.BlackKnightEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BlackKnightRenderer extends HumanoidMobRenderer<BlackKnightEntity, HumanoidModel<BlackKnightEntity>> {

    /**
     * One texture shared by every knight; m_5478_ returns it without looking at the entity.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("dranotra", "textures/entity/black_knight.png");

    @SuppressWarnings("unchecked")
    public BlackKnightRenderer(EntityRendererProvider.Context ctx) {
        // The model is built from the baked part tree of ModelLayers.f_171162_, so it needs a
        // matching texture layout; 1.0F fills the parent's last constructor slot.
        super(ctx,
                new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171162_)),
                1.0F);
    }

    @Override
    protected void m_7546_(BlackKnightEntity entity, PoseStack poseStack, float partialTick) {
        // The same 3.2 factor on x, y and z keeps proportions and is applied before each knight is
        // drawn.
        poseStack.m_85841_(3.2F, 3.2F, 3.2F);
    }

    @Override
    public ResourceLocation m_5478_(BlackKnightEntity entity) {
        return TEXTURE;
    }
}
