package braberio.renvefen.com.framework.upapp;
public class DownloadService extends android.app.IntentService { public DownloadService(){super("d");} protected void onHandleIntent(android.content.Intent i){}  {}
}
