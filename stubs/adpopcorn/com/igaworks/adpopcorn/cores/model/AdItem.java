/* Stand-in for IGAWorks AdPopcorn (not served here): no offerwall and no ads are served. */
package com.igaworks.adpopcorn.cores.model;

public class AdItem {
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String ctaText;
    private final int rewardQuantity;
    private final boolean completed;

    public AdItem(String title, String description, String imageUrl, String ctaText, int rewardQuantity,
                  boolean completed) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.ctaText = ctaText;
        this.rewardQuantity = rewardQuantity;
        this.completed = completed;
    }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getImageUrl() { return imageUrl; }

    public String getCtaText() { return ctaText; }

    public int getRewardQuantity() { return rewardQuantity; }

    public boolean isCompleted() { return completed; }
}
