/*
 * Narrows Hilt's activity component builder so that activity returns this builder type and build
 * returns AppComponentBase.
 */
package builders;

import android.app.Activity;

import app.base.AppComponentBase;

/**
 * Builder of the activity component, as Hilt's ActivityComponentManager asks for it.
 */
public interface ActivityBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    ActivityBuilder activity(Activity activity);

    @Override
    AppComponentBase build();
}
