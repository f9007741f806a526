/*
 * Robolectric tests that check the built app's manifest attributes and its generated R resource
 * table against the resources the runtime actually loads, all through the single Application
 * instance Robolectric provides.
 */
package jp.branevan.run;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartsFromItsManifest() {
        var info = app.getApplicationInfo();
        // The label is resolved through the package manager, so it matches whether the manifest
        // gives a literal or a string resource.
        assertEquals("Run", info.loadLabel(app.getPackageManager()));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyFieldNamesItsOwnResource() throws Exception {
        // Each nested class of R is a resource type, so R.drawable.app_icon must resolve to
        // "jp.branevan.run:drawable/app_icon".
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields())
                assertEquals("jp.branevan.run:" + type.getSimpleName() + "/" + field.getName(),
                        app.getResources().getResourceName(field.getInt(null)));
    }

    @Test
    public void everyLayoutInflatesIntoAParent() throws Exception {
        FrameLayout parent = new FrameLayout(app);
        for (Field layout : R.layout.class.getFields())
            LayoutInflater.from(app).inflate(layout.getInt(null), parent);
        // The count matches only if every layout adds exactly one view to the parent.
        assertEquals(R.layout.class.getFields().length, parent.getChildCount());
    }
}
