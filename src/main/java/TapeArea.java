/*
 * Shows three one-line tapes (original, editable input and current), a Set Tape button, and an
 * arrow under the current tape. The current tape is held as an array of one-character strings plus
 * the head index currSymbolNum. nextMove writes the output symbol, shifts the index, then moves
 * the arrow and the highlight to the new cell. Running off either end is found by catching the
 * array index error, which sets dropOffEnd; after that, moves return false until reset rebuilds
 * the tape from the original.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Panel;

class TapeArea extends Panel {

	TuringMachine   owner;

	Tape			startTape;
	Tape			currTape;
	Tape			inputTape;
	
	int				tapeHgtPixels;
	/**
	 * Label column width, also used as the left offset when the arrow x is computed.
	 */
	int				labelColWth;
	
	/**
	 * Pixel x of the head cell, set in pointArrowCurrSymbol and reused for the highlight.
	 */
	int				currSymbolPos;
	String[]		currSymbolArray;
	
	Arrow			arrow;
	
	FontMetrics		tapeFM;
	
	int				currSymbolNum;
	/**
	 * The symbol the last move overwrote, and that move's letter, kept for a single-step undo.
	 */
	String			undoSymbol;
	String			lastMove;
	boolean			dropOffEnd		= false;
	
	Button			setTapeButton;
	
	TapeArea(TuringMachine turingMachine) { // given parent

		int             labelMarginL    = 0;
		int             labelMarginR    = 5;
		int             tapeWthPixels    = 200;
		int				labelHgtPixels	= 22;
		Font			tapeLabelFont   = new Font("Helvetica",Font.BOLD, 9);
		Font			tapeFont		= new Font("Courier",Font.PLAIN,12);
		int[]           tapePos         = new int[2];
		int[]			startTapeLabel1Pos  = new int[2];
		int[]			startTapeLabel2Pos  = new int[2];
		int[]			inputTapeLabel1Pos  = new int[2];
		int[]			inputTapeLabel2Pos  = new int[2];
		int[]			currTapeLabel1Pos  = new int[2];
		int[]			currTapeLabel2Pos  = new int[2];
		int             tapeHgtPixels;
		int				label1PosY;
		int				label2PosY;

		owner = turingMachine;

		//---------------------------------------------------------------------------------------------------------------
		FontMetrics labelFM = getFontMetrics(tapeLabelFont);
		tapeFM   = getFontMetrics(tapeFont);
		// The label column is sized from "Original" plus the margins.
		labelColWth = labelMarginL + labelFM.stringWidth("Original") + labelMarginR;
		labelHgtPixels = 2*labelFM.getHeight() - labelFM.getLeading(); // overridden by the fixed value below
		labelHgtPixels = 22;
		// One font line plus half a line of margin above and below.
		tapeHgtPixels   = getTapeHgtPixels(tapeFM);
		tapePos[0]      = labelColWth;
		tapePos[1]      = getTapePosY(tapeHgtPixels, labelHgtPixels);

		// Create text boxes
		startTape = new Tape(tapeWthPixels, tapePos, tapeFont);
		currTape  = new Tape(tapeWthPixels, tapePos, tapeFont);
		inputTape  = new Tape(tapeWthPixels, tapePos, tapeFont);

		// Label position
		label1PosY = getLabel1PosY(tapeHgtPixels, labelHgtPixels, labelFM) + 2;
		label2PosY = label1PosY + labelFM.getHeight();

		startTapeLabel1Pos[1] = label1PosY;
		startTapeLabel2Pos[1] = label2PosY;
		startTapeLabel1Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("Original")));
		startTapeLabel2Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("Tape")));
		startTape.setLabel("Original", "Tape", tapeLabelFont, startTapeLabel1Pos, startTapeLabel2Pos);		

		inputTapeLabel1Pos[1] = label1PosY;
		inputTapeLabel2Pos[1] = label2PosY;
		// The two leading spaces count both in the measured width and in the drawn label.
		inputTapeLabel1Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("  Input")));
		inputTapeLabel2Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("Tape")));
		inputTape.setLabel("  Input", "Tape", tapeLabelFont, inputTapeLabel1Pos, inputTapeLabel2Pos);

		// Only the input tape takes typing.
		inputTape.setEditable(true);
		
		currTapeLabel1Pos[1] = label1PosY;
		currTapeLabel2Pos[1] = label2PosY;
		currTapeLabel1Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("Current")));
		currTapeLabel2Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("Tape")));
		currTape.setLabel("Current", "Tape", tapeLabelFont, currTapeLabel1Pos, currTapeLabel2Pos);
		
		arrow = new Arrow();
		//---------------------------------------------------------------------------------------------------------------

		// Absolute layout pos'ns and sizes
		this.setLayout(null);
		
		startTape.reshape(0, 0, 250, 30);				
		add(startTape);
		
		inputTape.reshape(275, 0, 250, 30);
		add(inputTape);
		
		currTape.reshape(0, 32, 250, 30);
		add(currTape);
		
		setTapeButton = new Button("Set Tape");
		setTapeButton.reshape(317, 34, 200, 27);
		add(setTapeButton);
		
		arrow.reshape(0, 63, 250, 25);
		// Starting arrow x, replaced by the first reset.
		arrow.setPosH(47);
		add(arrow);
		}
		
	public boolean action(Event evt, Object arg) {

		// Null or blank input leaves the tapes as they are and only resets the owner; otherwise
		// the input becomes both the original and the current tape and the input box is cleared.
		// Returning false lets the event carry on to the parent container.
		if (evt.target.equals(setTapeButton)) {
			if (inputTape.getText() == null) {
				owner.reset();
				owner.setStopBtnOff();
			} else if (inputTape.getText().trim().equals("")) {
				owner.reset();
				owner.setStopBtnOff();
			} else {
				startTape.setText(inputTape.getText());
				currTape.setText(inputTape.getText());
				inputTape.setText("");
				owner.reset();
				owner.setStopBtnOff();
			}
			return false;
		} else return super.action(evt, arg);
	}	
		
	/**
	 * Returns the original tape, not the current one.
	 */
	public String getCurrentString() {
		return startTape.getText();
	}
		
	public int getTapePosY(int tapeHgtPixels, int labelHgtPixels) {
		// Same centering rule as the label: a tape taller than the label is placed at y 1.
		if (tapeHgtPixels > labelHgtPixels)
			return 1;
		else
			return 1 + (int) (0.5 * (labelHgtPixels - tapeHgtPixels));
		}
		
	public int getTapeHgtPixels(FontMetrics tapeFM) {
		int marginV = (int) (0.5f * tapeFM.getHeight());
		return tapeFM.getHeight() + 2 * marginV;
		}
		
	public int getLabel1PosY(int tapeHgtPixels, int labelHgtPixels, FontMetrics labelFM) {
		int tmpVal;
		if (tapeHgtPixels > labelHgtPixels)
			tmpVal = (int) (0.5 * (labelHgtPixels - tapeHgtPixels)) + labelFM.getAscent();
		else
			tmpVal = (int) (0.5 * labelFM.getLeading()) + labelFM.getAscent();
		return tmpVal;
		}

	public void initialize(String startSymbolStr) {
		startTape.setText(startSymbolStr);
		reset();
		}

	/**
	 * For example, "ab1" gives {"a","b","1"}, and an empty string gives an empty array.
	 */
	public String[] stringToArray(String str) {
		int stringLength = str.length();
		String[] stringArray = new String[stringLength];
		for (int i = 0; i < stringLength; i++)
			stringArray[i] = String.valueOf(str.charAt(i));
		return stringArray;
		}
		
	public String arrayToString(String[] stringArray) {
		int arrayLength = stringArray.length;
		String string = "";
		for (int i = 0; i < arrayLength; i++)
			string += stringArray[i];
		return string;
		}
		
	/**
	 * startSlot is inclusive and endSlot is exclusive.
	 */
	public String arrayToString(String[] stringArray, int startSlot, int endSlot) {
		String string = "";
		for (int i = startSlot; i < endSlot; i++)
			string += stringArray[i];
		return string;
		}
		
	/**
	 * Clears the off-end flag, rebuilds the current tape from the original and puts the head on
	 * cell 0.
	 */
	public void reset() {
		dropOffEnd	   = false;
		currSymbolArray = stringToArray(startTape.getText());
		currTape.setText(startTape.getText());
		currSymbolNum   = 0;
		pointArrowCurrSymbol();
		hiliteCurrSymbol();
		}
		
	public void undo() {
		// The head move is reversed before undoSymbol is written back, because setCurrSymbol
		// writes at currSymbolNum; moves other than R or L leave the head where it is.
		if (lastMove.equals("R") || lastMove.equals("r"))
			currSymbolNum--;
		else if (lastMove.equals("L") || lastMove.equals("l"))
			currSymbolNum++;
		pointArrowCurrSymbol();
		hiliteCurrSymbol();
		setCurrSymbol(undoSymbol);
		}

	public boolean nextMove(String outputSymbol, String move) {
		lastMove = move;
		if (!dropOffEnd) {
			// The array is rebuilt from the displayed current tape on every move.
			currSymbolArray = stringToArray(currTape.getText());
			// getCurrSymbol clears and may set dropOffEnd, so the next check sees the result of
			// this read.
			undoSymbol = getCurrSymbol();
			if (!dropOffEnd) {
				setCurrSymbol(outputSymbol);
				// Only R or L in either case moves the head; any other move letter leaves it in
				// place.
				if (move.equals("R") || move.equals("r"))
					currSymbolNum++;
				else if (move.equals("L") || move.equals("l"))
					currSymbolNum--;
				pointArrowCurrSymbol();
				hiliteCurrSymbol();
				// Stepping past an end raises no error here; hiliteCurrSymbol's read catches it,
				// shows the message and sets the flag, so the move that runs off returns false.
				return !dropOffEnd;
			} else
				return false;
		} else
			return false;
		}

	public void setCurrSymbol(String symbol) {
		// currSymbolNum must be within the array, or this store throws.
		currSymbolArray[currSymbolNum] = symbol;
		String wholeSymbolStr = arrayToString(currSymbolArray);
		currTape.setText(wholeSymbolStr);
		}

	public void pointArrowCurrSymbol() {
		String currSymbolStr = arrayToString(currSymbolArray, 0, currSymbolNum);
		// the trick below is to use the size of a later symbol, since earlier symbols may be space, which size 0.
		// this makes sure that current symbol goes in the right place - it might be one space earlier otherwise.
		int currSymbolStrWth = tapeFM.stringWidth(currSymbolStr + "1"); 
		currSymbolPos = labelColWth + currSymbolStrWth;
		arrow.setPosH(currSymbolPos);
		}
		
	public String getCurrSymbol() {		
		// Cleared before each read, so the flag reflects only this index.
		dropOffEnd = false;
		String tmpSt;
		try {
			tmpSt = currSymbolArray[currSymbolNum];
		} catch (ArrayIndexOutOfBoundsException e) {
			new MsgBox("Fell off end of tape.  Reset Machine.");
			dropOffEnd = true;
			tmpSt = "NULL";
			}
		return tmpSt;
		}
			
	public void hiliteCurrSymbol() {
		if (!dropOffEnd)
			currTape.setHilite(currSymbolPos, tapeFM.stringWidth(getCurrSymbol()));
		}

	}
