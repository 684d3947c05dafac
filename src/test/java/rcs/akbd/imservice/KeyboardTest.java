package rcs.akbd.imservice;

import org.junit.After;

/** Ends each test's keyboard service, whose statics (sounds, touch-area database) outlive it. */
public abstract class KeyboardTest {

    protected KeyboardHost host;

    @After
    public void stopKeyboard() throws Exception {
        if (host != null) {
            host.stop();
        }
    }
}
