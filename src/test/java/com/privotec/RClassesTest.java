/*
 * Checks that every resource id in the listed R classes points back to a resource with the same
 * type and entry name, using the resources Robolectric gives the test application. Each R class's
 * nested classes stand for resource types such as string or layout, and each public field in one
 * of them holds an id.
 */
package com.privotec;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RClassesTest {

    private static final Class<?>[] R_CLASSES = {
        com.privotec.applovinadsproviders.R.class,
        com.privotec.configurationfetcher.R.class,
        com.privotec.flurryanalytics.R.class,
        com.privotec.psdkanalytics.R.class,
        com.privotec.publishing.ttunity.R.class,
        com.privotec.rewardedads.R.class,
        com.privotec.rewardedads.providers.applovin.R.class,
        com.privotec.splash.R.class,
        com.privotec.ttanalytics.R.class,
    };

    @Test
    public void everyIdNamesTheResourceOfItsTypeAndName() throws IllegalAccessException {
        // Ids from all listed R classes are looked up in this single Resources instance, so each
        // one must resolve in the merged application resources.
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : R_CLASSES) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // Passing null works because the fields are read as static ints.
                    int id = field.getInt(null);
                    // This name is the assertion message, so a failure names the exact class and
                    // field that mismatched.
                    String where = type.getName() + "." + field.getName();
                    assertEquals(where, type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(where, field.getName(), resources.getResourceEntryName(id));
                    checked++;
                }
            }
        }
        // The expected total makes sure the loops really ran, so adding or removing a resource in
        // any listed module changes this number.
        assertEquals(4629, checked);
    }
}
