/*
 * Process-wide entry point that owns one UriDispatcher. initialize must run before dispatch or
 * release. Each call to initialize registers another asset interpreter, but only the first one is
 * used.
 */
package braberio.renvefen.com.framework.uriprotocol;

import android.content.Context;

public class UriRouter {

	private static UriRouter instance = new UriRouter();
	private UriDispatcher dispatcher;

	public static UriRouter getInstance() {
		return instance;
	}

	private UriRouter() {
	}

	public void initialize(Context context) {
		if (dispatcher == null)
			dispatcher = new UriDispatcher();

		dispatcher.addInterpreter(new AssetConfigInterpreter(context));

	}

	public boolean dispatch(Context context, String uri) {
		try {
			dispatcher.findAssetInterpreter().setContext(context);
			return dispatcher.dispatch(uri);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * This clears the context only if it still belongs to this caller, so a context set by a later
	 * dispatch is kept.
	 */
	public void release(Context context) {
		AssetConfigInterpreter interpreter = dispatcher
				.findAssetInterpreter();
		if (interpreter.context == context)
			interpreter.context = null;
	}
}
