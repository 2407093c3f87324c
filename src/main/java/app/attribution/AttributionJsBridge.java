/*
 * Forwards attribution callbacks from the presenter into the web cart page. Each method turns its
 * argument into a JavaScript literal and builds a script that declares a variable and passes it to
 * the matching function under nativeBridge. The script then runs in the view returned by
 * requireCartView().
 */
package app.attribution;

import app.cart.web.BaseWebCartView;

import com.squareup.moshi.Types;

import java.util.Map;

import org.json.JSONObject;

public final class AttributionJsBridge extends BaseWebCartView<AttributionPresenter> implements AttributionView {

    public AttributionJsBridge(AttributionPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) {
        // The declared type selects a String-to-String map adapter, so the map {"a":"1"} becomes
        // var conversionData = {"a":"1"}; before the call.
        String script = "\n            var conversionData = " + moshi.adapter(
            Types.newParameterizedType(Map.class, String.class, String.class)
        )
            .toJson(conversionData) + ";\n            nativeBridge.appsflyer.onAppOpenAttribution(conversionData);\n        ";
        requireCartView().runJavascript(script);
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
        // JSONObject.quote wraps the message in double quotes and escapes quotes, backslashes and
        // control characters, so the text forms a single string literal.
        String script = "\n            var errorMessage = " + JSONObject.quote(errorMessage) + ";\n            nativeBridge.appsflyer.onAttributionFailure(errorMessage);\n        ";
        requireCartView().runJavascript(script);
    }

    @Override
    public void onConversionDataFail(String errorMessage) {
        String script = "\n            var errorMessage = " + JSONObject.quote(errorMessage) + ";\n            nativeBridge.appsflyer.onConversionDataFail(errorMessage);\n        ";
        requireCartView().runJavascript(script);
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        // Here the values are typed Object, so numbers, booleans and nested maps keep their JSON
        // types in the page.
        String script = "\n            var conversionData = " + moshi.adapter(
            Types.newParameterizedType(Map.class, String.class, Object.class)
        )
            .toJson(conversionData) + ";\n            nativeBridge.appsflyer.onConversionDataSuccess(conversionData);\n        ";
        requireCartView().runJavascript(script);
    }
}
