/*
 * Makes a one-line, left-aligned labeled box that takes a single string and shows it as the first
 * of two lines.
 */
import java.awt.Font;

class Tape extends LabeledTextBox {

	String tapeText;

	Tape(int tapeWth, int[] tapePos, Font tapeFont) {
		super(tapeWth, 1, tapePos, tapeFont, TextBox.LEFT);
		}
		
	public void setText(String tapeText) {
		this.tapeText = tapeText;
		String [] boxStr = {tapeText, ""};
		super.setText(boxStr);
		}

	public String getText() {
		return super.getText();
		}

	}
