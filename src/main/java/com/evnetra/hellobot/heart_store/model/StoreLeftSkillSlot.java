/*
 * Skill slot that starts with an empty skill list and fixes image width at 134 and bottom margin
 * at 32.
 */
package com.evnetra.hellobot.heart_store.model;

public class StoreLeftSkillSlot extends StoreSkillSlot {

    public StoreLeftSkillSlot(String name, int titleResource, int imageResource, int imageHeight, int topMargin) {
        super(name, titleResource, imageResource, 134, imageHeight, topMargin, 32);
    }

}
