/*
 * Drives ImageButtons placed in a Panel by posting events straight to them, and records each
 * action the Panel receives. It paints the buttons into offscreen images to read which of the
 * three images each state draws.
 */
package util;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The button bar's buttons: the actions they post, and the image each state draws.
 */
public class ImageButtonTest {
    String actions = "";
    Panel bar = new Panel() {
        // Actions posted by a button reach the Panel, its parent, and are kept in order, each as
        // its label followed by a comma.
        public boolean action(Event evt, Object arg) {
            actions += arg + ",";
            return true;
        }
    };

    static BufferedImage image(Color color) {
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 4, 3);
        return image;
    }

    ImageButton button(String label, ImageButtonGroup group) {
        // Black is the down image, white the up image and gray the disabled one; reshaping to 4 by
        // 3 sets the area that inside() tests.
        ImageButton button = new ImageButton(label, image(Color.black), image(Color.white), image(Color.gray), group);
        bar.add(button);
        button.reshape(0, 0, 4, 3);
        return button;
    }

    static void click(ImageButton button, int x) {
        button.postEvent(new Event(button, 0, Event.MOUSE_DOWN, 1, 1, 0, 0));
        // Presses inside at (1, 1) and releases at x, which is outside the button when x is 4 or
        // more.
        button.postEvent(new Event(button, 0, Event.MOUSE_UP, x, 1, 0, 0));
    }

    static Color drawn(ImageButton button) {
        BufferedImage shown = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        button.paint(shown.getGraphics());
        return new Color(shown.getRGB(1, 1));
    }

    @Test
    public void groupedButtonsAreRadioButtons() {
        ImageButtonGroup group = new ImageButtonGroup();
        ImageButton stop = button("Stop", group);
        ImageButton play = button("Play", group);
        stop.setState(true);
        click(play, 1);
        // Play is already down, so this press sets no pressed flag and posts nothing.
        click(play, 1);
        assertEquals("Play,", actions);
        assertEquals(Color.black, drawn(play));
        assertEquals(Color.white, drawn(stop));
        stop.setState(true);
        assertEquals(Color.white, drawn(play));
        assertEquals(Color.black, drawn(stop));
    }

    @Test
    public void aButtonActsOnAReleaseOverItWhileEnabled() {
        ImageButton save = button("Save", null);
        // Released outside the button, the first click posts nothing.
        click(save, 9);
        click(save, 1);
        assertEquals("Save,", actions);
        assertEquals(Color.white, drawn(save));
        save.enable(false);
        click(save, 1);
        assertEquals("Save,", actions);
        assertEquals(Color.gray, drawn(save));
    }
}
