// Stand-in for Yandex Metrica's config: the analytics service cannot be reached from here, so the
// key is not checked or used.
package com.yandex.metrica;

/**
 * The Builder has none of the real one's settings, and build always returns a new empty config.
 */
public class YandexMetricaConfig {
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static class Builder {
        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
