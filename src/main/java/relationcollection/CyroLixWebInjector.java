package relationcollection;

import com.evnetra.hellobot.relation_reports.CyroLixWebActivity;

/**
 * Injection entry point for CyroLixWebActivity.
 */
public interface CyroLixWebInjector {
    void inject(CyroLixWebActivity cyroLixWebActivity);
}
