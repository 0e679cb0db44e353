package util;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Button drawn with images: up, down while pressed (or while it is the group's down button) and
 * disabled. Releasing a click on it posts an ACTION_EVENT whose arg is its label.
 */
public class ImageButton extends Canvas {
    String label;
    Image down, up, disabled;
    ImageButtonGroup group;
    boolean state;      // drawn down as its group's chosen button
    boolean pressed;    // the mouse is held down on it

    public ImageButton(String label, Image down, Image up, Image disabled) {
        this(label, down, up, disabled, null);
    }

    public ImageButton(String label, Image down, Image up, Image disabled, ImageButtonGroup group) {
        this.label = label;
        this.down = down;
        this.up = up;
        this.disabled = disabled;
        this.group = group;
    }

    public String getLabel() {
        return label;
    }

    public void setState(boolean state) {
        if (state && group != null)
            group.setDown(this);
        this.state = state;
        repaint();
    }

    public void enable(boolean enabled) {
        super.enable(enabled);
        repaint();
    }

    public void paint(Graphics g) {
        g.drawImage(!isEnabled() ? disabled : (state || pressed) ? down : up, 0, 0, this);
    }

    /**
     * A disabled button, or a grouped one that is already down, takes no click.
     */
    public boolean mouseDown(Event evt, int x, int y) {
        pressed = isEnabled() && !state;
        repaint();
        return true;
    }

    public boolean mouseUp(Event evt, int x, int y) {
        if (pressed) {
            pressed = false;
            repaint();
            if (inside(x, y)) {
                if (group != null)
                    setState(true);
                postEvent(new Event(this, Event.ACTION_EVENT, label));
            }
        }
        return true;
    }

    public Dimension preferredSize() {
        return new Dimension(up.getWidth(this), up.getHeight(this));
    }

    public Dimension minimumSize() {
        return preferredSize();
    }
}
