package util;

/**
 * Radio group of ImageButtons: at most one of them is down.
 */
public class ImageButtonGroup {
    ImageButton down;

    void setDown(ImageButton button) {
        if (down != null && down != button)
            down.setState(false);
        down = button;
    }
}
