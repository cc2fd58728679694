package com.evnetra.hellobot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class InflateAllLayoutsTest {
    static final TreeSet<String> stand = new TreeSet<>();

    @Test
    public void inflateAll() throws Exception {
        Context ctx = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inf = LayoutInflater.from(ctx).cloneInContext(ctx);
        inf.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View parent, String name, Context c, AttributeSet a) {
                if (name.indexOf('.') < 0) return null;
                try { Class.forName(name); return null; } catch (Throwable t) { stand.add(name); return new FrameLayout(c, a); }
            }
            public View onCreateView(String name, Context c, AttributeSet a) { return onCreateView(null, name, c, a); }
        });
        List<String> bad = new ArrayList<>();
        int n = 0;
        for (Field f : R.layout.class.getFields()) {
            if (f.getName().startsWith("abc_") || f.getName().startsWith("design_") || f.getName().startsWith("mtrl_")
                || f.getName().startsWith("material_") || f.getName().startsWith("m3_") || f.getName().startsWith("notification_")
                || f.getName().startsWith("select_dialog") || f.getName().startsWith("support_") || f.getName().startsWith("custom_dialog")
                || f.getName().startsWith("ime_") || f.getName().startsWith("test_")) continue;
            try {
                inf.inflate(f.getInt(null), new FrameLayout(ctx), false);
                n++;
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                bad.add(f.getName() + ": " + t + " / " + r);
            }
        }
        System.out.println("INFLATED " + n + " FAILED " + bad.size());
        for (String b : bad) System.out.println("FAIL " + b);
        System.out.println("STANDINS " + stand);
        String[][] shots = {{"activity_main", "fragment_home"}, {"activity_main", "fragment_friends"}, {"activity_main", "fragment_heart"}, {"activity_main", "fragment_profile"}, {"activity_main", "fragment_chat_list"}};
        for (String[] s : shots) {
            android.view.ViewGroup root = (android.view.ViewGroup) inf.inflate(R.layout.class.getField(s[0]).getInt(null), null, false);
            android.view.ViewGroup c = root.findViewById(R.id.fragment_container);
            inf.inflate(R.layout.class.getField(s[1]).getInt(null), c, true);
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(b));
            java.io.File out = new java.io.File("target/screenshots/" + s[1] + ".png");
            out.getParentFile().mkdirs();
            try (java.io.FileOutputStream o = new java.io.FileOutputStream(out)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
        }
    }
}
