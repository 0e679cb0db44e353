/*
 * Drives util.State directly on an Applet whose stub supplies only a code base, with no window
 * shown. One test writes a record and reads its bytes back with DataInputStream; the other checks
 * canSave on a code base that is not a local folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

import util.State;

/**
 * util.State's record, and its answers for a missing file and a code base that is no folder here.
 */
public class StateTest {
    static Applet appletAt(URL codeBase) {
        Applet applet = new Applet();
        applet.setStub(new AppletViewer(codeBase));
        return applet;
    }

    @Test
    public void recordIsTheClassNameThenTheObject() throws Exception {
        File folder = Files.createTempDirectory("state").toFile();
        State state = new State(appletAt(folder.toURI().toURL()), "tm.dat");
        // Nothing has been saved yet, so opening the file fails and load returns null.
        assertNull(state.load());
        assertTrue(state.canSave());
        state.save(new TuringStatable("ab@1@1,a,2,b,R"));

        DataInputStream in = new DataInputStream(new FileInputStream(new File(folder, "tm.dat")));
        assertEquals("TuringStatable", in.readUTF());
        assertEquals("ab@1@1,a,2,b,R", in.readUTF());
        // -1 shows that nothing follows the object's one string.
        assertEquals(-1, in.read());
        in.close();
        assertEquals("ab@1@1,a,2,b,R", ((TuringStatable)state.load()).getExpression());
    }

    @Test
    public void noSaveToACodeBaseThatIsNoFolderHere() throws Exception {
        // new File(URI) rejects a non-file URI, and canSave catches that and answers false.
        assertFalse(new State(appletAt(new URL("http://localhost/tm/")), "tmMain.dat").canSave());
    }
}
