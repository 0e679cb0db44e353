/*
 * A panel that lays out the tape area, the rule table, the state boxes and the action buttons, and
 * runs the machine. nextMove reads the current state and symbol, finds the one matching rule, then
 * sets the new state, writes and moves the tape, and highlights the rule. play repeats steps on a
 * background thread, pausing movePause ms between them, until stop clears playThread. The
 * constructor loads a saved machine through State from "tmMain.dat". save and saveAs write the
 * tape and table as one combined string made by TuringCombined.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Panel;

import util.ImageButton;
import util.State;

class TuringMachine extends Panel implements Runnable {
    TapeArea tapeArea;
    TuringTable turingTable;
    StateBoxes stateBoxes;
    ActionButtons actionBtns;

    String undoSymbol;
    boolean undoEnabled;
    Thread playThread;
    /**
     * Milliseconds between steps during play. 1000 is one second.
     */
    int movePause;

    /**
     * Set when the head runs past the tape. It blocks nextMove until reset clears it.
     */
    boolean fellOffEnd = false;

    // state related
    State state;
    ImageButton saveButton;

    // current move related
    int ruleNum, prevRuleNum;

    TuringMachine(Applet applet) {
        tapeArea = new TapeArea(this);
        turingTable = new TuringTable(this);
        stateBoxes = new StateBoxes(this);
        actionBtns = new ActionButtons(this, applet);
        movePause = 1000;
        setBackground(new Color(102, 153, 102));
        setLayout(null);
        // Absolute positions inside the 600 x 350 panel set by tmMain.
        tapeArea.reshape(30, 10, 570, 75);
        add(tapeArea);
        turingTable.reshape(72, 97, 270, 185);
        add(turingTable);
        stateBoxes.reshape(400, 120, 120, 160);
        add(stateBoxes);
        actionBtns.reshape(0, 299, 600, 51);
        add(actionBtns);

        // state related
        state = new State(applet, "tmMain.dat");
        TuringStatable turingStatable = (TuringStatable)state.load();
        if (turingStatable != null) {
            String tmString = turingStatable.getExpression();
            if (tmString != null) {
                TuringCombined turingCombined = new TuringCombined();
                turingCombined.parseCombinedString(tmString);
                // A loaded machine always starts in state "1".
                initialize(turingCombined.getCurTapeString(), "1");
                turingTable.initMainTable(turingCombined.getTable(), turingCombined.getnRows());
            }
        }
        saveButton = actionBtns.getSaveButton();
        // The save button is enabled only when State reports that saving is possible.
        saveButton.enable(state.canSave());
    }

    public void setStopBtnOff() {
        actionBtns.setStopBtnOff();
    }

    /**
     * Button labels map to actions. Unknown labels are ignored.
     */
    public void doButtonAction(String action) {
        if (action.equals("Reset"))
            this.reset();
        else if (action.equals("Undo"))
            this.undo();
        else if (action.equals("Play"))
            this.play();
        else if (action.equals("Next Move"))
            this.nextMove();
        else if (action.equals("Stop"))
            this.stop();
        else if (action.equals("Open"))
            this.open();
        else if (action.equals("Save"))
            this.save();
        else if (action.equals("Save As"))
            this.saveAs();
    }

    public void initialize(String symbolTapeStr, String stateStr) {
        tapeArea.initialize(symbolTapeStr);
        stateBoxes.initialize(stateStr);
    }

    public void reset() {
        fellOffEnd = false;
        stop();
        stateBoxes.reset();
        tapeArea.reset();
        // A rule number of 0 means no rule has been applied yet.
        prevRuleNum = ruleNum = 0;
        turingTable.setHilite(prevRuleNum, true);
        undoEnabled = false;
    }

    public void undo() {
        // Undo goes back one level only. A step enables it, and an undo or a reset disables it.
        if (undoEnabled) {
            stop();
            tapeArea.undo();
            stateBoxes.undo();
            turingTable.setHilite(prevRuleNum, true);
            undoEnabled = false;
        }
    }

    public void play() {
        // Each call starts a new thread. run keeps stepping while playThread is non-null.
        playThread = new Thread(this);
        playThread.start();
    }

    public void run() {
        while (playThread != null) {
            nextMove();
            try {
                Thread.sleep(movePause);
            }
            catch (InterruptedException e) {
            }
        }
    }

    public void stop() {
        // The Stop button is turned off before the thread is stopped and cleared.
        if (playThread != null) {
            setStopBtnOff();
            playThread.stop();
            playThread = null;
        }
    }

    public void nextMove() {
        if (!fellOffEnd) {
            String inputState = stateBoxes.getCurrState();
            String inputSymbol = tapeArea.getCurrSymbol();
            // The tape reports "NULL" when the head is beyond the tape.
            if (inputSymbol.equals("NULL")) {
                fellOffEnd = true;
                stop();
                return;
            }
            prevRuleNum = ruleNum;
            ruleNum = turingTable.getRuleNum(inputState, inputSymbol);
            // A -1 means duplicate rules, which stops play with a message.
            if (ruleNum == -1) {
                new MsgBox("The rules table contains multiple rules for the current symbol/state combination.");
                stop();
                return;
            }
            // When no rule matches, ruleNum is 0 and the output move is "STOP", so the machine
            // halts.
            String[] output = turingTable.getOutput(ruleNum, inputState, inputSymbol);
            String outputState = output[0];
            String outputSymbol = output[1];
            String move = output[2];
            if (move.equals("STOP")) {
                stop();
                return;
            }
            // Undo is enabled before state and tape change, so a step that falls off after
            // changing the state can still be undone.
            undoEnabled = true;
            stateBoxes.nextMove(outputState, ruleNum);
            // A false return means the move took the head off the tape.
            if (!tapeArea.nextMove(outputSymbol, move)) {
                fellOffEnd = true;
                stop();
                return;
            }
            turingTable.setHilite(ruleNum, true);
        }
    }

    /**
     * Parses the loaded string exactly as the constructor does.
     */
    public void open() {
        TuringStatable turingStatable = (TuringStatable)state.loadFromDialog();
        if (turingStatable != null) {
            String tmString = turingStatable.getExpression();
            if (tmString != null) {
                TuringCombined turingCombined = new TuringCombined();
                turingCombined.parseCombinedString(tmString);
                initialize(turingCombined.getCurTapeString(), "1");
                turingTable.initMainTable(turingCombined.getTable(), turingCombined.getnRows());
            }
        }
    }

    public void save() {
        TuringCombined turingCombined = new TuringCombined();
        // The whole table is passed, but only the first nNonEmptyRows rows are written.
        String tmStr = turingCombined.createCombinedString(tapeArea.getCurrentString(),
          turingTable.getTableContents(), turingTable.getnNonEmptyRows());
        state.save(new TuringStatable(tmStr));
        saveButton.enable(state.canSave());
    }

    public void saveAs() {
        TuringCombined turingCombined = new TuringCombined();
        String tmStr = turingCombined.createCombinedString(tapeArea.getCurrentString(),
          turingTable.getTableContents(), turingTable.getnNonEmptyRows());
        state.saveAs(new TuringStatable(tmStr));
        saveButton.enable(state.canSave());
    }
} // TuringMachine class
