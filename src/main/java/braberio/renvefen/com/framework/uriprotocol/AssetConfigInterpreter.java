/*
 * Loads a table from the uiInterpreter.conf asset that maps URI paths to activity class names, and
 * starts the mapped activity for each URI it handles. The inherited matches accepts a URI only
 * when its path is a key of that table. handleUri then resolves the same key, passes the path and
 * the decoded query to the activity, and drops its context, so setContext must supply a context
 * before each dispatch.
 */
package braberio.renvefen.com.framework.uriprotocol;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;

public class AssetConfigInterpreter extends UriInterpreter {

	public AssetConfigInterpreter(Context context) {
		super(context);

		try {
			// The map is created before the asset is read, so a missing or unreadable file leaves
			// an empty table, and matches then rejects every path.
			this.pathClassMap = new HashMap<String, String>();
			InputStream readStream = context.getAssets().open(
					"uiInterpreter.conf");
			Properties modulesProps = new Properties();
			modulesProps.load(readStream);
			Enumeration<Object> keys = modulesProps.keys();

			while (keys.hasMoreElements()) {
				String pathName = (String) keys.nextElement();
				String classValue = modulesProps.getProperty(pathName);
				pathClassMap.put(pathName, classValue);
			}
			this.context = context;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected boolean matches(Uri uri) {
		return super.matches(uri);
	}

	@Override
	public void handleUri(Uri uri) {
		try {
			String path = uri.getPath();
			Map<String, String> parameterMap = parseParams(uri);
			JSONObject jsonObject = new JSONObject(parameterMap);
			String clsName = pathClassMap.get(path);
			Class<?> cls = Class.forName(clsName);
			Intent intent = new Intent(context, cls);
			intent.putExtra(UriInterpreter.URI_PATH_BUNDLE_KEY, path);
			intent.putExtra(UriInterpreter.URI_PARAM_BUNDLE_KEY,
					jsonObject.toString());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			context = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
