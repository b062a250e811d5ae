/*
 * Launches MainActivity under Robolectric and checks the manifest title, icon and theme, an
 * attribute from the running theme, and the dev-server and colour resources. It then walks every
 * generated resource class of the app and the billing library, confirming that each id maps back
 * to its own type and entry name.
 */
package app.ralnolor;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startsUnderTheManifestThemesAndEachIdResolves() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals("ralnolor", activity.getTitle().toString());
    assertEquals(R.mipmap.ic_launcher, activity.getApplicationInfo().icon);
    assertEquals(R.style.Theme_App_SplashScreen,
        activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    assertEquals(R.drawable.rn_edit_text_material, activity.getTheme()
        .obtainStyledAttributes(new int[] {android.R.attr.editTextBackground}).getResourceId(0, 0));

    Resources res = activity.getResources();
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xFFFFFFFF, res.getColor(R.color.activityBackground, null));
    // Resource entry names may contain dots, but R field names use underscores, so the comparison
    // swaps them: entry Theme.App.SplashScreen matches field Theme_App_SplashScreen.
    for (Class<?> r : new Class<?>[] {R.class, com.android.billingclient.R.class}) {
      for (Class<?> type : r.getDeclaredClasses()) {
        for (Field f : type.getFields()) {
          // Resource ids are static fields, so no instance is passed.
          int id = f.getInt(null);
          assertEquals(type.getSimpleName() + "/" + f.getName(), res.getResourceTypeName(id)
              + "/" + res.getResourceEntryName(id).replace('.', '_'));
        }
      }
    }
  }
}
