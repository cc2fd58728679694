/*
 * Mutable store item describing a skill slot: a name, title and image resource ids, an image size,
 * vertical margins and a list of skill data. Subclasses pass fixed layout numbers into the
 * constructors, and the shorter constructor delegates to the full one with a new empty list.
 * Equality and hashing use every field, so any setter call can change both.
 */
package com.evnetra.hellobot.heart_store.model;

import java.util.ArrayList;
import java.util.Objects;

public class StoreSkillSlot implements StoreItem {
    private String name;
    private int titleResource;
    private int imageResource;
    /**
     * Held by reference: getSkills returns and setSkills stores the same list object, so changes
     * made to it elsewhere show up here and affect equals and hashCode.
     */
    private ArrayList<SkillData> skills;
    private int imageWidth;
    private int imageHeight;
    private int topMargin;
    private int bottomMargin;

    public StoreSkillSlot(String name, int titleResource, int imageResource, ArrayList<SkillData> skills, int imageWidth, int imageHeight, int topMargin, int bottomMargin) {
        this.name = name;
        this.titleResource = titleResource;
        this.imageResource = imageResource;
        this.skills = skills;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    /**
     * Starts with a fresh empty list rather than null, so getSkills returns null only if setSkills
     * or the full constructor was given null.
     */
    public StoreSkillSlot(String name, int titleResource, int imageResource, int imageWidth, int imageHeight, int topMargin, int bottomMargin) {
        this(name, titleResource, imageResource, new ArrayList<>(), imageWidth, imageHeight, topMargin, bottomMargin);
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SkillData> getSkills() {
        return skills;
    }

    public int getTitleResource() {
        return titleResource;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkills(ArrayList<SkillData> skills) {
        this.skills = skills;
    }

    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        // instanceof also accepts subclasses, so a left slot and a right slot with identical
        // fields compare equal; a null argument fails here and returns false.
        if (!(o instanceof StoreSkillSlot)) return false;

        StoreSkillSlot that = (StoreSkillSlot) o;

        return titleResource == that.titleResource
                && imageResource == that.imageResource
                && imageWidth == that.imageWidth
                && imageHeight == that.imageHeight
                && topMargin == that.topMargin
                && bottomMargin == that.bottomMargin
                && Objects.equals(name, that.name)
                && Objects.equals(skills, that.skills);

    }

    /**
     * Hashes the same eight fields that equals compares, so equal slots get equal hashes; a slot
     * changed after being put in a hash set may no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, titleResource, imageResource, skills, imageWidth, 
                imageHeight, topMargin, bottomMargin);
    }

}
