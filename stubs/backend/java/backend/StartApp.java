// The host's part of a run, with Robolectric standing in for Android: starts the stand-in backend on
// the sample data (stubs/backend/sample), gives the app the sample device's saved settings with its
// HttpServer setting pointing at the stand-in, starts the launcher HomeActivity, lets it work, then
// prints the texts of the visible views on screen and writes a picture of it to target/start-screen.png.
// Run it with: mvn -B test -Dtest=StartApp
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zb.garment.qrcode.HomeActivity;
import com.zb.garment.qrcode.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Path sample = Path.of("stubs/backend/sample").toAbsolutePath();
        StandInBackend backend = new StandInBackend(sample);
        try {
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
            MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
            Properties saved = new Properties();
            try (InputStreamReader in = new InputStreamReader(
                    new FileInputStream(sample.resolve("setting.properties").toFile()), StandardCharsets.UTF_8)) {
                saved.load(in);
            }
            SharedPreferences.Editor settings = app.getSharedPreferences(MyApplication.SETTINGFILE, 0).edit();
            for (String name : saved.stringPropertyNames()) {
                if (name.startsWith("user_id"))
                    settings.putInt(name, Integer.parseInt(saved.getProperty(name)));
                else
                    settings.putString(name, saved.getProperty(name));
            }
            settings.putString("HttpServer", backend.base()).commit();
            MyApplication.httpServer = backend.base();

            Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            View screen = home.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== Screen of " + home.getClass().getSimpleName());
            print(screen);
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== Dialog over it");
                print(dialog.getWindow().getDecorView());
            }
            System.out.println("== Backend calls: " + backend.calls());

            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Picture: target/start-screen.png");
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
