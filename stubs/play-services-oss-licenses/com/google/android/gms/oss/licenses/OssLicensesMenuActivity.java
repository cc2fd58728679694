/*
 * Stand-in for OssLicensesMenuActivity (play-services-oss-licenses, not served here): lists the
 * licences from the raw resources third_party_license_metadata ("offset:length name" lines) and
 * third_party_licenses, as the real one does, and shows a licence text when a row is tapped.
 */
package com.google.android.gms.oss.licenses;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        final List<String> names = new ArrayList<>();
        final List<int[]> ranges = new ArrayList<>();
        for (String line : readRaw("third_party_license_metadata").split("\n")) {
            int space = line.indexOf(' ');
            int colon = line.indexOf(':');
            if (space < 0 || colon < 0 || colon > space) continue;
            try {
                ranges.add(new int[]{Integer.parseInt(line.substring(0, colon)),
                        Integer.parseInt(line.substring(colon + 1, space))});
                names.add(line.substring(space + 1).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            byte[] all = readRaw("third_party_licenses").getBytes(StandardCharsets.UTF_8);
            int[] range = ranges.get(position);
            int start = Math.min(range[0], all.length);
            int end = Math.min(start + range[1], all.length);
            // The text shows in a dialog; the real menu opens a separate licence screen.
            new AlertDialog.Builder(this)
                    .setTitle(names.get(position))
                    .setMessage(new String(all, start, end - start, StandardCharsets.UTF_8))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        });
        setContentView(list);
    }

    private String readRaw(String name) {
        int id = getResources().getIdentifier(name, "raw", getPackageName());
        if (id == 0) return "";
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
