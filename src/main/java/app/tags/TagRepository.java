package app.tags;

import io.reactivex.Single;

import app.search.SearchIssueSource;

/**
 * Tag data source whose methods each return an untyped RxJava Single: categories, tags per
 * category, popular, recommended and search results.
 */
public interface TagRepository {
    Single getCategories();

    Single getCategoryTags(SearchIssueSource category, String str);

    Single getPopularTags();

    Single getRecommendedTags();

    Single searchTags(String str);
}
