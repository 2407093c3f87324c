/*
 * Callbacks a presenter uses to report attribution results and failures; the two map variants
 * differ only in their value type.
 */
package app.attribution;

import app.mvp.BaseView;

import java.util.Map;

public interface AttributionView extends BaseView {
    void onAppOpenAttribution(Map<String, String> conversionData);

    void onAttributionFailure(String errorMessage);

    void onConversionDataFail(String errorMessage);

    void onConversionDataSuccess(Map<String, Object> conversionData);
}
