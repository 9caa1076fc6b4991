// Stand-in for me.nereo:multi_image_selector's MultiImageSelectorActivity (not served): a plain
// picker over the device's pictures (MediaStore), newest first. Ticking up to the allowed count and
// tapping the done button returns the pictures' file paths in EXTRA_RESULT.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    /** The chosen pictures' paths, an ArrayList<String>. */
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_SELECT_COUNT = "max_select_count";

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private TextView done;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                names.add(new File(cursor.getString(0)).getName());
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        done.setPadding(30, 30, 30, 30);
        done.setOnClickListener(v -> finishWithChoice());
        root.addView(done);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // File names in a plain list, where the library shows a thumbnail grid with a camera entry
        // by default.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // A tick past max is silently undone; the library refuses it with a toast.
            if (list.getCheckedItemCount() > max) list.setItemChecked(position, false);
            showCount();
        });
        root.addView(list);
        setContentView(root);
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + list.getCheckedItemCount() + "/" + max + ")");
    }

    private void finishWithChoice() {
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (list.isItemChecked(i)) chosen.add(paths.get(i));
        }
        // Answers RESULT_OK even with nothing ticked; the library keeps its done button disabled
        // until a picture is chosen.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, chosen));
        finish();
    }
}
