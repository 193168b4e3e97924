/*
 * Draws the Veil herald as a humanoid built from ModelLayers.f_171162_, where the other renderers
 * here use f_171223_, with a fixed texture, a 1.0 shadow radius and a 3.2 factor in m_7546_.
 */
package com.dranotra.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dranotra.entity.VeilHeraldEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VeilHeraldRenderer extends HumanoidMobRenderer<VeilHeraldEntity, HumanoidModel<VeilHeraldEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("dranotra", "textures/entity/veil_herald.png");

    public VeilHeraldRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)),
                1.0f   // shadow radius
        );
    }

    @Override
    protected void m_7546_(VeilHeraldEntity entity, PoseStack poseStack, float partialTick) {
        // Veil Heralds render at 3.2x the model's size
        float scale = 3.2f;
        // The same value goes to all three axes, so proportions are kept; for example, a
        // 2.0-unit-tall model comes out 6.4 units tall.
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    public ResourceLocation m_5478_(VeilHeraldEntity entity) {
        return TEXTURE;
    }
}
