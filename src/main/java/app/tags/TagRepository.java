package app.tags;

import io.reactivex.Single;

import tagmodel.TagCategory;

/**
 * Each method returns a Single; what it emits is not typed here.
 */
public interface TagRepository {
    Single getCategories();

    Single getCategoryTags(TagCategory category, String str);

    Single getPopularTags();

    Single getRecommendedTags();

    Single searchTags(String str);
}
