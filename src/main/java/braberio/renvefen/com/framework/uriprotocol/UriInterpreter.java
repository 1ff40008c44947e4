/*
 * Base class for URI handlers: it decides whether a URI belongs to this app and decodes its query,
 * and leaves the action to handleUri in subclasses. matches needs pathClassMap to be filled by the
 * subclass first. parseParams expects every query value to be URL-safe Base64, the form
 * UIInterpreterParam.encodeParams writes.
 */
package braberio.renvefen.com.framework.uriprotocol;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;

public abstract class UriInterpreter {
	public static List<String> whitelistedSchemes = new ArrayList<String>();
	public static List<String> extraSchemes = new ArrayList<String>();
	static {
		whitelistedSchemes.add("renvefen.zhiyue");
	}

	protected Context context;
	protected Map<String, String> pathClassMap;

	public static final String URI_PARAM_BUNDLE_KEY = "uri-call-param";
	public static final String URI_PATH_BUNDLE_KEY = "uri-call-path";

	public static final String SCHEME = "renvefen://";
	public static String charset = "UTF-8";

	public static final String supportedHosts[] = { "renvefen.chumo",
			"renvefen.yueleme", "renvefen.moai"
	};

	public UriInterpreter(Context context) {
		this.context = context;
	}

	/**
	 * Any scheme containing "renvefen" passes; the host is never checked.
	 */
	protected boolean matches(Uri uri) {
		if (uri == null) {
			return false;
		}
		String host = uri.getHost();
		String scheme = uri.getScheme();
		String path = uri.getPath();
		String query = uri.getQuery();
		Logger.logError("UriInterpreter", " Get uri: " + uri.toString());
		Logger.logError("UriInterpreter", " Get Scheme: " + scheme + " Get Host: "
				+ host);
		Logger.logError("UriInterpreter", " Get Query: " + query);
		Logger.logError("UriInterpreter", " Get Path: " + path);

		if (scheme == null || scheme.trim().equals("")) {
			return false;
		}
		// A scheme without renvefen passes only if it contains a whitelisted entry, and even then
		// its path must be in the table.
		if (scheme.contains("renvefen") == false) {
			boolean ok = false;
			for (int i = 0; i < whitelistedSchemes.size(); i++) {
				String extraScheme = whitelistedSchemes.get(i);
				if (scheme.contains(extraScheme)) {
					ok = true;
					return pathClassMap.containsKey(path);
				}
			}
			return ok;
		}
		return pathClassMap.containsKey(path);
	}

	public Map<String, String> parseParams(Uri uri) {
		Map<String, String> paramMap = new LinkedHashMap<String, String>();
		try {
			String query = uri.getQuery();
			if (!StringUtils.isEmptyValue(query)) {
				// Names are URL-decoded, but values are only Base64-decoded. A repeated name keeps
				// its last value, and the map keeps query order.
				String[] params = query.split("&");
				for (String param : params) {
					String nameAndVal[] = new String[2];
					// A pair with no = gives position -1, so substring throws, and the catch
					// returns only the pairs parsed before it.
					int position = param.indexOf("=");
					nameAndVal[0] = param.substring(0, position);
					nameAndVal[1] = param.substring(position + 1);
					paramMap.put(URLDecoder.decode(nameAndVal[0], "UTF-8"),
							base64Decode(nameAndVal[1]));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paramMap;
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	public static String base64Decode(String text) {
		String encoded = null;
		// Invalid Base64 throws IllegalArgumentException, which is not caught here. In parseParams
		// it ends the loop early.
		byte[] bytes = Base64.decode(text, Base64.URL_SAFE);
		try {
			encoded = new String(bytes, charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encoded;
	}

	public abstract void handleUri(Uri uri);
}
