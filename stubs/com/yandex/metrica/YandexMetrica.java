// Stand-in for Yandex Metrica's entry point: activation sends nothing, since the analytics
// service cannot be reached from here.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/**
 * enableActivityAutoTracking also does nothing, so no activity events are recorded.
 */
public class YandexMetrica {
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
