/*
 * Keeps a File list parallel to the adapter's names. show() rebuilds both lists for a folder, with
 * the parent first as "..". A click opens a folder, or, for a file, sets the result and finishes.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the folders and files of the external storage; a folder opens, ".." goes up, and a file is
 * returned to the caller as the result's data (a file URI).
 */
public class FileListActivity extends Activity {

	private ListView list;
	/**
	 * Indexed by list position, in step with the names in the adapter.
	 */
	private final ArrayList<File> files = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		setContentView(list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File file = files.get(position);
				if (file.isDirectory()) {
					show(file);
				} else {
					setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
					finish();
				}
			}
		});
		show(Environment.getExternalStorageDirectory());
	}

	void show(File dir) {
		setTitle(dir.getPath());
		files.clear();
		ArrayList<String> names = new ArrayList<String>();
		// The root has no parent, so no ".." row is shown there.
		if (dir.getParentFile() != null) {
			files.add(dir.getParentFile());
			names.add("..");
		}
		// listFiles returns null for a folder that cannot be read, leaving only "..".
		File[] children = dir.listFiles();
		if (children != null) {
			// File ordering compares pathnames, so folders and files are sorted together by name.
			Arrays.sort(children);
			for (File child : children) {
				files.add(child);
				names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
			}
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

}
