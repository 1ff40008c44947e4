/*
 * Holds the registered interpreters and routes a URI string to the first one, in registration
 * order, whose matches accepts it. dispatchUri returns true once an interpreter has been handed
 * the URI. That result does not show whether handleUri then succeeded, since handleUri catches its
 * own errors.
 */
package braberio.renvefen.com.framework.uriprotocol;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.util.Logger;

public class UriDispatcher {

	List<UriInterpreter> interpreters = new ArrayList<UriInterpreter>();

	public void addInterpreter(UriInterpreter interpreter) {
		interpreters.add(interpreter);
	}

	private UriInterpreter findInterpreter(Uri uri) {
		if (null != uri) {
		} else {
			Logger.logDebugTag("UriExecutor", "uri is null! cannot action! ");
			return null;
		}
		// The first match wins, so an interpreter added later never receives a URI that an earlier
		// one accepts.
		for (UriInterpreter interpreter : interpreters) {
			if (interpreter.matches(uri)) {
				return interpreter;
			}
		}
		return null;
	}

	public Uri parseUri(String uri) {
		return Uri.parse(uri);
	}

	public boolean dispatch(String uri) {
		return dispatchUri(parseUri(uri));
	}

	public boolean dispatchUri(Uri uri) {
		boolean bln = false;
		UriInterpreter interpreter = findInterpreter(uri);
		if (null != interpreter) {
		} else {
			bln = false;
			Logger.logDebugTag("UriExecutor",
					"uriInterpreter is null! cannot action! ");
		}
		if (null != interpreter) {
			interpreter.handleUri(uri);
			bln = true;
		}
		return bln;
	}

	/**
	 * This returns the first AssetConfigInterpreter in the list, or null when none was added.
	 */
	public AssetConfigInterpreter findAssetInterpreter() {
		AssetConfigInterpreter uriInterpreter = null;
		if (interpreters == null || interpreters.size() <= 0)
			return uriInterpreter;
		for (UriInterpreter interpreter : interpreters) {
			if (interpreter instanceof AssetConfigInterpreter) {
				uriInterpreter = (AssetConfigInterpreter) interpreter;
				break;
			}
		}
		return uriInterpreter;
	}

}
