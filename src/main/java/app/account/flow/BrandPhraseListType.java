/*
 * Gson type token that keeps the generic List of BrandPhrase type past erasure.
 */
package app.account.flow;

import com.google.gson.reflect.TypeToken;
import com.main.gopuff.data.entity.BrandPhrase;

import java.util.List;

public final class BrandPhraseListType extends TypeToken<List<? extends BrandPhrase>> {
}
