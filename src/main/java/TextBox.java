/*
 * A Canvas that draws a bordered white box holding one or two lines of text, an optional red
 * highlight bar and, when editable, a vertical caret line. The constructor derives margins, box
 * height and text baselines from the font metrics once, so they fit the font given at
 * construction. paint draws the box, then the highlight, then the text, then the caret, so each
 * later layer sits on top. Editing works only on the first line. The caret is tracked both as a
 * character index (currentChar) and as a pixel x (mouseX), and keyDown and mouseDown keep the two
 * in step.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

class TextBox extends Canvas {
    /**
     * The alignment values are read by drawText's switch. Any other value leaves the text at the
     * box's left edge with no margin.
     */
    static final int LEFT = -1;
    static final int CENTER = 0;
    static final int RIGHT = 1;
    /**
     * The vertical margin, as a fraction of the line height, is added both above and below the
     * text lines.
     */
    static final float MARGINFACTORV = 0.5f;
    Font textBoxFont;
    FontMetrics textBoxFM;
    int boxWth, boxHgt;     // text box width and height
    /**
     * The caller's array is held as is. Baselines and highlight y are computed from its values at
     * construction time.
     */
    int[] boxPos;           // x, y position of corner of text box
    int string1PosY, string2PosY;
    int marginH;
    String[] boxText;
    int align;
    int nLines;
    /**
     * Holds {x, y, width, height}. A width of 0 means no highlight is drawn.
     */
    int hiliteRect[];

boolean editable = false;
/**
 * Sentinel for mouseX meaning no caret is drawn.
 */
int NULL = -999;
int mouseX = NULL;
/**
 * Index in boxText[0] where the next typed character is inserted. It ranges from 0 to the text
 * length.
 */
int currentChar;

    TextBox(int boxWth, int nLines, int[] boxPos, Font textBoxFont, int align) {
        final float marginFactorH = 0.7f;
        this.nLines = nLines;
        boxText = new String[2];
        this.textBoxFont = textBoxFont;
        textBoxFM = getFontMetrics(textBoxFont);
        // Example: if "W" is 10 px wide, the horizontal margin is 7 px.
        marginH = (int)(marginFactorH * textBoxFM.stringWidth("W"));
        int marginV = (int)(MARGINFACTORV * textBoxFM.getHeight());
        this.boxWth = boxWth;
        // Example: with a line height of 15 and nLines 2, marginV is 7, so the height is 30 + 14 =
        // 44.
        this.boxHgt = (nLines * textBoxFM.getHeight()) + (2 * marginV);
        this.boxPos = boxPos;
        // The first baseline is the top plus the margin plus the ascent, so glyph tops start just
        // below the margin.
        string1PosY = boxPos[1] + marginV + textBoxFM.getAscent();
        string2PosY = string1PosY + textBoxFM.getHeight();  // ignore value if nLines < 2
        this.align = align;
        hiliteRect = new int[4];
        // The highlight is inset 1 px from the border at top and bottom.
        hiliteRect[1] = boxPos[1] + 1;
        hiliteRect[3] = boxHgt - 2;
    }

    // shadowOffset is ignored
    TextBox(int boxWth, int nLines, int[] boxPos, Font textBoxFont, int align, int shadowOffset) {
        this(boxWth, nLines, boxPos, textBoxFont, align);
    }

    public int getHeight() {
        return boxHgt;
    }

    public int getWidth() {
        return boxWth;
    }

    public void setText(String[] boxStr) {
        boxText = boxStr;
        repaint();
    }

    public void setHilite(int hiliteCharCenter, int hiliteCharWth) {
        // Centres the bar on the given x. Example: centre 50 and width 9 give x = 50 - 4 = 46,
        // because (int)4.5 is 4.
        hiliteRect[0] = hiliteCharCenter - (int)(0.5 * hiliteCharWth);
        hiliteRect[2] = hiliteCharWth;
    }

    public void setText(String st) {
        boxText[0] = st;
    }

    public void paint(Graphics g) {
        drawBox(g);
        drawHilite(g);
        drawText(g);
        if (mouseX != NULL) {
            // The caret runs from y = (boxHgt + maxAscent) / 2 up by maxAscent pixels, at the
            // stored mouseX.
            g.drawLine(mouseX, (boxHgt + textBoxFM.getMaxAscent()) / 2, mouseX, (boxHgt + textBoxFM.getMaxAscent()) / 2 - textBoxFM.getMaxAscent());
        }
    }

    public void setEditable(boolean val) {
        if (val) {
            editable = true;
        }
        else {
            editable = false;
        }
        repaint();
    }

    public String getText() {
        return boxText[0];
    }

    public void removeEditLine() {
        mouseX = NULL;
        repaint();
    }

    public boolean lostFocus(Event evt, Object obj) {
        removeEditLine();
        return true;
    }

    /**
     * Printable ASCII (32–126) is inserted at the caret. Insert and delete return false, so the
     * event also goes to the container. The other keys return true. When the box is not editable,
     * the key goes to the default handler.
     */
    public boolean keyDown(Event evt, int key) {
        if (editable) {
            if (key >= 32 && key <= 126) {
                // The caret moves right by the width of the new character.
                mouseX += textBoxFM.charWidth(key);
                if (boxText[0] != null)
                    setText(boxText[0].substring(0, currentChar) + (char)key + boxText[0].substring(currentChar, boxText[0].length()));
                else
                    setText("" + (char)key);
                currentChar++;
                return false;
            }
            else if (key == Event.DELETE || key == Event.BACK_SPACE) {
                // Delete and Backspace both remove the character before the caret. Nothing happens
                // at position 0.
                if (currentChar > 0) {
                    currentChar--;
                    mouseX -= textBoxFM.charWidth(boxText[0].charAt(currentChar));
                    // After the decrement, a caret at 0 means the first character goes. Example:
                    // "abc" with the caret at 1 becomes "bc".
                    if (currentChar > 0)
                        boxText[0] = boxText[0].substring(0, currentChar) + boxText[0].substring(currentChar+1, boxText[0].length());
                    else
                        boxText[0] = boxText[0].substring(1, boxText[0].length());
                    repaint();
                }
                return false;
            }
            else if (key == Event.UP) {
                // Up and Down are consumed with no effect.
                return true;
            }
            else if (key == Event.DOWN) {
                return true;
            }
            else if (key == Event.LEFT) {
                // The caret steps back by the width of the character it passes over.
                if (currentChar > 0) {
                    currentChar--;
                    mouseX -= textBoxFM.charWidth(boxText[0].charAt(currentChar));
                    repaint();
                }
                return true;
            }
            else if (key == Event.RIGHT) {
                // The caret stops at the end of the text.
                if (boxText[0] != null && currentChar < boxText[0].length()) {
                    mouseX += textBoxFM.charWidth(boxText[0].charAt(currentChar));
                    currentChar++;
                    repaint();
                }
                return true;
            }
            else {
                return true;
            }
        }
        else
            return super.keyDown(evt, key);
    }

    /**
     * Places the caret at the gap nearest the click by comparing x with the midpoints of
     * characters. The caret is drawn 2 px left of the gap. An empty or null text puts the caret at
     * the start.
     */
    public boolean mouseDown(Event evt, int x, int y) {
        int xLeft, xRight, i;
        boolean found = false;
        String text = boxText[0];
        if (editable) {
            if (text == null) {
                mouseX = boxPos[0] + marginH - 2;
                currentChar = 0;
            }
            else if (text.length() == 0) {
                mouseX = boxPos[0] + marginH - 2;
                currentChar = 0;
            }
            else {
                // A click left of the middle of the first character puts the caret before it.
                xLeft = textBoxFM.stringWidth(text.substring(0, 1)) / 2 + boxPos[0] + marginH;
                if (x > xLeft) {
                    for (i = 1; i < text.length(); i++) {
                        // xLeft is the midpoint of character i-1 and xRight the midpoint of
                        // character i, so a click between them lands on gap i. Example: from left
                        // edge L, widths 8 and 6 give midpoints L+4 and L+11, and a click at L+9
                        // puts the caret after the first character.
                        xRight = xLeft + (textBoxFM.charWidth(text.charAt(i)) + textBoxFM.charWidth(text.charAt(i-1))) / 2;
                        if (x >= xLeft && x <= xRight) {
                            mouseX = textBoxFM.stringWidth(text.substring(0, i)) + boxPos[0] + marginH - 2;
                            currentChar = i;
                            found = true;
                            break;
                        }
                        xLeft = xRight;
                    }
                    // A click past the midpoint of the last character leaves i at text.length(),
                    // so the caret goes to the end.
                    if (found == false) {
                        mouseX = textBoxFM.stringWidth(text) + boxPos[0] + marginH - 2;
                        currentChar = i;
                    }
                }
                else {
                        mouseX = boxPos[0] + marginH - 2;
                        currentChar = 0;
                }
            }
            // Repaints only in editable mode, but the click is always reported as handled.
            repaint();
        }
        return true;
    }

    public void drawHilite(Graphics g) {
        if (hiliteRect[2] != 0) {
            g.setColor(Color.red);
            g.fillRect(hiliteRect[0], hiliteRect[1], hiliteRect[2], hiliteRect[3]);
        }
    }

    public void drawBox(Graphics g) {
        g.setColor(Color.black);
        // The border uses width-1 and height-1 so it fits within the box size. The white fill is
        // inset 1 px inside it.
        g.drawRect(boxPos[0], boxPos[1], boxWth - 1, boxHgt - 1);
        g.setColor(Color.white);
        g.fillRect(boxPos[0] + 1, boxPos[1] + 1, boxWth - 2, boxHgt - 2);
    }

    public void drawText(Graphics g) {
        g.setColor(Color.black);
        // Example for CENTER: a 100 px box and 40 px text shift x by 30.
        int string1PosX = boxPos[0], string2PosX = boxPos[0];
        switch (align) {
            case LEFT:
                string1PosX += marginH;
                string2PosX += marginH;
                break;
            case CENTER:
                if (boxText[0] != null)
                    string1PosX += (boxWth - textBoxFM.stringWidth(boxText[0])) / 2;
                if (boxText[1] != null)
                    string2PosX += (boxWth - textBoxFM.stringWidth(boxText[1])) / 2;
                break;
            case RIGHT:
                string1PosX += (boxWth - marginH) - textBoxFM.stringWidth(boxText[0]);
                string2PosX += (boxWth - marginH) - textBoxFM.stringWidth(boxText[1]);
                break;
        }
        g.setFont(textBoxFont);
        if (boxText[0] != null)
            g.drawString(boxText[0], string1PosX, string1PosY);
        // The second line is drawn only when the box was built for more than one line.
        if (nLines > 1)
            g.drawString(boxText[1], string2PosX, string2PosY);
    }
} // TextBox class
