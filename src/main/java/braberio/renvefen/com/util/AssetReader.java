/*
 * Reads a bundled text asset into a single string through one lazily created shared instance.
 */
package braberio.renvefen.com.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
	
	private static AssetReader instance;
	
	/**
	 * Creates the instance on the first call and hands back that same object on every later call.
	 */
	public static AssetReader getInstance() {
		if (instance == null) {
			instance = new AssetReader(); 
		}
		return instance;
	}
	
	/**
	 * Joins lines with no separators, so a multi-line file comes back as one line. A read error
	 * keeps the text read so far, and failing to open the asset returns an empty string.
	 */
	public String readAsset(String filePath, Context ctx) {
		StringBuilder sb = new StringBuilder();
		try {
			InputStream inputStream = ctx.getAssets().open(filePath);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			
			try {
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			// a missing asset yields an empty result
		}
		return sb.toString();
	}
}
