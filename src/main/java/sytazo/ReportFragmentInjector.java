package sytazo;

/**
 * Injection entry point for SytaZoFragment.
 */
public interface ReportFragmentInjector {
    void inject(SytaZoFragment sytaZoFragment);
}
