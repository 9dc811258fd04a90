/*
 * Presents a one-folder-at-a-time file browser as a list activity and hands the chosen path back
 * to whoever started it. onCreate reads the filter, the folder-selection flag and the start folder
 * from the launching intent, then calls open. open refills the entries list and the displayed
 * names in step, so a list position indexes both. The tap and long-press handlers look up entries
 * by that position and either open a folder again or end the activity through select.
 */
package com.soltarix.guitarkpop;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the folders of START_PATH and the files whose names end with one of FORMAT_FILTER (all
 * files when none is given), with ".." to go up. A tapped folder opens; a tapped file, or a
 * long-pressed folder when CAN_SELECT_DIR is true, is returned as RESULT_PATH with RESULT_OK.
 */
public class FileDialog extends ListActivity {
    /**
     * Files behind each list row, in the same order as the names given to the adapter; the parent
     * folder sits at index 0 whenever there is one.
     */
    private final List<File> entries = new ArrayList<File>();
    private String[] formatFilter;
    private boolean canSelectDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        formatFilter = intent.getStringArrayExtra("FORMAT_FILTER");
        canSelectDir = intent.getBooleanExtra("CAN_SELECT_DIR", false);
        String startPath = intent.getStringExtra("START_PATH");
        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                File selected = entries.get(position);
                // Returning false for files, and for folders when selection is off, leaves the
                // long press unconsumed, so it has no effect.
                if (canSelectDir && selected.isDirectory()) {
                    select(selected);
                    return true;
                }
                return false;
            }
        });
        // With no START_PATH the listing starts at the root, which has no parent, so no ".." row
        // appears there.
        open(new File(startPath != null ? startPath : "/"));
    }

    private void open(File folder) {
        entries.clear();
        List<String> names = new ArrayList<String>();
        // Adding the parent first keeps ".." at row 0; getParentFile returns null only at the top,
        // where the row is left out.
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            names.add("..");
        }
        // listFiles gives null when the folder can't be listed; the empty array then leaves only
        // the ".." row.
        File[] children = folder.listFiles();
        if (children == null) children = new File[0];
        // Sorting by path name before the two passes puts all folders, alphabetically, ahead of
        // all matching files.
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                entries.add(child);
                names.add(child.getName() + "/");
            }
        }
        for (File child : children) {
            if (child.isFile() && accepts(child.getName())) {
                entries.add(child);
                names.add(child.getName());
            }
        }
        setTitle(folder.getPath());
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    private boolean accepts(String name) {
        // A null or empty filter accepts every file; otherwise this is a plain case-sensitive
        // suffix test, so "SONG.MP3" fails a ".mp3" filter.
        if (formatFilter == null || formatFilter.length == 0) return true;
        for (String format : formatFilter) {
            if (name.endsWith(format)) return true;
        }
        return false;
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        File selected = entries.get(position);
        // Taps never select a folder: folders, including "..", only navigate, and choosing one
        // needs the long press.
        if (selected.isDirectory()) open(selected);
        else select(selected);
    }

    private void select(File selected) {
        // finish right after setResult delivers RESULT_OK and the path to the caller's
        // onActivityResult.
        setResult(RESULT_OK, new Intent().putExtra("RESULT_PATH", selected.getPath()));
        finish();
    }
}
