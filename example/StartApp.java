// Starts the app as a device would, with Robolectric as the host: launches ActivityLoading,
// starts each activity that the running one asks for until the lobby is up, prints what each
// screen shows and saves a picture of each under target/screens/.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnotra.poker.presentation.loading.ActivityLoading;
import com.calnotra.poker.presentation.lobby.LobbyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics make drawing produce real pixels. The qualifiers give an 800 by 480 dp landscape
 * screen at mdpi, where one dp is one pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before show draws them.
        Activity activity = Robolectric.buildActivity(ActivityLoading.class).setup().get();
        while (true) {
            show(activity);
            if (activity instanceof LobbyActivity) {
                return;
            }
            Intent next = null;
            // Polls up to 200 times, 50 ms apart, so each screen gets about 10 seconds. Idling the
            // main looper runs the work posted to it, where a screen may start the next one.
            // getNextStartedActivity hands out each started intent only once.
            for (int i = 0; i < 200 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (next == null) {
                throw new IllegalStateException(activity.getClass().getSimpleName() + " started nothing");
            }
            // The next activity is built from the class the intent names, with that same intent,
            // so it sees its extras. The intent must name its component, or getComponent() is
            // null.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named by the activity's simple name, so a screen shown twice keeps only its
        // last picture.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    static void print(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree. Other views are walked
        // depth-first, and every TextView with non-empty text is printed, buttons and edit fields
        // included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
