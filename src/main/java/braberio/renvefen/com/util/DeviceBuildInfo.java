/*
 * Reads brand, model and OS release from android.os.Build and the hardware name from
 * /proc/cpuinfo.
 */
package braberio.renvefen.com.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DeviceBuildInfo {
	public static String getBrand() {
		String brand = Build.BRAND;
		return brand;
	}

	public static String getModel() {
		String model = null;
		try {
			// Spaces in the model become plus signs; null results only if UTF-8 is reported
			// unsupported.
			model = java.net.URLEncoder.encode(Build.MODEL, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return model;
	}

	public static String getOsVersion() {
		String osVersion = Build.VERSION.RELEASE;
		return osVersion;
	}

	public static String getCpuHardware() {
		FileReader fr = null;
		// If /proc/cpuinfo cannot be opened, break le skips the return inside and the method
		// returns an empty string.
		le: {
			try {
				fr = new FileReader("/proc/cpuinfo");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				break le;
			}
			String info = readInfo(fr);
			return info;
		}
		return "";
	}

	private static String readInfo(FileReader reader) {
		String info = "";
		BufferedReader br = new BufferedReader(reader);
		String line = null;
		try {
			while ((line = br.readLine()) != null) {
				// A later Hardware line overwrites an earlier one; the value is the text after the
				// first colon and its whitespace, so Hardware : X gives X.
				if (line.contains("Hardware")) {
					info = line.split(":\\s+", 2)[1];
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return info;
	}

}
