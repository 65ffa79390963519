/*
 * Checks that the manifest's launcher activity is LoginActivity and that it can be created with
 * its mobile field, password field and login button present.
 */
package com.example.pateltutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.example.pateltutorial.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOfTheManifestIsTheLoginScreen() throws Exception {
        // The launcher is looked up the way the platform would find it: ACTION_MAIN with
        // CATEGORY_LAUNCHER, limited to this app's package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);

        // The activity is built from the resolved name, not from LoginActivity.class, so the
        // layout tested is the one the manifest launches.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
        EditText mobile = activity.findViewById(R.id.edtv_mobile_login);
        EditText password = activity.findViewById(R.id.edtv_pass_login);
        assertNotNull(mobile);
        assertNotNull(password);
        assertNotNull(activity.findViewById(R.id.btn_login));
    }
}
