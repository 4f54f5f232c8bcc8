/*
 * Checks that the splash module's resources load and resolve under Robolectric: the splash layout
 * and menu inflate, the application's label, theme, icon and XML path config are present, and the
 * joda time android plurals and raw zone files can be read.
 */
package com.privotec.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class SplashResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources resources = app.getResources();

    @Test
    public void splashScreenInflatesWithItsViewAndMenu() {
        // With a null parent the layout is inflated standalone, and the test only checks that the
        // splash view id exists in the tree.
        View root = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        assertNotNull(root.findViewById(R.id.splash_view));

        // The PopupMenu only serves as a host to inflate the menu resource without an activity; a
        // size of 1 means the settings entry is the only item.
        PopupMenu popup = new PopupMenu(app, root);
        popup.inflate(R.menu.activity_splash);
        assertEquals(1, popup.getMenu().size());
        MenuItem settings = popup.getMenu().findItem(R.id.menu_settings);
        assertEquals(app.getString(R.string.menu_settings), settings.getTitle().toString());
    }

    @Test
    public void appHasItsLabelThemeIconAndFilePaths() throws Exception {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());

        // The theme must be set before it is queried; resolveAttribute with resolveRefs true
        // follows references, and a nonzero data value means the theme declares itself light.
        app.setTheme(R.style.AppTheme);
        TypedValue light = new TypedValue();
        assertTrue(app.getTheme().resolveAttribute(android.R.attr.isLightTheme, light, true));
        assertTrue(light.data != 0);

        Drawable icon = app.getDrawable(R.drawable.ic_launcher);
        assertTrue(icon.getIntrinsicWidth() > 0);

        // The parser starts before the document, so next() returns START_DOCUMENT, the first
        // nextTag reaches the root paths element, and the second reaches its first child, which
        // must carry a path attribute.
        XmlResourceParser paths = resources.getXml(R.xml.file_paths);
        assertEquals(XmlPullParser.START_DOCUMENT, paths.next());
        assertEquals(XmlPullParser.START_TAG, paths.nextTag());
        assertEquals("paths", paths.getName());
        assertEquals(XmlPullParser.START_TAG, paths.nextTag());
        assertNotNull(paths.getAttributeValue(null, "path"));
    }

    @Test
    public void jodaTimeAndroidResourcesLoad() throws Exception {
        // Quantity 1 picks the "one" form, which reads "yesterday" with no number, while quantity
        // 3 picks the plural form and formats the argument 3 into it.
        assertEquals("yesterday", resources.getQuantityString(R.plurals.joda_time_android_num_days_ago, 1));
        assertEquals("3 days ago", resources.getQuantityString(R.plurals.joda_time_android_num_days_ago, 3, 3));

        for (int raw : new int[] {R.raw.joda_europe_london, R.raw.joda_zoneinfomap}) {
            try (InputStream in = resources.openRawResource(raw)) {
                // read() returns -1 only at the end of the stream, so an empty raw resource fails
                // here; try-with-resources closes each stream.
                assertTrue(in.read() != -1);
            }
        }
    }
}
