package braberio.renvefen.com.zhiyue.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renvefen.moyueyue.R;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.zhiyue.home.LogUploader;

/**
 * 日志上传页 of test builds (opened by shaking the main screen in debug mode): lists the log
 * files found on the device, newest last, and uploads the one tapped.
 */
public class LogUpActivity extends RenveFenActivity implements LogUploader.LogListener {

    private LogUploader uploader;
    private ArrayAdapter<String> adapter;
    private final List<LogUploader.LogFile> logFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_up);
        titleBar.setTitle(getString(R.string.log_up_title));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.log_up_lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes logFiles, not the adapter. Both are filled together in onLogsLoaded, so
                // positions match.
                uploader.setSelectedFile(logFiles.get(position));
                uploader.uploadLog(LogUpActivity.this);
            }
        });
        // The click listener reads uploader only at click time, so creating it after the listener
        // is set is fine.
        uploader = new LogUploader(this);
        // Must come after the adapter exists, because onLogsLoaded clears and fills it and may be
        // called during this call.
        uploader.loadLogFiles();
    }

    /**
     * Called with null first (the list is cleared while the folder is read), then with the files.
     */
    @Override
    public void onLogsLoaded(List<LogUploader.LogFile> logs) {
        // Both lists are cleared together so item positions keep matching; a null list leaves them
        // empty.
        logFiles.clear();
        adapter.clear();
        if (logs != null) {
            logFiles.addAll(logs);
            for (LogUploader.LogFile file : logs) {
                adapter.add(file.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
