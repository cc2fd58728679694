/*
 * Marks the end of the skill slots in the store list. It holds no state and is equal to any other
 * footer, so two instances stand for the same row.
 */
package com.evnetra.hellobot.store.model;

import com.evnetra.hellobot.heart_store.model.StoreItem;

/**
 * Stateless marker item closing the skill slots; like StoreSkillSlotHeader, every instance equals
 * every other, so list diffing sees one footer.
 */
public class StoreSkillSlotFooter implements StoreItem {
    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && StoreSkillSlotFooter.class == other.getClass());
    }

    @Override
    public int hashCode() {
        // All footers share one hash, which keeps hashCode consistent with class-only equals.
        return StoreSkillSlotFooter.class.hashCode();
    }
}
