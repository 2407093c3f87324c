/*
 * Builds a URI from a base URI's scheme, host and port, a path joined from the base path and a
 * suffix, and form-encoded parameters. The constructor fixes path and the base query, addParam
 * collects pairs, and toUri assembles them on each call.
 */
package net.jalvovia.client;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.net.UrlEscapers;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * Convenience class to build Uri objects.
 */
public class UrlBuilder {

	public URI baseUri;
	public String path;
	public String query;
	public Map<String, String> params;

	public UrlBuilder(final URI baseUri, final String suffix) {

		this.baseUri = Preconditions.checkNotNull(baseUri);

		// If the base URI has a path, handle that too.
		final String currentPath = this.baseUri.getPath();

		// With a suffix, the base query is never copied and so is dropped from the result; for
		// example, path /api with suffix v1/items gives /api/v1/items.
		if (suffix != null && currentPath != null) {
			path = String.format("%s/%s", currentPath, suffix);
			// Replacing /// before // collapses a doubled join; for example, /api/ and /v1 give
			// /api///v1, then /api/v1.
			path = path.replace("///", "/");
			path = path.replace("//", "/");
		} else if (currentPath != null) {
			path = currentPath;
			query = baseUri.getQuery();
		} else {
			path = suffix;
		}

		params = new HashMap<>();
	}

	public UrlBuilder addParam(final String name, final String value) {

		// Pairs with a null name or value are ignored, and a repeated name replaces the earlier
		// value.
		if (name != null && value != null) {
			params.put(name, value);
		}

		return this;
	}

	public URI toUri() throws URISyntaxException {
		String query = null;

		//	If there are parameters, then generate a string query.
		if (params.size() > 0) {
			final StringBuilder stringBuilder = new StringBuilder();

			//	Iterate over the parameter map, constructing the query.
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Parameters come out in HashMap order, not insertion order, and are form-escaped,
				// so a space becomes +.
				stringBuilder.append(UrlEscapers.urlFormParameterEscaper().escape(e.getKey()));
				stringBuilder.append("=");
				stringBuilder.append(UrlEscapers.urlFormParameterEscaper().escape(e.getValue()));
				stringBuilder.append("&");
			}

			//	Remove the trailing ampersand: sub-string everything except for the last character.
			query = stringBuilder.substring(0, stringBuilder.length() - 1);
		}

		if (!Strings.isNullOrEmpty(this.query)) {
			// Quoting the base query through URI percent-encodes its illegal characters; it goes
			// after the parameters, so a=1 and base q=x give a=1&q=x.
			final String baseQuery = new URI(null, null, null, this.query, null).getRawQuery();
			if (!Strings.isNullOrEmpty(query)) {
				//	Construct the query.  Add a separating ampersand unless the base query starts with one.
				if (!"&".equals(this.query.substring(0, 1))) {
					query += "&";
				}

				query += baseQuery;
			} else {
				query = baseQuery;
			}
		}

		final URI uri = new URI(
				this.baseUri.getScheme(),
				null,
				this.baseUri.getHost(),
				this.baseUri.getPort(),
				this.path,
				null,
				null);
		// The query is appended as raw text, so the escaping already done is not applied a second
		// time.
		return query == null ? uri : new URI(uri.toString() + "?" + query);
	}
}
