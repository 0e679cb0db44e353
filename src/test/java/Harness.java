import static org.junit.Assert.assertFalse;

import java.awt.Button;
import java.awt.Component;
import java.awt.Event;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;

import util.ImageButton;
import util.State;

/**
 * Starts tmMain through the applet-host stand-in, on a code base of its own that holds a copy of
 * images/ and tmMain.dat, and acts on it as a user does: events go to the components' AWT 1.0
 * event methods.
 */
abstract class Harness {
    File codeBase;
    tmMain applet;
    TuringMachine machine;

    @Before
    public void copyCodeBase() throws Exception {
        codeBase = Files.createTempDirectory("tm").toFile();
        File classes = new File("target/classes");
        new File(codeBase, "images").mkdir();
        for (File image : new File(classes, "images").listFiles())
            Files.copy(image.toPath(), new File(codeBase, "images/" + image.getName()).toPath());
        Files.copy(new File(classes, "tmMain.dat").toPath(), new File(codeBase, "tmMain.dat").toPath());
    }

    @After
    public void closeWindows() {
        if (machine != null)
            machine.stop();
        for (Window window : Window.getWindows())
            window.dispose();
    }

    void start() throws Exception {
        applet = AppletViewer.start(codeBase.toURI().toURL());
        machine = (TuringMachine)applet.getComponent(0);
        settle();
    }

    TuringEditableScrollingTable table() {
        return machine.turingTable.mainTable.inputOutputTable;
    }

    /** Makes the file dialogs of Open and Save As pick this file. */
    void pick(File file) {
        machine.state = new State(applet, "tmMain.dat") {
            protected File choose(int mode) {
                return file;
            }
        };
    }

    static void click(Component c, int x, int y) {
        c.postEvent(new Event(c, 0, Event.MOUSE_DOWN, x, y, 0, 0));
        c.postEvent(new Event(c, 0, Event.MOUSE_UP, x, y, 0, 0));
    }

    static void type(Component c, String keys) {
        for (char key : keys.toCharArray())
            c.postEvent(new Event(c, 0, Event.KEY_PRESS, 0, 0, key, 0));
    }

    static void push(Button button) {
        button.postEvent(new Event(button, Event.ACTION_EVENT, button.getLabel()));
    }

    void press(String label) {
        for (Component button : machine.actionBtns.getComponents())
            if (((ImageButton)button).getLabel().equals(label))
                click(button, 5, 5);
    }

    void setTape(String tape) {
        click(machine.tapeArea.inputTape, 0, 5);
        type(machine.tapeArea.inputTape, tape);
        push(machine.tapeArea.setTapeButton);
    }

    void editCell(int row, int col, String keys) {
        Rectangle cell = table().estb.cellCoords[row][col];
        click(table().estb, cell.x + cell.width / 2, cell.y + cell.height / 2);
        type(table().estb, keys);
    }

    /** Returns the text of the message box that shows, closing it with OK; null if none shows. */
    static String closeMessage() throws Exception {
        settle();
        for (Window window : Window.getWindows())
            if (window instanceof MsgBox && window.isShowing()) {
                push((Button)window.getComponent(1));
                assertFalse(window.isShowing());
                return ((Label)window.getComponent(0)).getText();
            }
        return null;
    }

    /** The pixels that the component shows on the screen. */
    static int[] capture(Component c) throws Exception {
        settle();
        BufferedImage shown = new Robot().createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize()));
        return shown.getRGB(0, 0, shown.getWidth(), shown.getHeight(), null, 0, shown.getWidth());
    }

    static void settle() throws Exception {
        Toolkit.getDefaultToolkit().sync();
        new Robot().waitForIdle();
    }
}
