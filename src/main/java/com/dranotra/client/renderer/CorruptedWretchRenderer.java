/*
 * Draws the corrupted wretch as a humanoid built from ModelLayers.f_171223_, with a fixed texture,
 * a 0.35 shadow radius and uneven factors applied in m_7546_.
 */
package com.dranotra.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dranotra.entity.CorruptedWretchEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CorruptedWretchRenderer
        extends HumanoidMobRenderer<CorruptedWretchEntity, HumanoidModel<CorruptedWretchEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("dranotra", "textures/entity/corrupted_wretch.png");

    public CorruptedWretchRenderer(EntityRendererProvider.Context context) {
        super(context,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)),
                0.35f);
    }

    @Override
    protected void m_7546_(CorruptedWretchEntity entity, PoseStack poseStack, float partialTick) {
        // Height gets 0.70 against 0.75 for width and depth, so the body shrinks slightly more
        // vertically than sideways; for example, a 2.0-unit-tall model comes out 1.4 units tall.
        poseStack.m_85841_(0.75f, 0.70f, 0.75f);
    }

    @Override
    public ResourceLocation m_5478_(CorruptedWretchEntity entity) {
        return TEXTURE;
    }
}
