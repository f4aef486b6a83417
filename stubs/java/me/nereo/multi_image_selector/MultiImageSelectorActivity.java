/* Stand-in for MultiImageSelector (me.nereo.multi_image_selector), not served by any registry here. */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the pictures in the device's Pictures and DCIM folders; the user ticks up to the given count and
 * "完成" returns their paths under EXTRA_RESULT.
 */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    private final ArrayList<String> selected = new ArrayList<>();
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the count and the preselected list are read here; the library's camera and
        // single-select options have no effect in this stub.
        count = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> origin = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (origin != null) {
            selected.addAll(origin);
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
                finish();
            }
        });
        list.addView(done);
        // This stub lists only top-level .jpg, .jpeg and .png files in the public Pictures and
        // DCIM folders, whereas the library queries the MediaStore image index, so pictures in
        // subfolders appear there but not here.
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            if (files == null) {
                continue;
            }
            for (final File file : files) {
                String name = file.getName().toLowerCase();
                if (!(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    continue;
                }
                CheckBox box = new CheckBox(this);
                box.setText(file.getName());
                box.setChecked(selected.contains(file.getAbsolutePath()));
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        if (!checked) {
                            selected.remove(file.getAbsolutePath());
                        } else if (selected.size() < count) {
                            selected.add(file.getAbsolutePath());
                        } else {
                            button.setChecked(false);
                        }
                    }
                });
                list.addView(box);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
