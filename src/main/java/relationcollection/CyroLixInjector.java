package relationcollection;

import com.evnetra.hellobot.relation_reports.CyroLixFragment;

/**
 * Injection entry point for CyroLixFragment.
 */
public interface CyroLixInjector {
    void inject(CyroLixFragment cyroLixFragment);
}
