/*
 * Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui.ImageGridActivity):
 * lists the image files (jpg, jpeg, png) of the public Pictures and DCIM folders (with their
 * sub-folders) and of the top of the external storage, by file name, in a ListView built in
 * code. A tap returns ImagePicker.RESULT_CODE_ITEMS with that one image as an
 * ArrayList<ImageItem> under ImagePicker.EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * onCreate scans Pictures and DCIM recursively but the storage root only at its top level, and
 * gathers absolute files into a LinkedHashSet, so a file reached twice is listed once, in scan
 * order. The names list shares its indexes with images, so a tapped position maps straight to its
 * file. A missing or unreadable folder gives null from listFiles and is skipped, and the extension
 * match ignores case.
 */
public class ImageGridActivity extends AppCompatActivity {

    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Set<File> found = new LinkedHashSet<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), true, found);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), true, found);
        collect(Environment.getExternalStorageDirectory(), false, found);
        images.addAll(found);

        List<String> names = new ArrayList<>();
        for (File image : images) {
            names.add(image.getName());
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setText("选择图片");
        layout.addView(title);

        ListView listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setPadding(padding, padding, padding, padding);
        empty.setText("没有图片");
        layout.addView(empty);
        listView.setEmptyView(empty);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = new ImageItem();
                item.path = images.get(position).getAbsolutePath();
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                Intent data = new Intent();
                data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
                setResult(ImagePicker.RESULT_CODE_ITEMS, data);
                finish();
            }
        });
        layout.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
    }

    /** Adds the image files of dir (and of its sub-folders when deep) to found. */
    private static void collect(File dir, boolean deep, Set<File> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (deep) {
                    collect(file, true, found);
                }
            } else {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    found.add(file.getAbsoluteFile());
                }
            }
        }
    }
}
