/*
 * Builds a vertical form from an ActionData: a title, then for each entry a caption and an input
 * chosen by the entry's type string. Text, number and select inputs become FormFields that are
 * read back at submit, and check boxes report through CheckedChangeListener. Image and file
 * entries hold a URI that onResult or the static setters fill in later. submit gathers everything
 * into an "&name=value" query, sends it from a background thread behind a loading dialog, and
 * handles the reply back on the UI thread.
 */
package cn.zhui.client2830256.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;

import unnamed.ActionData;
import unnamed.ActionViewClearListener;
import unnamed.ActionViewEditorListenerOne;
import unnamed.ActionViewEditorListenerThree;
import unnamed.ActionViewEditorListenerTwo;
import unnamed.ActionViewLoadCallback;
import unnamed.ActionViewStateSaver;
import unnamed.ApiClient;
import unnamed.BundleSaver;
import unnamed.CameraCaptureListener;
import unnamed.CheckEntry;
import unnamed.CheckedChangeListener;
import unnamed.FileChooserListener;
import unnamed.FormField;
import unnamed.ImageClearListener;
import unnamed.ItemLauncher;
import unnamed.LoadingDialog;
import unnamed.Selection;
import unnamed.TagInfo;
import unnamed.TitledLabelLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * The action form a reply asks for (ActionItem type 3, extra "ApiFormShowList"): labels, text
 * fields, choices, check boxes, a camera picture and a chosen file. Submitting sends the fields to
 * the path the form names; the reply's URL is then loaded in the host activity.
 */
public class ActionView extends LinearLayout {

	/** The preview of the chosen file. */
	public static class ImageHolder {
		/**
		 * The chosen file's preview; its container stays hidden until onResult fills it.
		 */
		public ImageView preview;
		public View container;
		TextView name;
	}

	private final BaseActivity host;
	private final ActionData data;
	/**
	 * Inputs read back at submit; entries without a view hold null and send their preset value.
	 */
	private final ArrayList<FormField> fields = new ArrayList<FormField>();
	/**
	 * Name-and-values pairs appended after the fields at submit; selections() hands this list to
	 * other code.
	 */
	private final ArrayList<Selection> selections = new ArrayList<Selection>();
	private final BundleSaver stateSaver = new ActionViewStateSaver(this);
	private final ImageHolder imageHolder = new ImageHolder();
	/**
	 * The camera picture and the chosen file; each is null until a result arrives, and only its
	 * last path segment is sent.
	 */
	private Uri imageUri;
	private Uri fileUri;
	private String imageName;
	private String fileName;
	private View placeholder;
	private View preview;
	private ImageView previewImage;

	public ActionView(BaseActivity host, ActionData data, Bundle saved) {
		super(host);
		this.host = host;
		this.data = data;
		setOrientation(VERTICAL);
		TitledLabelLayout title = new TitledLabelLayout(host, host);
		title.label.setText(data.title);
		addView(title);
		for (CheckEntry entry : data.entries) {
			// A "label" entry shows its value as a titled label and creates no field.
			if (entry.type.equals("label")) {
				TitledLabelLayout label = new TitledLabelLayout(host, host);
				label.label.setText(entry.value);
				addView(label);
				continue;
			}
			// Hidden entries get no caption and fall to the last branch below.
			if (!entry.type.equals("hidden")) {
				TextView label = new TextView(host);
				label.setText(entry.label);
				addView(label);
			}
			if (entry.type.equals("text") || entry.type.equals("textarea") || entry.type.equals("number")) {
				EditText edit = new EditText(host);
				// A value saved in the bundle under the field's name wins over the preset, so a
				// recreated form keeps the typed text.
				edit.setText(saved != null && saved.containsKey(entry.name) ? saved.getString(entry.name) : entry.value);
				if (entry.type.equals("text")) {
					edit.setSingleLine();
					edit.setOnEditorActionListener(new ActionViewEditorListenerOne(this));
				} else if (entry.type.equals("textarea")) {
					edit.setMinLines(3);
					edit.setOnEditorActionListener(new ActionViewEditorListenerTwo(this));
				} else {
					edit.setInputType(InputType.TYPE_CLASS_NUMBER);
					edit.setOnEditorActionListener(new ActionViewEditorListenerThree(this));
				}
				addView(edit);
				fields.add(new FormField(edit, entry));
			} else if (entry.type.equals("select")) {
				Spinner spinner = new Spinner(host);
				spinner.setAdapter(new ArrayAdapter<TagInfo>(host, android.R.layout.simple_spinner_item, entry.options));
				// The last option whose value equals the preset is selected; with no match, the
				// first option is.
				int position = 0;
				for (int i = 0; i < entry.options.size(); i++) {
					if (entry.options.get(i).value.equals(entry.value)) {
						position = i;
					}
				}
				spinner.setSelection(saved != null && saved.containsKey(entry.name) ? saved.getInt(entry.name) : position);
				addView(spinner);
				fields.add(new FormField(spinner, entry));
			} else if (entry.type.equals("check")) {
				for (TagInfo option : entry.options) {
					CheckBox box = new CheckBox(host);
					box.setText(option.text);
					box.setTag(option);
					// The listener is attached before setChecked, so checking a preset box also
					// reaches it.
					box.setOnCheckedChangeListener(new CheckedChangeListener(this, entry));
					// Each preset value needs a comma after it to match. For example, preset
					// "a,b," becomes ",a,b,", which contains ",b," for option b.
					box.setChecked(("," + entry.value).contains("," + option.value + ","));
					addView(box);
				}
			} else if (entry.type.equals("image")) {
				// The camera button shows until a picture comes back; onResult then hides it and
				// shows the 160-pixel preview with its clear button.
				imageName = entry.name;
				Button camera = new Button(host);
				camera.setText(R.string.form_camera);
				camera.setOnClickListener(new CameraCaptureListener(this));
				placeholder = camera;
				addView(camera);
				LinearLayout box = new LinearLayout(host);
				previewImage = new ImageView(host);
				box.addView(previewImage, 160, 160);
				box.addView(clearButton(new ActionViewClearListener(this)));
				box.setVisibility(View.GONE);
				preview = box;
				addView(box);
			} else if (entry.type.equals("file")) {
				// Same layout as the picture, except the box also shows the file's name and
				// appears only once a file is chosen.
				fileName = entry.name;
				Button choose = new Button(host);
				choose.setText(R.string.form_choose_file);
				choose.setOnClickListener(new FileChooserListener(this));
				addView(choose);
				LinearLayout box = new LinearLayout(host);
				imageHolder.preview = new ImageView(host);
				box.addView(imageHolder.preview, 160, 160);
				imageHolder.name = new TextView(host);
				box.addView(imageHolder.name);
				box.addView(clearButton(new ImageClearListener(this)));
				box.setVisibility(View.GONE);
				imageHolder.container = box;
				addView(box);
			} else {
				// Every other type, hidden included, has no view and sends entry.value unchanged.
				fields.add(new FormField(null, entry));
			}
		}
		Button submit = new Button(host);
		submit.setText(R.string.form_submit);
		submit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				submit();
			}
		});
		addView(submit);
	}

	private Button clearButton(OnClickListener listener) {
		Button clear = new Button(host);
		clear.setText(R.string.form_clear);
		clear.setOnClickListener(listener);
		return clear;
	}

	/** Sends the fields, the checked values and the names of the picture and the file. */
	void submit() {
		final StringBuilder query = new StringBuilder();
		for (FormField each : fields) {
			String value = each.data.value;
			// Text fields send their current text, spinners the value of the selected TagInfo, and
			// viewless entries their preset.
			if (each.view instanceof EditText) {
				value = ((EditText) each.view).getText().toString();
			} else if (each.view instanceof Spinner) {
				value = ((TagInfo) ((Spinner) each.view).getSelectedItem()).value;
			}
			// Both sides are encoded and each pair is prefixed with "&"; for example, name q with
			// value "a b" adds "&q=a%20b".
			query.append("&" + Uri.encode(each.data.name) + "=" + Uri.encode(value));
		}
		for (Selection each : selections) {
			query.append("&" + Uri.encode(each.name) + "=" + Uri.encode(each.values));
		}
		if (imageUri != null) {
			// For the camera picture this adds the name camera.jpg under the image entry's name.
			query.append("&" + Uri.encode(imageName) + "=" + Uri.encode(imageUri.getLastPathSegment()));
		}
		if (fileUri != null) {
			query.append("&" + Uri.encode(fileName) + "=" + Uri.encode(fileUri.getLastPathSegment()));
		}
		final LoadingDialog dialog = LoadingDialog.create(host);
		dialog.show();
		// The request runs off the UI thread, and both outcomes switch back to the UI thread to
		// dismiss the dialog.
		new Thread(new Runnable() {
			public void run() {
				try {
					final ActionData reply = ApiClient.submitForm(host, data.submit, query.toString());
					host.runOnUiThread(new Runnable() {
						public void run() {
							dialog.dismiss();
							// A successful reply is handed to ActionViewLoadCallback; otherwise
							// the reply's message is shown.
							if (reply.result.success) {
								new ActionViewLoadCallback(ActionView.this, reply).onLoad();
							} else {
								ItemLauncher.showMessage(host, reply.result.message, reply.result);
							}
						}
					});
				} catch (final Exception e) {
					host.runOnUiThread(new Runnable() {
						public void run() {
							dialog.dismiss();
							// String.valueOf turns a null message into "null" instead of failing.
							ItemLauncher.showMessage(host, String.valueOf(e.getMessage()), null);
						}
					});
				}
			}
		}).start();
	}

	/** Takes the camera's picture (request 1) or the chosen file (request 3) into the form. */
	public static void onResult(ActionView v, int requestCode, int resultCode, Intent result) {
		// A cancelled or failed pick leaves the form as it was.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// The picture is read from the fixed camera.jpg path under the app's external files
		// folder. preview is non-null only when the form has an image entry.
		if (requestCode == 1 && v.preview != null) {
			File file = new File(Environment.getExternalStorageDirectory(), "Android/data/"
			        + v.host.getPackageName() + "/files/camera.jpg");
			v.imageUri = Uri.fromFile(file);
			v.previewImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			v.placeholder.setVisibility(View.GONE);
			v.preview.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && result != null && v.imageHolder.container != null) {
			v.fileUri = result.getData();
			v.imageHolder.preview.setImageBitmap(BitmapFactory.decodeFile(v.fileUri.getPath()));
			v.imageHolder.name.setText(v.fileUri.getLastPathSegment());
			v.imageHolder.container.setVisibility(View.VISIBLE);
		}
	}

	public static BaseActivity hostActivity(ActionView v) {
		return v.host;
	}

	public static ArrayList formFields(ActionView v) {
		return v.fields;
	}

	/** The checked values per entry; never null. */
	public static ArrayList selections(ActionView v) {
		return v.selections;
	}

	public static BundleSaver stateSaver(ActionView v) {
		return v.stateSaver;
	}

	public static void setImageUri(ActionView v, Uri uri) {
		v.imageUri = uri;
	}

	public static View placeholderView(ActionView v) {
		return v.placeholder;
	}

	public static View previewView(ActionView v) {
		return v.preview;
	}

	public static void setFileUri(ActionView v, Uri uri) {
		v.fileUri = uri;
	}

	public static ImageHolder imageHolder(ActionView v) {
		return v.imageHolder;
	}

}
