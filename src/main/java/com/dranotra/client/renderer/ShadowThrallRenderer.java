/*
 * Draws the shadow thrall as a humanoid from ModelLayers.f_171223_ with a fixed texture and a 0.4
 * shadow radius, shrunk by a uniform factor in m_7546_.
 */
package com.dranotra.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dranotra.entity.ShadowThrallEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ShadowThrallRenderer
        extends HumanoidMobRenderer<ShadowThrallEntity, HumanoidModel<ShadowThrallEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("dranotra", "textures/entity/shadow_thrall.png");

    public ShadowThrallRenderer(EntityRendererProvider.Context context) {
        super(context,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)),
                0.4f);
    }

    /**
     * All three axes share 0.9, so the base model's proportions stay and each dimension ends up a
     * tenth smaller; for example, 2.0 units tall becomes 1.8.
     */
    @Override
    protected void m_7546_(ShadowThrallEntity entity, PoseStack poseStack, float partialTick) {
        // Slightly shrunk
        poseStack.m_85841_(0.9f, 0.9f, 0.9f);
    }

    @Override
    public ResourceLocation m_5478_(ShadowThrallEntity entity) {
        return TEXTURE;
    }
}
