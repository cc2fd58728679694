/*
 * Skill slot fixing image width 156, height 220 and both margins at 40; one constructor takes a
 * skill list, the other starts empty.
 */
package com.evnetra.hellobot.heart_store.model;

import java.util.ArrayList;

public class StoreRightSkillSlot extends StoreSkillSlot {

    public StoreRightSkillSlot(String name, int titleResource, int imageResource, ArrayList<SkillData> skills) {
        super(name, titleResource, imageResource, skills, 156, 220, 40, 40);
    }

    public StoreRightSkillSlot(String name, int titleResource, int imageResource) {
        super(name, titleResource, imageResource, 156, 220, 40, 40);
    }

}
