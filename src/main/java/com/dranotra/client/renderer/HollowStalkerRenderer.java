/*
 * Draws the hollow stalker as a humanoid from ModelLayers.f_171223_ with one fixed texture and a
 * 0.5 shadow radius, and has no m_7546_ override, so the model keeps its base size.
 */
package com.dranotra.client.renderer;

import com.dranotra.entity.HollowStalkerEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HollowStalkerRenderer extends HumanoidMobRenderer<HollowStalkerEntity, HumanoidModel<HollowStalkerEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("dranotra", "textures/entity/hollow_stalker.png");

    public HollowStalkerRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)),
                0.5f   // shadow radius
        );
    }

    @Override
    public ResourceLocation m_5478_(HollowStalkerEntity entity) {
        // The same texture is returned for every entity, whatever its state.
        return TEXTURE;
    }
}
