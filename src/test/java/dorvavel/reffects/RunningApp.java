package dorvavel.reffects;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Tests that drive the app on a 480x800 {@link Phone}, started before each test and left after it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Phone.Screen.class)
public abstract class RunningApp {
    protected final Phone phone = new Phone();

    @Before
    public void startTheApp() throws Exception {
        phone.start(480, 800);
    }

    @After
    public void leaveTheApp() {
        Preferences.appstore = 0;
        phone.stop();
    }
}
